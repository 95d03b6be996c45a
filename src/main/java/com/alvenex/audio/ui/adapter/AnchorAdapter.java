package com.alvenex.audio.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alvenex.audio.entitys.AnchorEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wyny.muisesvtb.R;

import java.util.List;

/**
 * Shows AnchorEntity values as a list and draws the entry whose key equals the chosen key with a
 * green outline and green text; every other entry is grey. setKey must be called before the list
 * binds, because convert calls key.equals and a null key throws. setKey only stores the value, so
 * the caller has to refresh the list for the highlight to move.
 */
public class AnchorAdapter extends BaseRecylerAdapter<AnchorEntity> {
    private String key;
    private Context context;
    public AnchorAdapter(Context context, List<AnchorEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        holder.setText(R.id.tv_name,mDatas.get(i).getValue());
        // key is the receiver, so an entity with a null key simply does not match; the chosen key
        // itself must not be null.
        if(key.equals(mDatas.get(i).getKey())){
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_green_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.colorGreen20C));
        }else{
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_grey_14);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.colorGrey999));
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
