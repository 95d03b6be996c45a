/*
 * Exposes the views of activity_recorder as final fields: image views and image buttons, a
 * constraint layout, a linear layout, a seek bar, a switch and eleven text views. It builds a
 * concrete binding through inflate and bind factories keyed to this layout. The inflate overloads
 * without a component use the default binding component and all reach inflateInternal, while bind
 * wraps a view that was already inflated. The click listener lives in a bindable field that the
 * subclass's setOnClickListener must write and that getOnClickListener reads back.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of activity_recorder, the recording screen.
 */
public abstract class ActivityRecorderBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Every view field is final and non-null, assigned exactly once in the constructor below and
   * never replaced.
   */
  @NonNull
  public final ImageView btnAudition;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRecordDelete;

  @NonNull
  public final ConstraintLayout conBanzou;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanzouDelete;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llParameter;

  /**
   * A seek bar reports progress through its own change listener, not through the click listener
   * held here.
   */
  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final Switch switchBanzou;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvBanzouName;

  @NonNull
  public final TextView tvBanzouVolume;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvKbs;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvTotext;

  @NonNull
  public final TextView tvVocalTract;

  /**
   * The twenty-one view parameters are assigned in declared order, and a subclass must pass them
   * in exactly this order. Several share a type, so a swap would still compile but bind the wrong
   * view.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudition, ImageButton btnRecord, ImageButton btnRecordDelete,
      ConstraintLayout conBanzou, ImageView ivBack, ImageView ivBanzouDelete, ImageView ivWarn,
      LinearLayout llParameter, SeekBar seekBar01, Switch switchBanzou, TextView tvBanzou,
      TextView tvBanzouName, TextView tvBanzouVolume, TextView tvCropping, TextView tvHz,
      TextView tvKbs, TextView tvNoise, TextView tvSave, TextView tvSaveName, TextView tvTotext,
      TextView tvVocalTract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.btnRecord = btnRecord;
    this.btnRecordDelete = btnRecordDelete;
    this.conBanzou = conBanzou;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.llParameter = llParameter;
    this.seekBar01 = seekBar01;
    this.switchBanzou = switchBanzou;
    this.tvBanzou = tvBanzou;
    this.tvBanzouName = tvBanzouName;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvCropping = tvCropping;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvTotext = tvTotext;
    this.tvVocalTract = tvVocalTract;
  }

  /**
   * Declared abstract so the subclass decides how the listener is stored and applied; this class
   * only reads it back.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever the subclass last stored, or null if nothing was stored.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  public static ActivityRecorderBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload, which casts the base bind
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_recorder layout.
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }
}
