/*
 * Exposes typed references to the views of the activity_effects layout and keeps one bindable
 * click listener. The static inflate overloads and bind methods pass R.layout.activity_effects to
 * ViewDataBinding's inflateInternal or bind, and use DataBindingUtil's default component when none
 * is supplied. A subclass fills every final view field through the protected constructor and must
 * implement setOnClickListener. getOnClickListener returns whatever listener that implementation
 * stored in mOnClickListener.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.viterbi.common.widget.view.StatusBarView;
import com.wyny.muisesvtb.R;

public abstract class ActivityEffectsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final LinearLayout lvSeekBar2;

  @NonNull
  public final LinearLayout lvSeekBar3;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final StatusBarView statusBarView2;

  /**
   * tab1 is an ImageView while tab2 to tab6 are TextViews, so code that handles the tabs together
   * cannot treat tab1 as text.
   */
  @NonNull
  public final ImageView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  @NonNull
  public final TextView tab5;

  @NonNull
  public final TextView tab6;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrent2;

  @NonNull
  public final TextView tvCurrent3;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  @NonNull
  public final TextView tvDuration3;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  /**
   * Starts null and changes only through a subclass's setOnClickListener; getOnClickListener
   * returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views must be passed in parameter order. The SeekBar, LinearLayout and TextView triples share
   * types, so swapping two of them compiles but stores views in the wrong fields.
   */
  protected ActivityEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, ImageView imageView15, ImageView ivBack, ImageView ivPlay,
      LinearLayout lvSeekBar, LinearLayout lvSeekBar2, LinearLayout lvSeekBar3, SeekBar seekBar,
      SeekBar seekBar2, SeekBar seekBar3, StatusBarView statusBarView2, ImageView tab1,
      TextView tab2, TextView tab3, TextView tab4, TextView tab5, TextView tab6,
      TextView textView34, TextView textView35, TextView tvCurrent, TextView tvCurrent2,
      TextView tvCurrent3, TextView tvDuration, TextView tvDuration2, TextView tvDuration3,
      TextView tvSave, TextView tvSaveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.imageView15 = imageView15;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.lvSeekBar2 = lvSeekBar2;
    this.lvSeekBar3 = lvSeekBar3;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.statusBarView2 = statusBarView2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.tvCurrent = tvCurrent;
    this.tvCurrent2 = tvCurrent2;
    this.tvCurrent3 = tvCurrent3;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvDuration3 = tvDuration3;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
  }

  /**
   * Subclasses store the listener in mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates with no parent container; this delegates to the deprecated two-argument form with the
   * default component.
   */
  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params and the inflated
   * view is not added to it.
   */
  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate forms name R.layout.activity_effects, so these two calls fix which
   * layout every factory inflates.
   */
  @Deprecated
  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectsBinding>inflateInternal(inflater, R.layout.activity_effects, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectsBinding>inflateInternal(inflater, R.layout.activity_effects, null, false, component);
  }

  /**
   * Binds to an already inflated view tree from the activity_effects layout instead of inflating a
   * new one.
   */
  public static ActivityEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is not an
    // ActivityEffectsBinding.
    return (ActivityEffectsBinding)bind(component, view, R.layout.activity_effects);
  }
}
