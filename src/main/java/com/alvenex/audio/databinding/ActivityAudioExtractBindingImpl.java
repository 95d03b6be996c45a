/*
 * Binds the audio-extract screen's layout. It maps the inflated view tree into a 13-slot array,
 * hands the typed views to the parent binding, and wires one click listener to seven clickable
 * views. Setting the listener or invalidating sets bits in a dirty mask under this object's lock.
 * executeBindings later copies and clears that mask, applies the listener again when its bit or
 * the full-refresh bit is set, and then runs the included toolbar binding's own pending work.
 */
package com.alvenex.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slot 8 of the 13-slot bindings array is filled by the included toolbar layout under the
        // root (index 0), so it arrives as a nested binding rather than a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {8},
            new int[] {com.wyny.muisesvtb.R.layout.view_toolbar});
        // Views reached only by id get slots 9 to 12; slots 0 to 7 hold tagged views and slot 8
        // holds the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.seekBar, 9);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.tv_current, 10);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.tv_duration, 11);
        sViewsWithIds.put(com.wyny.muisesvtb.R.id.view2, 12);
    }

    public ActivityAudioExtractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array; the size 13 must equal the highest
        // slot used by the casts below (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAudioExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is only the toolbar include
        // handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ViewToolbarBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        setContainedBinding(this.include);
        // Tags used only to locate views during mapping are cleared once each view is found.
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv01.setTag(null);
        this.tv02.setTag(null);
        this.tv03.setTag(null);
        this.tv04.setTag(null);
        this.tvBt.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the listener to all seven
        // views, null if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 or 0x2 bit, which is harmless
                // because 0x4 alone passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well so that a full refresh reaches the nested binding.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Uses the same lock as the copy in executeBindings, so the bit is either seen by a
            // running pass or kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe against one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ViewToolbarBinding Include, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means changes made during binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x6 covers the listener bit 0x2 and the full-refresh bit 0x4. A mask of only 0x1 gives
        // 0x1 & 0x6 = 0, so no setter runs and only the toolbar rebinds.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlay.setOnClickListener(onClickListener);
            this.tv01.setOnClickListener(onClickListener);
            this.tv02.setOnClickListener(onClickListener);
            this.tv03.setOnClickListener(onClickListener);
            this.tv04.setOnClickListener(onClickListener);
            this.tvBt.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
        }
        // The toolbar's pending bindings run after this binding's own.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
