/*
 * Holds typed references to the views of the dialog_cropping layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind finds each required view by
 * id under the given root and passes them all to the private constructor, and the resulting object
 * never changes. If any view is absent, bind throws a NullPointerException naming the first
 * missing id in its lookup order. A layout edit that drops or renames an id therefore fails at
 * bind time rather than on later use.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvoza.audiowave.AudioWaveView;
import com.wyny.muisesvtb.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * was checked non-null there before construction.
 */
public final class DialogCroppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AudioWaveView, so the layout element with id audioView must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rbPosition01;

  @NonNull
  public final RadioButton rbPosition02;

  @NonNull
  public final RadioButton rbPosition03;

  @NonNull
  public final RadioGroup rgPosition;

  @NonNull
  public final RadioGroup rgSave;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final View viewBg;

  /**
   * Only assigns and does no checks of its own, so the non-null guarantee on every field rests on
   * bind having tested each argument first.
   */
  private DialogCroppingBinding(@NonNull ConstraintLayout rootView, @NonNull AudioWaveView audioView,
      @NonNull Guideline guideline5, @NonNull ImageView ivPlay, @NonNull LinearLayout lvSeekBar,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rbPosition01,
      @NonNull RadioButton rbPosition02, @NonNull RadioButton rbPosition03,
      @NonNull RadioGroup rgPosition, @NonNull RadioGroup rgSave, @NonNull SeekBar seekBar,
      @NonNull TextView textView21, @NonNull TextView textView38, @NonNull TextView textView39,
      @NonNull TextView tvCancle, @NonNull TextView tvContent, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvSave, @NonNull TextView tvSetEnd,
      @NonNull TextView tvSetStart, @NonNull View viewBg) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.guideline5 = guideline5;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rbPosition01 = rbPosition01;
    this.rbPosition02 = rbPosition02;
    this.rbPosition03 = rbPosition03;
    this.rgPosition = rgPosition;
    this.rgSave = rgSave;
    this.seekBar = seekBar;
    this.textView21 = textView21;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent's LayoutParams
   * are not applied; the three-argument form avoids that when a parent is known.
   */
  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams for the root
    // and inflate returns the inflated root rather than parent, which is what bind needs; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_cropping, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and builds the binding only when all are found. For
   * example, with both tv_cancle and tv_save missing, the message names tv_cancle because it is
   * looked up first. rootView may hold the ids anywhere in its subtree, but it must itself be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogCroppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioView;
      // findViewById checks rootView and its descendants; if a view with this id exists but has
      // another type, the cast throws ClassCastException instead of reaching the
      // NullPointerException below.
      AudioWaveView audioView = (AudioWaveView) rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lv_seekBar;
      LinearLayout lvSeekBar = (LinearLayout) rootView.findViewById(id);
      if (lvSeekBar == null) {
        break missingId;
      }

      id = R.id.rb_01;
      RadioButton rb01 = (RadioButton) rootView.findViewById(id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = (RadioButton) rootView.findViewById(id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_position_01;
      RadioButton rbPosition01 = (RadioButton) rootView.findViewById(id);
      if (rbPosition01 == null) {
        break missingId;
      }

      id = R.id.rb_position_02;
      RadioButton rbPosition02 = (RadioButton) rootView.findViewById(id);
      if (rbPosition02 == null) {
        break missingId;
      }

      id = R.id.rb_position_03;
      RadioButton rbPosition03 = (RadioButton) rootView.findViewById(id);
      if (rbPosition03 == null) {
        break missingId;
      }

      id = R.id.rg_position;
      RadioGroup rgPosition = (RadioGroup) rootView.findViewById(id);
      if (rgPosition == null) {
        break missingId;
      }

      id = R.id.rg_save;
      RadioGroup rgSave = (RadioGroup) rootView.findViewById(id);
      if (rgSave == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = (TextView) rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = (TextView) rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set_end;
      TextView tvSetEnd = (TextView) rootView.findViewById(id);
      if (tvSetEnd == null) {
        break missingId;
      }

      id = R.id.tv_set_start;
      TextView tvSetStart = (TextView) rootView.findViewById(id);
      if (tvSetStart == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Kept as a plain View, so this lookup has no cast and accepts any view class.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogCroppingBinding((ConstraintLayout) rootView, audioView, guideline5, ivPlay,
          lvSeekBar, rb01, rb02, rbPosition01, rbPosition02, rbPosition03, rgPosition, rgSave,
          seekBar, textView21, textView38, textView39, tvCancle, tvContent, tvCurrent, tvDuration,
          tvSave, tvSetEnd, tvSetStart, viewBg);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry so the message
    // identifies the view; no partial binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
