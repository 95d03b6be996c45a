/*
 * Draws a seconds ruler whose width comes from lengthOfRuler, with each second one millimetre in
 * device pixels. Measurement and drawing share pxPerSecond, so the marks line up with the measured
 * width. setLengthOfRuler requests layout so that width is measured again.
 */
package com.alvenex.audio.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A time ruler of lengthOfRuler seconds at one millimetre per second, the scale of the mix rows
 * below it: a mark each second, a longer one every 5 s, and a label every 10 s.
 */
public class RulerTwoView extends View {
    private final Paint linePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lengthOfRuler;

    public RulerTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(153, 153, 153));
        linePaint.setStrokeWidth(Math.max(1, density / 2));
        textPaint.setColor(Color.rgb(102, 102, 102));
        textPaint.setTextSize(10 * density);
    }

    public void setLengthOfRuler(int seconds) {
        // Negative input becomes 0, which still draws a single zero mark labelled "0:00".
        lengthOfRuler = Math.max(0, seconds);
        requestLayout();
        invalidate();
    }

    private float pxPerSecond() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (lengthOfRuler * pxPerSecond()) + getPaddingLeft() + getPaddingRight();
        // The height is 2.5 times the text size, leaving room for a label above the marks.
        int height = (int) (textPaint.getTextSize() * 2.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float unit = pxPerSecond();
        float bottom = getHeight() - getPaddingBottom();
        // Mark lengths are fractions of the padded height: 45% every 10 s, 30% every 5 s, 15%
        // otherwise.
        float full = bottom - getPaddingTop();
        canvas.drawLine(getPaddingLeft(), bottom, getPaddingLeft() + lengthOfRuler * unit, bottom, linePaint);
        for (int s = 0; s <= lengthOfRuler; s++) {
            float x = getPaddingLeft() + s * unit;
            float len = s % 10 == 0 ? full * 0.45f : s % 5 == 0 ? full * 0.3f : full * 0.15f;
            canvas.drawLine(x, bottom - len, x, bottom, linePaint);
            if (s % 10 == 0) {
                // For example, s = 130 gives "2:10" and s = 0 gives "0:00"; seconds below 10 get a
                // leading zero.
                String label = s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
                // Each label is centred on its mark but kept inside the view, pushed right at zero
                // and left at the far end.
                float tx = Math.min(Math.max(0, x - textPaint.measureText(label) / 2), getWidth() - textPaint.measureText(label));
                canvas.drawText(label, tx, getPaddingTop() + textPaint.getTextSize(), textPaint);
            }
        }
    }
}
