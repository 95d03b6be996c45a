// Stand-in for xw BubbleSeekBar: written from the app's calls; a seek bar over a float range with the
// value shown above the thumb.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean floatType;
    private int sectionCount = 10;
    private int color = Color.rgb(0x20, 0xC2, 0x91);
    private boolean showSectionMark;
    private boolean showSectionText;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    /**
     * Only the (Context, AttributeSet) constructor exists in this stub, so the bar can be inflated
     * from a layout but cannot be made in code with new BubbleSeekBar(context), which the library
     * allows.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnProgressChangedListener {
        /** The value changed. */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger was lifted. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** A change is complete (after a touch, or set in code). */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Settings; build() applies them to the bar. */
    public final class ConfigBuilder {
        /**
         * This stub's builder carries only these eight settings, whereas the library's builder has
         * many more, such as track, thumb and bubble colours and sizes.
         */
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.max;
        private float progress = BubbleSeekBar.this.progress;
        private boolean floatType = BubbleSeekBar.this.floatType;
        private int sectionCount = BubbleSeekBar.this.sectionCount;
        private int color = BubbleSeekBar.this.color;
        private boolean showSectionMark = BubbleSeekBar.this.showSectionMark;
        private boolean showSectionText = BubbleSeekBar.this.showSectionText;

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** show the value with one decimal */
        public ConfigBuilder floatType() {
            floatType = true;
            return this;
        }

        /** number of sections between minimum and maximum */
        public ConfigBuilder sectionCount(int count) {
            sectionCount = count;
            return this;
        }

        /**
         * colour of the track up to the thumb; the stand-in paints the whole track and the thumb in
         * it
         */
        public ConfigBuilder secondTrackColor(int color) {
            this.color = color;
            return this;
        }

        /** ticks at the section marks */
        public ConfigBuilder showSectionMark() {
            showSectionMark = true;
            return this;
        }

        /** minimum and maximum written under the ends */
        public ConfigBuilder showSectionText() {
            showSectionText = true;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.min = min;
            BubbleSeekBar.this.max = max;
            BubbleSeekBar.this.floatType = floatType;
            BubbleSeekBar.this.sectionCount = Math.max(1, sectionCount);
            BubbleSeekBar.this.color = color;
            BubbleSeekBar.this.showSectionMark = showSectionMark;
            BubbleSeekBar.this.showSectionText = showSectionText;
            BubbleSeekBar.this.progress = clamp(progress);
            invalidate();
        }
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float pad() {
        return 20 * density;
    }

    private String text(float value) {
        return floatType ? String.format(java.util.Locale.US, "%.1f", value) : String.valueOf(Math.round(value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float p = pad();
        float length = getWidth() - 2 * p;
        float cy = getHeight() / 2f;
        float x = p + (max > min ? length * (progress - min) / (max - min) : 0);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, cy, getWidth() - p, cy, paint);
        paint.setColor(color);
        canvas.drawLine(p, cy, x, cy, paint);
        if (showSectionMark) {
            for (int s = 0; s <= sectionCount; s++) {
                canvas.drawCircle(p + length * s / sectionCount, cy, 2 * density, paint);
            }
        }
        canvas.drawCircle(x, cy, 8 * density, paint);
        // The library shows the value in a bubble over the thumb, whereas this stub draws it here
        // as plain text just above the thumb on every frame, whether or not the bar is touched.
        canvas.drawText(text(progress), x, cy - 12 * density, paint);
        if (showSectionText) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(text(min), p, cy + 24 * density, paint);
            canvas.drawText(text(max), getWidth() - p, cy + 24 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float length = getWidth() - 2 * pad();
        float value = min + (max - min) * (length > 0 ? (event.getX() - pad()) / length : 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                progress = clamp(value);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
