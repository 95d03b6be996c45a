/*
 * Lists path strings showing only the file name after the last "/", and marks the row whose index
 * equals se (-1 by default, so none).
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wyny.muisesvtb.R;

import java.util.List;

public class AudioSeAdapter extends BaseRecylerAdapter<String> {
    private int se = -1;
    public AudioSeAdapter(Context context, List<String> datas, int layout) {
        super(context, datas, layout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // Without a slash, lastIndexOf gives -1 and +1 gives 0, so the whole string shows.
        // "/music/a.mp3" shows as "a.mp3".
        holder.setText(R.id.tv_name,mDatas.get(i).substring(mDatas.get(i).lastIndexOf("/") + 1));
        if(se == i){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else{
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
    }

    /**
     * Only stores the index; the caller must refresh the list.
     */
    public void setSe(int se) {
        this.se = se;
    }
}
