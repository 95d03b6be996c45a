/*
 * Moves the view by the raw screen distance between successive touch events, then tests its centre
 * against the rectangle set by setLimitsX and setLimitsY. OnLimitsListener hears only changes
 * between inside and outside, while TouchListener hears every down, move and up after the position
 * is updated. Until limits are set they are all 0, so any centre other than (0, 0) counts as
 * outside.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker dragged with the finger. Its centre, in the parent's coordinates, is checked against
 * the limits; the listeners hear when it leaves or re-enters them.
 */
public class TouchView extends View {
    private int minX, maxX, minY, maxY;
    /**
     * Starts false, so the first move that leaves the limits fires onOutside.
     */
    private boolean outLimits;
    private float lastRawX, lastRawY;
    private OnLimitsListener limitsListener;
    private TouchListener touchListener;

    public interface OnLimitsListener {
        void onInside(float x, float y);

        void onOutside(float x, float y);
    }

    public interface TouchListener {
        void onDown(TouchView v, MotionEvent event);

        void onMove(TouchView v, MotionEvent event);

        void onUp(TouchView v, MotionEvent event);
    }

    public TouchView(Context context) {
        super(context);
    }

    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves; view-local
                // coordinates would shift with every setX and distort the next delta.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                if (touchListener != null) touchListener.onDown(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + event.getRawX() - lastRawX);
                setY(getY() + event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // Centre in the parent's coordinates, e.g. left 100 and width 40 give 120.
                float cx = getX() + getWidth() / 2f;
                float cy = getY() + getHeight() / 2f;
                boolean out = cx < minX || cx > maxX || cy < minY || cy > maxY;
                // Fires only on a change of state; the state is still recorded when no listener is
                // set.
                if (out != outLimits && limitsListener != null) {
                    if (out) limitsListener.onOutside(cx, cy);
                    else limitsListener.onInside(cx, cy);
                }
                outLimits = out;
                if (touchListener != null) touchListener.onMove(this, event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) touchListener.onUp(this, event);
                break;
        }
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
