package com.example.videoedit.utils;

import android.app.ActivityThread;
import android.content.res.Resources;

/**
 * Context-free size helpers. Sizes come from the system display metrics; strings from the
 * running application, which the framework's ActivityThread holds.
 */
public class DisplayUtils {

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int toPixelSize(int dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        // The display's width in pixels, not the width of any one window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getString(int resId) {
        return ActivityThread.currentApplication().getString(resId);
    }
}
