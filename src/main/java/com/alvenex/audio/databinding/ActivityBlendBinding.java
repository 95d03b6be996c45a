/*
 * Holds typed references to the views of activity_blend together with the shared click listener.
 * The views are back and play images, name, save, type and duration text views, a type container,
 * a horizontal scroll view, two linear layouts and a seek bar. The inflate and bind overloads
 * create an instance through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_blend, and the protected constructor fills the final fields once. Overloads
 * without a component argument default it to DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of activity_blend, the mixing screen.
 */
public abstract class ActivityBlendBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final HorizontalScrollView hsTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llRt;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeType;

  /**
   * Parameters come in alphabetical order of field names, so a subclass must cast its slot array
   * in that order rather than in layout order. _localFieldCount is the number of observed child
   * fields the superclass tracks.
   */
  protected ActivityBlendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, HorizontalScrollView hsTime, ImageView ivBack, ImageView ivPlay,
      LinearLayout llRt, LinearLayout llView, SeekBar seekBar, TextView tvDuration, TextView tvName,
      TextView tvSave, TextView tvSeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.hsTime = hsTime;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llRt = llRt;
    this.llView = llView;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSeType = tvSeType;
  }

  /**
   * Implementations store the listener and schedule a rebind. The views receive it only when the
   * bindings next execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityBlendBinding>inflateInternal(inflater, R.layout.activity_blend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityBlendBinding>inflateInternal(inflater, R.layout.activity_blend, null, false, component);
  }

  public static ActivityBlendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_blend layout.
    return (ActivityBlendBinding)bind(component, view, R.layout.activity_blend);
  }
}
