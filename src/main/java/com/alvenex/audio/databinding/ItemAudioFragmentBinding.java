/*
 * View binding for the item_audio_fragment layout, holding two image views with ids imageView11
 * and iv_delete, another with id iv_play, and text views with ids tv_str and tv_time. Inflation
 * calls the inflater without attaching, adds the view to the parent only when asked, and then
 * hands the root to bind. bind checks the five views in a fixed order inside a labelled block. The
 * first one missing ends the block with its id still stored, and that id is named in the
 * NullPointerException thrown afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class ItemAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvTime;

  private ItemAudioFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView11, @NonNull final ImageView ivDelete,
      @NonNull final ImageView ivPlay, @NonNull final TextView tvStr, @NonNull final TextView tvTime) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.tvStr = tvStr;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout params here, because the inflater is told not to attach.
    final View root = inflater.inflate(R.layout.item_audio_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // The return inside this block is the only way out of the method when all the views exist.
    // Falling out through a break leads to the throw below.
    missingId: {
      // Each step stores its id before the lookup. If imageView11, iv_delete and iv_play are found
      // but tv_str is missing, the break leaves id as R.id.tv_str.
      id = R.id.imageView11;
      final ImageView imageView11 = (ImageView) rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      final ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      final ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_str;
      final TextView tvStr = (TextView) rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      final TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, independent of the five lookups.
      return new ItemAudioFragmentBinding((ConstraintLayout) rootView, imageView11, ivDelete, ivPlay,
          tvStr, tvTime);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the message
    // shows the name rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
