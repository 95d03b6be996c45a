/*
 * A vertical text wheel. The view is split into five equal rows, with the selected item in the
 * middle row and up to two neighbours above and below. A drag adds to the offset moved. Each time
 * the offset passes half a row, selected shifts by one item and moved is pulled back by a row, so
 * the text follows the finger without jumping. On release the offset resets and the listener hears
 * the selected item.
 */
package com.alvenex.audio.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected one is drawn large in the middle, its neighbours above and
 * below; dragging up or down moves the selection one item per row height.
 */
public class PickerView extends View {
    private static final int VISIBLE_ROWS = 5;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float lastY;
    private float moved;
    private OnSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list, int selectedIndex) {
        data.clear();
        data.addAll(list);
        // The index is clamped into range; an empty list keeps 0, which getSe treats as no
        // selection.
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, data.size() - 1));
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** The selected item's text. */
    public String getSe() {
        return data.isEmpty() ? null : data.get(selected);
    }

    /**
     * For example, a 250 px view has 50 px rows. max(1, ...) keeps the row height above zero
     * before layout.
     */
    private float rowHeight() {
        return Math.max(1, getHeight()) / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // i runs from -2 to 2; indexes past either end of the list are skipped.
        for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) continue;
            boolean current = i == 0;
            paint.setColor(current ? Color.BLACK : Color.GRAY);
            paint.setTextSize(row * (current ? 0.6f : 0.45f));
            // Subtracting half of ascent plus descent centres each text line on its row.
            float y = centerY + i * row + moved - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moved += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down moves toward earlier items. With 50 px rows, a 30 px drag passes
                // 25, selects the previous item and leaves moved at -20.
                while (moved > row / 2 && selected > 0) {
                    selected--;
                    moved -= row;
                }
                // At either end the loops stop, so moved keeps growing and the edge text slides
                // with the finger until release.
                while (moved < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    moved += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the offset snaps the text back to the row positions.
                moved = 0;
                invalidate();
                // The listener fires on every release or cancel, even when the selection did not
                // change.
                if (listener != null && !data.isEmpty()) listener.onSelect(getSe());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
