/*
 * Screen titled "我的文件" with two tabs, 音频 and 视频, backed by AudioFragment and VideoFragment in a
 * ViewPager2. onCreate sets the data-binding layout and turns off dark status-bar font; initView
 * styles the toolbar white with a custom back icon, then calls initTabs. initTabs installs the
 * adapter and a green-when-selected tab listener once, then on each call clears and refills the
 * pages and rebinds a fresh TabLayoutMediator. Event and click hooks are empty.
 */
package com.alvenex.audio.ui.mime.record;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.databinding.ActivityRecordBinding;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends WrapperBaseActivity<ActivityRecordBinding, ActivityViewModel> {

    /**
     * Null until the first initTabs call; non-null means the listener and pager adapter are
     * already set up.
     */
    private ViewPager2Adapter v2Adapter;
    /**
     * Held so the previous mediator can be detached before a new one is attached.
     */
    private TabLayoutMediator mMediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_record);
        // Light status-bar icons, consistent with the white title text set in initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        initToolBar("我的文件");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        initTabs();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With only two pages, a limit of 4 keeps both pages alive at all times.
            binding.viewPager.setOffscreenPageLimit(4);
            //Tab添加变色事件
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on the TextView that onConfigureTab sets as the custom view.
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
        // Clearing first keeps the pager at exactly two pages if initTabs runs again.
        v2Adapter.clearAllFragment();
        // Order must match the fragments added below; position 0 is AudioFragment, position 1
        // VideoFragment.
        List<String> titles = new ArrayList<>();
        titles.add("音频");
        titles.add("视频");
        AudioFragment categoryFragment1 = AudioFragment.newInstance();
        VideoFragment categoryFragment = VideoFragment.newInstance();
        v2Adapter.addFragment(categoryFragment1);
        v2Adapter.addFragment(categoryFragment);
        if (mMediator != null) {
            // Stops the old mediator from syncing tabs once a new one takes over.
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position 0 or 1 indexes the titles list, so position 1 shows "视频".
                String tabText = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(tabText);
                textView.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        // Makes the pager rebind its refilled page list.
        v2Adapter.notifyDataSetChanged();
    }
}
