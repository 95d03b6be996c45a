// Stand-in for the viterbi framework's data-binding mapper: binds its layout view_toolbar.
package com.viterbi.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.wyny.muisesvtb.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TOOLBAR_TAG = "layout/view_toolbar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.view_toolbar) {
            return null;
        }
        if (!TOOLBAR_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + view.getTag());
        }
        return new ViewToolbarBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TOOLBAR_TAG.equals(tag) ? R.layout.view_toolbar : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Always null in this stub, unlike the androidx data-binding mapper, which returns the BR
        // field name for the given id.
        return null;
    }
}
