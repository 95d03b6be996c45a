/*
 * Abstract data-binding class for the fra_audio layout, with no view fields or variables of its
 * own. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call ViewDataBinding's inflateInternal or bind with the fra_audio layout
 * id, and the data-binding runtime creates the concrete subclass for that layout.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public abstract class FraAudioBinding extends ViewDataBinding {
  protected FraAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so when it is true the tree is attached to root during
    // inflation.
    return ViewDataBinding.<FraAudioBinding>inflateInternal(inflater, R.layout.fra_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraAudioBinding>inflateInternal(inflater, R.layout.fra_audio, null, false, component);
  }

  @Deprecated
  public static FraAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fra_audio inflation, since bind maps by that layout
    // id.
    return (FraAudioBinding)bind(component, view, R.layout.fra_audio);
  }
}
