// Stand-in for Glide's RequestOptions under the obfuscated name the app calls (com.bumptech.glide.o.h):
// written from the app's calls (fit centre, placeholder, error image, priority, disk cache).
package com.bumptech.glide.o;

import com.bumptech.glide.g;
import com.bumptech.glide.load.n.j;

public class h {
    public boolean fitCenter;
    public int placeholder;
    public int error;

    /** fit centre */
    public h c() {
        fitCenter = true;
        return this;
    }

    /** placeholder image */
    public h S(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    /** error image */
    public h h(int resourceId) {
        error = resourceId;
        return this;
    }

    /** priority: loads run one at a time on the calling thread, so every priority is the same */
    public h T(g priority) {
        return this;
    }

    /** disk cache strategy: nothing is fetched, so nothing is cached */
    public h f(j strategy) {
        return this;
    }
}
