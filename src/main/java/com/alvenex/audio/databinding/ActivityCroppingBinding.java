/*
 * Holds typed references to the views of the activity_cropping layout, plus one bindable click
 * listener. The static inflate and bind factories all pass R.layout.activity_cropping to
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when the
 * caller gives none. ActivityCroppingBindingImpl extends this class. It fills every view field
 * through the protected constructor and implements setOnClickListener. The listener is kept in
 * mOnClickListener and read back through getOnClickListener. The subclass applies it to the
 * clickable views when bindings execute.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenex.audio.widget.view.wave.MarkerCropView;
import com.alvenex.audio.widget.view.wave.WaveformCropView;
import com.viterbi.common.widget.view.StatusBarView;
import com.wyny.muisesvtb.R;

/**
 * Every view field is final and set once in the constructor, so a binding instance stays tied to
 * the one view tree it was built from.
 */
public abstract class ActivityCroppingBinding extends ViewDataBinding {
  /**
   * conAddTo is one of eleven views, with conSeType, ivBack, the four start/end add and reduce
   * icons, tvBt01, tvBt02, tvSave and tvSaveName, that ActivityCroppingBindingImpl.executeBindings
   * gives the shared click listener; the other fields only expose views.
   */
  @NonNull
  public final ConstraintLayout conAddTo;

  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * endmarker and startmarker share the MarkerCropView type, so a constructor call that swaps them
   * still compiles; only the argument order keeps them apart.
   */
  @NonNull
  public final MarkerCropView endmarker;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivAudition;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndAdd;

  @NonNull
  public final ImageView ivEndReduce;

  @NonNull
  public final ImageView ivPlay;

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
   * The six end buttons and the six start buttons have identical types, so their order in the
   * constructor call alone decides which field holds which view.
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

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final RadioGroup rgStart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MarkerCropView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final StatusBarView statusBarView2;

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
  public final TextView tvBt01;

  @NonNull
  public final TextView tvBt02;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final View view;

  @NonNull
  public final WaveformCropView waveform;

  /**
   * Written only by the subclass's setOnClickListener and read by getOnClickListener and
   * executeBindings; it may be null, and null is then applied to the clickable views.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each parameter is stored in the field of the same name, in declaration order. Callers must
   * pass views in exactly this order, because many neighbouring parameters share a type and a swap
   * would not be caught at compile time. _localFieldCount is passed straight to ViewDataBinding;
   * the subclass passes 0.
   */
  protected ActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAddTo, ConstraintLayout conSeType, ConstraintLayout constraintLayout,
      MarkerCropView endmarker, EditText endtext, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, ImageView ivAudition, ImageView ivBack, ImageView ivEndAdd,
      ImageView ivEndReduce, ImageView ivPlay, ImageView ivStartAdd, ImageView ivStartReduce,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout lvSeekBar,
      RadioButton rbEnd01, RadioButton rbEnd02, RadioButton rbEnd03, RadioButton rbEnd04,
      RadioButton rbEnd05, RadioButton rbEnd06, RadioButton rbStart01, RadioButton rbStart02,
      RadioButton rbStart03, RadioButton rbStart04, RadioButton rbStart05, RadioButton rbStart06,
      RecyclerView recycler, RelativeLayout relativeLayout, RadioGroup rgEnd, RadioGroup rgStart,
      SeekBar seekBar, MarkerCropView startmarker, EditText starttext, StatusBarView statusBarView2,
      Switch switch01, Switch switch02, TextView textView21, TextView textView22, TextView textView23,
      TextView tvBt01, TextView tvBt02, TextView tvCurrent, TextView tvDuration, TextView tvName02,
      TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSetEnd, TextView tvSetStart,
      View view, WaveformCropView waveform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conAddTo = conAddTo;
    this.conSeType = conSeType;
    this.constraintLayout = constraintLayout;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivAudition = ivAudition;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivPlay = ivPlay;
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
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.rgEnd = rgEnd;
    this.rgStart = rgStart;
    this.seekBar = seekBar;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.statusBarView2 = statusBarView2;
    this.switch01 = switch01;
    this.switch02 = switch02;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvBt01 = tvBt01;
    this.tvBt02 = tvBt02;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvName02 = tvName02;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.view = view;
    this.waveform = waveform;
  }

  /**
   * Implementations must store the listener and schedule a rebind so the new value reaches the
   * views; see ActivityCroppingBindingImpl.setOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates with no parent, so the root view has no layout params from a container. Suits an
   * activity's setContentView.
   */
  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given but attachToRoot is false, LayoutInflater uses root only to build layout
   * params and does not add the view to it.
   */
  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the overload below, so the layout id is fixed in these
   * two places.
   */
  @Deprecated
  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, R.layout.activity_cropping, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, R.layout.activity_cropping, null, false, component);
  }

  /**
   * Binds to an existing view tree instead of inflating one; the view should come from the
   * activity_cropping layout.
   */
  public static ActivityCroppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCroppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is an ActivityCroppingBinding; any
    // other type would throw ClassCastException here.
    return (ActivityCroppingBinding)bind(component, view, R.layout.activity_cropping);
  }
}
