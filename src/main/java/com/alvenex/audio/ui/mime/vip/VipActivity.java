/*
 * Lists VIP purchase plans in a vertical RecyclerView and opens VipPayActivity for the plan the
 * user taps. initView creates the adapter and the list, and bindEvent fills that adapter, so
 * initView must run first or adapter is still null. The tapped plan's type, id and price reach the
 * payment screen as intent extras keyed by VipPayActivity's constants.
 */
package com.alvenex.audio.ui.mime.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.ActivityVipBinding;
import com.alvenex.audio.entitys.AppProductInfo;
import com.alvenex.audio.ui.adapter.VipInfoAdapter;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买vip
 */
public class VipActivity extends BaseActivity<ActivityVipBinding, BasePresenter> {

    /**
     * Created in initView with no data and filled later in bindEvent.
     */
    private VipInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        //vip信息
        adapter = new VipInfoAdapter(mContext, null, R.layout.cell_vip_info);
        // A tap copies three fields of the item into extras. For the monthly plan built in
        // bindEvent this sends vip_type 1, product_id 1001 and price 18.0f.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View itemView, int position, AppProductInfo data) {
                Intent intent = new Intent(VipActivity.this, VipPayActivity.class);
                intent.putExtra(VipPayActivity.VIP_TYPE, data.getVip_type());
                intent.putExtra(VipPayActivity.PRODUCT_ID, data.getId());
                intent.putExtra(VipPayActivity.PRODUCT_PRICE, data.getPrice());
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addItemDecoration(new ItemDecorationPading(5));
        binding.rvContent.setAdapter(adapter);

    }

    @Override
    public void bindEvent() {
        // The plan list is built in code rather than loaded, and with one entry the screen shows a
        // single row.
        List<AppProductInfo> infoList = new ArrayList<>();

        AppProductInfo monthInfo = new AppProductInfo();
        monthInfo.setId(1001);
        monthInfo.setAppid(1291);
        monthInfo.setProduct_name("月会员");
        monthInfo.setVip_type(1);
        monthInfo.setOriginal_price(18f);
        monthInfo.setPrice(18f);
        infoList.add(monthInfo);

        adapter.addAllAndClear(infoList);
    }

    @Override
    public void onClickCallback(View view) {

    }

}
