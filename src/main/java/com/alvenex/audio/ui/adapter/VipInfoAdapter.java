/*
 * Binds each AppProductInfo in the adapter's list to one row, writing its id, product name, VIP
 * type, original price and price as text into five views of the row layout.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.entitys.AppProductInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {

    private Context context;

    public VipInfoAdapter(Context context, List<AppProductInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // position indexes the inherited mDatas list, so it must lie within that list's size.
        AppProductInfo appProductInfo = mDatas.get(position);
        // Appending an empty string turns each value into text, so a null field shows as the word
        // null instead of failing.
        holder.setText(R.id.tvIdValue, appProductInfo.getId() +"");
        holder.setText(R.id.TvNameValue, appProductInfo.getProduct_name() +"");
        holder.setText(R.id.TvVipTypeValue, appProductInfo.getVip_type() +"");
        holder.setText(R.id.TvOriginalPriceeValue, appProductInfo.getOriginal_price() + "");
        holder.setText(R.id.TvPriceeValue, appProductInfo.getPrice() + "");
    }


}
