/*
 * Gives typed access to the view_amix layout, whose root LinearLayout holds an AudioRangeSeekBar.
 * Both inflate overloads end in bind, which checks the one required child and wraps the views.
 */
package com.alvenex.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvenex.audio.widget.view.AudioRangeSeekBar;
import com.wyny.muisesvtb.R;

public final class ViewAmixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSb;

    @NonNull
    public final AudioRangeSeekBar rSeekbar;

    private ViewAmixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSb,
            @NonNull AudioRangeSeekBar rSeekbar) {
        this.rootView = rootView;
        this.llSb = llSb;
        this.rSeekbar = rSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAmixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAmixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so root is the layout's
        // LinearLayout rather than parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_amix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAmixBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // llSb is the root view itself rather than a child lookup, so it needs no null check.
            // The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llSb = (LinearLayout) rootView;

            // Only r_seekbar can be missing, so id is set once and the error message always names
            // it.
            id = R.id.r_seekbar;
            AudioRangeSeekBar rSeekbar = rootView.findViewById(R.id.r_seekbar);
            if (rSeekbar == null) {
                break missingId;
            }

            return new ViewAmixBinding((LinearLayout) rootView, llSb, rSeekbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
