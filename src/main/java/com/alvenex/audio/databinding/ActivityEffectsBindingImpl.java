/*
 * Fills the view references of activity_effects from a twenty-eight-slot array and applies the
 * shared click listener to ten views: back and play images, six tabs, and two save text views.
 * With no included layout and no observed field, dirty state is two bits, one for the listener and
 * one for a full pass. setOnClickListener and invalidateAll set those bits and request a rebind.
 * executeBindings takes and clears them under the lock, and when either is set it gives each of
 * the ten views the same listener.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Sets one shared click listener on the clickable views of activity_effects.
 */
public class ActivityEffectsBindingImpl extends ActivityEffectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, the id table below and the view tags are all that mapBindings
        // uses.
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 10 the views that take the listener; the views below are
        // found by id and fill the following slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 11);
        sViewsWithIds.put(R.id.constraintLayout4, 12);
        sViewsWithIds.put(R.id.imageView15, 13);
        sViewsWithIds.put(R.id.textView34, 14);
        sViewsWithIds.put(R.id.textView35, 15);
        sViewsWithIds.put(R.id.lv_seekBar, 16);
        sViewsWithIds.put(R.id.tv_current, 17);
        sViewsWithIds.put(R.id.seekBar, 18);
        sViewsWithIds.put(R.id.tv_duration, 19);
        sViewsWithIds.put(R.id.lv_seekBar2, 20);
        sViewsWithIds.put(R.id.tv_current2, 21);
        sViewsWithIds.put(R.id.seekBar2, 22);
        sViewsWithIds.put(R.id.tv_duration2, 23);
        sViewsWithIds.put(R.id.lv_seekBar3, 24);
        sViewsWithIds.put(R.id.tv_current3, 25);
        sViewsWithIds.put(R.id.seekBar3, 26);
        sViewsWithIds.put(R.id.tv_duration3, 27);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEffectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots: the root at 0, ten listener views at 1 to 10, and seventeen views
        // found only by id at 11 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityEffectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field-name order, so the slots jump around: the first
        // argument is slot 12 and the StatusBarView is slot 11. The 0 means no observed local
        // fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.SeekBar) bindings[26]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags mapBindings used; the root gets the binding tag from setRootTag.
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        // The root is kept in a private field of this class, since it is not one of the
        // superclass's view fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tab1.setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        this.tab4.setTag(null);
        this.tab5.setTag(null);
        this.tab6.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        // The tags are cleared first, then the root tag is set and everything is invalidated, so
        // the first pass starts from the full-pass bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, leaves only the full-pass bit. The 0x3 mask in
                // executeBindings covers it, so all ten views get the listener, which is null
                // until one is set.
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
        // 2 is the id of the onClickListener variable; any other id returns false.
        if (2 == variableId) {
            // The cast throws ClassCastException when variable is not a View.OnClickListener. Null
            // passes the cast, and the next pass then removes the listener from the views.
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
            // Sets the listener bit, ORed so it merges with a full pass that is still waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No child bindings or observables are tracked, so no field change can make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear inside the lock, so a listener set concurrently is either
            // applied in this pass or left marked for another one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // For example, flags 0x1 after setOnClickListener give 0x1 & 0x3 = 0x1, so all ten setters
        // run, while flags 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tab1.setOnClickListener(onClickListener);
            this.tab2.setOnClickListener(onClickListener);
            this.tab3.setOnClickListener(onClickListener);
            this.tab4.setOnClickListener(onClickListener);
            this.tab5.setOnClickListener(onClickListener);
            this.tab6.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
