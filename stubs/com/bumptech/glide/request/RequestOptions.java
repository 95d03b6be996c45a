// Stand-in for Glide's RequestOptions: written from the app's calls (fit centre, placeholder, error
// image, priority, disk cache).
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public boolean fitCenter;
    public int placeholder;
    public int error;

    public RequestOptions fitCenter() {
        fitCenter = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        error = resourceId;
        return this;
    }

    /** priority: loads run one at a time on the calling thread, so every priority is the same */
    public RequestOptions priority(Priority priority) {
        return this;
    }

    /** disk cache strategy: nothing is fetched, so nothing is cached */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }
}
