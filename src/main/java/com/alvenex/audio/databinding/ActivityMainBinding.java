/*
 * Exposes the views of activity_main, namely a page pager, three radio buttons and an image view,
 * and builds the concrete binding through inflate and bind factories keyed to this layout. In the
 * subclass's binding pass only ivTwo receives the shared click listener. The radio buttons and the
 * pager are handed out as plain fields for the caller to wire up.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wyny.muisesvtb.R;

/**
 * Views of activity_main: the page pager, the three tab buttons and the record shortcut.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ViewPager2 mainPage;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  /**
   * The parameter order must match the order in which the subclass passes its mapped slots, since
   * it gives ivTwo from slot 1 and rbMy from slot 5.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTwo, ViewPager2 mainPage, RadioButton rbMy, RadioButton rbOne,
      RadioButton rbThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTwo = ivTwo;
    this.mainPage = mainPage;
    this.rbMy = rbMy;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
  }

  /**
   * The subclass stores the listener and applies it to ivTwo only at the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, which can be newer than the one ivTwo holds until that
    // pass runs.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root into a
    // container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
