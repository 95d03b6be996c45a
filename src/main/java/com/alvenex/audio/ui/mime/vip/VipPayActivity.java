/*
 * Payment screen that reads the chosen plan's type, id and price from the starting intent, shows
 * the price, and shows a loading dialog when the pay button is tapped.
 */
package com.alvenex.audio.ui.mime.vip;

import android.os.Bundle;
import android.view.View;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.ActivityVipPayBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * vip支付
 */
public class VipPayActivity extends BaseActivity<ActivityVipPayBinding, BasePresenter> {

    public static String VIP_TYPE = "vip_type";
    public static String PRODUCT_ID = "product_id";
    public static String PRODUCT_PRICE = "product_price";
    private int vip_type = 1;//1=月费
    private int product_id = 0;
    private float price = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip_pay);
    }

    @Override
    public void initView() {
        // The defaults match the fields' initial values, so missing extras leave type 1, id 0 and
        // price 0.
        vip_type = getIntent().getIntExtra(VIP_TYPE, 1);
        product_id = getIntent().getIntExtra(PRODUCT_ID, 0);
        price = getIntent().getFloatExtra(PRODUCT_PRICE, 0);
        // Concatenating the float keeps its decimal part, so a price of 18f is shown as "18.0".
        binding.tvPrice.setText(""+price);
    }

    @Override
    public void bindEvent() {
        binding.tvPay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if(view.getId() == R.id.tvPay){
            showLoadingDialog();
        }
    }

}
