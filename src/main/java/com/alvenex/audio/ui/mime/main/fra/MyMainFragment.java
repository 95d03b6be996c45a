/*
 * Backs the "my" page: a switch whose checked state is read from and written back to
 * EventBusManager's stored gxh setting, and rows that open the agreement, privacy, about and
 * feedback screens. Each time the page resumes it is reported to EventBusManager as PageType.MY.
 */
package com.alvenex.audio.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alvenex.audio.common.App;
import com.alvenex.audio.databinding.FraMainMyBinding;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.wyny.muisesvtb.R;

/**
 * 主Fragment
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, ActivityViewModel> {

    private String gxhAd = "gxhAd"; // 开关的Key值
    /**
     * 返回一个MyMainFragment的实例
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        //获取存储的开关状态
        boolean isGxhEnabled = EventBusManager.getInstance().isGxhEnabled(getActivity());
        // The stored value is applied before the listener is attached, so restoring it does not
        // fire onCheckedChanged and write the same value back.
        binding.stGxh.setChecked(isGxhEnabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is saved at once through EventBusManager, using the current
                // activity.
                EventBusManager.getInstance().setGxhEnabled(getActivity(), isChecked);
            }
        });
    }

    /**
     * This runs on every return to the page, not only the first display, so PageType.MY is set
     * again after another page, such as OneMainFragment with PageType.ONE, has set its own.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置页面状态
        EventBusManager.getInstance().setPage(getActivity(), PageType.MY);
    }

    @Override
    public void bindEvent() {
        // Sends clicks bound in the layout to onClickCallback, which picks an action by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_tiaokuan://条款
                // Agreement and privacy open the same activity; the type extra, an AgreementType
                // name, selects which text it shows, and the company and app name extras go with
                // it.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.agreement.name());
                intent.putExtra("replayCompanyName","示例软件工作室");
                intent.putExtra("replayAppName","柠乐");
                startActivity(intent);
                break;
            case R.id.ll_mine_yinsi://隐私
                Intent intent1 = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.AgreementType.privacy.name());
                intent1.putExtra("replayCompanyName","示例软件工作室");
                intent1.putExtra("replayAppName","柠乐");
                // Only the privacy screen also gets the channel type and privacy value held on
                // App.
                intent1.putExtra("channelType", App.channelType);
                intent1.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent1);
                break;
            case R.id.ll_mine_about_us://关于我们
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
        }
    }

}
