/*
 * Draws a thin track with a rounded block on it. The block's left edge sits at selectedMin and its
 * width spans between seconds, on a scale of absoluteMax seconds across the padded width. Touch
 * moves only the start, never the length. Each change to selectedMin or between passes through
 * clamp, which keeps the block inside 0..absoluteMax and redraws. A drag keeps fractional seconds
 * until release rounds them; a press that never passes the touch slop counts as a tap.
 */
package com.alvenex.audio.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

/**
 * A timeline of absoluteMax seconds carrying one block of a fixed length (a clip). Dragging the
 * block moves its start and end together, snapped to whole seconds on release; tapping it tells
 * the ThumbListener.
 */
public class AudioRangeSeekBar extends View {
    public interface ThumbListener {
        void onThumbClick();
    }

    private final Paint trackPaint = new Paint();
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF block = new RectF();
    private final int touchSlop;
    /**
     * Kept at least 1, so pxPerSecond never divides by zero.
     */
    private int absoluteMax = 1;
    private int between;
    private float selectedMin;
    private ThumbListener thumbListener;
    private boolean dragging;
    private boolean moved;
    private float downX;
    /**
     * downX and downMin record the press, so each move is measured from the press point instead of
     * being added up step by step.
     */
    private float downMin;

    public AudioRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.rgb(235, 235, 235));
        blockPaint.setColor(Color.rgb(0x2E, 0xC4, 0x8A));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAbsoluteMaxValue(int seconds) {
        absoluteMax = Math.max(1, seconds);
        clamp();
    }

    public void setMBetweenAbsoluteValue(int seconds) {
        between = seconds;
        clamp();
    }

    public float getSelectedAbsoluteMinValue() {
        return selectedMin;
    }

    public float getSelectedAbsoluteMaxValue() {
        return selectedMin + between;
    }

    public void setThumbListener(ThumbListener thumbListener) {
        this.thumbListener = thumbListener;
    }

    private void clamp() {
        // between is clamped first so the start's upper bound, absoluteMax - between, is never
        // negative. For example, absoluteMax 60, between 15 and selectedMin 50 give a start of 45.
        between = Math.max(0, Math.min(between, absoluteMax));
        selectedMin = Math.max(0, Math.min(selectedMin, absoluteMax - between));
        invalidate();
    }

    private float pxPerSecond() {
        // For example, 600 px of content width with absoluteMax 60 gives 10 px per second.
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / absoluteMax;
    }

    private void updateBlock() {
        float left = getPaddingLeft() + selectedMin * pxPerSecond();
        block.set(left, getPaddingTop(), left + between * pxPerSecond(), getHeight() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateBlock();
        float mid = block.centerY();
        canvas.drawRect(getPaddingLeft(), mid - 1, getWidth() - getPaddingRight(), mid + 1, trackPaint);
        // The corner radius is a quarter of the shorter side, so even a narrow block rounds
        // without its corners overlapping.
        float r = Math.min(block.height(), block.width()) / 4;
        canvas.drawRoundRect(block, r, r, blockPaint);
        // The int casts drop the fractional start seen mid-drag; 12.7 s with between 15 shows as
        // "12s-27s".
        String label = String.format(Locale.US, "%ds-%ds", (int) selectedMin, (int) selectedMin + between);
        // The label is drawn only when it fits inside the block.
        if (textPaint.measureText(label) < block.width()) {
            canvas.drawText(label, block.left + (block.width() - textPaint.measureText(label)) / 2,
                    mid - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The block is recomputed so hit testing uses the current size, even before the
                // first draw.
                updateBlock();
                // Only a press inside the block is claimed; returning false leaves other presses
                // to the parent.
                dragging = block.contains(event.getX(), event.getY());
                moved = false;
                downX = event.getX();
                downMin = selectedMin;
                // Stops a scrolling parent from taking over the drag.
                if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float dx = event.getX() - downX;
                // Until the finger passes the touch slop, the gesture can still end as a tap.
                if (!moved && Math.abs(dx) < touchSlop) return true;
                moved = true;
                // For example, downMin 10 and dx 55 px at 10 px/s give 15.5 s before clamping.
                selectedMin = downMin + dx / pxPerSecond();
                clamp();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) return false;
                dragging = false;
                if (moved) {
                    // Math.round turns 15.5 into 16. Since the bound absoluteMax - between is a
                    // whole number, rounding cannot pass it, so clamp here mainly triggers the
                    // redraw.
                    selectedMin = Math.round(selectedMin);
                    clamp();
                } else if (thumbListener != null) {
                    thumbListener.onThumbClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps whatever fractional start it had reached.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
