// Stand-in for jaygoo RangeSeekBar's thumb (returned by getLeftSeekBar()): written from the app's calls.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }

    /** The same value as getProgress(), under the obfuscated name the app also calls. */
    public float s() {
        return progress;
    }
}
