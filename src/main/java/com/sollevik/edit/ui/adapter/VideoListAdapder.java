/*
 * Binds VideoListEntity rows to a thumbnail loaded from a URL, a title, a formatted last-modified
 * time and a duration, and marks the row whose position equals se with vba_ic_se. Taps on the
 * thumbnail go to a ButtonClickListener set later through setButtonClickListener. Until one is
 * set, taps do nothing.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.VideoListEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.VTBDateTimeUtil;

import java.util.List;

public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {


    private Context context;
    private ButtonClickListener mButtonClickListener;
    /**
     * -1 matches no position, so no row gets vba_ic_se until setSe is called and the rows are
     * bound again.
     */
    private int se = -1;

    public void setSe(int se) {
        this.se = se;
    }

    public VideoListAdapder(Context mContext, List<VideoListEntity> datas, int layoutResId) {
        super(mContext, datas, layoutResId);
        context = mContext;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Built anew for each bind. It fits the image centered, loads at high priority, and uses
        // DiskCacheStrategy.ALL, which caches both the fetched data and the decoded resource on
        // disk.
        RequestOptions mRequestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(com.viterbi.common.R.drawable.ic_base_error)//加载成功之前占位图
                .error(com.viterbi.common.R.drawable.ic_base_error)//加载错误之后的错误图
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        holder.setImageByUrlHasTag(context, R.id.ad_image,
                mDatas.get(position).getUrl(), mRequestOptions);

        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        holder.setText(R.id.ad_artist, VTBDateTimeUtil.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.vba_ic_se_un);
        }

        // Only ad_image responds to taps. The listener reads mDatas when tapped, using the
        // position captured in this bind.
        holder.getView(R.id.ad_image).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });

    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }
}
