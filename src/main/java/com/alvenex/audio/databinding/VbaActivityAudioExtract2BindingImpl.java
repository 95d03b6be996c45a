/*
 * Applies the one click listener to the save button through the data binding dirty-flag cycle.
 * Construction maps the layout's tagged views and the views with ids below into a four-slot array
 * and hands them to the parent constructor. It then clears the binding tags and marks the binding
 * dirty. setOnClickListener stores the listener, raises its flag and schedules a rebind.
 * executeBindings then reads and clears the flags under the lock and pushes the listener to
 * btnSave; the include rows are not touched after construction.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Binding for vba_activity_audio_extract2: the click listener goes to the save button; the two
 * player rows are view bindings of their includes.
 */
public class VbaActivityAudioExtract2BindingImpl extends VbaActivityAudioExtract2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 and 2 the roots of the player rows (found by id), 3 the save
        // button (tag binding_3).
        sIncludes = null;
        // Views listed here are found by id rather than by a binding tag, and each value is the
        // view's slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include2, 1);
        sViewsWithIds.put(R.id.include3, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VbaActivityAudioExtract2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, the two include roots and the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VbaActivityAudioExtract2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; there are none, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , ViewExtractPlayerBinding.bind((View) bindings[1])
            , ViewExtractPlayerBinding.bind((View) bindings[2])
            );
        // The binding tags used by mapBindings are cleared once the views are captured.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and it runs after the field's all-ones
                // initialiser, so the flags become exactly 0x2, which is enough for
                // executeBindings to reapply the listener.
                mDirtyFlags = 0x2L;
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
        // Variable id 2 is the only id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Only the flags are guarded by the lock; the listener field is written outside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a listener set during this
            // pass raises a fresh flag and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 matches either flag, 0x1 from setOnClickListener or 0x2 from invalidateAll. Right
        // after construction the flags are 0x2, so the first pass installs whatever listener is
        // current, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSave.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
