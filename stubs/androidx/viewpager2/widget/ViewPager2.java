// Stand-in for androidx.viewpager2.widget.ViewPager2: every page gets a holder from the adapter,
// the pages within the offscreen limit of the current one are bound, and only the current page is
// shown; callbacks hear of each page selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mHolders = new ArrayList<>();
    private final Runnable mDispatchSelected = this::dispatchSelected;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem;
    private int mSelectedDispatched = -1;
    private int mOffscreenPageLimit = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        removeAllViews();
        mHolders.clear();
        mCurrentItem = 0;
        mSelectedDispatched = -1;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        populate();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /** How many pages on each side of the current one stay bound; -1 binds only the current page. */
    public void setOffscreenPageLimit(int limit) {
        // Any value is kept here; the real pager throws IllegalArgumentException for values below
        // 1 other than -1.
        mOffscreenPageLimit = limit;
        populate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page switches at once; the real pager animates when it is
     * true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        populate();
        dispatchSelected();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private int getItemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void populate() {
        int count = getItemCount();
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1);
            removeViewAt(mHolders.size());
        }
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, count - 1));
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null || holder.getItemViewType() != type) {
                if (holder != null) {
                    mHolders.remove(i);
                    removeViewAt(i);
                }
                holder = mAdapter.createViewHolder(this, type);
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            if (Math.abs(i - mCurrentItem) <= Math.max(0, mOffscreenPageLimit)) {
                mAdapter.bindViewHolder(holder, i);
            }
            holder.itemView.setVisibility(i == mCurrentItem ? VISIBLE : GONE);
        }
        if (count > 0 && mSelectedDispatched != mCurrentItem) {
            // The first page is announced once laid out, after the caller has had a chance to
            // register its callbacks.
            post(mDispatchSelected);
        }
    }

    private void dispatchSelected() {
        if (getItemCount() == 0 || mSelectedDispatched == mCurrentItem) {
            return;
        }
        mSelectedDispatched = mCurrentItem;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(mCurrentItem);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
