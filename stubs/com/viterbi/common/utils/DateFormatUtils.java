// Stand-in for the viterbi framework's DateFormatUtils: a time in ms as "yyyy-MM-dd HH:mm".
package com.viterbi.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    private DateFormatUtils() {
    }

    public static String formatDate(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
