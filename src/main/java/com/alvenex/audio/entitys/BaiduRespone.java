package com.alvenex.audio.entitys;

import java.util.List;

/**
 * Answer of the speech recognition request; result holds the recognised texts and is null on
 * errors.
 */
public class BaiduRespone {
    private List<String> result;

    /**
     * Check for null before reading a text, since errors leave the result unset.
     */
    public List<String> getResult() {
        return result;
    }
}
