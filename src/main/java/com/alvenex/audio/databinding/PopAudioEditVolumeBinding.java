/*
 * Collects the views of the layout pop_audio_edit_volume into public final fields so callers can
 * reach its radio buttons, radio groups, seek bars, switches and text views without repeated
 * lookups. Callers either inflate a new tree through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every view by id, throws
 * if any is absent, and otherwise hands all of them to the private constructor. After that the
 * references never change, and getRoot returns the root that the lookups started from.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

/**
 * The constructor is private, so instances come only from bind; a binding therefore exists only
 * when every listed view was found under a ConstraintLayout root.
 */
public final class PopAudioEditVolumeBinding implements ViewBinding {
  /**
   * Root of the bound tree and starting point of every lookup in bind; it is exposed only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found and is final, so a later runtime change to the
   * tree, such as a child being removed or replaced, is not reflected here.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rbEnd01;

  @NonNull
  public final RadioButton rbEnd02;

  @NonNull
  public final RadioButton rbEnd03;

  @NonNull
  public final RadioButton rbEnd04;

  @NonNull
  public final RadioButton rbEnd05;

  @NonNull
  public final RadioButton rbEnd06;

  @NonNull
  public final RadioButton rbStart01;

  @NonNull
  public final RadioButton rbStart02;

  @NonNull
  public final RadioButton rbStart03;

  @NonNull
  public final RadioButton rbStart04;

  @NonNull
  public final RadioButton rbStart05;

  @NonNull
  public final RadioButton rbStart06;

  /**
   * The three radio groups are bound alongside each radio button, so code can work with a group or
   * with a single button; which buttons belong to which group is decided by the layout, not here.
   */
  @NonNull
  public final RadioGroup rg03;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final SeekBar seekBar02;

  @NonNull
  public final Switch switch01;

  @NonNull
  public final Switch switch02;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgress02;

  @NonNull
  public final TextView tvSave;

