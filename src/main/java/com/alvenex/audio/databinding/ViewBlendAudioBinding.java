/*
 * Binds the blend audio layout's nine required children, including a HorizontalScrollView and an
 * AudioRangeSeekBar, to final fields. inflate creates the view tree and passes its root to bind.
 * bind checks each id in a fixed order and either calls the private constructor or throws, naming
 * the first id it could not find.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alvenex.audio.widget.view.AudioRangeSeekBar;
import com.wyny.muisesvtb.R;

public final class ViewBlendAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSet;

  /**
   * The type is AudioRangeSeekBar from the audio widget package, so the view with id r_seekbar
   * must be of that class or a subclass.
   */
  @NonNull
  public final AudioRangeSeekBar rSeekbar;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances exist only after bind has found every argument.
   */
  private ViewBlendAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline7,
      @NonNull HorizontalScrollView hs, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSet, @NonNull AudioRangeSeekBar rSeekbar, @NonNull TextView tvItemName,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.hs = hs;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivSet = ivSet;
    this.rSeekbar = rSeekbar;
    this.tvItemName = tvItemName;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to true, parent must be non-null, since addView is called on it. The
   * root is attached before bind, so a missing view throws after the attach has already happened.
   */
  @NonNull
  public static ViewBlendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_blend_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlendAudioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and is reported.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and control moves to the
    // throw below.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = rootView.findViewById(id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      // The assignment casts the found view to AudioRangeSeekBar, so a view of another class under
      // this id fails here rather than at the null check.
      id = R.id.r_seekbar;
      AudioRangeSeekBar rSeekbar = rootView.findViewById(id);
      if (rSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts roots of that class.
      return new ViewBlendAudioBinding((ConstraintLayout) rootView, guideline7, hs, ivDelete, ivPlay,
          ivSet, rSeekbar, tvItemName, view3, view4);
    }
    // Reports the first missing id by its full resource name, package:id/entry, through
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
