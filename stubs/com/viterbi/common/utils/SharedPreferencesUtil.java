// Stand-in for the viterbi framework's SharedPreferencesUtil: values in the one preferences file
// that SharedPrefUtil reads too.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String FILE = "vtb_common";
    private static final String KEY_AGREED = "vtb_privacy_agreed";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
