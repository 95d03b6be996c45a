/*
 * Binds the view_wave layout, a LinearLayout root holding a WaveformView_1 child, into typed
 * fields. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * afterwards if asked, then hand the root to bind. bind casts the root, looks up the child by id
 * and builds the binding. If the child is absent, bind throws a NullPointerException that names
 * the missing resource.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenex.audio.widget.view.wave02.WaveformView_1;
import com.wyny.muisesvtb.R;

/** A ViewBinding for {@link LinearLayout}. */
public final class ViewWaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast to LinearLayout, not a separate child, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout llWaveview;

  @NonNull
  public final WaveformView_1 waveview;

  private ViewWaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWaveview,
      @NonNull WaveformView_1 waveview) {
    this.rootView = rootView;
    this.llWaveview = llWaveview;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path below. id keeps the
    // last id looked up so the message can name it.
    missingId: {
      LinearLayout llWaveview = (LinearLayout) rootView;

      id = R.id.waveview;
      WaveformView_1 waveview = rootView.findViewById(id);
      if (waveview == null) {
        break missingId;
      }

      return new ViewWaveBinding((LinearLayout) rootView, llWaveview, waveview);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of generated binding for the root view.
   *
   * @return A new ViewWaveBinding instance.
   */
  @NonNull
  public static ViewWaveBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate a new instance of generated binding for the root view.
   *
   * @return A new ViewWaveBinding instance.
   */
  @NonNull
  public static ViewWaveBinding inflate(
       @NonNull LayoutInflater layoutInflater,
       @Nullable ViewGroup parent,
       boolean attachToParent) {
    // parent is passed only so the root gets its layout params; attaching happens below. parent
    // must therefore be non-null whenever attachToParent is true.
    View root = layoutInflater.inflate(R.layout.view_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewWaveBinding.bind(root);
  }
}
