package com.alvenex.audio.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A draggable start or end mark over WaveformCropView: a vertical line with a round handle at the
 * bottom. It does not move itself; it reports each horizontal drag step to its listener, which
 * places it.
 */
public class MarkerCropView extends View {

    public interface MarkerListener {
        /** dx is the horizontal movement in pixels since the last report. */
        void markerMove(MarkerCropView marker, float dx);

        void markerTouchEnd(MarkerCropView marker);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerListener listener;
    private float lastRawX;

    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x2E, 0xC4, 0x8A));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen X is used because the listener moves this view, which would shift
                // view-local X under the finger.
                lastRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move reports only the change since the last event; the listener adds the
                // changes up.
                if (listener != null) listener.markerMove(this, event.getRawX() - lastRawX);
                lastRawX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.markerTouchEnd(this);
                break;
        }
        // Every event is consumed, so the whole drag stays with this marker.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        // A radius of half the width makes the handle as wide as the view and seats it on the
        // bottom edge; the line stops at its centre.
        float radius = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight() - radius, paint);
        canvas.drawCircle(x, getHeight() - radius, radius, paint);
    }
}
