// Stand-in for material TabLayoutMediator: makes one tab per page of the ViewPager2's adapter
// (again whenever the adapter changes) and keeps the selected tab and the current page together.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout mTabLayout;
    private final ViewPager2 mViewPager;
    private final TabConfigurationStrategy mStrategy;
    private RecyclerView.Adapter<?> mAdapter;

    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected()) {
                mTabLayout.selectTab(tab);
            }
        }
    };

    private final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Only onChanged rebuilds the tabs, whereas Material's mediator also repopulates on item range
     * inserts, removals, moves and changes; here those notifications leave the tabs as they were.
     */
    private final RecyclerView.AdapterDataObserver mAdapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mStrategy = strategy;
    }

    public void attach() {
        if (mAdapter != null) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mAdapter = mViewPager.getAdapter();
        if (mAdapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mViewPager.registerOnPageChangeCallback(mPageCallback);
        mTabLayout.addOnTabSelectedListener(mTabListener);
        mAdapter.registerAdapterDataObserver(mAdapterObserver);
        populateTabs();
    }

    public void detach() {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mAdapterObserver);
            mAdapter = null;
        }
        mTabLayout.removeOnTabSelectedListener(mTabListener);
        mViewPager.unregisterOnPageChangeCallback(mPageCallback);
    }

    private void populateTabs() {
        mTabLayout.removeAllTabs();
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            mStrategy.onConfigureTab(tab, i);
            mTabLayout.addTab(tab, false);
        }
        if (count > 0) {
            mTabLayout.selectTab(mTabLayout.getTabAt(Math.min(mViewPager.getCurrentItem(), count - 1)));
        }
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
