/*
 * Binds the pop_adjustment layout: a Guideline, a SeekBar and five TextViews become fields on an
 * immutable holder. The inflate overloads inflate the layout and hand its root to bind; bind
 * resolves all seven children under that root, in declaration order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class PopAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  private PopAdjustmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6,
      @NonNull SeekBar seekBar, @NonNull TextView textView24, @NonNull TextView textView4,
      @NonNull TextView tvCancle, @NonNull TextView tvProgress, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.seekBar = seekBar;
    this.textView24 = textView24;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view; when attachToParent is true a
    // non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.pop_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdjustmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw with id
    // naming the failed lookup; e.g. if guideline6 and seekBar resolve but textView24 does not, id
    // is R.id.textView24.
    missingId: {
      id = R.id.guideline6;
      // Even the Guideline is required; its absence fails bind like any other view.
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new PopAdjustmentBinding((ConstraintLayout) rootView, guideline6, seekBar, textView24,
          textView4, tvCancle, tvProgress, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
