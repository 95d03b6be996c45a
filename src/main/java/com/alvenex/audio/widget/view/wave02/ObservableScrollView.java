package com.alvenex.audio.widget.view.wave02;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller around a waveform strip. The screens move it with scrollTo; scroll
 * changes reach observers through View.setOnScrollChangeListener.
 */
public class ObservableScrollView extends HorizontalScrollView {
    /**
     * Layout inflation calls this constructor; there is no other.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
