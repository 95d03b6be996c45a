/*
 * Collects the views of the layout pop_recorder_set_parameter into final fields of one binding
 * object: two radio buttons, a radio group, two recycler views, a switch, a guideline and several
 * text views. inflate creates the view tree and then delegates to bind. bind resolves every id
 * under the root, throws on the first missing one, and otherwise calls the private constructor.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

/**
 * A binding can only be obtained through bind, either directly or by way of inflate, so holding
 * one means every id below was present when it was made.
 */
public final class PopRecorderSetParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  /**
   * Neither recycler view gets an adapter or layout manager here, and a RecyclerView shows no
   * items until the using code supplies both.
   */
  @NonNull
  public final RecyclerView recycler01;

  @NonNull
  public final RecyclerView recycler02;

  @NonNull
  public final RadioGroup rgVocalTract;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns each argument to its field; no checks are made here because bind has already ruled out
   * nulls.
   */
  private PopRecorderSetParameterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RecyclerView recycler01, @NonNull RecyclerView recycler02,
      @NonNull RadioGroup rgVocalTract, @NonNull Switch switch01, @NonNull TextView textView22,
      @NonNull TextView textView41, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TextView tvCancle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.recycler01 = recycler01;
    this.recycler02 = recycler02;
    this.rgVocalTract = rgVocalTract;
    this.switch01 = switch01;
    this.textView22 = textView22;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecorderSetParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static PopRecorderSetParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater turns the root's layout attributes into layout parameters;
    // false keeps the return value as the inflated root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.pop_recorder_set_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which id is reported when several are missing: only the
   * first absent one in this sequence appears in the message.
   */
  @NonNull
  public static PopRecorderSetParameterBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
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

      // If recycler_01 were missing, guideline6, rb_01 and rb_02 would already have been found,
      // and the exception would name recycler_01.
      id = R.id.recycler_01;
      RecyclerView recycler01 = rootView.findViewById(id);
      if (recycler01 == null) {
        break missingId;
      }

      id = R.id.recycler_02;
      RecyclerView recycler02 = rootView.findViewById(id);
      if (recycler02 == null) {
        break missingId;
      }

      id = R.id.rg_vocal_tract;
      RadioGroup rgVocalTract = rootView.findViewById(id);
      if (rgVocalTract == null) {
        break missingId;
      }

      id = R.id.switch01;
      Switch switch01 = rootView.findViewById(id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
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

      // The cast fails for any root that is not a ConstraintLayout, and the argument order must
      // match the constructor's parameters exactly.
      return new PopRecorderSetParameterBinding((ConstraintLayout) rootView, guideline6, rb01, rb02,
          recycler01, recycler02, rgVocalTract, switch01, textView22, textView41, textView42,
          textView43, textView44, tvCancle, tvSave);
    }
    // Converts the id saved by the last step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
