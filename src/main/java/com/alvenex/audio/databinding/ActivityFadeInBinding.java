/*
 * Exposes the views of the activity_fade_in layout as final fields and builds the concrete binding
 * through static inflate and bind factories. The inflate overloads without a component use the
 * default binding component, and all of them reach inflateInternal with this layout's id. The bind
 * overloads wrap a view that was already inflated. The click listener is written by the subclass's
 * setOnClickListener and copied onto the clickable views only in a later binding pass, so the
 * getter can return a listener that the views do not hold yet.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of activity_fade_in, the fade in/out screen.
 */
public abstract class ActivityFadeInBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view field is final and filled once by the constructor from the slots the subclass
   * mapped, so none is reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  protected ActivityFadeInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ImageView ivBack, ImageView ivEndAdd, ImageView ivEndReduce,
      ImageView ivStartAdd, ImageView ivStartReduce, TextView tvName, TextView tvName02,
      TextView tvOut, TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSize) {
    // The base constructor must run before the fields are assigned. The count passed here is the
    // number of observable fields the binding watches, and the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvOut = tvOut;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
  }

  /**
   * The subclass implements this by storing the listener, flagging it dirty and asking for a
   * rebind, rather than touching the views at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFadeInBinding>inflateInternal(inflater, R.layout.activity_fade_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFadeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view's layout parameters have no parent to
    // resolve against, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityFadeInBinding>inflateInternal(inflater, R.layout.activity_fade_in, null, false, component);
  }

  public static ActivityFadeInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFadeInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_fade_in layout.
    return (ActivityFadeInBinding)bind(component, view, R.layout.activity_fade_in);
  }
}
