/*
 * Gives typed access to the six views of the dialog_zfile_audio_play layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. inflate builds the tree and passes its root to
 * bind. bind looks up each id in turn and casts it to the declared widget class. It then either
 * constructs the binding, which never changes, or throws a NullPointerException naming the first
 * missing id.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

public final class DialogZfileAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogAudioPause;

  /**
   * Declared as AppCompatSeekBar, a narrower type than SeekBar, so the layout element must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar dialogZfileAudioBar;

  @NonNull
  public final TextView dialogZfileAudioCountTime;

  @NonNull
  public final TextView dialogZfileAudioName;

  /**
   * A Chronometer rather than a TextView, so callers can use its base and its start and stop
   * methods to show elapsed time.
   */
  @NonNull
  public final Chronometer dialogZfileAudioNowTime;

  @NonNull
  public final ImageView dialogZfileAudioPlay;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogZfileAudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogAudioPause, @NonNull AppCompatSeekBar dialogZfileAudioBar,
      @NonNull TextView dialogZfileAudioCountTime, @NonNull TextView dialogZfileAudioName,
      @NonNull Chronometer dialogZfileAudioNowTime, @NonNull ImageView dialogZfileAudioPlay) {
    this.rootView = rootView;
    this.dialogAudioPause = dialogAudioPause;
    this.dialogZfileAudioBar = dialogZfileAudioBar;
    this.dialogZfileAudioCountTime = dialogZfileAudioCountTime;
    this.dialogZfileAudioName = dialogZfileAudioName;
    this.dialogZfileAudioNowTime = dialogZfileAudioNowTime;
    this.dialogZfileAudioPlay = dialogZfileAudioPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfileAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfileAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated LinearLayout rather than parent;
    // passing parent still lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_zfile_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfileAudioPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_audio_pause;
      ImageView dialogAudioPause = (ImageView) rootView.findViewById(id);
      if (dialogAudioPause == null) {
        break missingId;
      }

      id = R.id.dialog_zfile_audio_bar;
      AppCompatSeekBar dialogZfileAudioBar = (AppCompatSeekBar) rootView.findViewById(id);
      if (dialogZfileAudioBar == null) {
        break missingId;
      }

      id = R.id.dialog_zfile_audio_countTime;
      TextView dialogZfileAudioCountTime = (TextView) rootView.findViewById(id);
      if (dialogZfileAudioCountTime == null) {
        break missingId;
      }

      id = R.id.dialog_zfile_audio_name;
      TextView dialogZfileAudioName = (TextView) rootView.findViewById(id);
      if (dialogZfileAudioName == null) {
        break missingId;
      }

      id = R.id.dialog_zfile_audio_nowTime;
      // If the element with this id is not a Chronometer, the cast throws ClassCastException,
      // which escapes bind, unlike the missing-view case.
      Chronometer dialogZfileAudioNowTime = (Chronometer) rootView.findViewById(id);
      if (dialogZfileAudioNowTime == null) {
        break missingId;
      }

      id = R.id.dialog_zfile_audio_play;
      ImageView dialogZfileAudioPlay = (ImageView) rootView.findViewById(id);
      if (dialogZfileAudioPlay == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a layout whose root is any other class fails here
      // even with all six views present.
      return new DialogZfileAudioPlayBinding((LinearLayout) rootView, dialogAudioPause,
          dialogZfileAudioBar, dialogZfileAudioCountTime, dialogZfileAudioName,
          dialogZfileAudioNowTime, dialogZfileAudioPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
