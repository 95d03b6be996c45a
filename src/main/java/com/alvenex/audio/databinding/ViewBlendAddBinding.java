/*
 * Binds the blend add layout's six required children to final fields, following the same inflate,
 * then bind, then constructor path. bind looks up each id in order and either builds the binding
 * or throws with the name of the first missing id.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class ViewBlendAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAdd;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View view3;

  /**
   * Private, so a binding is only created by bind after all six views have been found.
   */
  private ViewBlendAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAdd, @NonNull Guideline guideline7, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSet, @NonNull TextView textView20, @NonNull View view3) {
    this.rootView = rootView;
    this.conAdd = conAdd;
    this.guideline7 = guideline7;
    this.ivPlay = ivPlay;
    this.ivSet = ivSet;
    this.textView20 = textView20;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlendAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The inflater uses parent only for layout
   * params, and the root is added to it explicitly before bind runs.
   */
  @NonNull
  public static ViewBlendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_blend_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlendAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and is reported.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that was not
    // found.
    missingId: {
      // The lookup searches only within rootView. The iv_play id used here does not clash with the
      // view of the same name in other layouts.
      id = R.id.con_add;
      ConstraintLayout conAdd = rootView.findViewById(id);
      if (conAdd == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ViewBlendAddBinding((ConstraintLayout) rootView, conAdd, guideline7, ivPlay, ivSet,
          textView20, view3);
    }
    // The failing id is turned into its full name, package:id/entry, and reported through
    // NullPointerException so the @NonNull return is never broken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
