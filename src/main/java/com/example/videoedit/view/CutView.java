/*
 * Draws a crop rectangle inside an inner area, which is the view minus its margins, and shades the
 * part of that area outside the rectangle. A touch near a corner resizes from that corner, a touch
 * inside the rectangle moves it, and any other touch is declined. The rectangle is clamped to the
 * area and kept at least two handle sizes wide and tall. Any size or margin change resets it to
 * the full area.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame over the video. The video area is the view less the margins; the frame is kept
 * inside it, moved by dragging its inside and resized by dragging a corner. Coordinates handed
 * out are relative to the video area.
 */
public class CutView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Touch radius around each corner, 24 dp; twice this, 48 dp, is the smallest side of the
     * frame.
     */
    private final float handle = getResources().getDisplayMetrics().density * 24;
    private final RectF area = new RectF();
    private final RectF rect = new RectF();
    private int marginLeft, marginTop, marginRight, marginBottom;
    /** 0 move, 1..4 corners (top-left, top-right, bottom-left, bottom-right), -1 none. */
    private int dragging = -1;
    private float lastX, lastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        shadePaint.setColor(0x99000000);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        resetArea();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetArea();
    }

    /** The whole video area becomes the frame. */
    private void resetArea() {
        // Example: a 1080 x 600 view with margins of 20 on every side gives an area from 20,20 to
        // 1060,580.
        area.set(marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom);
        rect.set(area);
        invalidate();
    }

    /** left, top, right, bottom of the frame, relative to the video area. */
    public float[] getCutArr() {
        // Offsets by the area's top-left corner: a frame left edge at 50 with a left margin of 20
        // reports 30.
        return new float[]{rect.left - area.left, rect.top - area.top, rect.right - area.left, rect.bottom - area.top};
    }

    public int getRectWidth() {
        // Width of the whole video area, not of the frame.
        return (int) area.width();
    }

    public int getRectHeight() {
        return (int) area.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tried top-left, top-right, bottom-left, bottom-right, so this order
                // decides which corner wins when a touch is near two of them.
                dragging = near(x, rect.left) && near(y, rect.top) ? 1
                        : near(x, rect.right) && near(y, rect.top) ? 2
                        : near(x, rect.left) && near(y, rect.bottom) ? 3
                        : near(x, rect.right) && near(y, rect.bottom) ? 4
                        : rect.contains(x, y) ? 0 : -1;
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame lets it go to other views, and no
                // moves follow.
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    // The step is clamped so no edge leaves the area. With rect.left at 10 and
                    // area.left at 0, a -30 px drag moves only -10.
                    float dx = Math.max(area.left - rect.left, Math.min(area.right - rect.right, x - lastX));
                    float dy = Math.max(area.top - rect.top, Math.min(area.bottom - rect.bottom, y - lastY));
                    rect.offset(dx, dy);
                } else if (dragging > 0) {
                    float cx = Math.max(area.left, Math.min(area.right, x));
                    float cy = Math.max(area.top, Math.min(area.bottom, y));
                    float min = handle * 2;
                    // Corners 1 and 3 move the left edge and 2 and 4 the right; corners 1 and 2
                    // move the top and 3 and 4 the bottom. Each moved edge stops min short of the
                    // opposite edge.
                    if (dragging == 1 || dragging == 3) rect.left = Math.min(cx, rect.right - min);
                    else rect.right = Math.max(cx, rect.left + min);
                    if (dragging <= 2) rect.top = Math.min(cy, rect.bottom - min);
                    else rect.bottom = Math.max(cy, rect.top + min);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    private boolean near(float a, float b) {
        return Math.abs(a - b) <= handle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands around the frame: above and below it across the full area width, then left
        // and right of it at the frame's height.
        canvas.drawRect(area.left, area.top, area.right, rect.top, shadePaint);
        canvas.drawRect(area.left, rect.bottom, area.right, area.bottom, shadePaint);
        canvas.drawRect(area.left, rect.top, rect.left, rect.bottom, shadePaint);
        canvas.drawRect(rect.right, rect.top, area.right, rect.bottom, shadePaint);
        canvas.drawRect(rect, borderPaint);
    }
}
