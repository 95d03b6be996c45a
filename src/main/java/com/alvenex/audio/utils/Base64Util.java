package com.alvenex.audio.utils;

import android.util.Base64;

public class Base64Util {

    /**
     * Plain Base64 without line breaks.
     */
    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks Base64 would otherwise insert every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
