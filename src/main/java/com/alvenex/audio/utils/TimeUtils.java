/*
 * Formats elapsed milliseconds as a clock string, e.g. 3725000 gives "01:02:05" and 125000 gives
 * "02:05".
 */
package com.alvenex.audio.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String formatTimeIntervalHourMinSec2(long mills) {
        long seconds = mills / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
