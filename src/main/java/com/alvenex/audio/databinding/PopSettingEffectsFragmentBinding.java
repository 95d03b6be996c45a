/*
 * Declares the data binding for pop_setting_effects_fragment, which exposes a TabLayout, a
 * ViewPager2 and cancel and ok text views. The class is abstract, like PopSettingEffectsBinding.
 * Its inflate and bind overloads supply the default component when none is given and route through
 * ViewDataBinding, which builds the concrete binding for this layout id.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wyny.muisesvtb.R;

public abstract class PopSettingEffectsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpage;

    protected PopSettingEffectsFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView cancel, TextView ok, TabLayout tabLayout,
            ViewPager2 viewpage) {
        // Only stores views a subclass has already resolved. _localFieldCount is passed on so that
        // ViewDataBinding can size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.ok = ok;
        this.tabLayout = tabLayout;
        this.viewpage = viewpage;
    }

    @NonNull
    public static PopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the inflated view, and with attachToRoot
        // true the view is also added to root.
        return ViewDataBinding.<PopSettingEffectsFragmentBinding>inflateInternal(inflater, R.layout.pop_setting_effects_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PopSettingEffectsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopSettingEffectsFragmentBinding>inflateInternal(inflater, R.layout.pop_setting_effects_fragment, null, false, component);
    }

    public static PopSettingEffectsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSettingEffectsFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the inherited result, which is chosen by layout id rather than by
        // class. The view must have been inflated from pop_setting_effects_fragment.
        return (PopSettingEffectsFragmentBinding)bind(component, view, R.layout.pop_setting_effects_fragment);
    }
}
