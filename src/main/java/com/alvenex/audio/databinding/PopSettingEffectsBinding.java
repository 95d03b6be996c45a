/*
 * Declares the data binding for the pop_setting_effects layout: a title, a RecyclerView named
 * ryType, five VerticalRangeSeekBar views alongside llEq, and cancel and ok text views. The class
 * is abstract. Its inflate and bind overloads hand the work to ViewDataBinding, which creates the
 * concrete binding for this layout id, and PopSettingEffectsBindingImpl fills these fields from
 * its mapped view array.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.wyny.muisesvtb.R;

public abstract class PopSettingEffectsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout llEq;

    @NonNull
    public final TextView ok;

    @NonNull
    public final RecyclerView ryType;

    @NonNull
    public final VerticalRangeSeekBar seekbar1;

    @NonNull
    public final VerticalRangeSeekBar seekbar2;

    @NonNull
    public final VerticalRangeSeekBar seekbar3;

    @NonNull
    public final VerticalRangeSeekBar seekbar4;

    @NonNull
    public final VerticalRangeSeekBar seekbar5;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view5;

    /**
     * The views arrive already resolved from the subclass. _localFieldCount tells ViewDataBinding
     * how many observable fields to track, and PopSettingEffectsBindingImpl passes 0.
     */
    protected PopSettingEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancel, LinearLayout llEq, TextView ok, RecyclerView ryType,
            VerticalRangeSeekBar seekbar1, VerticalRangeSeekBar seekbar2,
            VerticalRangeSeekBar seekbar3, VerticalRangeSeekBar seekbar4,
            VerticalRangeSeekBar seekbar5, TextView title, View view5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.llEq = llEq;
        this.ok = ok;
        this.ryType = ryType;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.seekbar3 = seekbar3;
        this.seekbar4 = seekbar4;
        this.seekbar5 = seekbar5;
        this.title = title;
        this.view5 = view5;
    }

    /**
     * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent(),
     * so every inflate path ends in inflateInternal with the same layout id.
     */
    @NonNull
    public static PopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.pop_setting_effects and binds the result. When root is
        // null, nothing is attached, whatever attachToRoot says.
        return ViewDataBinding.<PopSettingEffectsBinding>inflateInternal(inflater, R.layout.pop_setting_effects, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PopSettingEffectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopSettingEffectsBinding>inflateInternal(inflater, R.layout.pop_setting_effects, null, false, component);
    }

    public static PopSettingEffectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSettingEffectsBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind returns a plain ViewDataBinding chosen by layout id, so this cast
        // narrows it. The cast holds only if the view was inflated from this layout.
        return (PopSettingEffectsBinding)bind(component, view, R.layout.pop_setting_effects);
    }
}
