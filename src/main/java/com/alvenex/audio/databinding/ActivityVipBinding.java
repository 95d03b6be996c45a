/*
 * Declares the activity_vip layout's one named view, the RecyclerView rvContent, and static
 * factories for the binding. The inflate overloads inflate R.layout.activity_vip through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated root. Overloads without a
 * component pass DataBindingUtil's default component. No listener or setter is declared here.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wyny.muisesvtb.R;

/**
 * Views of activity_vip: the list of memberships.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The subclass passes rvContent cast from its slot; the field is final and set once.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_vip layout.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
