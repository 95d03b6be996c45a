package com.alvenex.audio.common;

import com.viterbi.common.entity.TypeItem;

import java.util.List;

/**
 * Recording parameter lists under the names the older popup uses.
 */
public class VtbConstants {

    /**
     * Keys in bits per second, e.g. "64000".
     */
    public static List<TypeItem> getBitRateList() {
        return AudioTypes.getRecorderParameterListOne();
    }

    /**
     * Keys in Hz, e.g. "16000".
     */
    public static List<TypeItem> getSamplingRateList() {
        return AudioTypes.getRecorderParameterListTwo();
    }
}
