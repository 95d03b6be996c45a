/*
 * Binds the item_down layout's views to typed fields: a duration text, a name text and four image
 * views. Both inflate overloads inflate the layout and hand its root to bind, or bind can be
 * called directly on an already inflated view. bind checks every required child and fails fast
 * when one is absent, so a built instance always holds all six views.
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

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adName;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDownOk;

  @NonNull
  public final ImageView ivSe;

  private ItemDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adDuration,
      @NonNull ImageView adImage, @NonNull TextView adName, @NonNull ImageView ivDown,
      @NonNull ImageView ivDownOk, @NonNull ImageView ivSe) {
    this.rootView = rootView;
    this.adDuration = adDuration;
    this.adImage = adImage;
    this.adName = adName;
    this.ivDown = ivDown;
    this.ivDownOk = ivDownOk;
    this.ivSe = ivSe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, while
    // parent, if given, still supplies layout params; attaching happens separately below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and lands on the throw, with id still
    // holding the first lookup that came back null; e.g. if ad_duration and ad_image resolve but
    // ad_name does not, the message names ad_name and later ids are never looked up.
    missingId: {
      id = R.id.ad_duration;
      TextView adDuration = (TextView) rootView.findViewById(id);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = (TextView) rootView.findViewById(id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = (ImageView) rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_down_ok;
      ImageView ivDownOk = (ImageView) rootView.findViewById(id);
      if (ivDownOk == null) {
        break missingId;
      }

      id = R.id.iv_se;
      ImageView ivSe = (ImageView) rootView.findViewById(id);
      if (ivSe == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws ClassCastException, as do
      // the child casts above when a view has another class.
      return new ItemDownBinding((ConstraintLayout) rootView, adDuration, adImage, adName, ivDown,
          ivDownOk, ivSe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
