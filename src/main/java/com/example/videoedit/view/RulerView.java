/*
 * Turns horizontal drags into a fractional position along a 16-mark scale and draws the marks
 * shifted so that position sits under the centre pointer. onTouchEvent changes the position and
 * sends the rounded text to the listener on each move, then once more after snapping on release.
 * onDraw reads the same field, and invalidate after every touch event keeps the picture in step
 * with what was reported.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal ruler for the playback speed, 0.5 to 2.0 in steps of 0.1, starting at 1.0. Dragging
 * moves the scale under the centre pointer; on release it settles on the nearest step and reports
 * it as text such as "1.5".
 */
public class RulerView extends View {
    private static final float MIN = 0.5f, MAX = 2.0f, STEP = 0.1f;
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Pixels between neighbouring marks; moving the finger one scaleGap shifts the position by
     * exactly one step.
     */
    private final float scaleGap = density * 12;
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint();
    /** Current value in steps above MIN. */
    private float position = (1.0f - MIN) / STEP;
    private float lastX;
    private OnChooseResulterListener listener;

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scalePaint.setColor(Color.LTGRAY);
        scalePaint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(density * 12);
        pointerPaint.setColor(0xFFFFC107);
        pointerPaint.setStrokeWidth(density * 2);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    private String result() {
        // Rounds to the nearest step, e.g. position 9.6 becomes 10, giving 0.5 + 10 × 0.1 = "1.5".
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "%.1f", MIN + Math.round(position) * STEP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // About 15: the highest position, where the 2.0 mark is under the pointer.
                float max = (MAX - MIN) / STEP;
                // Moving the finger left raises the value, and the result is clamped to 0..max.
                // Example: at density 2 scaleGap is 24 px, so a 36 px move left adds 1.5 steps.
                position = Math.max(0, Math.min(max, position + (lastX - event.getX()) / scaleGap));
                lastX = event.getX();
                if (listener != null) listener.onScrollResult(result());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snapping here makes the drawn scale rest on a mark that matches the value sent
                // to onEndResult.
                position = Math.round(position);
                if (listener != null) listener.onEndResult(result());
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f, bottom = getHeight() * 0.75f;
        // Rounded because 1.5 / 0.1 in float is not exactly 15, and truncating could drop the last
        // mark.
        int steps = Math.round((MAX - MIN) / STEP);
        for (int i = 0; i <= steps; i++) {
            // Mark i sits (i - position) gaps from the centre; at the starting position 5, the 1.0
            // mark is under the pointer.
            float x = centre + (i - position) * scaleGap;
            // Every fifth mark (0.5, 1.0, 1.5, 2.0) is drawn taller and labelled.
            boolean large = i % 5 == 0;
            canvas.drawLine(x, bottom - density * (large ? 20 : 10), x, bottom, scalePaint);
            if (large) {
                canvas.drawText(String.format(Locale.US, "%.1f", MIN + i * STEP), x, bottom + density * 14, textPaint);
            }
        }
        canvas.drawLine(centre, bottom - density * 28, centre, bottom, pointerPaint);
        canvas.drawText(result() + "x", centre, bottom - density * 32, textPaint);
    }
}
