/*
 * Exposes the nine views of fra_quality, three ConstraintLayouts named conFormat, conBit and
 * conRate and six TextViews, plus the shared click-listener variable. Static inflate overloads
 * forward DataBindingUtil's default component to the ones that call inflateInternal with
 * R.layout.fra_quality, and bind does the same through the base bind. A subclass fills the final
 * fields from mapped views and implements setOnClickListener.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of fra_quality: format, bit rate and sample rate rows of the conversion page.
 */
public abstract class FraQualityBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout conBit;

  @NonNull
  public final ConstraintLayout conFormat;

  @NonNull
  public final ConstraintLayout conRate;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  /**
   * Six parameters share the TextView type, so passing them in another order compiles yet points
   * textView12 to textView14, tvBit, tvFormat or tvRate at the wrong view; the three
   * ConstraintLayouts carry the same risk.
   */
  protected FraQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBit, ConstraintLayout conFormat, ConstraintLayout conRate,
      TextView textView12, TextView textView13, TextView textView14, TextView tvBit,
      TextView tvFormat, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBit = conBit;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.tvBit = tvBit;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
  }

  /**
   * The subclass records the change and queues a rebind; null is accepted.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last value set, which the views receive only after the queued pass.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * A non-null root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static FraQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraQualityBinding>inflateInternal(inflater, R.layout.fra_quality, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FraQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraQualityBinding>inflateInternal(inflater, R.layout.fra_quality, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of this layout.
   */
  public static FraQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraQualityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fra_quality layout.
    return (FraQualityBinding)bind(component, view, R.layout.fra_quality);
  }
}
