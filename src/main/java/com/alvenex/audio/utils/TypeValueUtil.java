package com.alvenex.audio.utils;

import android.content.Context;
import android.util.TypedValue;

public class TypeValueUtil {

    /**
     * Millimetres to pixels along the X axis (uses xdpi).
     */
    public static float getPxByMmX(int value, Context context) {
        // COMPLEX_UNIT_MM uses xdpi, so 1 mm is xdpi / 25.4 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, context.getResources().getDisplayMetrics());
    }
}
