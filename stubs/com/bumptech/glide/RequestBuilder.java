// Stand-in for Glide's RequestBuilder: written from the app's calls; decodes on the calling thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder {
    private final Context context;
    private final String path;
    private final int resourceId;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context, String path, int resourceId) {
        this.context = context;
        this.path = path;
        this.resourceId = resourceId;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        // fitCenter only sets the view's scale type here, whereas Glide leaves the view's scale
        // type alone and scales the decoded image itself.
        if (options.fitCenter) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (resourceId != 0) {
            view.setImageDrawable(context.getDrawable(resourceId));
            return;
        }
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (options.error != 0) {
            view.setImageResource(options.error);
        }
    }

    private Bitmap decode() {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
