// Stand-in for the viterbi framework's LogUtil: writes tag and message to the Android log.
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logNumber(String tag, Object number) {
        Log.d(tag, String.valueOf(number));
    }
}
