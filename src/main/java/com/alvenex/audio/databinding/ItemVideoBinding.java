/*
 * Binds the item_video layout's artist, duration and name texts, a RoundImageView and an image
 * view to fields. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves the five children in order and stops at the first missing one by throwing.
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

import com.alvenex.audio.widget.view.RoundImageView;
import com.wyny.muisesvtb.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adArtist;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final RoundImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivSe;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adArtist,
      @NonNull TextView adDuration, @NonNull RoundImageView adImage, @NonNull TextView adName,
      @NonNull ImageView ivSe) {
    this.rootView = rootView;
    this.adArtist = adArtist;
    this.adDuration = adDuration;
    this.adImage = adImage;
    this.adName = adName;
    this.ivSe = ivSe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout root bind expects;
    // parent only lends layout params until it is added below when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first missing view: if ad_artist and ad_duration are found but
    // ad_image is not, the later lookups are skipped and the exception names ad_image.
    missingId: {
      id = R.id.ad_artist;
      TextView adArtist = (TextView) rootView.findViewById(id);
      if (adArtist == null) {
        break missingId;
      }

      id = R.id.ad_duration;
      TextView adDuration = (TextView) rootView.findViewById(id);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image;
      // ad_image must be a RoundImageView, not just any ImageView, or the cast throws
      // ClassCastException.
      RoundImageView adImage = (RoundImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = (TextView) rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.iv_se;
      ImageView ivSe = (ImageView) rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, adArtist, adDuration, adImage, adName,
          ivSe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
