/*
 * Binds the layout pop_recorder_warn, a ConstraintLayout root with a ConstraintLayout found by the
 * id con_layout and two text views, into a small holder of final references. Instances are created
 * through inflate or bind, and bind throws on the first view id it cannot find.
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

public final class PopRecorderWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the text views, so it is a separate reference from rootView unless the
   * root itself carries the id con_layout, in which case findViewById returns the root.
   */
  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView40;

  private PopRecorderWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLayout, @NonNull TextView textView4, @NonNull TextView textView40) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.textView4 = textView4;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecorderWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecorderWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_recorder_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecorderWarnBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // With only three lookups, a missing textView40 means con_layout and textView4 were found and
    // id still holds the textView40 id when the block is left.
    missingId: {
      id = R.id.con_layout;
      ConstraintLayout conLayout = rootView.findViewById(id);
      if (conLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout.
      return new PopRecorderWarnBinding((ConstraintLayout) rootView, conLayout, textView4,
          textView40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
