// Stand-in for androidx LinearLayoutManager: items in one line, vertical or horizontal (the
// RecyclerView stand-in does the laying out); reverse layout is not supported (the app passes false).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    /** The first item that is at least partly inside the list's bounds. */
    public int findFirstVisibleItemPosition() {
        if (mRecyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            boolean visible = mOrientation == VERTICAL
                    ? child.getBottom() > 0 && child.getTop() < mRecyclerView.getHeight()
                    : child.getRight() > 0 && child.getLeft() < mRecyclerView.getWidth();
            if (visible && child.getVisibility() != View.GONE) {
                return mRecyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public View findViewByPosition(int position) {
        // Every item keeps a view here, so any valid position gives one; the real manager returns
        // null for recycled items.
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.holderAt(position);
        return holder == null ? null : holder.itemView;
    }
}
