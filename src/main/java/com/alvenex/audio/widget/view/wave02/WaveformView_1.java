/*
 * Draws a SoundFile's whole waveform at a fixed scale of time to width, under a timeline band.
 * setSoundFile caches the largest frame gain, which onDraw uses to scale every column, and
 * setLine_offset sets the band's height. setDensity changes both the pixels per second and the
 * label size. onDraw draws the baseline with a tick and an mm:ss label at each full second, then
 * one wave line per pixel column until the frames run out. The whole wave shows only when the view
 * is at least duration × 60 dp wide.
 */
package com.alvenex.audio.widget.view.wave02;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * The whole waveform of a SoundFile drawn left to right at 60 dp per second. The top line_offset
 * pixels hold the second marks and their time labels; the wave fills the rest.
 */
public class WaveformView_1 extends View {
    /**
     * At density 2 this gives 120 px per second.
     */
    private static final int DP_PER_SECOND = 60;

    private final Paint wavePaint = new Paint();
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SoundFile soundFile;
    private float density;
    private int lineOffset;
    private boolean active = true;
    /**
     * Never below 1, so the height division in onDraw cannot divide by zero.
     */
    private float maxGain;

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setColor(Color.rgb(153, 153, 153));
        textPaint.setTextSize(11 * density);
    }

    public void setLine_offset(int lineOffset) {
        this.lineOffset = lineOffset;
        invalidate();
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        maxGain = 1;
        if (soundFile != null) {
            int[] gains = soundFile.getFrameGains();
            for (int i = 0; i < soundFile.getNumFrames(); i++) maxGain = Math.max(maxGain, gains[i]);
        }
        invalidate();
    }

    public void setDensity(float density) {
        this.density = density;
        textPaint.setTextSize(11 * density);
        invalidate();
    }

    /** Length of the sound in ms, 0 without one. */
    public int getDuration() {
        if (soundFile == null) return 0;
        return (int) ((long) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() * 1000L / soundFile.getSampleRate());
    }

    /** An active wave is drawn in the highlight colour, an inactive one in grey. */
    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pxPerSecond = DP_PER_SECOND * density;
        // Clamping keeps the band inside the view when the offset is larger than the height.
        int top = Math.min(lineOffset, getHeight());
        canvas.drawLine(0, top, getWidth(), top, gridPaint);
        // Only whole seconds get a mark, so a 2.5 s sound has marks at 1 s and 2 s.
        int seconds = getDuration() / 1000;
        for (int s = 1; s <= seconds; s++) {
            float x = s * pxPerSecond;
            // The tick covers the lower third of the band, and its label sits centred just above
            // it.
            canvas.drawLine(x, top - top / 3f, x, top, gridPaint);
            // Minutes and seconds, e.g. s = 75 gives "01:15".
            String label = String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
            canvas.drawText(label, x - textPaint.measureText(label) / 2, top - top / 3f - 2 * density, textPaint);
        }
        if (soundFile == null || soundFile.getNumFrames() == 0) return;
        wavePaint.setColor(active ? Color.rgb(0x2E, 0xC4, 0x8A) : Color.rgb(0x9E, 0xA7, 0xB3));
        float centre = (top + getHeight()) / 2f;
        float half = (getHeight() - top) / 2f;
        // E.g. density 2, 1024 samples per frame and 44100 Hz give 120 × 1024 / 44100 ≈ 2.79 px
        // per frame, so most columns map to part of a frame, and the max below still gives each
        // column at least one.
        float pxPerFrame = pxPerSecond * soundFile.getSamplesPerFrame() / soundFile.getSampleRate();
        int[] gains = soundFile.getFrameGains();
        int frames = soundFile.getNumFrames();
        // One line per pixel column, from the loudest frame that falls into it.
        for (int x = 0; x < getWidth(); x++) {
            int from = (int) (x / pxPerFrame);
            // Columns past the last frame stay empty.
            if (from >= frames) break;
            int to = Math.min(frames, Math.max(from + 1, (int) ((x + 1) / pxPerFrame)));
            int gain = 0;
            for (int i = from; i < to; i++) gain = Math.max(gain, gains[i]);
            // A silent column still shows a 1 px line.
            float h = Math.max(1, half * gain / maxGain);
            canvas.drawLine(x, centre - h, x, centre + h, wavePaint);
        }
    }
}
