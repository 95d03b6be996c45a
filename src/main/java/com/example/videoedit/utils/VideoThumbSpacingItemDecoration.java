/*
 * Adds space to the left of adapter position 0 and to the right of position count - 1. Items get
 * no space between them.
 */
package com.example.videoedit.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space before the first thumbnail and after the last one.
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int count;

    public VideoThumbSpacingItemDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        // count must equal the adapter's item count, or the end space lands on the wrong item.
        // With a single item, both sides get space.
        outRect.right = position == count - 1 ? space : 0;
    }
}
