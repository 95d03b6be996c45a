/*
 * Typed handles to the RecyclerView and the TextView of fra_list_audio, with factory methods to
 * inflate the layout or attach to an inflated one. Every inflate path ends in
 * ViewDataBinding.inflateInternal with R.layout.fra_list_audio. Overloads without a component use
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.wyny.muisesvtb.R;

/**
 * Views of fra_list_audio: the list and the note shown when it is empty.
 */
public abstract class FraListAudioBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvWarn;

  /**
   * Both views are final and come from the subclass, which finds them in the inflated tree before
   * calling this constructor.
   */
  protected FraListAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvWarn = tvWarn;
  }

  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraListAudioBinding>inflateInternal(inflater, R.layout.fra_list_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view has no container layout parameters until it is added somewhere.
    return ViewDataBinding.<FraListAudioBinding>inflateInternal(inflater, R.layout.fra_list_audio, null, false, component);
  }

  public static FraListAudioBinding bind(@NonNull View view) {
    // Uses the default component; the view must already hold the inflated layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraListAudioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fra_list_audio layout.
    return (FraListAudioBinding)bind(component, view, R.layout.fra_list_audio);
  }
}
