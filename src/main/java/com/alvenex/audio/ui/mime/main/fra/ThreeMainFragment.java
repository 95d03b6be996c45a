/*
 * Hosts a three-tab pager whose pages are SoundEffectTwoFragment instances built with the
 * arguments "1", "2" and "3", and shows a banner in the layout's container. initView calls
 * initTabs, which pairs a page list with a title list of the same order and binds them through a
 * TabLayoutMediator. Tab labels are custom TextViews that turn green when selected and white when
 * not. A click on iv_my is passed to the host MainActivity, and each resume notifies
 * EventBusManager with PAGE_KEY.
 */
package com.alvenex.audio.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.alvenex.audio.databinding.FraMainThreeBinding;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.viterbi.basecore.AppConstants;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 音效
 * </pre>
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, ActivityViewModel> {

    /**
     * Created lazily in initTabs; once it is non-null, the selection listener and pager adapter
     * are already installed, so later calls only refill the pages.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Kept so the previous mediator can be detached before a new one binds the same TabLayout and
     * ViewPager2.
     */
    private TabLayoutMediator mMediator;

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();
        //展示banner广告
        EventBusManager.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        // The cast requires the fragment's context to be a MainActivity.
        if (viewId == R.id.iv_my) {
            ((MainActivity) mContext).seMy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().resume(getActivity(), AppConstants.PAGE_KEY);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }


    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 exceeds the three pages, so once created, every page stays alive
            // instead of being rebuilt on swipes.
            binding.viewPager.setOffscreenPageLimit(4);
            //Tab添加变色事件
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on the custom TextView set in onConfigureTab; a tab without one would
                    // make this cast yield null.
                    TextView view = (TextView) tab.getCustomView();
                    view.setTextColor(getResources().getColor(R.color.colorGreen20C, null));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView view = (TextView) tab.getCustomView();
                    view.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Clearing first keeps the adapter at exactly three pages when initTabs runs again, rather
        // than growing to six.
        v2Adapter.clearAllFragment();
        // Order must match the addFragment calls below, since onConfigureTab reads titles by pager
        // position.
        List<String> titles = new ArrayList<>();
        titles.add("背景音乐库");
        titles.add("在线音效库");
        titles.add("在线音段库");
        SoundEffectTwoFragment categoryFragment1 = SoundEffectTwoFragment.newInstance("1");
        SoundEffectTwoFragment categoryFragment2 = SoundEffectTwoFragment.newInstance("2");
        SoundEffectTwoFragment categoryFragment3 = SoundEffectTwoFragment.newInstance("3");
        v2Adapter.addFragment(categoryFragment1);
        v2Adapter.addFragment(categoryFragment2);
        v2Adapter.addFragment(categoryFragment3);
        // Without detaching, the old mediator would keep rebuilding tabs alongside the new one.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position runs 0 to 2; for example position 1 gets "在线音效库" over the fragment
                // built with "2".
                String tabText = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(tabText);
                // Every tab starts white; the selection listener recolors it green when chosen.
                textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        // Tells the pager the page list was cleared and refilled, so it rebinds all three pages.
        v2Adapter.notifyDataSetChanged();
    }
}
