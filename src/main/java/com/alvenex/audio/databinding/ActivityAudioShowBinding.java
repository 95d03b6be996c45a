/*
 * Declares the typed view fields of activity_audio_show and the static ways to get them: inflate
 * builds the layout and its binding together, and bind attaches to a root that is already
 * inflated. The overloads without a component pass DataBindingUtil's default one, and all of them
 * go through ViewDataBinding, whose result is cast to this type. The listener is stored here,
 * while setting it is left to the subclass so that it can flag the change.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvoza.audiowave.AudioWaveView;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.wyny.muisesvtb.R;

/**
 * Views of activity_audio_show, the result screen of a finished clip.
 */
public abstract class ActivityAudioShowBinding extends ViewDataBinding {

  /**
   * Shared by every clickable view of the layout; set it through setOnClickListener so the
   * binding marks it dirty and hands it to the views on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Nested binding of the included view_toolbar layout; the subclass invalidates and rebinds it,
   * and gives it its lifecycle owner, along with this one.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivAudioCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AudioWaveView soundWave;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioSize;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  /**
   * Only subclasses call this, with views already taken from the inflated tree; _localFieldCount
   * tells the base class how many observed fields it tracks.
   */
  protected ActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivAudioCover, ImageView ivPlay, SeekBar seekBar,
      AudioWaveView soundWave, TextView tv01, TextView tv02, TextView tv03, TextView tv04,
      TextView tv05, TextView tvAudio, TextView tvAudioSize, TextView tvBt, TextView tvCurrent,
      TextView tvDuration, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivAudioCover = ivAudioCover;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.soundWave = soundWave;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvAudio = tvAudio;
    this.tvAudioSize = tvAudioSize;
    this.tvBt = tvBt;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
  }

  /**
   * Abstract so the subclass can store the listener and raise its own dirty flag; the Impl also
   * calls notifyPropertyChanged with id 2.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // The last listener stored, or null before any has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioShowBinding>inflateInternal(inflater, R.layout.activity_audio_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters of the XML root element aren't applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioShowBinding>inflateInternal(inflater, R.layout.activity_audio_show, null, false, component);
  }

  public static ActivityAudioShowBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_audio_show layout.
    return (ActivityAudioShowBinding)bind(component, view, R.layout.activity_audio_show);
  }
}
