/*
 * Lists MusicDbEntity rows with name, duration, an iv_se icon and a downloaded marker, and
 * forwards taps on the download icon to the supplied BaseAdapterOnClick. The caller sets se to
 * choose which row gets the vba_ic_se image. A non-empty save path marks an entry as downloaded:
 * it shows the marker and stops the tap from being forwarded.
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

public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {


    private Context context;
    private BaseAdapterOnClick onClick;
    /**
     * -1 matches no position, so by default every row shows vba_ic_se_un.
     */
    private int se = -1;

    /**
     * Only stores the value. Rows already bound keep their icon until the caller refreshes the
     * adapter so convert runs again.
     */
    public void setSe(int se) {
        this.se = se;
    }

    public MusicDownloadAdapder(Context mContext, List<MusicDbEntity> datas, int layoutResId
    ,BaseAdapterOnClick onClick) {
        super(mContext, datas, layoutResId);
        this.context = mContext;
        this.onClick=onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        }else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }

        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries that already have a save path ignore the tap.
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())){
                    if (onClick!=null){
                        onClick.baseOnClick(v,position,mDatas.get(position));
                    }
                }
            }
        });

    }


}
