/*
 * Concrete binding for activity_cropping that wires one click listener onto eleven views. The
 * static table assigns view ids to slots in a 56-entry array, which mapBindings fills from the
 * inflated tree. The private constructor casts each slot to its field type and hands the slots to
 * ActivityCroppingBinding. It then clears the lookup tags and calls invalidateAll.
 * setOnClickListener and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock and reapplies the
 * listener when either bit is set.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public class ActivityCroppingBindingImpl extends ActivityCroppingBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 12 to 55 to views that are reachable by id only. Slots 0 to 11 go to the root
     * and the eleven clickable views, which mapBindings finds through their tags; those tags are
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 12);
        sViewsWithIds.put(R.id.tv_se_type, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.waveform, 15);
        sViewsWithIds.put(R.id.startmarker, 16);
        sViewsWithIds.put(R.id.endmarker, 17);
        sViewsWithIds.put(R.id.tv_name_02, 18);
        sViewsWithIds.put(R.id.iv_play, 19);
        sViewsWithIds.put(R.id.lv_seekBar, 20);
        sViewsWithIds.put(R.id.tv_current, 21);
        sViewsWithIds.put(R.id.seekBar, 22);
        sViewsWithIds.put(R.id.tv_duration, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.iv_audition, 25);
        sViewsWithIds.put(R.id.linearLayout2, 26);
        sViewsWithIds.put(R.id.starttext, 27);
        sViewsWithIds.put(R.id.linearLayout3, 28);
        sViewsWithIds.put(R.id.endtext, 29);
        sViewsWithIds.put(R.id.view, 30);
        sViewsWithIds.put(R.id.guideline5, 31);
        sViewsWithIds.put(R.id.textView21, 32);
        sViewsWithIds.put(R.id.tv_set_start, 33);
        sViewsWithIds.put(R.id.tv_set_end, 34);
        sViewsWithIds.put(R.id.textView22, 35);
        sViewsWithIds.put(R.id.switch01, 36);
        sViewsWithIds.put(R.id.rg_end, 37);
        sViewsWithIds.put(R.id.rb_end_01, 38);
        sViewsWithIds.put(R.id.rb_end_02, 39);
        sViewsWithIds.put(R.id.rb_end_03, 40);
        sViewsWithIds.put(R.id.rb_end_04, 41);
        sViewsWithIds.put(R.id.rb_end_05, 42);
        sViewsWithIds.put(R.id.rb_end_06, 43);
        sViewsWithIds.put(R.id.textView23, 44);
        sViewsWithIds.put(R.id.switch02, 45);
        sViewsWithIds.put(R.id.rg_start, 46);
        sViewsWithIds.put(R.id.rb_start_01, 47);
        sViewsWithIds.put(R.id.rb_start_02, 48);
        sViewsWithIds.put(R.id.rb_start_03, 49);
        sViewsWithIds.put(R.id.rb_start_04, 50);
        sViewsWithIds.put(R.id.rb_start_05, 51);
        sViewsWithIds.put(R.id.rb_start_06, 52);
        sViewsWithIds.put(R.id.recycler, 53);
        sViewsWithIds.put(R.id.constraintLayout, 54);
        sViewsWithIds.put(R.id.guideline3, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 56 is the array size: one past the highest slot, 55 for guideline3. A slot added to the
     * table beyond 55 would need this size raised.
     */
    public ActivityCroppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing in the layout is observed. Each cast must match the
     * slot's real view type; a mismatch throws ClassCastException as soon as the binding is built.
     */
    private ActivityCroppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (com.alvenex.audio.widget.view.wave.MarkerCropView) bindings[17]
            , (android.widget.EditText) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioButton) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.SeekBar) bindings[22]
            , (com.alvenex.audio.widget.view.wave.MarkerCropView) bindings[16]
            , (android.widget.EditText) bindings[27]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[12]
            , (android.widget.Switch) bindings[36]
            , (android.widget.Switch) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[30]
            , (com.alvenex.audio.widget.view.wave.WaveformCropView) bindings[15]
            );
        // Clears the tags that located the eleven clickable views and the root, so the views' tags
        // are free for the rest of the code.
        this.conAddTo.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivEndAdd.setTag(null);
        this.ivEndReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivStartReduce.setTag(null);
        // The root view sits in slot 0 and is kept privately; it has no public field in
        // ActivityCroppingBinding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBt01.setTag(null);
        this.tvBt02.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        // Marks the root so a later bind on this view can find this binding instead of creating
        // another.
        setRootTag(root);
        // Forces the first executeBindings to apply mOnClickListener, even while it is still null.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, which also drops the all-ones starting value of
     * mDirtyFlags. Bit 0x2 has no variable of its own and exists only to force a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; a set listener not yet applied
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the click listener, the same id passed to notifyPropertyChanged. Any other
     * id returns false, so generic code can tell the variable is not part of this layout. A
     * non-listener object for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass triggered by this call always
     * sees the new listener. notifyPropertyChanged(2) informs observers of the bindable property,
     * and requestRebind schedules executeBindings instead of running it here.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, since the layout observes no fields that could report changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a listener set while views are being updated
     * raises a fresh bit for the next pass instead of being lost. Mask 0x3 covers both bits. After
     * construction the flags are 0x2, so the listener is applied; a later setOnClickListener gives
     * 0x1, which passes again. With flags 0 the method changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            this.conAddTo.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivEndAdd.setOnClickListener(onClickListener);
            this.ivEndReduce.setOnClickListener(onClickListener);
            this.ivStartAdd.setOnClickListener(onClickListener);
            this.ivStartReduce.setOnClickListener(onClickListener);
            this.tvBt01.setOnClickListener(onClickListener);
            this.tvBt02.setOnClickListener(onClickListener);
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
