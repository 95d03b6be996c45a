package com.example.videoedit.view.wave02;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal scroller around the music waveform: the app's scroller.
 */
public class ObservableScrollView extends com.alvenex.audio.widget.view.wave02.ObservableScrollView {
    /**
     * Passes the layout attributes straight to the superclass.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
