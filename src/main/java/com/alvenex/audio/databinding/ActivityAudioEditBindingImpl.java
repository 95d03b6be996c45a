/*
 * Resolves the audio edit layout's views and attaches one shared click listener to seventeen of
 * them. Nothing is included and no observable field is declared, so the only pending state is a
 * two-bit dirty mask guarded by synchronizing on the instance. Bit 0x1 records a listener change
 * and bit 0x2 a full refresh. setOnClickListener and invalidateAll set bits and request a rebind,
 * and executeBindings later reads and clears them in one locked step.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

public class ActivityAudioEditBindingImpl extends ActivityAudioEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 18 to 33 are views found by id because they carry no binding
        // tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 18);
        sViewsWithIds.put(R.id.tv_se_type, 19);
        sViewsWithIds.put(R.id.constraintLayout7, 20);
        sViewsWithIds.put(R.id.media_seekbar, 21);
        sViewsWithIds.put(R.id.time_end, 22);
        sViewsWithIds.put(R.id.time_start, 23);
        sViewsWithIds.put(R.id.hs_time, 24);
        sViewsWithIds.put(R.id.ll_rt, 25);
        sViewsWithIds.put(R.id.view5, 26);
        sViewsWithIds.put(R.id.constraintLayout4, 27);
        sViewsWithIds.put(R.id.imageView15, 28);
        sViewsWithIds.put(R.id.textView34, 29);
        sViewsWithIds.put(R.id.imageView16, 30);
        sViewsWithIds.put(R.id.textView35, 31);
        sViewsWithIds.put(R.id.container, 32);
        sViewsWithIds.put(R.id.imageView17, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 34-slot array in one walk of the view tree: slot 0 is the root,
        // slots 1 to 17 are tagged views and 18 to 33 are id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[26]
            );
        // Clears the binding tags on all seventeen tagged views and the root, leaving their tag
        // slots free once lookup is done.
        this.conSeType.setTag(null);
        this.ivAdd01.setTag(null);
        this.ivAdd02.setTag(null);
        this.ivAdd03.setTag(null);
        this.ivBack.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.play.setTag(null);
        this.tvB01.setTag(null);
        this.tvB02.setTag(null);
        this.tvB03.setTag(null);
        this.tvB04.setTag(null);
        this.tvB05.setTag(null);
        this.tvB06.setTag(null);
        this.tvSave.setTag(null);
        this.tvSaveName.setTag(null);
        this.tvSelectName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass installs the listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, since 0x2 already makes the next pass
                // reassign the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist here, so only this object's flags count as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the listener; any other id returns false and changes nothing.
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
            // OR keeps a pending full refresh; for example 0x2 becomes 0x3, and the next pass
            // still reassigns the listener.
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
            // Reading and zeroing under the lock means a listener set during this pass raises bit
            // 0x1 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both bits; with one listener field, any pending bit means the listener
        // must be reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener object is set on all seventeen views, so clicks are told apart by the
            // view passed to it; passing null clears them all.
            this.conSeType.setOnClickListener(onClickListener);
            this.ivAdd01.setOnClickListener(onClickListener);
            this.ivAdd02.setOnClickListener(onClickListener);
            this.ivAdd03.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivLeft.setOnClickListener(onClickListener);
            this.ivRight.setOnClickListener(onClickListener);
            this.play.setOnClickListener(onClickListener);
            this.tvB01.setOnClickListener(onClickListener);
            this.tvB02.setOnClickListener(onClickListener);
            this.tvB03.setOnClickListener(onClickListener);
            this.tvB04.setOnClickListener(onClickListener);
            this.tvB05.setOnClickListener(onClickListener);
            this.tvB06.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvSelectName.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
