/*
 * Same row display as the AudioInfo list but for RecordEntity items, and the type icon comes from
 * the name's suffix instead of an extension field. The selected row is the index se, -1 for none,
 * and setSe does not redraw.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alvenex.audio.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.DateFormatUtils;
import com.wyny.muisesvtb.R;

import java.util.List;

public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {
    private int se = -1;
    private Context context;
    public AudioListTwoAdapder(Context context, List<RecordEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        holder.setText(R.id.ad_name,mDatas.get(i).getName());
        // ad_artist carries the creation date, not an artist.
        holder.setText(R.id.ad_artist, DateFormatUtils.formatDate(mDatas.get(i).getCreateTime()));
        holder.setText(R.id.ad_duration,mDatas.get(i).getDuration());
        if(se == i){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else{
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
        // endsWith checks the bare suffix with no dot and is case-sensitive, so "song.mp3" and
        // even "clipmp3" get the mp3 icon, but "song.MP3" does not. The checks run in the order
        // mp3, wav, m4a, ogg, aac, the first match wins, and anything else gets the default icon.
        if(mDatas.get(i).getName().endsWith("mp3")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_mp3));
        }else if(mDatas.get(i).getName().endsWith("wav")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_wav));
        }else if(mDatas.get(i).getName().endsWith("m4a")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_m4a));
        }else if(mDatas.get(i).getName().endsWith("ogg")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_ogg));
        }else if(mDatas.get(i).getName().endsWith("aac")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_aac));
        }else{
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_ftarn));
        }
    }

    public void setSe(int se) {
        this.se = se;
    }
}
