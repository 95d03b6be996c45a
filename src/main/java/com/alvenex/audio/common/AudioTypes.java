package com.alvenex.audio.common;

import com.viterbi.common.entity.TypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice lists of the audio screens, as (key, name) items.
 */
public class AudioTypes {

    /**
     * Save formats; key and name are both the file extension, the five the save commands know.
     */
    public static List<TypeItem> getTypes() {
        // A new list on every call, so a caller may change the one it gets without affecting
        // others.
        List<TypeItem> list = new ArrayList<>();
        for (String format : new String[]{"mp3", "wav", "aac", "m4a", "flac"}) {
            list.add(new TypeItem(format, format));
        }
        return list;
    }

    /**
     * Same items as getTypes, built fresh on each call.
     */
    public static List<TypeItem> getTypeList() {
        return getTypes();
    }

    /**
     * Target formats of format conversion.
     */
    public static List<TypeItem> getFormatList() {
        return getTypes();
    }

    /**
     * Recording bit rates, keyed in bits per second.
     */
    public static List<TypeItem> getRecorderParameterListOne() {
        List<TypeItem> list = new ArrayList<>();
        for (String kbps : new String[]{"32", "64", "128", "192", "256"}) {
            // The key is the rate in bits per second: "128" gives ("128000", "128kbps").
            list.add(new TypeItem(kbps + "000", kbps + "kbps"));
        }
        return list;
    }

    /**
     * Recording sample rates, keyed in Hz.
     */
    public static List<TypeItem> getRecorderParameterListTwo() {
        List<TypeItem> list = new ArrayList<>();
        for (String hz : new String[]{"8000", "16000", "22050", "44100", "48000"}) {
            // The key is the bare number and the name adds the unit, e.g. ("44100", "44100Hz").
            list.add(new TypeItem(hz, hz + "Hz"));
        }
        return list;
    }
}
