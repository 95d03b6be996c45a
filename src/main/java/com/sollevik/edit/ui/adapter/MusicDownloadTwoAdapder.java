/*
 * Lists MusicDbEntity rows with name and duration, hides the iv_se icon, and shows either a
 * download icon or a more icon depending on whether the entry has a save path. Taps on either icon
 * go to the same BaseAdapterOnClick with position and entity, so the receiver tells them apart by
 * the clicked view. Each listener checks the save path again when tapped.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.MusicDbEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class MusicDownloadTwoAdapder extends BaseRecylerAdapter<MusicDbEntity> {


    private Context context;
    private BaseAdapterOnClick onClick;

    public MusicDownloadTwoAdapder(Context mContext, List<MusicDbEntity> datas, int layoutResId
    ,BaseAdapterOnClick onClick) {
        super(mContext, datas, layoutResId);
        this.context = mContext;
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        // Hidden on every bind, since this adapter has no se field to drive it.
        holder.getImageView(R.id.iv_se).setVisibility(View.GONE);

        // Exactly one of iv_down and iv_more is visible, and iv_down_ok stays hidden in both
        // branches.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_down).setVisibility(View.GONE);
            holder.getImageView(R.id.iv_more).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked again when tapped instead of relying on visibility. If an entry
                // gains a save path after binding, its tap is not forwarded as a download.
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });

        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse check makes sure the more action is forwarded only for entries that
                // have a save path at tap time.
                if (!StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });
    }


}
