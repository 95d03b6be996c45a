/*
 * Fills the text-to-audio screen's view fields from 20 slots and keeps the click listener applied
 * to seven clickable views. mapBindings locates the views, and the private constructor casts them
 * into the superclass fields. invalidateAll then schedules the first pass. Listener changes set
 * bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags under the instance lock. executeBindings swaps
 * the bits out atomically and reapplies the listener when either bit is set.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public class ActivityTextAudioBindingImpl extends ActivityTextAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 19. Slots 0 to 7 hold the root and the seven listener
        // targets, which mapBindings finds by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 8);
        sViewsWithIds.put(R.id.tv_se_type, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.et_context, 11);
        sViewsWithIds.put(R.id.tv_size, 12);
        sViewsWithIds.put(R.id.textView32, 13);
        sViewsWithIds.put(R.id.tv_audio, 14);
        sViewsWithIds.put(R.id.imageView14, 15);
        sViewsWithIds.put(R.id.textView33, 16);
        sViewsWithIds.put(R.id.con_speed, 17);
        sViewsWithIds.put(R.id.seek_speed, 18);
        sViewsWithIds.put(R.id.tv_speed, 19);
    }
    /**
     * Top of the layout, slot 0; the superclass has no public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so work counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityTextAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19, the highest being 19 for tv_speed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * For example, slot 6 becomes conAudio, slot 5 ivClear and slot 7 tvPlay. A slot holding the
     * wrong view class fails its cast during construction. The 0 means no observable fields are
     * tracked.
     */
    private ActivityTextAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.xw.repo.BubbleSeekBar) bindings[18]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these eight views.
        this.conAudio.setTag(null);
        this.conSeType.setTag(null);
        this.ivBack.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlay.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Runs after every field is assigned, so the first pass applies the listener, even a null
        // one, to all seven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which still satisfies the mask check in
                // executeBindings.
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
        // Only id 2 is handled; other ids return false and leave state unchanged. A non-listener
        // object makes the cast throw.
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
            // Repeated calls before a pass set the same bit, so only the last listener stored is
            // applied.
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 2, the same id setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: invalidateAll gives 0x2, then setOnClickListener gives 0x3. One pass copies 0x3,
     * resets the field to 0 and sets the listener on all seven views; a following pass sees 0 and
     * skips them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps a setter that runs afterwards
        // from losing its bit; it simply triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both the listener bit and the invalidateAll bit, so either one reapplies
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conAudio.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivClear.setOnClickListener(onClickListener);
            this.tvPlay.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
