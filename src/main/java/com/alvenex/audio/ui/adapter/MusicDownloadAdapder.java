/*
 * Lists MusicDbEntity tracks by chapter and in-memory time, with a selection mark at index se and
 * a done icon once savePath is set. Tapping the download icon sends the position and item to the
 * listener, but only while savePath is empty, so taps on downloaded items are ignored. The adapter
 * neither downloads nor sets savePath itself, and setSe does not redraw.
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

public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {
    private int se = -1;
    private OnItemClickListener onClick;
    private Context context;
    public MusicDownloadAdapder(Context context, List<MusicDbEntity> datas, int layout,OnItemClickListener onClick) {
        super(context, datas, layout);
        this.context = context;
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name,mDatas.get(position).getChaper());
        // Uses the @Ignore time field, not the stored duration, so rows loaded from Room show 0
        // unless time was filled in after loading.
        holder.setText(R.id.ad_duration,VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        if(se == position){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else{
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
        // StringUtils.isEmpty is true for both null and "", so both count as not downloaded.
        if(StringUtils.isEmpty(mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        }else{
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }
        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs again at tap time on the current item. If savePath is set before
                // the row rebinds, the tap is ignored even though the done icon is not shown yet.
                if(StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if(onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });
    }

    public void setSe(int se) {
        this.se = se;
    }
}
