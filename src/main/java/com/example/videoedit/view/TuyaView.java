/*
 * Keeps strokes in two parallel lists, a Path and its colour at the same index; onTouchEvent
 * appends, undo trims and onDraw replays them in order. A down adds its Path at once, so the
 * stroke shows while it is drawn, and later moves extend that same object. A colour change affects
 * only strokes started afterwards.
 */
package com.example.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing over the video, in draw mode only; each stroke keeps its colour and the last
 * one can be undone.
 */
public class TuyaView extends View {
    /**
     * Must stay the same length as pathColors, so every add and remove touches both lists.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Integer> pathColors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawMode;
    private int color = Color.RED;
    private Path current;

    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public void setNewPaintColor(int color) {
        this.color = color;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            pathColors.remove(pathColors.size() - 1);
            invalidate();
        }
    }

    public int getPathSum() {
        return paths.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawMode) {
            // Outside draw mode the view does not take the gesture, and no stroke is started.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                paths.add(current);
                pathColors.add(color);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(event.getX(), event.getY());
                break;
            // Any other action (up, cancel, another pointer) ends the stroke; later moves are
            // ignored until the next down.
            default:
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            // One shared Paint is recoloured before each path, so each stroke keeps its own
            // colour.
            paint.setColor(pathColors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }
}
