/*
 * Declares typed view handles for the audio-list layout and the factory methods that create them.
 * Each inflate and bind overload ends in the data-binding library's inflateInternal or bind with
 * the activity_audio_list layout. When no component is given, DataBindingUtil's default component
 * is used. ActivityAudioListBindingImpl supplies setOnClickListener and the view lookups, and the
 * listener field is the one bindable variable, read back by getOnClickListener.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.wyny.muisesvtb.R;

public abstract class ActivityAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A nested binding for the included toolbar, not a view.
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by the subclass setter and read back by the getter; it is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views arrive already located and cast by the subclass; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected ActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, ViewToolbarBinding include2, TabLayout tabLayout,
      TextView textView48, TextView tvSave, TextView tvSeName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.include2 = include2;
    this.tabLayout = tabLayout;
    this.textView48 = textView48;
    this.tvSave = tvSave;
    this.tvSeName = tvSeName;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind rather than
   * applying it at once.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, null, false, component);
  }

  public static ActivityAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_audio_list layout, since the result is cast to this
    // binding type.
    return (ActivityAudioListBinding)bind(component, view, R.layout.activity_audio_list);
  }
}
