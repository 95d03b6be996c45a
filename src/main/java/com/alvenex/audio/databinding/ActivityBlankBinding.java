/*
 * Holds typed references to the views of activity_blank (a save text view, the included toolbar
 * binding and three PickerView fields) together with the shared click listener. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a root view that is already inflated. Both hand back a subclass instance whose
 * protected constructor fills the final fields once. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every creation path ends in one
 * of those two framework calls with R.layout.activity_blank.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvenex.audio.widget.view.PickerView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.wyny.muisesvtb.R;

/**
 * Views of activity_blank: the minute, second and millisecond pickers of a silent clip.
 */
public abstract class ActivityBlankBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final PickerView secondMill;

  @NonNull
  public final PickerView secondPv;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding. _localFieldCount tells the superclass how many observed child fields it must track.
   */
  protected ActivityBlankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ViewToolbarBinding include, PickerView minutePv, PickerView secondMill,
      PickerView secondPv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.include = include;
    this.minutePv = minutePv;
    this.secondMill = secondMill;
    this.secondPv = secondPv;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind. The views receive it
   * only when the bindings next execute, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlankBinding>inflateInternal(inflater, R.layout.activity_blank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlankBinding>inflateInternal(inflater, R.layout.activity_blank, null, false, component);
  }

  public static ActivityBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_blank layout.
    return (ActivityBlankBinding)bind(component, view, R.layout.activity_blank);
  }
}
