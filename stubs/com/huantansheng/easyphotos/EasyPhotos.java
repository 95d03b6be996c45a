// Stand-in for EasyPhotos: written from the app's calls (obfuscated builder names as called); opens
// EasyPhotosActivity, which lists the device's videos or pictures and hands back the picked ones.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huantansheng.easyphotos.c.b_2;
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
    public static AlbumBuilder a(Context context, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new AlbumBuilder(context, engine);
    }

    public static final class AlbumBuilder {
        private final Context context;
        public final ImageEngine engine;
        public int count = 1;
        public boolean onlyVideo;
        public long minDurationMs;
        public long maxDurationMs = Long.MAX_VALUE;
        public b_2 callback;

        AlbumBuilder(Context context, ImageEngine engine) {
            this.context = context;
            this.engine = engine;
        }

        /** how many to pick */
        public AlbumBuilder g(int count) {
            this.count = Math.max(1, count);
            return this;
        }

        /** FileProvider authority, for camera shots: the picker has no camera, so it is not used */
        public AlbumBuilder h(String authority) {
            return this;
        }

        /** a video option the picker has no use for: it lists videos only after e() */
        public AlbumBuilder k(boolean value) {
            return this;
        }

        /** a display option the picker has no use for */
        public AlbumBuilder j(boolean value) {
            return this;
        }

        /** videos only (pictures otherwise) */
        public AlbumBuilder e() {
            onlyVideo = true;
            return this;
        }

        /** shortest video, in seconds */
        public AlbumBuilder l(int seconds) {
            minDurationMs = seconds * 1000L;
            return this;
        }

        /** longest video, in seconds */
        public AlbumBuilder k(int seconds) {
            maxDurationMs = seconds * 1000L;
            return this;
        }

        /** Opens the picker; callback gets the result. */
        public void n(b_2 callback) {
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
