package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenex.audio.widget.view.RulerTwoView;
import com.wyny.muisesvtb.R;

/** A ViewBinding for {@link RulerTwoView}. */
public final class ViewRtBinding implements ViewBinding {
  @NonNull
  private final RulerTwoView rootView;

  @NonNull
  public final RulerTwoView rulerTime;

  private ViewRtBinding(@NonNull RulerTwoView rootView, @NonNull RulerTwoView rulerTime) {
    this.rootView = rootView;
    this.rulerTime = rulerTime;
  }

  @Override
  @NonNull
  public RulerTwoView getRoot() {
    return rootView;
  }

  /**
   * The root view is itself the ruler, so the binding holds the same object twice; bind throws
   * ClassCastException if the layout root is any other type.
   */
  @NonNull
  public static ViewRtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RulerTwoView rulerTime = (RulerTwoView) rootView;
    return new ViewRtBinding((RulerTwoView) rootView, rulerTime);
  }

  /**
   * Inflate a new instance of generated binding for the root view.
   *
   * @return A new ViewRtBinding instance.
   */
  @NonNull
  public static ViewRtBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of generated binding for the root view.
   *
   * @return A new ViewRtBinding instance.
   */
  @NonNull
  public static ViewRtBinding inflate(
       @NonNull LayoutInflater layoutInflater,
       @Nullable ViewGroup parent,
       boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = layoutInflater.inflate(R.layout.view_rt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewRtBinding.bind(root);
  }
}
