/*
 * Shows category labels as tabs: the tab at index position gets green text and a green outline,
 * the rest are grey. Unlike the other selection adapters here, setPosition redraws the whole list
 * itself. position starts at 0, so the first label is selected before any call.
 */
package com.alvenex.audio.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.wyny.muisesvtb.R;

import java.util.List;

public class ClassesAdapter extends BaseRecylerAdapter<String> {
    private Context context;
    private int position = 0;

    public ClassesAdapter(Context context, List<String> datas, int layout) {
        super(context, datas, layout);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // A position outside the list matches no row, which leaves every tab grey.
        if (position == i) {
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#20C291"));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.shape_bg_line_green_14);
        } else {
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#AAACAC"));
            holder.getView(R.id.tv_type).setBackgroundResource(R.drawable.shape_bg_line_grey_14);
        }
        holder.setText(R.id.tv_type,mDatas.get(i));
    }

    public void setPosition(int position) {
        this.position = position;
        // Rebinding every row is what moves the highlight from the old tab to the new one.
        notifyDataSetChanged();
    }
}
