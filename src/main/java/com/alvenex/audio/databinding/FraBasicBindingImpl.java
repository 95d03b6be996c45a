/*
 * Binds the fra_basic layout, where one view, constraintLayout2, receives the shared click
 * listener. The constructor resolves eighteen slots with mapBindings, passes seventeen of them to
 * the base class in its parameter order and keeps slot 0 as the root. Setting the listener sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the
 * flags under the lock and reapplies the listener whenever either bit was set. The title, singer,
 * album and time values arrive as EditText and the class value as TextView; the binding writes
 * none of them.
 */
package com.alvenex.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wyny.muisesvtb.R;

/**
 * Sets one shared click listener on the clickable views of fra_basic.
 */
public class FraBasicBindingImpl extends FraBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root, slot 1 the view that takes the listener; the views below are
        // found by id and fill the following slots.
        sViewsWithIds = new SparseIntArray();
        // Ids come in groups of a con_ view, a textView id and a tv_ view, for example con_singer
        // at 6, textView8 at 7 and tv_singer at 8.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.con_title, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.con_singer, 6);
        sViewsWithIds.put(R.id.textView8, 7);
        sViewsWithIds.put(R.id.tv_singer, 8);
        sViewsWithIds.put(R.id.con_album, 9);
        sViewsWithIds.put(R.id.textView9, 10);
        sViewsWithIds.put(R.id.tv_album, 11);
        sViewsWithIds.put(R.id.con_time, 12);
        sViewsWithIds.put(R.id.textView10, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.con_class, 15);
        sViewsWithIds.put(R.id.textView11, 16);
        sViewsWithIds.put(R.id.tv_class, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the one clickable view and sixteen views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FraBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the base constructor's parameters; for example slot 9
        // (con_album) is passed first and slot 17 (tv_class) fourteenth as a TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the lookup tags mapBindings used; the root gets the binding tag from setRootTag.
        this.constraintLayout2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties root to this binding so a later bind on the same view finds this instance.
        setRootTag(root);
        // Sets bit 0x2 so the first pass installs the listener, null if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // A variable that is not an OnClickListener makes this cast throw ClassCastException.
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
            // Bit 0x1 records the listener change; requestRebind then schedules the pass that
            // applies it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 is passed to the base), so no field change
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps the bit of a concurrent
            // setOnClickListener for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers both bits: flags 0x1 after a new listener and 0x2 after invalidateAll both
        // pass, while flags 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.constraintLayout2.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
