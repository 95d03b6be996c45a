/*
 * Lists AudioInfo files with name, creation date, duration, a selection mark and an icon picked
 * from the file extension. The selected row is stored as an index in se. setSe only stores it, so
 * the caller must refresh the list to move the mark.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.DateFormatUtils;
import com.wyny.muisesvtb.R;

import java.util.List;

public class AudioListAdapder extends BaseRecylerAdapter<AudioInfo> {
    /**
     * -1 matches no position, so no row is marked at first. The index refers to a position, not an
     * item, so inserting or removing rows shifts which item looks selected.
     */
    private int se = -1;
    private Context context;
    public AudioListAdapder(Context context, List<AudioInfo> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        holder.setText(R.id.ad_name,mDatas.get(i).getName());
        // Despite its id, the ad_artist view shows the formatted creation date.
        holder.setText(R.id.ad_artist, DateFormatUtils.formatDate(mDatas.get(i).getCreateTime()));
        holder.setText(R.id.ad_duration,mDatas.get(i).getDuration());
        if(se == i){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else{
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
        // Exact, case-sensitive match: "mp3" gets the mp3 icon, while "MP3" or any unlisted value
        // falls to the default icon. A null extension would throw in a string switch.
        switch (mDatas.get(i).getExtension()){
            case "mp3" :
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_mp3));
                break;
            case "wav" :
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_wav));
                break;
            case "m4a" :
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_m4a));
                break;
            case "ogg" :
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_ogg));
                break;
            case "aac" :
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_aac));
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_base_ftarn));
                break;
        }
    }

    public void setSe(int se) {
        this.se = se;
    }
}
