// Stand-in for the viterbi framework's SharedPrefUtil: reads the preferences SharedPreferencesUtil
// writes (same file).
package com.viterbi.common.utils;

import android.content.Context;

public class SharedPrefUtil {
    private SharedPrefUtil() {
    }

    public static String getString(Context context, String key, String defValue) {
        return SharedPreferencesUtil.prefs(context).getString(key, defValue);
    }
}
