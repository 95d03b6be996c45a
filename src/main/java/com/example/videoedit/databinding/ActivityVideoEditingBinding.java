/*
 * Holds typed references to the views of the video-editing screen layout, so callers reach each
 * view through a field instead of looking it up by id. Each public final field receives one view,
 * or one nested binding, from the constructor, and a subclass supplies the values by casting them
 * out of the array that mapBindings fills. The one bindable value is a click listener: it is kept
 * in mOnClickListener, and an abstract setter that the subclass implements writes it. Every static
 * inflate and bind factory calls ViewDataBinding with the activity_video_editing layout, and the
 * short overloads supply DataBindingUtil's default component.
 */
package com.example.videoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wyny.muisesvtb.R;
import com.example.videoedit.videoeffect.GlVideoView;
import com.example.videoedit.view.CutView;
import com.example.videoedit.view.RulerView;
import com.example.videoedit.view.TuyaView;
import com.example.videoedit.view.wave02.ObservableScrollView;
import com.example.videoedit.view.wave02.WaveformView_1;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Abstract so that ActivityVideoEditingBindingImpl can supply setOnClickListener and the rebinding
 * steps, while callers keep working with this type.
 */
public abstract class ActivityVideoEditingBinding extends ViewDataBinding {

    /**
     * Every field below is final and is set exactly once in the constructor, so a binding instance
     * refers to the same view objects for its whole life.
     */
    @NonNull
    public final android.widget.TextView end;
    @NonNull
    public final com.example.videoedit.videoeffect.GlVideoView glsurfaceview;
    @NonNull
    public final com.example.videoedit.view.wave02.ObservableScrollView hlvScroll;
    @NonNull
    public final android.widget.HorizontalScrollView hsvEffect;
    @NonNull
    public final android.widget.LinearLayout idSeekBarLayout;
    /**
     * A nested binding for the included toolbar layout rather than a plain View; the subclass
     * forwards invalidation, lifecycle owner and rebinding to it.
     */
    @NonNull
    public final com.viterbi.common.databinding.ViewToolbarBinding include;
    @NonNull
    public final android.widget.RelativeLayout info;
    @NonNull
    public final android.widget.ImageView ivStop;
    @NonNull
    public final android.widget.LinearLayout layout2;
    @NonNull
    public final android.widget.RelativeLayout layoutSurfaceView;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.LinearLayout llColor;
    @NonNull
    public final android.widget.LinearLayout llEffectContainer;
    @NonNull
    public final android.widget.LinearLayout llSpeedContainer;
    @NonNull
    public final android.widget.LinearLayout llTimeCounter1;
    @NonNull
    public final android.widget.LinearLayout llTrimContainer;
    @NonNull
    public final android.widget.LinearLayout llWaveContent;
    @NonNull
    public final android.widget.ImageView positionIcon;
    @NonNull
    public final android.widget.SeekBar progress;
    @NonNull
    public final android.widget.RadioButton rb1;
    @NonNull
    public final android.widget.RadioButton rb2;
    @NonNull
    public final android.widget.RadioButton rb3;
    @NonNull
    public final android.widget.RadioButton rb4;
    @NonNull
    public final android.widget.RadioButton rb5;
    @NonNull
    public final android.widget.RadioButton rb6;
    @NonNull
    public final android.widget.RadioButton rb7;
    @NonNull
    public final android.widget.RadioGroup rg;
    @NonNull
    public final android.widget.RelativeLayout rlBack;
    @NonNull
    public final android.widget.RelativeLayout rlExpression;
    @NonNull
    public final android.widget.RelativeLayout rlTouchView;
    @NonNull
    public final android.widget.RelativeLayout rlTuya;
    @NonNull
    public final com.example.videoedit.view.RulerView rulerView;
    @NonNull
    public final android.widget.TextView save;
    @NonNull
    public final android.widget.TextView start;
    @NonNull
    public final android.widget.TextView tvHintDelete;
    @NonNull
    public final com.example.videoedit.view.TuyaView tvVideo;
    @NonNull
    public final android.widget.TextView videoShootTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoThumbListview;
    @NonNull
    public final com.example.videoedit.view.CutView viewCut;
    @NonNull
    public final com.example.videoedit.view.wave02.WaveformView_1 waveview;
    /**
     * Backing field for the bindable listener; protected so the subclass setter can write it, and
     * null until setOnClickListener is called.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1,
     * for the included toolbar. The view parameters are positional, so their order must match the
     * order in which the subclass casts its bindings array.
     */
    protected ActivityVideoEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView end, GlVideoView glsurfaceview, ObservableScrollView hlvScroll,
        HorizontalScrollView hsvEffect, LinearLayout idSeekBarLayout, ViewToolbarBinding include,
        RelativeLayout info, ImageView ivStop, LinearLayout layout2,
        RelativeLayout layoutSurfaceView, LinearLayout linearLayout2, LinearLayout llColor,
        LinearLayout llEffectContainer, LinearLayout llSpeedContainer,
        LinearLayout llTimeCounter1, LinearLayout llTrimContainer, LinearLayout llWaveContent,
        ImageView positionIcon, SeekBar progress, RadioButton rb1, RadioButton rb2,
        RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7,
        RadioGroup rg, RelativeLayout rlBack, RelativeLayout rlExpression,
        RelativeLayout rlTouchView, RelativeLayout rlTuya, RulerView rulerView, TextView save,
        TextView start, TextView tvHintDelete, TuyaView tvVideo, TextView videoShootTip,
        RecyclerView videoThumbListview, CutView viewCut, WaveformView_1 waveview) {
        // Java requires the superclass call to come first; it records the component and root
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.end = end;
        this.glsurfaceview = glsurfaceview;
        this.hlvScroll = hlvScroll;
        this.hsvEffect = hsvEffect;
        this.idSeekBarLayout = idSeekBarLayout;
        this.include = include;
        this.info = info;
        this.ivStop = ivStop;
        this.layout2 = layout2;
        this.layoutSurfaceView = layoutSurfaceView;
        this.linearLayout2 = linearLayout2;
        this.llColor = llColor;
        this.llEffectContainer = llEffectContainer;
        this.llSpeedContainer = llSpeedContainer;
        this.llTimeCounter1 = llTimeCounter1;
        this.llTrimContainer = llTrimContainer;
        this.llWaveContent = llWaveContent;
        this.positionIcon = positionIcon;
        this.progress = progress;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.rb5 = rb5;
        this.rb6 = rb6;
        this.rb7 = rb7;
        this.rg = rg;
        this.rlBack = rlBack;
        this.rlExpression = rlExpression;
        this.rlTouchView = rlTouchView;
        this.rlTuya = rlTuya;
        this.rulerView = rulerView;
        this.save = save;
        this.start = start;
        this.tvHintDelete = tvHintDelete;
        this.tvVideo = tvVideo;
        this.videoShootTip = videoShootTip;
        this.videoThumbListview = videoThumbListview;
        this.viewCut = viewCut;
        this.waveview = waveview;
    }

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind, so the views
     * receive it on the next binding pass rather than immediately.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    /**
     * Returns the listener that was last set, which may be null if none was ever set or null was
     * passed.
     */
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses whatever default component DataBindingUtil currently holds and passes it to the
     * four-argument overload, which inflates activity_video_editing into root.
     */
    @NonNull
    public static ActivityVideoEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, so LayoutInflater does not resolve the root
     * view's layout parameters against any container.
     */
    @NonNull
    public static ActivityVideoEditingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view tree that is already inflated; the view passed in should be the root inflated
     * from activity_video_editing.
     */
    public static ActivityVideoEditingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads that take an explicit binding component; inflateInternal inflates the
     * fixed layout id and returns the binding built for it.
     */
    @NonNull
    @Deprecated
    public static ActivityVideoEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoEditingBinding>inflateInternal(inflater, R.layout.activity_video_editing, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityVideoEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot, the same as the one-argument inflate.
        return ViewDataBinding.<ActivityVideoEditingBinding>inflateInternal(inflater, R.layout.activity_video_editing, null, false, component);
    }
    @Deprecated
    public static ActivityVideoEditingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type; the cast relies on the binding created for
        // this layout id being of this type.
        return (ActivityVideoEditingBinding)bind(component, view, R.layout.activity_video_editing);
    }
}
