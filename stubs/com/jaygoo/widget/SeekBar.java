// Stand-in for jaygoo RangeSeekBar's thumb (returned by getLeftSeekBar()): written from the app's calls.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    /**
     * Returns the stored progress field; the library works this value out from the thumb's current
     * position on the bar.
     */
    public float getProgress() {
        return progress;
    }
}
