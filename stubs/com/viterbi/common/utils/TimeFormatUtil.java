// Stand-in for the viterbi framework's TimeFormatUtil: a duration in ms as "mm:ss" ("HH:mm:ss" from
// one hour on).
package com.viterbi.common.utils;

public class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    public static String formatDuration(int ms) {
        return MediaUtils.formatDuration(ms);
    }
}
