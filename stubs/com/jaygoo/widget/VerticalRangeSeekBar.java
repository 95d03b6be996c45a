// Stand-in for jaygoo VerticalRangeSeekBar: written from the app's calls; RangeSeekBar standing
// upright, the lowest value at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
