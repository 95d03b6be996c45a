/*
 * Shows extracted frame images in a horizontal RecyclerView strip, with each item forced to one
 * fixed width so the strip's length maps evenly to time. Frames arrive one at a time through
 * addItemVideoInfo, which appends a frame and announces only the new position. Binding reads each
 * frame's image file from disk when its row comes into view.
 */
package com.example.videoedit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.model.VideoEditInfo;
import com.wyny.muisesvtb.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnail strip: one item per extracted frame, each itemWidth pixels wide.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.ThumbHolder> {
    private final LayoutInflater inflater;
    private final int itemWidth;
    /**
     * Kept in insertion order; positions given to the RecyclerView are indexes into this list.
     */
    private final List<VideoEditInfo> items = new ArrayList<>();

    public TrimVideoAdapter(Context context, int itemWidth) {
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
    }

    public void addItemVideoInfo(VideoEditInfo info) {
        items.add(info);
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
        // The width is set after inflating with the parent, so layout params exist; it overrides
        // the width from the layout file.
        view.getLayoutParams().width = itemWidth;
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        // The file is decoded again on each bind, on the thread that binds.
        try (InputStream in = new FileInputStream(items.get(position).path)) {
            holder.thumb.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // Clears the bitmap left in a recycled holder, so an unreadable file shows blank
            // rather than an earlier frame.
            holder.thumb.setImageBitmap(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        ThumbHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
