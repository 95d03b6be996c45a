/*
 * Typed handles to the fifteen views of activity_volume_adjust, plus the click listener that the
 * layout shares among its clickable views. Callers create an instance through inflate or bind,
 * which resolve the layout through ViewDataBinding with the default binding component unless one
 * is given. The subclass constructor finds the views and passes them in. setOnClickListener is
 * abstract so the subclass can record the change and schedule a binding pass, while
 * getOnClickListener only reads the stored field, so it returns the value set last even before
 * that pass has run.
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
 * Views of activity_volume_adjust, the volume screen.
 */
public abstract class ActivityVolumeAdjustBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  /**
   * seekBar is the platform SeekBar while seekVolume is a BubbleSeekBar, so code that reads them
   * must use each class's own API.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final BubbleSeekBar seekVolume;

  @NonNull
  public final TextView tvCurrentTotal;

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

  @NonNull
  public final TextView tvSize;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive in
   * this parameter order, which the subclass call must match exactly.
   */
  protected ActivityVolumeAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ImageView ivBack, ImageView ivPlay, ImageView ivStartAdd,
      ImageView ivStartReduce, SeekBar seekBar, BubbleSeekBar seekVolume, TextView tvCurrentTotal,
      TextView tvDurationTotal, TextView tvName, TextView tvName02, TextView tvSave,
      TextView tvSaveName, TextView tvSeType, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.seekBar = seekBar;
    this.seekVolume = seekVolume;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the listener and request a rebind; assigning mOnClickListener directly
   * would leave the views holding the old listener until some other pass runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is not attached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityVolumeAdjustBinding>inflateInternal(inflater, R.layout.activity_volume_adjust, null, false, component);
  }

  public static ActivityVolumeAdjustBinding bind(@NonNull View view) {
    // Uses the default component; the view must already hold the inflated layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_volume_adjust layout.
    return (ActivityVolumeAdjustBinding)bind(component, view, R.layout.activity_volume_adjust);
  }
}
