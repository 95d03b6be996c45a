// Stand-in for EasyPhotos: written from the app's calls (k(boolean) and j(boolean) under the
// obfuscated names called, their real names unknown); opens EasyPhotosActivity, which lists the
// device's videos or pictures and hands back the picked ones.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    /** The request the picker is showing; the picker clears it when it answers. */
    public static AlbumBuilder pending;

    EasyPhotos() {
    }

    /**
     * An album request. The picker offers no camera and always lists by file, so showCamera and
     * useWidth change nothing.
     */
    public static AlbumBuilder createAlbum(Context context, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(context, engine);
    }

    public static final class AlbumBuilder {
        private final Context context;
        public final ImageEngine engine;
        public int count = 1;
        public boolean onlyVideo;
        public long minDurationMs;
        public long maxDurationMs = Long.MAX_VALUE;
        public SelectCallback callback;

        AlbumBuilder(Context context, ImageEngine engine) {
            this.context = context;
            this.engine = engine;
        }

        public AlbumBuilder setCount(int count) {
            this.count = Math.max(1, count);
            return this;
        }

        /** for camera shots: the picker has no camera, so it is not used */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /** a video option the picker has no use for: it lists videos only after onlyVideo() */
        public AlbumBuilder k(boolean value) {
            return this;
        }

        /** a display option the picker has no use for */
        public AlbumBuilder j(boolean value) {
            return this;
        }

        /** videos only (pictures otherwise) */
        public AlbumBuilder onlyVideo() {
            onlyVideo = true;
            return this;
        }

        public AlbumBuilder setVideoMinSecond(int seconds) {
            minDurationMs = seconds * 1000L;
            return this;
        }

        public AlbumBuilder setVideoMaxSecond(int seconds) {
            maxDurationMs = seconds * 1000L;
            return this;
        }

        /** Opens the picker; callback gets the result. */
        public void start(SelectCallback callback) {
            this.callback = callback;
            pending = this;
            Intent intent = new Intent(context, EasyPhotosActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
