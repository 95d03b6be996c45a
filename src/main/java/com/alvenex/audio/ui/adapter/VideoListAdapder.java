package com.alvenex.audio.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvenex.audio.entitys.VideoListEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.DateFormatUtils;
import com.wyny.muisesvtb.R;

import java.util.List;

/**
 * Lists VideoListEntity items with a Glide thumbnail loaded from the url, title, last-modified
 * date and duration, plus a selection mark at index se (-1, none, at first). setSe only stores the
 * index.
 */
public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {
    private int se = -1;
    private Context context;
    public VideoListAdapder(Context context, List<VideoListEntity> datas, int layout) {
        super(context, datas, layout);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int i) {
        // Built on each bind: the image is scaled to fit, the error drawable shows both while
        // loading and on failure, the load runs at high priority, and both the source and
        // transformed images are cached on disk.
        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.ic_base_error).error(R.drawable.ic_base_error).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.ad_image,mDatas.get(i).getUrl(),options);
        holder.setText(R.id.ad_name,mDatas.get(i).getTitle());
        // ad_artist shows the last-modified date here.
        holder.setText(R.id.ad_artist, DateFormatUtils.formatDate(mDatas.get(i).getLastModified()));
        holder.setText(R.id.ad_duration,mDatas.get(i).getDuration());
        if(se == i){
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se);
        }else{
            holder.setImageResource(R.id.iv_se,R.mipmap.ic_se_un);
        }
    }

    public void setSe(int se) {
        this.se = se;
    }
}