  private PopAudioEditVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RadioButton rbEnd01, @NonNull RadioButton rbEnd02, @NonNull RadioButton rbEnd03,
      @NonNull RadioButton rbEnd04, @NonNull RadioButton rbEnd05, @NonNull RadioButton rbEnd06,
      @NonNull RadioButton rbStart01, @NonNull RadioButton rbStart02, @NonNull RadioButton rbStart03,
      @NonNull RadioButton rbStart04, @NonNull RadioButton rbStart05, @NonNull RadioButton rbStart06,
      @NonNull RadioGroup rg03, @NonNull RadioGroup rgEnd, @NonNull RadioGroup rgStart,
      @NonNull SeekBar seekBar01, @NonNull SeekBar seekBar02, @NonNull Switch switch01,
      @NonNull Switch switch02, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView4, @NonNull TextView tvCancle, @NonNull TextView tvProgress,
      @NonNull TextView tvProgress02, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rbEnd01 = rbEnd01;
    this.rbEnd02 = rbEnd02;
    this.rbEnd03 = rbEnd03;
    this.rbEnd04 = rbEnd04;
    this.rbEnd05 = rbEnd05;
    this.rbEnd06 = rbEnd06;
    this.rbStart01 = rbStart01;
    this.rbStart02 = rbStart02;
    this.rbStart03 = rbStart03;
    this.rbStart04 = rbStart04;
    this.rbStart05 = rbStart05;
    this.rbStart06 = rbStart06;
    this.rg03 = rg03;
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.seekBar01 = seekBar01;
    this.seekBar02 = seekBar02;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvProgress = tvProgress;
    this.tvProgress02 = tvProgress02;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * parent; whoever adds it to a container later has to supply them.
   */
  @NonNull
  public static PopAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static PopAudioEditVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into layout parameters,
    // while false keeps the return value as the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.pop_audio_edit_volume, parent, false);
    // Attaching happens before bind, but bind searches only from root downward, so its result is
    // the same whether or not the root was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing every required id, whether it
   * came from inflate or elsewhere; a root of another type passes the lookups and then fails at
   * the cast.
   */
  @NonNull
  public static PopAudioEditVolumeBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Example: if rg_end is absent, the views from guideline6 through rg_03 are found first, the
    // block is left with id still set to the rg_end id, and rg_start and the views after it are
    // never looked up.
    missingId: {
      id = R.id.guideline6;
      // findViewById checks the root itself and then its descendants, so if an id occurs more than
      // once, this binds whichever match the search reaches first.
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

      id = R.id.rb_end_01;
      RadioButton rbEnd01 = rootView.findViewById(id);
      if (rbEnd01 == null) {
        break missingId;
      }

      id = R.id.rb_end_02;
      RadioButton rbEnd02 = rootView.findViewById(id);
      if (rbEnd02 == null) {
        break missingId;
      }

      id = R.id.rb_end_03;
      RadioButton rbEnd03 = rootView.findViewById(id);
      if (rbEnd03 == null) {
        break missingId;
      }

      id = R.id.rb_end_04;
      RadioButton rbEnd04 = rootView.findViewById(id);
      if (rbEnd04 == null) {
        break missingId;
      }

      id = R.id.rb_end_05;
      RadioButton rbEnd05 = rootView.findViewById(id);
      if (rbEnd05 == null) {
        break missingId;
      }

      id = R.id.rb_end_06;
      RadioButton rbEnd06 = rootView.findViewById(id);
      if (rbEnd06 == null) {
        break missingId;
      }

      id = R.id.rb_start_01;
      RadioButton rbStart01 = rootView.findViewById(id);
      if (rbStart01 == null) {
        break missingId;
      }

      id = R.id.rb_start_02;
      RadioButton rbStart02 = rootView.findViewById(id);
      if (rbStart02 == null) {
        break missingId;
      }

      id = R.id.rb_start_03;
      RadioButton rbStart03 = rootView.findViewById(id);
      if (rbStart03 == null) {
        break missingId;
      }

      id = R.id.rb_start_04;
      RadioButton rbStart04 = rootView.findViewById(id);
      if (rbStart04 == null) {
        break missingId;
      }

      id = R.id.rb_start_05;
      RadioButton rbStart05 = rootView.findViewById(id);
      if (rbStart05 == null) {
        break missingId;
      }

      id = R.id.rb_start_06;
      RadioButton rbStart06 = rootView.findViewById(id);
      if (rbStart06 == null) {
        break missingId;
      }

      id = R.id.rg_03;
      RadioGroup rg03 = rootView.findViewById(id);
      if (rg03 == null) {
        break missingId;
      }

      id = R.id.rg_end;
      RadioGroup rgEnd = rootView.findViewById(id);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.rg_start;
      RadioGroup rgStart = rootView.findViewById(id);
      if (rgStart == null) {
        break missingId;
      }

      // The seek bars and switches are only found here; their ranges, listeners and initial state
      // come from the layout or from the code that uses this binding.
      id = R.id.seekBar_01;
      SeekBar seekBar01 = rootView.findViewById(id);
      if (seekBar01 == null) {
        break missingId;
      }

      id = R.id.seekBar_02;
      SeekBar seekBar02 = rootView.findViewById(id);
      if (seekBar02 == null) {
        break missingId;
      }

      id = R.id.switch01;
      Switch switch01 = rootView.findViewById(id);
      if (switch01 == null) {
        break missingId;
      }

      id = R.id.switch02;
      Switch switch02 = rootView.findViewById(id);
      if (switch02 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_02;
      TextView tvProgress02 = rootView.findViewById(id);
      if (tvProgress02 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Many parameters share a type, so a swapped
      // argument would still compile; the order must follow the constructor exactly.
      return new PopAudioEditVolumeBinding((ConstraintLayout) rootView, guideline6, rb01, rb02,
          rbEnd01, rbEnd02, rbEnd03, rbEnd04, rbEnd05, rbEnd06, rbStart01, rbStart02, rbStart03,
          rbStart04, rbStart05, rbStart06, rg03, rgEnd, rgStart, seekBar01, seekBar02, switch01,
          switch02, textView22, textView23, textView24, textView36, textView37, textView4, tvCancle,
          tvProgress, tvProgress02, tvSave);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a partly filled binding can never reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
