/*
 * Hands a single View.OnClickListener to twelve clickable views of the activity_recorder layout
 * and keeps its other views reachable as typed fields. The public constructor lets mapBindings
 * collect the layout's views into a 22-slot array. The private constructor casts those slots into
 * the superclass fields and ends with invalidateAll to schedule the first pass. setOnClickListener
 * and invalidateAll only record bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and, when either bit is set, gives the current
 * listener to all twelve views.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Sets one shared click listener on the clickable views of activity_recorder.
 */
public class ActivityRecorderBindingImpl extends ActivityRecorderBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 12 the views that take the listener; the views below are
        // found by id and fill the following slots.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot; con_banzou, for example, lands in slot 13,
        // which the constructor casts to ConstraintLayout.
        sViewsWithIds.put(R.id.con_banzou, 13);
        sViewsWithIds.put(R.id.tv_banzou_name, 14);
        sViewsWithIds.put(R.id.tv_banzou_volume, 15);
        sViewsWithIds.put(R.id.switch_banzou, 16);
        sViewsWithIds.put(R.id.seekBar_01, 17);
        sViewsWithIds.put(R.id.tv_hz, 18);
        sViewsWithIds.put(R.id.tv_kbs, 19);
        sViewsWithIds.put(R.id.tv_vocal_tract, 20);
        sViewsWithIds.put(R.id.tv_noise, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at 0 plus indexes up to 21, the highest one in
        // sViewsWithIds; a smaller size would not hold slot 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast argument's position must match the superclass constructor's parameter order.
        // The 0 tells the base class there are no observed local fields, which fits onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the lookup tags mapBindings used; the root gets the binding tag from setRootTag.
        this.btnAudition.setTag(null);
        this.btnRecord.setTag(null);
        this.btnRecordDelete.setTag(null);
        this.ivBack.setTag(null);
        this.ivBanzouDelete.setTag(null);
        this.ivWarn.setTag(null);
        this.llParameter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBanzou.setTag(null);
        this.tvCropping.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        this.tvTotext.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only after every field is assigned; that pass
        // sets the listener, which is null if none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 (flag 1) rather than OR-ing it; because executeBindings tests the
                // mask 0x3, this bit alone makes the next pass reapply the current listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll, the field still holds its all-ones initial
            // value, so pending work is reported from construction onward.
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
            // The cast throws ClassCastException if the value is not a View.OnClickListener; null
            // passes and clears the listener on the next pass.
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
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable checks, so observers of the bindable property learn
        // of the new listener before the rebind is requested.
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
            // Copying and zeroing the flags under the lock means a listener set while this pass
            // runs marks the flags again and is applied by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after the constructor the flags are 0x2, and after setOnClickListener alone
        // they are 0x1. Both 0x2 & 0x3 and 0x1 & 0x3 are non-zero, so either case sets the
        // listener, while 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // All twelve views share one listener, so it receives every click and can tell the
            // views apart only from the View it is passed.
            this.btnAudition.setOnClickListener(onClickListener);
            this.btnRecord.setOnClickListener(onClickListener);
            this.btnRecordDelete.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivBanzouDelete.setOnClickListener(onClickListener);
            this.ivWarn.setOnClickListener(onClickListener);
            this.llParameter.setOnClickListener(onClickListener);
            this.tvBanzou.setOnClickListener(onClickListener);
            this.tvCropping.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvTotext.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
