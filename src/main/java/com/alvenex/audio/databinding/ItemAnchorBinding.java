/*
 * View binding for the item_anchor layout. It finds the tv_name text view under a given root and
 * wraps the root, which also serves as conSe. Inflation always tells the inflater not to attach
 * and then adds the view by hand when asked. This way the parent still supplies layout params. A
 * missing tv_name fails binding with a NullPointerException that names the id.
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

public final class ItemAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSe;

  @NonNull
  public final TextView tvName;

  private ItemAnchorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout conSe, @NonNull final TextView tvName) {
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
  public static ItemAnchorBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. The false flag keeps the
    // inflater from attaching, and attaching is done just below instead.
    final View root = inflater.inflate(R.layout.item_anchor, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorBinding bind(@NonNull final View rootView) {
    // The root layout itself is the conSe view
    final ConstraintLayout conSe = (ConstraintLayout) rootView;

    // findViewById searches the root and its descendants. If tv_name is absent, the exception
    // message carries the full resource name returned by getResourceName.
    final TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, as the root and as conSe, so both fields refer to the same view.
    // The cast requires the root to be a ConstraintLayout.
    return new ItemAnchorBinding((ConstraintLayout) rootView, conSe, tvName);
  }
}
