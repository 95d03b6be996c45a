/*
 * Declares the views of the activity_variable_speed layout as public fields, including two
 * BubbleSeekBar controls from the com.xw.repo library and a platform SeekBar, plus the shared
 * click listener. The static inflate overloads inflate R.layout.activity_variable_speed through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads without a component
 * pass DataBindingUtil's default component. The concrete subclass fills every field once through
 * the protected constructor.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Views of activity_variable_speed, the tempo and pitch screen.
 */
public abstract class ActivityVariableSpeedBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ImageView ivAudioCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResetSpeed;

  @NonNull
  public final ImageView ivResetTone;

  /**
   * A platform SeekBar, unlike seekBarTone and seekSpeed, which are BubbleSeekBar widgets.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekBarTone;

  @NonNull
  public final BubbleSeekBar seekSpeed;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  /**
   * The subclass passes fifteen views, each cast from its slot, in this parameter order; the final
   * fields keep them for the binding's lifetime.
   */
  protected ActivityVariableSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ImageView ivAudioCover, ImageView ivBack, ImageView ivPlay,
      ImageView ivResetSpeed, ImageView ivResetTone, SeekBar seekBar, BubbleSeekBar seekBarTone,
      BubbleSeekBar seekSpeed, TextView tvDurationTotal, TextView tvName, TextView tvName02,
      TextView tvSave, TextView tvSaveName, TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.ivAudioCover = ivAudioCover;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivResetSpeed = ivResetSpeed;
    this.ivResetTone = ivResetTone;
    this.seekBar = seekBar;
    this.seekBarTone = seekBarTone;
    this.seekSpeed = seekSpeed;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
  }

  /**
   * Implemented by the subclass, which stores the listener and requests a rebind; the views
   * receive it on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.activity_variable_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVariableSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<ActivityVariableSpeedBinding>inflateInternal(inflater, R.layout.activity_variable_speed, null, false, component);
  }

  public static ActivityVariableSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVariableSpeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_variable_speed layout.
    return (ActivityVariableSpeedBinding)bind(component, view, R.layout.activity_variable_speed);
  }
}
