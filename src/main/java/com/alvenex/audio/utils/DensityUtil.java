package com.alvenex.audio.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px with the screen's density; needs no Context.
     */
    public static int dip2px(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 is 26.25, so 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
