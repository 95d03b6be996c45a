/*
 * Binds each AudioFragmentEntity to a row showing its formatted time and text, and reports taps on
 * the row's delete icon to the BaseAdapterOnClick given at construction, with the row's position
 * and entity.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.AudioFragmentEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {

    /**
     * May be null, in which case delete taps are ignored.
     */
    private BaseAdapterOnClick onClick;

    public AudioFragmentAdapter(Context mContext, List<AudioFragmentEntity> datas, int layoutResId
    ,BaseAdapterOnClick onClick) {
        super(mContext, datas, layoutResId);
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(position).getTime())));
        holder.setText(R.id.tv_str,mDatas.get(position).getStr());
        // A new listener is installed on every bind and replaces the one a recycled view held; it
        // reads mDatas when tapped, using the position captured here.
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.baseOnClick(v,position,mDatas.get(position));
                }
            }
        });
    }
}
