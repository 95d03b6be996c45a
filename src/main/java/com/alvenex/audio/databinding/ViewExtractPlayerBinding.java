/*
 * Holds direct references to the controls of one player row, found by id under that row's root.
 * bind is the only way to build an instance, because the constructor is private.
 * VbaActivityAudioExtract2BindingImpl calls bind once for each of its two included rows, so each
 * row gets its own instance.
 */
package com.alvenex.audio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wyny.muisesvtb.R;

/**
 * View binding for view_extract_player, one player row: name, play button, position, seek bar and
 * length.
 */
public final class ViewExtractPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind.
     */
    private ViewExtractPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
            @NonNull SeekBar seekBar, @NonNull TextView tvCurrent, @NonNull TextView tvDuration,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that was passed to bind, which is the row's own root.
        return rootView;
    }

    @NonNull
    public static ViewExtractPlayerBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so the row's top view must be one or this throws
        // ClassCastException. The lookups search only this row's subtree, so two rows with the
        // same child ids stay separate.
        return new ViewExtractPlayerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_play), rootView.findViewById(R.id.seekBar),
                rootView.findViewById(R.id.tv_current), rootView.findViewById(R.id.tv_duration),
                rootView.findViewById(R.id.tv_name));
    }
}
