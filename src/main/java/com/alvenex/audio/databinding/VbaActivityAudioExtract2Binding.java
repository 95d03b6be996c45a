/*
 * Declares a typed handle to the views of the audio extract screen, plus one bindable click
 * listener. inflate creates the view tree and the binding together; bind attaches to a tree
 * already inflated from the same layout. Both go through the data binding library with its default
 * component. The concrete subclass implements setOnClickListener and applies the listener to the
 * views, while getOnClickListener returns whatever was last stored.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Views of vba_activity_audio_extract2: the two player rows and the save button.
 */
public abstract class VbaActivityAudioExtract2Binding extends ViewDataBinding {

  /**
   * Written only through the subclass's setOnClickListener and null until then; it reaches the
   * views on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final TextView btnSave;

  /**
   * Both player rows use the same view binding type, and each one wraps its own included row.
   */
  @NonNull
  public final ViewExtractPlayerBinding include2;

  @NonNull
  public final ViewExtractPlayerBinding include3;

  /**
   * The subclass calls this with views already taken from its binding array; the fields are final,
   * so they never change afterwards.
   */
  protected VbaActivityAudioExtract2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ViewExtractPlayerBinding include2, ViewExtractPlayerBinding include3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.include2 = include2;
    this.include3 = include3;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbaActivityAudioExtract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false is used only for layout
    // parameters.
    return ViewDataBinding.<VbaActivityAudioExtract2Binding>inflateInternal(inflater, R.layout.vba_activity_audio_extract2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VbaActivityAudioExtract2Binding bind(@NonNull View view) {
    // The view must be the root of an inflated vba_activity_audio_extract2 layout.
    return (VbaActivityAudioExtract2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vba_activity_audio_extract2);
  }
}
