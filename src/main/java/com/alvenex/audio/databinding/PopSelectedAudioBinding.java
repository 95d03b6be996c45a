/*
 * Binds the layout pop_selected_audio: bind looks up a guideline, two radio buttons, a recycler
 * view, a radio group and three text views under the root and stores them in final fields. The
 * inflate overloads create the tree first and then call bind. A missing view stops the process
 * with an exception naming the first absent id.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class PopSelectedAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  /**
   * Comes without an adapter or layout manager, and the list stays empty until the using code
   * supplies both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  private PopSelectedAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RecyclerView recycler, @NonNull RadioGroup rgEnd, @NonNull TextView textView4,
      @NonNull TextView tvCancle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.recycler = recycler;
    this.rgEnd = rgEnd;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectedAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is added to it after inflating and
   * before bind runs, which does not change what bind finds.
   */
  @NonNull
  public static PopSelectedAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root itself, with layout
    // parameters derived from parent.
    View root = inflater.inflate(R.layout.pop_selected_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectedAudioBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Lookups run in field order; if both recycler and tv_save are missing, recycler is reached
    // first, so it alone is named.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.rb_01;
      RadioButton rb01 = rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rg_end;
      RadioGroup rgEnd = rootView.findViewById(id);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and the cast requires a
      // ConstraintLayout root.
      return new PopSelectedAudioBinding((ConstraintLayout) rootView, guideline6, rb01, rb02,
          recycler, rgEnd, textView4, tvCancle, tvSave);
    }
    // The message reports the id's readable resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
