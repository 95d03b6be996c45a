// Stand-in for jaygoo RangeSeekBar: written from the app's calls; one thumb on a -10..10 scale
// (the app's equaliser bands, which it sends on as 10 + value), set in code or by touch.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Draws one thumb on a fixed -10..10 scale and reports it as both the left and the right value,
 * with isLeft always true. Unlike jaygoo's RangeSeekBar, it reads no XML attributes, so range
 * mode, a second thumb and a custom minimum and maximum are not available.
 */
public class RangeSeekBar extends View {
    private static final float MIN = -10f;
    private static final float MAX = 10f;

    private final boolean vertical;
    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    RangeSeekBar(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * density);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setProgress(float value) {
        change(value, false);
    }

    private void change(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(MIN, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, leftSeekBar.progress, fromUser);
        }
    }

    private float pad() {
        return 16 * density;
    }

    /** Thumb centre along the track, in pixels from the track's start (bottom when vertical). */
    private float thumbOffset() {
        float length = (vertical ? getHeight() : getWidth()) - 2 * pad();
        return length * (leftSeekBar.progress - MIN) / (MAX - MIN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = (int) (48 * density);
        if (vertical) {
            setMeasuredDimension(resolveSize(thickness, widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(thickness, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float p = pad();
        float offset = thumbOffset();
        float cx;
        float cy;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        if (vertical) {
            cx = getWidth() / 2f;
            cy = getHeight() - p - offset;
            canvas.drawLine(cx, p, cx, getHeight() - p, paint);
        } else {
            cx = p + offset;
            cy = getHeight() / 2f;
            canvas.drawLine(p, cy, getWidth() - p, cy, paint);
        }
        paint.setColor(Color.rgb(0x20, 0xC2, 0x91));
        canvas.drawCircle(cx, cy, 8 * density, paint);
        paint.setColor(Color.DKGRAY);
        String text = indicatorFormat.format(leftSeekBar.progress);
        canvas.drawText(text, cx + 10 * density, cy - 10 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float length = (vertical ? getHeight() : getWidth()) - 2 * pad();
        float along = vertical ? getHeight() - pad() - event.getY() : event.getX() - pad();
        float value = MIN + (MAX - MIN) * (length > 0 ? along / length : 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                change(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                change(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    change(value, true);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
