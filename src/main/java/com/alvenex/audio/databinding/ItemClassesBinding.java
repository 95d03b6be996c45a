/*
 * View binding for the item_classes layout, holding one text view with id tv_type under a
 * ConstraintLayout root. Inflation calls the inflater without attaching and adds the view to the
 * parent only when asked. bind then looks up tv_type and fails with a NullPointerException naming
 * the id if it is absent.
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

public final class ItemClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvType;

  private ItemClassesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassesBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent throws at
    // addView.
    final View root = inflater.inflate(R.layout.item_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassesBinding bind(@NonNull final View rootView) {
    // With a single required view, no labelled block is needed; the missing-view check follows
    // directly.
    final TextView tvType = (TextView) rootView.findViewById(R.id.tv_type);
    if (tvType == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout, even when tv_type is found.
    return new ItemClassesBinding((ConstraintLayout) rootView, tvType);
  }
}
