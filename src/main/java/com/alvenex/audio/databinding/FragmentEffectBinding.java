/*
 * Gives typed access to the fragment_effect layout's views: a LinearLayout, a RecyclerView and
 * five vertical range seek bars. Static factories either bind an existing view or inflate the
 * layout. The shorter factory overloads supply the library's default binding component and forward
 * to the deprecated ones, which call into ViewDataBinding and cast the result to this type. The
 * view fields are final and set once in the protected constructor, which a concrete subclass calls
 * with the views it has located.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.wyny.muisesvtb.R;

public abstract class FragmentEffectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEq;

  @NonNull
  public final RecyclerView ryType;

  @NonNull
  public final VerticalRangeSeekBar seekbar1;

  @NonNull
  public final VerticalRangeSeekBar seekbar2;

  @NonNull
  public final VerticalRangeSeekBar seekbar3;

  @NonNull
  public final VerticalRangeSeekBar seekbar4;

  @NonNull
  public final VerticalRangeSeekBar seekbar5;

  /**
   * Subclasses must pass the views in exactly this order. Each view is stored as given, and this
   * class does no null check.
   */
  protected FragmentEffectBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayout llEq, final RecyclerView ryType,
      final VerticalRangeSeekBar seekbar1, final VerticalRangeSeekBar seekbar2,
      final VerticalRangeSeekBar seekbar3, final VerticalRangeSeekBar seekbar4,
      final VerticalRangeSeekBar seekbar5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEq = llEq;
    this.ryType = ryType;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
  }

  public static FragmentEffectBinding bind(@NonNull final View view) {
    // Uses the default component, so the result is the same as calling the deprecated overload
    // with DataBindingUtil's default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEffectBinding bind(@NonNull final View view,
      @Nullable final Object bindingComponent) {
    // The cast throws ClassCastException if the binding found for this view is not a
    // FragmentEffectBinding.
    return (FragmentEffectBinding)bind(bindingComponent, view, R.layout.fragment_effect);
  }

  @Deprecated
  @NonNull
  public static FragmentEffectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // When attachToRoot is false, root is used only for layout params and the new view is not
    // added to it.
    return (FragmentEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_effect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEffectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object bindingComponent) {
    // Passes a null parent and false, so the root gets no container layout params and stays
    // detached.
    return (FragmentEffectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_effect, null, false, bindingComponent);
  }
}
