package com.example.videoedit;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videoedit.databinding.ActivityVideoEditingBindingImpl;
import com.wyny.muisesvtb.R;

/**
 * Maps this module's one data-bound layout, activity_video_editing, to its binding class.
 * The app's mapper lists this one among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means this mapper does not know the layout.
    if (layoutId != R.layout.activity_video_editing) {
      return null;
    }
    // The inflated root carries a tag naming the layout and its variant. Without that tag the
    // binding class cannot be chosen, so a missing tag fails loudly.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/activity_video_editing_0".equals(tag)) {
      return new ActivityVideoEditingBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_video_editing is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout is not a merge layout, so it never binds a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for any unknown tag, including null, since equals on a null argument is false.
    return "layout/activity_video_editing_0".equals(tag) ? R.layout.activity_video_editing : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id that is not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BindingIds._all, "_all");
      sKeys.put(BindingIds.onClickListener, "onClickListener");
    }
  }
}
