/*
 * Maps a fixed value range onto the view's width, inset by one thumb width on each side, and lets
 * the user drag either end of a selected sub-range. A press picks the nearer thumb or is declined.
 * Each move clamps the dragged value against the other thumb plus the minimum cut time. The
 * listener hears the press, each move when enabled, and the release. The public setters clamp only
 * to the range and to the other value, not to the minimum cut time.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb trim selector over the thumbnail strip, in ms. The values span the view less a thumb
 * width at each side; the MIN thumb sits left of its value and the MAX thumb right of it. The
 * selection is never shorter than the minimum cut time.
 */
public class RangeSeekBar extends View {
    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    /**
     * Starts at 0, so until it is set the two thumbs may meet.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final float thumbWidth;
    private final Paint thumbPaint = new Paint();
    private final Paint shadePaint = new Paint();

    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
        thumbWidth = getResources().getDisplayMetrics().density * 12;
        thumbPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setSelectedMinValue(long value) {
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a height from the parent the bar is 62 dp tall; the width is always the spec
        // size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (getResources().getDisplayMetrics().density * 62) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private float valueToX(long value) {
        float range = getWidth() - 2 * thumbWidth;
        // Example: a width of 1000 px and a thumbWidth of 36 px give a 928 px track; with a range
        // of 0..10000 ms, 5000 maps to 36 + 464 = 500. max(1, ...) avoids dividing by zero when
        // the range is empty.
        return thumbWidth + range * (value - absoluteMin) / Math.max(1, absoluteMax - absoluteMin);
    }

    private long xToValue(float x) {
        // Inverse of valueToX, with x clamped to the track so any touch gives a value inside the
        // range. In the example above, x = 500 gives 5000.
        float range = Math.max(1, getWidth() - 2 * thumbWidth);
        float fraction = Math.max(0, Math.min(1, (x - thumbWidth) / range));
        return absoluteMin + (long) (fraction * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX();
        if (action == MotionEvent.ACTION_DOWN) {
            float minX = valueToX(selectedMin), maxX = valueToX(selectedMax);
            // The MIN zone reaches two thumb widths to the left because its thumb is drawn left of
            // its value; the MAX zone reaches right for the same reason. A press nearer to MIN's
            // line, or equally near, goes to MIN.
            if (x >= minX - thumbWidth * 2 && x <= minX + thumbWidth && Math.abs(x - minX) <= Math.abs(x - maxX)) {
                pressedThumb = Thumb.MIN;
            } else if (x >= maxX - thumbWidth && x <= maxX + thumbWidth * 2) {
                pressedThumb = Thumb.MAX;
            } else {
                // Declining the down event means no further events of this gesture reach the bar.
                return false;
            }
            notifyListener(action);
        } else if (pressedThumb != null && action == MotionEvent.ACTION_MOVE) {
            long value = xToValue(x);
            if (pressedThumb == Thumb.MIN) {
                // With minCutTime 3000 and selectedMax 8000, dragging MIN to 6000 stops at 5000.
                selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
            } else {
                selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
            }
            invalidate();
            if (notifyWhileDragging) notifyListener(action);
        } else if (pressedThumb != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Cancel is reported as ACTION_UP. pressedThumb is cleared only after notifying, so
            // the listener still sees which thumb was released.
            notifyListener(MotionEvent.ACTION_UP);
            pressedThumb = null;
        }
        return true;
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = valueToX(selectedMin), maxX = valueToX(selectedMax);
        float h = getHeight(), line = getResources().getDisplayMetrics().density * 2;
        // Shade outside the thumbs, white thumbs on both sides of the selection, and 2 dp lines
        // along its top and bottom edges.
        canvas.drawRect(0, 0, minX - thumbWidth, h, shadePaint);
        canvas.drawRect(maxX + thumbWidth, 0, getWidth(), h, shadePaint);
        canvas.drawRect(minX - thumbWidth, 0, minX, h, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, h, thumbPaint);
        canvas.drawRect(minX, 0, maxX, line, thumbPaint);
        canvas.drawRect(minX, h - line, maxX, h, thumbPaint);
    }
}
