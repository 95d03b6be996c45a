package com.alvenex.audio.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvenex.audio.widget.view.wave02.SoundFile;

/**
 * The whole waveform of a SoundFile fitted to the view's width, with the kept range between the
 * start and end marks highlighted and a line at the playback position. A tap reports its time.
 */
public class WaveformCropView extends View {

    /** Told the time in ms under a tap on the waveform. */
    public interface WaveformListener {
        void waveformTouch(int ms);
    }

    private final Paint wavePaint = new Paint();
    private final Paint rangePaint = new Paint();
    private final Paint playPaint = new Paint();
    private SoundFile soundFile;
    /**
     * Starting at 1 keeps the height division in onDraw away from zero, even for a silent file.
     */
    private int maxGain = 1;
    private int startMs;
    private int endMs;
    private int playbackMs = -1;
    private WaveformListener listener;

    public WaveformCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(Color.argb(0x33, 0x2E, 0xC4, 0x8A));
        playPaint.setColor(Color.rgb(0xFF, 0x52, 0x52));
        playPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        maxGain = 1;
        int[] gains = soundFile.getFrameGains();
        for (int i = 0; i < soundFile.getNumFrames(); i++) maxGain = Math.max(maxGain, gains[i]);
        invalidate();
    }

    /** Length of the sound in ms, 0 before one is set. */
    public int getDuration() {
        if (soundFile == null) return 0;
        // Computed in long because frames * 1024 * 1000 passes Integer.MAX_VALUE after 2097
        // frames. For example, 431 frames at 44100 Hz give 441344000 / 44100 = 10007 ms.
        return (int) ((long) soundFile.getNumFrames() * soundFile.getSamplesPerFrame() * 1000L / soundFile.getSampleRate());
    }

    public void setSelection(int startMs, int endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        invalidate();
    }

    /** A negative time hides the playback line. */
    public void setPlayback(int ms) {
        playbackMs = ms;
        invalidate();
    }

    public float millisecsToPixels(int ms) {
        int duration = getDuration();
        if (duration == 0) return 0;
        // Times outside 0..duration are pinned to the edges. For example, width 1000 and duration
        // 10000 put 2500 ms at x 250.
        return getWidth() * Math.min(Math.max(ms, 0), duration) / (float) duration;
    }

    public int pixelsToMillisecs(float px) {
        if (getWidth() == 0) return 0;
        // This is the inverse of millisecsToPixels, with x pinned to 0..width, so a tap past
        // either edge reports 0 or the duration.
        return Math.round(getDuration() * Math.min(Math.max(px, 0), getWidth()) / getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (soundFile == null) return false;
        // Returning true below keeps the gesture after ACTION_DOWN, but only the release is
        // reported.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.waveformTouch(pixelsToMillisecs(event.getX()));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getHeight() / 2f;
        if (soundFile == null || soundFile.getNumFrames() == 0) {
            wavePaint.setColor(Color.rgb(0x9E, 0xA7, 0xB3));
            canvas.drawLine(0, centre, getWidth(), centre, wavePaint);
            return;
        }
        float left = millisecsToPixels(startMs);
        float right = millisecsToPixels(endMs);
        canvas.drawRect(left, 0, right, getHeight(), rangePaint);
        int[] gains = soundFile.getFrameGains();
        int frames = soundFile.getNumFrames();
        // The max keeps a zero width from dividing by zero.
        float framesPerPx = frames / (float) Math.max(1, getWidth());
        // One line per pixel column, from the loudest frame that falls into it; columns inside the
        // kept range are drawn in the highlight colour, the rest in grey.
        for (int x = 0; x < getWidth(); x++) {
            int from = (int) (x * framesPerPx);
            // Each column takes at least one frame. With fewer frames than pixels, neighbouring
            // columns repeat a frame. For example, 500 frames over 1000 px give column 3 the range
            // 1..2.
            int to = Math.min(frames, Math.max(from + 1, (int) ((x + 1) * framesPerPx)));
            int gain = 0;
            for (int i = from; i < to; i++) gain = Math.max(gain, gains[i]);
            // Silent columns still get a 1 px line.
            float h = Math.max(1, centre * gain / maxGain);
            wavePaint.setColor(x >= left && x <= right ? Color.rgb(0x2E, 0xC4, 0x8A) : Color.rgb(0x9E, 0xA7, 0xB3));
            canvas.drawLine(x, centre - h, x, centre + h, wavePaint);
        }
        if (playbackMs >= 0) {
            float x = millisecsToPixels(playbackMs);
            canvas.drawLine(x, 0, x, getHeight(), playPaint);
        }
    }
}
