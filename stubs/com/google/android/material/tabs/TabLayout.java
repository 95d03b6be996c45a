// Stand-in for material TabLayout: a row of equally wide, clickable tab views (a text or a custom
// view each) with a line under the selected one; listeners hear selection changes.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Material's TabLayout, which is a HorizontalScrollView and reads tab attributes such as
 * tab mode and indicator colour from XML, this stub is a plain LinearLayout that never scrolls and
 * ignores those attributes.
 */
public class TabLayout extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private Tab mSelectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** The first tab added to an empty layout becomes the selected one. */
    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        removeAllViews();
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (tab == previous) {
            if (tab != null) {
                for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        if (previous != null) {
            previous.mView.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            tab.mView.setSelected(true);
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabSelected(tab);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelectedTab != null && mSelectedTab.mView.getParent() == this) {
            View content = mSelectedTab.mCustomView != null ? mSelectedTab.mCustomView : mSelectedTab.mTextView;
            // The indicator takes the selected tab's text colour, or a fixed colour for a custom
            // view that is not a TextView, instead of Material's tabIndicatorColor attribute.
            mIndicatorPaint.setColor(content instanceof TextView
                    ? ((TextView) content).getCurrentTextColor() : 0xFF20C997);
            int height = Math.max(2, Math.round(2 * getResources().getDisplayMetrics().density));
            canvas.drawRect(mSelectedTab.mView.getLeft(), getHeight() - height,
                    mSelectedTab.mView.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public static class Tab {
        private final TabLayout mParent;
        private final FrameLayout mView;
        private final TextView mTextView;
        private View mCustomView;
        private int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new FrameLayout(parent.getContext());
            mView.setOnClickListener(v -> select());
            mTextView = new TextView(parent.getContext());
            mTextView.setGravity(Gravity.CENTER);
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            mTextView.setPadding(padding, padding, padding, padding);
            mView.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        public Tab setText(CharSequence text) {
            mTextView.setText(text);
            return this;
        }

        /** The custom view takes the place of the tab's own text. */
        public Tab setCustomView(View view) {
            mView.removeAllViews();
            mCustomView = view;
            mView.addView(view != null ? view : mTextView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            // Material's Tab.select throws when the tab no longer belongs to a TabLayout; here
            // even a tab dropped by removeAllTabs is still passed to selectTab.
            mParent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
