/*
 * A variant of the download list without selection: the selection icon is hidden on every row.
 * Rows show chapter, in-memory time and a done icon when savePath is non-empty. The download icon
 * forwards taps to the listener only for items with no savePath.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.alvenex.audio.entitys.MusicDbEntity;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.wyny.muisesvtb.R;

import java.util.List;

public class MusicDownloadTwoAdapder extends BaseRecylerAdapter<MusicDbEntity> {
    private OnItemClickListener onClick;
    private Context context;
    public MusicDownloadTwoAdapder(Context context, List<MusicDbEntity> datas, int layout,OnItemClickListener onClick) {
        super(context, datas, layout);
        this.context = context;
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name,mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration,VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        // Hidden on every bind, since this adapter keeps no selection state.
        holder.getImageView(R.id.iv_se).setVisibility(View.GONE);
        if(StringUtils.isEmpty(mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        }else{
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }
        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so an item whose savePath was set after binding no longer
                // triggers the listener.
                if(StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if(onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });
    }
}
