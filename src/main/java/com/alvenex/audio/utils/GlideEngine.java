/*
 * Plugs Glide into the photo picker's ImageEngine hook, loading each requested path into the given
 * ImageView.
 */
package com.alvenex.audio.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The picker's image loader, backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
