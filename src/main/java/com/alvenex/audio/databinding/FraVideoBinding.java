/*
 * Abstract base for the binding of the fra_video layout, offering static factories that either
 * bind an already inflated view or inflate the layout. The shorter overloads fill in the library's
 * default binding component and forward to the deprecated ones, which call into ViewDataBinding
 * and cast the result to this type. It declares no view fields, so callers get only the root and
 * the binding lifecycle.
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

public abstract class FraVideoBinding extends ViewDataBinding {

  protected FraVideoBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FraVideoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraVideoBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // Looks up the binding for fra_video on the given view. The cast throws ClassCastException if
    // the result is not of this type.
    return (FraVideoBinding)bind(bindingComponent, view, R.layout.fra_video);
  }

  @Deprecated
  @NonNull
  public static FraVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return (FraVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fra_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FraVideoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and is not attached anywhere.
    return (FraVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fra_video, null, false, bindingComponent);
  }
}
