package com.alvenex.audio.entitys;

/**
 * A recognised speech fragment: time is its start in milliseconds as digits, str its text.
 */
public class AudioFragmentEntity {
    /**
     * Held as text, so parse it before comparing or sorting; "1500" is 1.5 s.
     */
    private String time;
    private String str;

    public String getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }
}
