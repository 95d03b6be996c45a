/*
 * Binds the quality layout to its views through the data-binding library and applies one click
 * listener to three ConstraintLayout containers. Construction maps the view tree into a ten-slot
 * array and hands the slots to the parent class. It then marks the binding fully dirty so that the
 * first pass runs. Setting the listener, either directly or through setVariable with id 2, stores
 * it, sets dirty bit 0x1 and schedules a rebind. executeBindings later reads and clears the flags
 * under the lock and applies the listener when either bit is set. The dirty flags are shared
 * state, guarded by synchronizing on the binding object.
 */
package com.alvenex.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wyny.muisesvtb.R;

public class FraQualityBindingImpl extends FraQualityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Here these are slots 4 to 9
        // of the 10 slots that mapBindings is asked for; slots 0 to 3 are not listed in this
        // table.
        sViewsWithIds.put(R.id.textView12, 4);
        sViewsWithIds.put(R.id.tv_format, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.tv_bit, 7);
        sViewsWithIds.put(R.id.textView14, 8);
        sViewsWithIds.put(R.id.tv_rate, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraQualityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be at least the highest slot index used, 9, plus one. A smaller count
        // would leave out slots that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor. Slots 2, 1 and 3 fill the three
        // container fields, then the six text views follow by slot. The 0 is the local field
        // count, because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each bound container, and then on the root layout, before setRootTag
        // gives the root its own binding tag.
        this.conBit.setTag(null);
        this.conFormat.setTag(null);
        this.conRate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty so that the listener, which may still be null, is applied once on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are replaced by the full-rebind
            // bit 0x2. The 0x3 mask in executeBindings also matches that bit.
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
        // Id 2 is the click listener. Any other id changes nothing and returns false, which tells
        // the caller that this binding has no such variable.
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
        // The field is written before the flag is set, so the rebind that the flag triggers reads
        // the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one synchronized block means a change that arrives during
            // the rest of this pass sets fresh bits and triggers another rebind, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all three containers get the same value even if it is
        // replaced while the pass runs.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2 and the listener is
        // applied; after setOnClickListener they are 0x1 and it is applied; with 0 the step is
        // skipped. A null listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conBit.setOnClickListener(onClickListener);
            this.conFormat.setOnClickListener(onClickListener);
            this.conRate.setOnClickListener(onClickListener);
        }
    }
    // bit 0 (0x1L): click listener changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
