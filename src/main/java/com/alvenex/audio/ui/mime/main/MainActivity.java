/*
 * Hosts three fragments in a ViewPager2 and keeps three radio buttons in step with the current
 * page in both directions. It also opens the recorder from a separate button. On startup it asks
 * the presenter for key entries of one type and saves the matching key and secret to shared
 * preferences. radiobuttons and mFragmentList share one index order, so index i is both tab i and
 * page i.
 */
package com.alvenex.audio.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.databinding.ActivityMainBinding;
import com.alvenex.audio.entitys.BaiDuKeyEntity;
import com.alvenex.audio.ui.mime.main.fra.MyMainFragment;
import com.alvenex.audio.ui.mime.main.fra.OneMainFragment;
import com.alvenex.audio.ui.mime.main.fra.ThreeMainFragment;
import com.alvenex.audio.ui.mime.recorder.RecorderActivity;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    /**
     * Indexed by page position in onPageSelected, so order must match mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);

        // A limit of 3 covers every page, so no fragment is dropped when swiping.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(mainPager2Adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                RadioButton tab = radiobuttons.get(position);
                //Fragment跳转行为走到这里，对应的tab 会响应OnCheckedChangeListener ，导致 fragment重复切换
                tab.setOnCheckedChangeListener(null);
                tab.setChecked(true);
                tab.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter must exist before queryBaiduKey is called on the next line.
        createPresenter(new MainPresenterImpl(this));
        //查询百度账号信息
        presenter.queryBaiduKey("vtb_baidu_type_audio_identify_short");
        EventBusManager.getInstance().register(this);

    }

    /**
     * Only a button becoming checked moves the pager; the unchecked event from the previous button
     * is ignored. Each id maps to the page index of its fragment.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    default:
                        break;
                }

            }
        }
    };


    @Override
    public void onClickCallback(View view) {
        // Only iv_two reacts; any other click routed here is ignored.
        if (view.getId() == R.id.iv_two) {
            skipAct(RecorderActivity.class);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

        ImmersionBar.with(this).statusBarDarkFont(false).init();

    }


    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> list) {
        // Every entry is checked, so if several share the type, the last one's key and secret
        // overwrite the earlier ones.
        for (int i = 0; i < list.size(); i++) {
            if ("vtb_baidu_type_audio_identify_short".equals(list.get(i).getType())) {
                com.viterbi.common.utils.SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_audio_identify_short_key", list.get(i).getKey());
                com.viterbi.common.utils.SharedPreferencesUtil.putString(mContext, "vtb_baidu_type_audio_identify_short_secret", list.get(i).getSecret());
            }
        }

    }

    /**
     * Page 2 is the MyMainFragment page, the third in mFragmentList.
     */
    public void seMy() {
        binding.mainPage.setCurrentItem(2);
    }

    //网络状态监控
    @Override
    public void networkstateChange(boolean state) {

    }
}
