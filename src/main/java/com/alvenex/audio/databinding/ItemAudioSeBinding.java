/*
 * View binding for the item_audio_se layout, holding the image views with ids imageView4 and iv_se
 * and the text view with id tv_name. Inflation calls the inflater without attaching, adds the view
 * to the parent only when asked, and then binds the root. bind checks the three views in order
 * inside a labelled block. The first view that is missing leaves its id stored, and the
 * NullPointerException thrown after the block names that id.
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

public final class ItemAudioSeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivSe;

  @NonNull
  public final TextView tvName;

  private ItemAudioSeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView4, @NonNull final ImageView ivSe,
      @NonNull final TextView tvName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivSe = ivSe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, happens in the next
    // step.
    final View root = inflater.inflate(R.layout.item_audio_se, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSeBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // Success returns from inside the block, so the lines after it run only after a break.
    missingId: {
      id = R.id.imageView4;
      final ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_se;
      final ImageView ivSe = (ImageView) rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      // If imageView4 and iv_se exist but tv_name does not, id ends as R.id.tv_name and the error
      // names it.
      id = R.id.tv_name;
      final TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemAudioSeBinding((ConstraintLayout) rootView, imageView4, ivSe, tvName);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
