/*
 * Gives typed access to the views of the pop_set_audio layout: a ConstraintLayout root holding a
 * guideline, a radio group with three radio buttons, and three text views. Callers either inflate
 * the layout through an inflate overload or pass an already inflated view to bind. Both paths end
 * in bind, which looks up each child by id and stops at the first one that is absent. The
 * resulting object only holds references and keeps no other state.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class PopSetAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final RadioButton rb01;

    @NonNull
    public final RadioButton rb02;

    @NonNull
    public final RadioButton rb03;

    @NonNull
    public final RadioGroup rgEnd;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvSave;

    private PopSetAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6,
            @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rb03,
            @NonNull RadioGroup rgEnd, @NonNull TextView textView4, @NonNull TextView tvCancle,
            @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.guideline6 = guideline6;
        this.rb01 = rb01;
        this.rb02 = rb02;
        this.rb03 = rb03;
        this.rgEnd = rgEnd;
        this.textView4 = textView4;
        this.tvCancle = tvCancle;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static PopSetAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSetAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards, so root is always the
        // layout's own top view and never the parent. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.pop_set_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSetAudioBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first sets id to the view it is about to search for, so a break leaves id
        // naming the first missing view. For example, if rb_02 is absent, guideline6 and rb01
        // resolve, id holds R.id.rb_02 at the break, and the exception message ends with that
        // resource's name.
        missingId: {
            id = R.id.guideline6;
            Guideline guideline6 = rootView.findViewById(R.id.guideline6);
            if (guideline6 == null) {
                break missingId;
            }
            id = R.id.rb_01;
            RadioButton rb01 = rootView.findViewById(R.id.rb_01);
            if (rb01 == null) {
                break missingId;
            }
            id = R.id.rb_02;
            RadioButton rb02 = rootView.findViewById(R.id.rb_02);
            if (rb02 == null) {
                break missingId;
            }
            id = R.id.rb_03;
            RadioButton rb03 = rootView.findViewById(R.id.rb_03);
            if (rb03 == null) {
                break missingId;
            }
            id = R.id.rg_end;
            RadioGroup rgEnd = rootView.findViewById(R.id.rg_end);
            if (rgEnd == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = rootView.findViewById(R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.tv_cancle;
            TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
            if (tvCancle == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new PopSetAudioBinding((ConstraintLayout) rootView, guideline6, rb01, rb02, rb03,
                    rgEnd, textView4, tvCancle, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
