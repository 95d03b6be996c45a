// Stand-in for EasyPhotos' image engine: the app's GlideEngine implements it; the picker uses it
// for its thumbnails.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Shows the picture (or a video's frame) of the local file at path in imageView. */
    void loadPhoto(Context context, String path, ImageView imageView);
}
