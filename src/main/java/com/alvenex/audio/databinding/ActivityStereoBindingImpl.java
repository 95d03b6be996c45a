/*
 * Fills the stereo screen's view fields from an array of slots and keeps the one bindable
 * variable, the click listener, applied to five clickable views. The public constructor asks
 * mapBindings to walk the root and place each view in one of 31 slots. The private constructor
 * casts those slots into the superclass fields, and invalidateAll then schedules a first pass.
 * Setters and invalidateAll record pending work as bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits in one locked step and applies the listener only
 * when a relevant bit was set.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public class ActivityStereoBindingImpl extends ActivityStereoBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 30. Slots 0 to 5 are left for the root and the five views
        // that receive the listener, which mapBindings finds by their binding tags instead of by
        // id.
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
    /**
     * Top of the layout, taken from slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityStereoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, one more than the highest slot index 30 used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order: slot 3 becomes conSeType, slot 1
     * ivBack and slot 5 ivPlay. A slot holding another view class fails its cast here. The 0 means
     * no observable fields are tracked, which matches onFieldChange returning false.
     */
    private ActivityStereoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on the tagged views, which mapBindings used to locate them, so the
        // markers do not stay in the view tree.
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        // Links the root to this binding so the binding can later be looked up from the root view.
        setRootTag(root);
        // This must come after all fields are set, because the scheduled pass reads them. Bit 0x2
        // makes that pass assign the listener even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: earlier bits are replaced by 0x2, which
        // executeBindings still treats as needing the listener pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id accepted; every other id returns false and changes nothing.
        // The cast throws ClassCastException for an object that is not an OnClickListener, while
        // null passes through and clears the listener.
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
            // Bit 0x1 tells the next executeBindings to reapply the listener. Several calls before
            // that pass just OR in the same bit, and the last value stored wins.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 2 that setVariable accepts, then schedules
        // a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a new binding that gets setOnClickListener(l) before its first pass has flags 0x2 |
     * 0x1 = 0x3. The pass copies 0x3, resets the field to 0, finds 0x3 & 0x3 non-zero and sets l
     * on all five views. A later pass with no new calls sees 0 and does nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a setter running after this block sets a
        // fresh bit and triggers another pass, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The same listener, possibly null, goes on all five views; null clears their listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
