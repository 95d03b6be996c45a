/*
 * Abstract data-binding class for the fra_basic layout, exposing its containers, image, labels and
 * editable fields, plus one bindable click-listener variable. The protected constructor takes
 * every view from a subclass and stores it in a final field. The inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). They forward to deprecated
 * overloads that call ViewDataBinding with the fra_basic layout id.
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

import com.wyny.muisesvtb.R;

public abstract class FraBasicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conAlbum;

  @NonNull
  public final ConstraintLayout conClass;

  @NonNull
  public final ConstraintLayout conSinger;

  @NonNull
  public final ConstraintLayout conTime;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * tvAlbum, tvSinger, tvTime and tvTitle are EditText despite the tv prefix, so their text is
   * user-editable; tvClass is a plain TextView.
   */
  @NonNull
  public final EditText tvAlbum;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final EditText tvSinger;

  @NonNull
  public final EditText tvTime;

  @NonNull
  public final EditText tvTitle;

  /**
   * Holds the value of the onClickListener variable; it is null until set and is read back by
   * getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Does no null checks; the subclass passes the views it found, and _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected FraBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conAlbum, ConstraintLayout conClass, ConstraintLayout conSinger,
      ConstraintLayout conTime, ConstraintLayout conTitle, ConstraintLayout constraintLayout2,
      ImageView ivHead, TextView textView10, TextView textView11, TextView textView7,
      TextView textView8, TextView textView9, EditText tvAlbum, TextView tvClass,
      EditText tvSinger, EditText tvTime, EditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conAlbum = conAlbum;
    this.conClass = conClass;
    this.conSinger = conSinger;
    this.conTime = conTime;
    this.conTitle = conTitle;
    this.constraintLayout2 = constraintLayout2;
    this.ivHead = ivHead;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAlbum = tvAlbum;
    this.tvClass = tvClass;
    this.tvSinger = tvSinger;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete subclass decides how storing the listener schedules a rebind; the
   * getter below only reads mOnClickListener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete class of the result comes from the data-binding runtime's mapping for the
    // fra_basic layout id.
    return ViewDataBinding.<FraBasicBinding>inflateInternal(inflater, R.layout.fra_basic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraBasicBinding>inflateInternal(inflater, R.layout.fra_basic, null, false, component);
  }

  @Deprecated
  public static FraBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fra_basic inflation.
    return (FraBasicBinding)bind(component, view, R.layout.fra_basic);
  }
}
