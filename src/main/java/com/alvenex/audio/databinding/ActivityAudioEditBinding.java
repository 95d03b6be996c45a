/*
 * Holds typed references to thirty-three views of the audio edit layout, plus one bindable click
 * listener shared by the clickable ones. Callers obtain an instance through the static inflate or
 * bind methods, which all resolve to the same layout resource. They then pass the listener through
 * setOnClickListener, whose body lives in a subclass that applies the listener on its next binding
 * pass. The fields are plain final references, so the layout's view tree fixes their identity for
 * the binding's lifetime.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.wyny.muisesvtb.R;

public abstract class ActivityAudioEditBinding extends ViewDataBinding {

  /**
   * The listener most recently given to setOnClickListener; the subclass assigns this one object
   * to every clickable view, so a single handler must tell clicks apart by view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the shared click listener in the subclass, like the add, back, left, right, play,
   * tvB01 to tvB06, save, save-name and select-name views; the other references are only for
   * direct access.
   */
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HorizontalScrollView hsTime;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivAdd01;

  @NonNull
  public final ImageView ivAdd02;

  @NonNull
  public final ImageView ivAdd03;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRt;

  /**
   * Seek bar handle; no listener is attached here, so any seek handling must be wired on this
   * reference directly.
   */
  @NonNull
  public final SeekBar mediaSeekbar;

  @NonNull
  public final ImageView play;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvB01;

  @NonNull
  public final TextView tvB02;

  @NonNull
  public final TextView tvB03;

  @NonNull
  public final TextView tvB04;

  @NonNull
  public final TextView tvB05;

  @NonNull
  public final TextView tvB06;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final View view5;

  /**
   * The argument order must match the order the subclass passes resolved views in; swapping two
   * views of the same type would compile but bind the wrong view.
   */
  protected ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout7, FrameLayout container, HorizontalScrollView hsTime,
      ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView ivAdd01,
      ImageView ivAdd02, ImageView ivAdd03, ImageView ivBack, ImageView ivLeft, ImageView ivRight,
      LinearLayout llRt, SeekBar mediaSeekbar, ImageView play, StatusBarView statusBarView2,
      TextView textView34, TextView textView35, TextView timeEnd, TextView timeStart,
      TextView tvB01, TextView tvB02, TextView tvB03, TextView tvB04, TextView tvB05,
      TextView tvB06, TextView tvSave, TextView tvSaveName, TextView tvSeType,
      TextView tvSelectName, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout7 = constraintLayout7;
    this.container = container;
    this.hsTime = hsTime;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.ivAdd01 = ivAdd01;
    this.ivAdd02 = ivAdd02;
    this.ivAdd03 = ivAdd03;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llRt = llRt;
    this.mediaSeekbar = mediaSeekbar;
    this.play = play;
    this.statusBarView2 = statusBarView2;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvB01 = tvB01;
    this.tvB02 = tvB02;
    this.tvB03 = tvB03;
    this.tvB04 = tvB04;
    this.tvB05 = tvB05;
    this.tvB06 = tvB06;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSelectName = tvSelectName;
    this.view5 = view5;
  }

  /**
   * Abstract so that the subclass can record the change in its dirty flags before storing the
   * value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Forwards with the default binding component to the four-argument form.
   */
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_edit, null, false, component);
  }

  /**
   * Binds an existing view through the default component; the view must come from this same
   * layout.
   */
  public static ActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base lookup finds a binding for this layout id.
    return (ActivityAudioEditBinding)bind(component, view, R.layout.activity_audio_edit);
  }
}
