/*
 * Holds typed references to the views of fra_main_one plus one click-listener variable, and offers
 * static inflate and bind entry points. Each overload without a component passes DataBindingUtil's
 * default component to its partner overload. That partner calls inflateInternal with
 * R.layout.fra_main_one, or the base bind for the bind pair. A subclass fills the final view
 * fields through the protected constructor and implements setOnClickListener, while
 * getOnClickListener reads the shared field directly.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of fra_main_one, the home page with one tile per tool.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout conEdit;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv07;

  @NonNull
  public final TextView tv08;

  @NonNull
  public final TextView tv09;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv15;

  /**
   * The subclass must pass views in exactly this parameter order; most arguments share a type, so
   * swapping two, such as tv05 and tv06, still compiles but points each field at the wrong view.
   * _localFieldCount goes straight to the ViewDataBinding constructor.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03,
      ConstraintLayout con04, ConstraintLayout conEdit, FrameLayout container5, ImageView ivMy,
      TextView tv01, TextView tv02, TextView tv03, TextView tv04, TextView tv05, TextView tv06,
      TextView tv07, TextView tv08, TextView tv09, TextView tv10, TextView tv11, TextView tv12,
      TextView tv13, TextView tv15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.conEdit = conEdit;
    this.container5 = container5;
    this.ivMy = ivMy;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv07 = tv07;
    this.tv08 = tv08;
    this.tv09 = tv09;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv15 = tv15;
  }

  /**
   * FraMainOneBindingImpl stores the value, raises a dirty flag, fires a property-change notice
   * and queues a rebind; null is accepted and, once the pass runs, removes the listener from every
   * view that had it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last value given to setOnClickListener, or null before any call; until the queued
   * pass runs, the views may still hold the previous listener.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Even with attachToRoot false, a non-null root still supplies layout params for the top view of
   * the inflated tree.
   */
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root; the type
    // argument fixes the return type.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  /**
   * With no parent the top view gets no parent layout params, and the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  /**
   * Uses the default component; the overload below requires a root of this layout.
   */
  public static FraMainOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fra_main_one layout.
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
