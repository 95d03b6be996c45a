/*
 * Implements the layout's binding. Construction walks the inflated tree once through mapBindings,
 * which uses the static include and id tables to place each view in a 41-slot array, and then
 * casts the slots into the superclass fields. The click listener is the only bound value, and
 * executeBindings applies it to ivStop, rlBack and save. The long bit mask mDirtyFlags records
 * what has changed: setters and invalidateAll set bits while holding the instance lock, and
 * executeBindings takes the mask and clears it before touching any view. The included toolbar
 * binding is watched as local field 0, and this binding forwards invalidation, the pending-state
 * check, the lifecycle owner and rebinding to it.
 */
package com.example.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.videoedit.BindingIds;
import com.wyny.muisesvtb.R;

public class ActivityVideoEditingBindingImpl extends ActivityVideoEditingBinding {

    /**
     * Describes the single included layout. Under the root (index 0), the view_toolbar include
     * occupies slot 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 41 must equal the count passed to mapBindings. Slots 0 to 4 hold the root, save, ivStop,
        // rlBack and the include, and slots 5 to 40 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {com.wyny.muisesvtb.R.layout.view_toolbar});
        // Maps view ids to slots for views found only by id. Slots 1 to 3 are not listed here; the
        // constructor clears the tags of those views after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.layout_surface_view, 6);
        sViewsWithIds.put(R.id.glsurfaceview, 7);
        sViewsWithIds.put(R.id.view_cut, 8);
        sViewsWithIds.put(R.id.rl_tuya, 9);
        sViewsWithIds.put(R.id.tv_video, 10);
        sViewsWithIds.put(R.id.rl_touch_view, 11);
        // The view with id layout goes to slot 12, which the constructor passes into the layout2
        // field.
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.start, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.end, 15);
        sViewsWithIds.put(R.id.ll_trim_container, 16);
        sViewsWithIds.put(R.id.video_shoot_tip, 17);
        sViewsWithIds.put(R.id.video_thumb_listview, 18);
        sViewsWithIds.put(R.id.positionIcon, 19);
        sViewsWithIds.put(R.id.id_seekBarLayout, 20);
        sViewsWithIds.put(R.id.hsv_effect, 21);
        sViewsWithIds.put(R.id.ll_effect_container, 22);
        sViewsWithIds.put(R.id.ll_speed_container, 23);
        sViewsWithIds.put(R.id.rulerView, 24);
        sViewsWithIds.put(R.id.info, 25);
        sViewsWithIds.put(R.id.hlv_scroll, 26);
        sViewsWithIds.put(R.id.ll_wave_content, 27);
        sViewsWithIds.put(R.id.ll_time_counter1, 28);
        sViewsWithIds.put(R.id.waveview, 29);
        sViewsWithIds.put(R.id.rl_expression, 30);
        sViewsWithIds.put(R.id.ll_color, 31);
        sViewsWithIds.put(R.id.tv_hint_delete, 32);
        sViewsWithIds.put(R.id.rg, 33);
        sViewsWithIds.put(R.id.rb1, 34);
        sViewsWithIds.put(R.id.rb2, 35);
        sViewsWithIds.put(R.id.rb3, 36);
        sViewsWithIds.put(R.id.rb4, 37);
        sViewsWithIds.put(R.id.rb5, 38);
        sViewsWithIds.put(R.id.rb6, 39);
        sViewsWithIds.put(R.id.rb7, 40);
    }

    /**
     * mapBindings returns an Object[41] holding the view or included binding it found for each
     * slot; a slot with no match stays null.
     */
    public ActivityVideoEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must line up with the superclass parameter order. For example, bindings[15]
     * becomes end, bindings[7] becomes glsurfaceview and bindings[12] becomes layout2. The 1 is
     * the one observed local field, the include.
     */
    private ActivityVideoEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (com.example.videoedit.videoeffect.GlVideoView) bindings[7]
            , (com.example.videoedit.view.wave02.ObservableScrollView) bindings[26]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.example.videoedit.view.RulerView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (com.example.videoedit.view.TuyaView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.example.videoedit.view.CutView) bindings[8]
            , (com.example.videoedit.view.wave02.WaveformView_1) bindings[29]
            );
        // Makes this binding the parent of include, so changes in the toolbar binding can reach
        // onFieldChange as local field 0.
        setContainedBinding(this.include);
        // The tags on the views in slots 0 to 3 were needed only to locate them during
        // mapBindings, so they are reset to null here.
        this.ivStop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBack.setTag(null);
        this.save.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from the root
        // return this instance.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll narrows it to
        // 0x4 and schedules the first pass, which applies the listener (still null at this point)
        // to the three clickable views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs because bit 0x4 alone already forces everything to be reapplied: 0x4
     * & 0x6 is non-zero, so executeBindings resets the listener even if it has not changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own mask is non-zero, or when the toolbar binding
     * has pending work even though this mask is clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point by variable id. Only BindingIds.onClickListener is recognised; any other
     * id leaves the binding unchanged and returns false. A value that is not a
     * View.OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is set, so a binding pass started by requestRebind reads
     * the new listener. notifyPropertyChanged informs any observers of the bindable property.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onClickListener);
        super.requestRebind();
    }

    /**
     * Gives the included toolbar binding the same lifecycle owner, so both bindings follow one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the include. Returning true means the change needs a rebind; any other id
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an _all change sets bit 0x1. That bit lies outside the 0x6 mask, so it does not reapply
     * the listener; it makes the mask non-zero and a pass still runs executeBindingsOn for the
     * include.
     */
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and cleared under the lock, so a setter that runs during binding sets
     * bits for the next pass instead of losing them. For example, a mask of 0x2 gives 0x2 & 0x6 =
     * 0x2 and the listener is applied, while a mask of 0x1 gives 0 and only the include is
     * rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock. If the listener is null, the three views are given null and no
        // longer respond to clicks.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivStop.setOnClickListener(onClickListener);
            this.rlBack.setOnClickListener(onClickListener);
            this.save.setOnClickListener(onClickListener);
        }
        // Runs the toolbar binding's pending work after this binding's own views, on every pass
        // whatever the mask held.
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
