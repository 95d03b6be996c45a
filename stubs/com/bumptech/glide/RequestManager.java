// Stand-in for Glide's RequestManager: written from the app's calls.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A local file path (image, or a video whose first frame is shown). */
    public RequestBuilder load(String path) {
        return new RequestBuilder(context, path, 0);
    }

    /** A drawable resource. */
    public RequestBuilder load(int resourceId) {
        return new RequestBuilder(context, null, resourceId);
    }
}
