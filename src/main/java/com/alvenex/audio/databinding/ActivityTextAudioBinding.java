/*
 * Gives typed access to the views of the activity_text_audio layout, among them an EditText, a
 * BubbleSeekBar and a status bar view, plus one bindable click listener. The static inflate and
 * bind methods all pass this layout id to ViewDataBinding. The result has its final view fields
 * set through the protected constructor. The subclass implements the abstract listener setter and
 * pushes the value onto the clickable views.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.widget.view.StatusBarView;
import com.wyny.muisesvtb.R;
import com.xw.repo.BubbleSeekBar;

public abstract class ActivityTextAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAudio;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout conSpeed;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * The only field typed from the com.xw.repo library; the subclass casts slot 18 to it.
   */
  @NonNull
  public final BubbleSeekBar seekSpeed;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameter order must match the order in which the subclass casts its slots. Two same-typed
   * arguments swapped would compile but point fields at the wrong views.
   */
  protected ActivityTextAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAudio, ConstraintLayout conSeType, ConstraintLayout conSpeed,
      ConstraintLayout constraintLayout2, EditText etContext, ImageView imageView14,
      ImageView ivBack, ImageView ivClear, BubbleSeekBar seekSpeed, StatusBarView statusBarView2,
      TextView textView32, TextView textView33, TextView tvAudio, TextView tvPlay, TextView tvSave,
      TextView tvSaveName, TextView tvSeType, TextView tvSize, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conAudio = conAudio;
    this.conSeType = conSeType;
    this.conSpeed = conSpeed;
    this.constraintLayout2 = constraintLayout2;
    this.etContext = etContext;
    this.imageView14 = imageView14;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.seekSpeed = seekSpeed;
    this.statusBarView2 = statusBarView2;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.tvAudio = tvAudio;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
  }

  /**
   * May return null; reading it schedules nothing.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The implementation must set a dirty bit and request a rebind, or the views keep the old
   * listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the default component. attachToRoot decides whether the views are added to root, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated component argument is passed unchanged to inflateInternal with the
   * activity_text_audio layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTextAudioBinding>inflateInternal(inflater, R.layout.activity_text_audio, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_text_audio, using the default component.
   */
  public static ActivityTextAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result.
   */
  @Deprecated
  public static ActivityTextAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextAudioBinding)bind(component, view, R.layout.activity_text_audio);
  }
}
