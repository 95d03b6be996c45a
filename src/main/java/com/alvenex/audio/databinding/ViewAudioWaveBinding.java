/*
 * Connects the inflated audio wave layout to typed, final fields so callers can reach each of its
 * views without doing their own lookups. The usual path is inflate, then bind, then the private
 * constructor; bind can also be called alone on a root inflated elsewhere. bind looks up all 43
 * child views in a fixed order and builds the binding only if every one is found. Otherwise it
 * throws, naming the first missing id. Once built, a binding keeps the same view references for
 * its whole life.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.dalvoza.audiowave.AudioWaveView;
import com.wyny.muisesvtb.R;

/**
 * Every field is final and is set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ViewAudioWaveBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. It is typed ConstraintLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type is AudioWaveView from the imported audiowave package. The variable it is assigned
   * from in bind has that declared type, so the view with this id must be of that class or a
   * subclass.
   */
  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final ConstraintLayout conMenu;

  @NonNull
  public final EditText endtext;

  /**
   * A Guideline is a View subclass, so bind finds it and requires it exactly like the visible
   * children.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPullUp;

  @NonNull
  public final ImageView ivStartAdd;

  @NonNull
  public final ImageView ivStartReduce;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lvSeekBar;

  /**
   * There are six rbEnd and six rbStart buttons, and bind requires all twelve; removing any of
   * them from the layout makes bind throw.
   */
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
   * Both radio groups are required views in their own right, separate from the buttons above.
   */
  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final EditText starttext;

  /**
   * The type is the platform android.widget.Switch, so the layout must use that class or a
   * subclass for these ids.
   */
  @NonNull
  public final Switch switch01;

  @NonNull
  public final Switch switch02;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  /**
   * Declared as plain View, so any widget with this id satisfies the lookup without a narrower
   * type check.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument for
   * null before calling it.
   */
  private ViewAudioWaveBinding(@NonNull ConstraintLayout rootView, @NonNull AudioWaveView audioView,
      @NonNull ConstraintLayout conMenu, @NonNull EditText endtext, @NonNull Guideline guideline4,
      @NonNull ImageView ivAudition, @NonNull ImageView ivDelete, @NonNull ImageView ivEndAdd,
      @NonNull ImageView ivEndReduce, @NonNull ImageView ivPlay, @NonNull ImageView ivPullUp,
      @NonNull ImageView ivStartAdd, @NonNull ImageView ivStartReduce,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout lvSeekBar, @NonNull RadioButton rbEnd01, @NonNull RadioButton rbEnd02,
      @NonNull RadioButton rbEnd03, @NonNull RadioButton rbEnd04, @NonNull RadioButton rbEnd05,
      @NonNull RadioButton rbEnd06, @NonNull RadioButton rbStart01, @NonNull RadioButton rbStart02,
      @NonNull RadioButton rbStart03, @NonNull RadioButton rbStart04,
      @NonNull RadioButton rbStart05, @NonNull RadioButton rbStart06, @NonNull RadioGroup rgEnd,
      @NonNull RadioGroup rgStart, @NonNull SeekBar seekBar, @NonNull EditText starttext,
      @NonNull Switch switch01, @NonNull Switch switch02, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvMenu, @NonNull TextView tvName,
      @NonNull TextView tvSetEnd, @NonNull TextView tvSetStart, @NonNull View view) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.conMenu = conMenu;
    this.endtext = endtext;
    this.guideline4 = guideline4;
    this.ivAudition = ivAudition;
    this.ivDelete = ivDelete;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivPlay = ivPlay;
    this.ivPullUp = ivPullUp;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.lvSeekBar = lvSeekBar;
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
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.seekBar = seekBar;
    this.starttext = starttext;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvMenu = tvMenu;
    this.tvName = tvName;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.view = view;
  }

  /**
   * Returns the same root view passed to bind, which is what a caller adds to the screen or a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument version with no parent and no attach, so the root gets no parent
   * layout params.
   */
  @NonNull
  public static ViewAudioWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because the code calls addView on it directly.
   */
  @NonNull
  public static ViewAudioWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root. The
    // attach step happens explicitly below.
    View root = inflater.inflate(R.layout.view_audio_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. findViewById searches the given view and its
   * descendants, so ids shared with other layouts, such as iv_play, cannot pick up views outside
   * this root.
   */
  @NonNull
  public static ViewAudioWaveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw after it.
    // Reaching the return therefore means every lookup succeeded.
    missingId: {
      // The id is stored before each lookup so that, at a break, it holds the id that failed. For
      // example, if audioView is found but con_menu is not, id equals R.id.con_menu and the
      // message names that entry.
      id = R.id.audioView;
      // findViewById returns a generic type that is cast to the declared local type. A view of an
      // incompatible class under this id fails at this assignment rather than at the null check.
      AudioWaveView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.con_menu;
      ConstraintLayout conMenu = rootView.findViewById(id);
      if (conMenu == null) {
        break missingId;
      }

      id = R.id.endtext;
      EditText endtext = rootView.findViewById(id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_audition;
      ImageView ivAudition = rootView.findViewById(id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_add;
      ImageView ivEndAdd = rootView.findViewById(id);
      if (ivEndAdd == null) {
        break missingId;
      }

      id = R.id.iv_end_reduce;
      ImageView ivEndReduce = rootView.findViewById(id);
      if (ivEndReduce == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pull_up;
      ImageView ivPullUp = rootView.findViewById(id);
      if (ivPullUp == null) {
        break missingId;
      }

      id = R.id.iv_start_add;
      ImageView ivStartAdd = rootView.findViewById(id);
      if (ivStartAdd == null) {
        break missingId;
      }

      id = R.id.iv_start_reduce;
      ImageView ivStartReduce = rootView.findViewById(id);
      if (ivStartReduce == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lv_seekBar;
      LinearLayout lvSeekBar = rootView.findViewById(id);
      if (lvSeekBar == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.starttext;
      EditText starttext = rootView.findViewById(id);
      if (starttext == null) {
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

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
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

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_set_end;
      TextView tvSetEnd = rootView.findViewById(id);
      if (tvSetEnd == null) {
        break missingId;
      }

      id = R.id.tv_set_start;
      TextView tvSetStart = rootView.findViewById(id);
      if (tvSetStart == null) {
        break missingId;
      }

      // This is the last lookup. Because views are checked in this order, when several are
      // missing, only the earliest one in the sequence is reported.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class throws ClassCastException
      // here even when all children were found.
      return new ViewAudioWaveBinding((ConstraintLayout) rootView, audioView, conMenu, endtext,
          guideline4, ivAudition, ivDelete, ivEndAdd, ivEndReduce, ivPlay, ivPullUp, ivStartAdd,
          ivStartReduce, linearLayout2, linearLayout3, lvSeekBar, rbEnd01, rbEnd02, rbEnd03, rbEnd04,
          rbEnd05, rbEnd06, rbStart01, rbStart02, rbStart03, rbStart04, rbStart05, rbStart06, rgEnd,
          rgStart, seekBar, starttext, switch01, switch02, textView21, textView22, textView23,
          tvCurrent, tvDuration, tvMenu, tvName, tvSetEnd, tvSetStart, view);
    }
    // getResourceName turns the failing integer id into its full resource name, in the form
    // package:id/entry, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise made by bind and by
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
