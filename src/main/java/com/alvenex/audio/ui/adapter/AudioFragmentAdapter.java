/*
 * Lists AudioFragmentEntity items as a formatted time and a text, each with a delete icon. A tap
 * on that icon reports the row's position and item to the listener passed in at construction. The
 * adapter removes nothing itself.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alvenex.audio.entitys.AudioFragmentEntity;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.wyny.muisesvtb.R;

import java.util.List;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {
    private OnItemClickListener onClick;
    public AudioFragmentAdapter(Context context, List<AudioFragmentEntity> datas, int layout,OnItemClickListener onClick) {
        super(context, datas, layout);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // The time goes through Integer.valueOf and is formatted from milliseconds into hours,
        // minutes and seconds.
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(i).getTime())));
        holder.setText(R.id.tv_str, mDatas.get(i).getStr());
        // A new listener is set on each bind, so a recycled holder reports the position it was
        // bound to most recently.
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, tapping delete does nothing.
                if(onClick!=null){
                    onClick.baseOnClick(v,i,mDatas.get(i));
                }
            }
        });
    }

}
