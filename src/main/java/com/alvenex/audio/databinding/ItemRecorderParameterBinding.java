/*
 * Binds the item_recorder_parameter layout: the root ConstraintLayout is exposed both through
 * getRoot and as conSe, and one TextView is looked up beneath it. The inflate overloads build the
 * hierarchy and delegate to bind, which throws if that TextView is absent.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class ItemRecorderParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSe;

  @NonNull
  public final TextView tvName;

  private ItemRecorderParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.conSe = conSe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecorderParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecorderParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root passed to bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recorder_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecorderParameterBinding bind(@NonNull View rootView) {
    // conSe is the root view itself, so it needs no lookup and cannot be missing; a root that is
    // not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout conSe = (ConstraintLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = (TextView) rootView.findViewById(id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecorderParameterBinding((ConstraintLayout) rootView, conSe, tvName);
  }
}
