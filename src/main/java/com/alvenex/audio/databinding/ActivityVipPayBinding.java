/*
 * Gives typed access to the two text views of the activity_vip_pay layout and creates or attaches
 * that binding. The inflate overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one. Those inflate R.layout.activity_vip_pay through
 * ViewDataBinding.inflateInternal, while bind does the same for a view that is already inflated.
 * Both view fields are final and filled once by the constructor, which a subclass calls after
 * finding the views.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of activity_vip_pay: the price and the pay button.
 */
public abstract class ActivityVipPayBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  protected ActivityVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPay, TextView tvPrice) {
    // The superclass takes the root and the local field count; the two views are stored only after
    // it is set up and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipPayBinding>inflateInternal(inflater, R.layout.activity_vip_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityVipPayBinding>inflateInternal(inflater, R.layout.activity_vip_pay, null, false, component);
  }

  public static ActivityVipPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_vip_pay layout.
    return (ActivityVipPayBinding)bind(component, view, R.layout.activity_vip_pay);
  }
}
