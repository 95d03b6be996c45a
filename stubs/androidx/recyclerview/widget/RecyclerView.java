// Stand-in for androidx RecyclerView: written from the app's calls. It binds and lays out every
// item (no recycling), in rows of the layout manager's span along its orientation, with the item
// decorations' offsets; a drag scrolls the items and is reported to the scroll listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final int mTouchSlop;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** Size of each row (a line of span items) along the orientation, decorations and margins included. */
    private int[] mRowSizes = new int[0];
    private int mContentSize;
    private int mScrollOffset;
    private float mLastTouch;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        // A null manager throws NullPointerException here, though the real view accepts null.
        layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        removeAllViews();
        mHolders.clear();
        mScrollOffset = 0;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        populate();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    ViewHolder holderAt(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /** Makes one holder per item (keeping those whose view type is unchanged) and binds them all. */
    private void populate() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1);
            removeViewAt(mHolders.size());
        }
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) {
                    mHolders.remove(i);
                    removeViewAt(i);
                }
                holder = mAdapter.createViewHolder(this, type);
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            mAdapter.bindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    private boolean isVertical() {
        return mLayout == null || mLayout.mOrientation == VERTICAL;
    }

    private int getSpanCount() {
        return mLayout == null ? 1 : mLayout.mSpanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int span = getSpanCount();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean crossFree = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED;
        int cell = crossFree ? 0 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, crossFree ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mRowSizes = new int[(mHolders.size() + span - 1) / span];
        int maxCross = 0;
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder holder = mHolders.get(i);
            View child = holder.itemView;
            holder.mInsets.setEmpty();
            if (child.getVisibility() == GONE) {
                continue;
            }
            Rect offsets = new Rect();
            for (ItemDecoration decoration : mDecorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, mState);
                holder.mInsets.left += offsets.left;
                holder.mInsets.top += offsets.top;
                holder.mInsets.right += offsets.right;
                holder.mInsets.bottom += offsets.bottom;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int usedWidth = lp.leftMargin + lp.rightMargin + holder.mInsets.left + holder.mInsets.right;
            int usedHeight = lp.topMargin + lp.bottomMargin + holder.mInsets.top + holder.mInsets.bottom;
            child.measure(getChildMeasureSpec(vertical ? cellSpec : freeSpec, usedWidth, lp.width),
                    getChildMeasureSpec(vertical ? freeSpec : cellSpec, usedHeight, lp.height));
            int width = child.getMeasuredWidth() + usedWidth;
            int height = child.getMeasuredHeight() + usedHeight;
            mRowSizes[i / span] = Math.max(mRowSizes[i / span], vertical ? height : width);
            maxCross = Math.max(maxCross, vertical ? width : height);
        }
        mContentSize = 0;
        for (int size : mRowSizes) {
            mContentSize += size;
        }
        int crossSize = resolveSize(maxCross * span + crossPadding, crossSpec);
        int mainSize = resolveSize(mContentSize + mainPadding, vertical ? heightSpec : widthSpec);
        setMeasuredDimension(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int span = getSpanCount();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        int cell = vertical ? (getWidth() - getPaddingLeft() - getPaddingRight()) / span
                : (getHeight() - getPaddingTop() - getPaddingBottom()) / span;
        int rowStart = (vertical ? getPaddingTop() : getPaddingLeft()) - mScrollOffset;
        for (int i = 0; i < mHolders.size(); i++) {
            if (i > 0 && i % span == 0) {
                rowStart += mRowSizes[i / span - 1];
            }
            ViewHolder holder = mHolders.get(i);
            View child = holder.itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cellStart = (i % span) * cell;
            int left = (vertical ? getPaddingLeft() + cellStart : rowStart) + lp.leftMargin + holder.mInsets.left;
            int top = (vertical ? rowStart : getPaddingTop() + cellStart) + lp.topMargin + holder.mInsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private int maxScrollOffset() {
        int viewport = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentSize - viewport);
    }

    /** Moves the items by the amount along the orientation, within the content. */
    @Override
    public void scrollBy(int x, int y) {
        // With no layout manager this still scrolls vertically; the real view logs an error and
        // does not scroll.
        boolean vertical = isVertical();
        int old = mScrollOffset;
        mScrollOffset = Math.max(0, Math.min(old + (vertical ? y : x), maxScrollOffset()));
        int delta = mScrollOffset - old;
        if (delta == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(-delta);
            } else {
                getChildAt(i).offsetLeftAndRight(-delta);
            }
        }
        invalidate();
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, vertical ? 0 : delta, vertical ? delta : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        return true;
    }

    private boolean trackDrag(MotionEvent event) {
        float position = isVertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch = position;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A list whose content fits never starts dragging here; the real one does, since
                // it checks only the orientation.
                if (!mDragging && Math.abs(position - mLastTouch) > mTouchSlop && maxScrollOffset() > 0) {
                    mDragging = true;
                    mLastTouch = position;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dispatchScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    int distance = (int) (mLastTouch - position);
                    mLastTouch -= distance;
                    scrollBy(distance, distance);
                }
                break;
            // Release stops the scroll at once, with no fling and no settling state, unlike the
            // real view when flung.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void dispatchScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Registering the same observer twice lists it twice here; the real adapter throws
            // IllegalStateException.
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        /** Every change rebinds all items, so each notification is a full refresh. */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(mObservers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        final Rect mInsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Which way the items run and how many share a row; set by the concrete managers. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Handed to the decorations; they read nothing from it here. */
    public static class State {
    }
}
