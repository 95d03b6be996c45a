/*
 * Concrete binding for pop_setting_effects that resolves its eleven identified views in a single
 * pass and tracks rebind state in one dirty-flag word. The layout binds no variables or
 * observables, so binding only manages that flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.wyny.muisesvtb.R;

public class PopSettingEffectsBindingImpl extends PopSettingEffectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is why the indices start at 1 and the size passed to mapBindings is 12: the root
        // plus eleven views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.view5, 2);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.ry_type, 3);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.ll_eq, 4);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekbar1, 5);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekbar2, 6);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekbar3, 7);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekbar4, 8);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekbar5, 9);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.cancel, 10);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.ok, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PopSettingEffectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopSettingEffectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read back by the indices set in sViewsWithIds. For example, bindings[10] is
        // the view with id cancel and bindings[2] is view5.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[3]
            , (VerticalRangeSeekBar) bindings[5]
            , (VerticalRangeSeekBar) bindings[6]
            , (VerticalRangeSeekBar) bindings[7]
            , (VerticalRangeSeekBar) bindings[8]
            , (VerticalRangeSeekBar) bindings[9]
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried now that mapping is done. setRootTag then stores
        // this binding on root so that a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the whole layout as dirty. The field starts as all ones,
                // this call from the constructor lowers it to 1, and executeBindings clears it to
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
