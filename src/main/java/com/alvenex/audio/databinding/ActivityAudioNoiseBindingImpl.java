/*
 * Wires the views of activity_audio_noise into the fields of ActivityAudioNoiseBinding and keeps
 * one click listener on its five clickable views. The constructor has mapBindings fill a 31-slot
 * array from the inflated tree, hands the slots to the superclass, clears tags and marks itself
 * dirty. setOnClickListener, called directly or through setVariable, stores the listener, raises
 * flag 0x1 and asks for a rebind. executeBindings later takes and zeroes the flags under the lock
 * and, when 0x1 or 0x2 is set, gives the current listener to every clickable view.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Sets one shared click listener on the clickable views of activity_audio_noise.
 */
public class ActivityAudioNoiseBindingImpl extends ActivityAudioNoiseBinding {

    /**
     * This layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 5 the views that take the listener; the views below are
        // found by id and fill the following slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 6);
        sViewsWithIds.put(R.id.tv_se_type, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.textView25, 9);
        sViewsWithIds.put(R.id.tv_current, 10);
        sViewsWithIds.put(R.id.tv_duration, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.hlv_scroll, 13);
        sViewsWithIds.put(R.id.ll_wave_content, 14);
        sViewsWithIds.put(R.id.ll_time_counter1, 15);
        sViewsWithIds.put(R.id.waveview, 16);
        sViewsWithIds.put(R.id.tv_name_02, 17);
        sViewsWithIds.put(R.id.textView26, 18);
        sViewsWithIds.put(R.id.tv_current_02, 19);
        sViewsWithIds.put(R.id.tv_duration_02, 20);
        sViewsWithIds.put(R.id.info_02, 21);
        sViewsWithIds.put(R.id.hlv_scroll_02, 22);
        sViewsWithIds.put(R.id.ll_wave_content_02, 23);
        sViewsWithIds.put(R.id.ll_time_counter_02, 24);
        sViewsWithIds.put(R.id.waveview_02, 25);
        sViewsWithIds.put(R.id.tv_name_03, 26);
        sViewsWithIds.put(R.id.lv_seekBar, 27);
        sViewsWithIds.put(R.id.tv_current_total, 28);
        sViewsWithIds.put(R.id.seekBar, 29);
        sViewsWithIds.put(R.id.tv_duration_total, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioNoiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root, five clickable views and the 25 views mapped by id in slots 6 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityAudioNoiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; nothing here is observed, which is why
        // onFieldChange returns false. Each cast must match the view type in its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.alvenex.audio.widget.view.wave02.ObservableScrollView) bindings[13]
            , (com.alvenex.audio.widget.view.wave02.ObservableScrollView) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.SeekBar) bindings[29]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.alvenex.audio.widget.view.wave02.WaveformView_1) bindings[16]
            , (com.alvenex.audio.widget.view.wave02.WaveformView_1) bindings[25]
            );
        // Clears the lookup tags mapBindings used; the root gets the binding tag from setRootTag.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        // The root has no public field, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the listener on the views even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x2 alone already passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including the all-ones start value before invalidateAll, means a pass
            // is still due.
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
            // A value that isn't an OnClickListener throws ClassCastException here instead of
            // returning false.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only the flags are written under the lock; the field itself is not.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several sets before the pass
        // cost one pass.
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
            // Reading and zeroing the flags together under the lock means a set made during the
            // pass raises a fresh flag and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, after the flags, so all five views get the same listener, the latest one set.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and all five
        // views get the listener, which is null if none has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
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
