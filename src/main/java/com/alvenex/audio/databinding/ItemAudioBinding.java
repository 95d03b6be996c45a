/*
 * View binding for the item_audio layout, holding the views with ids ad_artist, ad_duration,
 * ad_image, ad_name and iv_se. Inflation calls the inflater without attaching, adds the view to
 * the parent only when asked, and then binds. bind looks the views up one at a time inside a
 * labelled block. Each lookup first records its id, so the first missing view leaves its id behind
 * for the error thrown after the block.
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

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adArtist;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivSe;

  private ItemAudioBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView adArtist, @NonNull final TextView adDuration,
      @NonNull final ImageView adImage, @NonNull final TextView adName,
      @NonNull final ImageView ivSe) {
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
  public static ItemAudioBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // A return inside the block leaves the method once all five views are found. The code after
    // the block runs only when a break signals a miss.
    missingId: {
      // The id is set before each lookup. For example, if ad_artist is found but ad_duration is
      // not, id still holds R.id.ad_duration at the break, so the message names ad_duration.
      id = R.id.ad_artist;
      final TextView adArtist = (TextView) rootView.findViewById(id);
      if (adArtist == null) {
        break missingId;
      }

      id = R.id.ad_duration;
      final TextView adDuration = (TextView) rootView.findViewById(id);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image;
      final ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      final TextView adName = (TextView) rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.iv_se;
      final ImageView ivSe = (ImageView) rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      // Even when all five views are found, the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemAudioBinding((ConstraintLayout) rootView, adArtist, adDuration, adImage,
          adName, ivSe);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
