// Stand-in for the viterbi framework's ItemDecorationPading: the spacing (in dp) between the items
// of a RecyclerView, shared by neighbours (half on each side of every item).
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public ItemDecorationPading(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(spaceDp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(space, space, space, space);
    }
}
