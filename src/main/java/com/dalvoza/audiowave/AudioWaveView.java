/*
 * Shows a decoded audio file as a zoomable, scrollable bar. setAudioPath decodes on a worker
 * thread and posts the result to the main thread, where onLoaded resets the range to the whole
 * file and zoom, offset and progress to their starting values. Positions are in ms and are mapped
 * to pixels by pxPerMs (width × zoom / duration) minus offset, the scroll in pixels of the zoomed
 * strip. On touch down, hit picks the thumb, an anchor or the bar; moves then drag that target or
 * scroll, a release on the bar starts a fling that computeScroll plays out, and a pinch changes
 * zoom. In STATIC mode, setOffset and setProgress keep the progress at the centre line.
 */
package com.dalvoza.audiowave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.alvenex.audio.widget.view.wave02.SoundFile;

import java.util.Locale;

/**
 * The waveform of an audio file as a bar that can be zoomed (pinch) and scrolled or flung, with a
 * progress thumb and a trim range between two edit anchors. All positions are in ms. The file is
 * decoded on a worker thread; the IAudioListener hears how it goes.
 */
public class AudioWaveView extends View {
    /** FLEXIBLE: the thumb moves over the wave; STATIC: it stays in the middle and the wave moves. */
    public enum ProgressMode { FLEXIBLE, STATIC }

    /** The anchor of the range that the user is dragging. */
    public enum AdjustMode { LEFT, RIGHT }

    /** How the user moved the progress thumb. */
    public enum ProgressAdjustMode { DRAG, CLICK }

    /**
     * Callbacks arrive on the main thread and only for the latest setAudioPath: one
     * onLoadingAudio(percent, false) per change of whole percent, then onLoadingAudio(100, true)
     * and onLoadingAudioComplete from onLoaded.
     */
    public interface IAudioListener {
        void onLoadingAudio(int percent, boolean isCompleted);

        void onLoadingAudioComplete();

        void onLoadingAudioError(Exception exception);
    }

    /**
     * Positions passed here are in ms; isThumb is true when the touch went down on the progress
     * thumb.
     */
    public interface IInteractedListener {
        void onTouchDownAudioBar(float progress, boolean isThumb);

        void onTouchReleaseAudioBar(float progress, boolean isThumb);

        void onClickAudioBar(float progress, boolean isThumb);

        void onStartFling();

        void onStopFling(boolean isByForce);

        void onProgressThumbChanging(float progress, ProgressAdjustMode adjustMode);

        void onRangerChanging(float min, float max, AdjustMode adjustMode);

        void onAudioBarScaling();
    }

    /**
     * What a touch is acting on, chosen by hit on ACTION_DOWN; NONE means the gesture has been
     * dropped.
     */
    private static final int NONE = 0, MIN = 1, MAX = 2, THUMB = 3, BAR = 4;
    /**
     * Candidate spacings in ms for timeline marks; onDraw takes the first one that is at least 64
     * dp wide on screen.
     */
    private static final long[] LABEL_STEPS = {1000, 2000, 5000, 10000, 15000, 30000, 60000, 120000, 300000, 600000};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final ScaleGestureDetector scaleDetector;
    private final float density;
    private final int touchSlop;
    private final int backgroundColor, waveColor, progressColor, overlayColor, anchorColor;
    private final float lineSize, linePadding, touchExpand, minRange, maxZoom;
    private final boolean zoomAble;
    private final ProgressMode progressMode;
    private IAudioListener audioListener;
    private IInteractedListener interactedListener;
    private VelocityTracker velocityTracker;
    /**
     * Read by the worker thread, so it is volatile. Each setAudioPath increments it, so an older
     * load sees a different id, stops decoding and has its posted results dropped.
     */
    private volatile int loadId;
    private int[] gains;
    /**
     * All in ms except maxGain; frameMs is the length of one gain frame.
     */
    private float maxGain, frameMs, duration, progress, minProgress, maxProgress;
    /**
     * zoom stays between 1 and maxZoom; offset is in pixels of the zoomed strip.
     */
    private float zoom = 1, offset;
    private int target = NONE;
    private boolean moved, flinging;
    private float downX, lastX;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        backgroundColor = a.getColor(R.styleable.AudioWaveView_awv_background_color, Color.rgb(0xF4, 0xF5, 0xF7));
        waveColor = a.getColor(R.styleable.AudioWaveView_awv_wave_color, Color.rgb(0x2E, 0xC4, 0x8A));
        progressColor = a.getColor(R.styleable.AudioWaveView_awv_thumb_progress_color, Color.rgb(0xFF, 0x57, 0x22));
        overlayColor = a.getColor(R.styleable.AudioWaveView_awv_overlay_color_remove, 0x66000000);
        anchorColor = a.getColor(R.styleable.AudioWaveView_awv_thumb_edit_background, Color.rgb(0x33, 0x33, 0x33));
        textPaint.setColor(a.getColor(R.styleable.AudioWaveView_awv_text_timeline_color, Color.rgb(0x99, 0x99, 0x99)));
        textPaint.setTextSize(a.getDimension(R.styleable.AudioWaveView_awv_text_timeline_size, 10 * density));
        lineSize = a.getDimension(R.styleable.AudioWaveView_awv_wave_line_size, 2 * density);
        linePadding = a.getDimension(R.styleable.AudioWaveView_awv_wave_line_padding, density);
        touchExpand = a.getDimension(R.styleable.AudioWaveView_awv_thumb_touch_expand_size, 16 * density);
        // The smallest trim range kept while dragging an anchor, 500 ms unless the attribute is
        // set.
        minRange = a.getFloat(R.styleable.AudioWaveView_awv_min_range_progress, 500);
        maxZoom = Math.max(1, a.getInt(R.styleable.AudioWaveView_awv_wave_zoom_max_level, 8));
        zoomAble = a.getBoolean(R.styleable.AudioWaveView_awv_zoom_able, true);
        // An attribute value of 1 means STATIC; any other value means FLEXIBLE.
        progressMode = a.getInt(R.styleable.AudioWaveView_awv_thumb_progress_mode, 0) == 1
                ? ProgressMode.STATIC : ProgressMode.FLEXIBLE;
        a.recycle();
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The ms under the focus is taken before zoom changes, and the offset is then
                // chosen to keep it there: width 1000, duration 10000, zoom 1 to 2, focus 500,
                // offset 0 give 5000 ms and a new offset of 5000 × 0.2 − 500 = 500.
                float focusMs = (detector.getFocusX() + offset) / pxPerMs();
                zoom = Math.max(1, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                if (progressMode == ProgressMode.STATIC) setProgress(progress);
                else setOffset(focusMs * pxPerMs() - detector.getFocusX());
                if (interactedListener != null) interactedListener.onAudioBarScaling();
                return true;
            }
        });
    }

    public void setAudioListener(IAudioListener audioListener) {
        this.audioListener = audioListener;
    }

    public void setInteractedListener(IInteractedListener interactedListener) {
        this.interactedListener = interactedListener;
    }

    /** Decodes the file on a worker thread; the wave shows once it is done. */
    public void setAudioPath(final String path) {
        final int id = ++loadId;
        new Thread(() -> {
            // A one-element array lets the lambda update it, and posting only on a change of whole
            // percent limits posts to about 101.
            final int[] lastPercent = {-1};
            try {
                final SoundFile soundFile = SoundFile.create(path, fraction -> {
                    final int percent = (int) (fraction * 100);
                    if (percent != lastPercent[0]) {
                        lastPercent[0] = percent;
                        mainHandler.post(() -> {
                            if (id == loadId && audioListener != null) audioListener.onLoadingAudio(percent, false);
                        });
                    }
                    // False stops decoding once a newer load has started; onLoaded for this id is
                    // then skipped as well.
                    return id == loadId;
                });
                mainHandler.post(() -> {
                    if (id == loadId) onLoaded(soundFile);
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    if (id == loadId && audioListener != null) audioListener.onLoadingAudioError(e);
                });
            }
        }, "AudioWaveView").start();
    }

    private void onLoaded(SoundFile soundFile) {
        gains = soundFile.getFrameGains();
        maxGain = 1;
        for (int gain : gains) maxGain = Math.max(maxGain, gain);
        // E.g. 1024 × 1000 / 44100 ≈ 23.2 ms per frame, and duration is the frame count times
        // that.
        frameMs = soundFile.getSamplesPerFrame() * 1000f / soundFile.getSampleRate();
        duration = gains.length * frameMs;
        minProgress = 0;
        maxProgress = duration;
        zoom = 1;
        // Zoom is reset first because setOffset and setProgress both use pxPerMs; in STATIC mode
        // setOffset sets progress from the centre, and setProgress(0) then re-centres on 0.
        setOffset(0);
        setProgress(0);
        if (audioListener != null) {
            audioListener.onLoadingAudio(100, true);
            audioListener.onLoadingAudioComplete();
        }
    }

    public float getDuration() {
        return duration;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        float w = getWidth();
        float x = this.progress * pxPerMs() - offset;
        if (progressMode == ProgressMode.STATIC) {
            // Assigned directly rather than through setOffset, so progress is not recomputed from
            // the centre; width 1000, zoom 1 and progress 0 give an offset of -500.
            offset = this.progress * pxPerMs() - w / 2;
        } else if (target == NONE && (x < 0 || x > w)) {
            // Playback left the visible part of a zoomed wave: bring the thumb back to the middle.
            setOffset(x + offset - w / 2);
        }
        invalidate();
    }

    /** With fromUser the move is reported as a click to onProgressThumbChanging. */
    public void setProgress(float progress, boolean fromUser) {
        // With fromUser, the listener receives the clamped value, not the raw argument.
        setProgress(progress);
        if (fromUser && interactedListener != null) {
            interactedListener.onProgressThumbChanging(this.progress, ProgressAdjustMode.CLICK);
        }
    }

    public float getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(float minProgress) {
        // Only clamps into 0..duration; unlike dragging, this does not keep minRange from
        // maxProgress.
        this.minProgress = clamp(minProgress);
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = clamp(maxProgress);
        invalidate();
    }

    public ProgressMode getThumbProgressMode() {
        return progressMode;
    }

    private float clamp(float ms) {
        return Math.max(0, Math.min(duration, ms));
    }

    private float pxPerMs() {
        // 0 before a file is loaded; xToMs then returns 0.
        return duration > 0 ? getWidth() * zoom / duration : 0;
    }

    private float msToX(float ms) {
        return ms * pxPerMs() - offset;
    }

    private float xToMs(float x) {
        return pxPerMs() > 0 ? clamp((x + offset) / pxPerMs()) : 0;
    }

    private void setOffset(float newOffset) {
        float w = getWidth();
        float half = progressMode == ProgressMode.STATIC ? w / 2 : 0;
        // FLEXIBLE keeps the strip filling the view (0..w × zoom − w); STATIC adds w/2 on each
        // side so either end can reach the centre line, e.g. w 1000 and zoom 2 give 0..1000 or
        // -500..1500.
        offset = Math.max(-half, Math.min(newOffset, w * zoom - w + half));
        // In STATIC mode every scroll moves the progress to whatever lies under the centre.
        if (progressMode == ProgressMode.STATIC) progress = xToMs(w / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pxPerMs depends on the width, so the offset limits are applied again after a resize.
        if (progressMode == ProgressMode.STATIC) setProgress(progress);
        else setOffset(offset);
    }

    private float waveTop() {
        // The timeline labels sit above this line, and the strip below waveBottom holds the anchor
        // grips.
        return textPaint.getTextSize() + 6 * density;
    }

    private float waveBottom() {
        return getHeight() - 12 * density;
    }

    private int hit(float x, float y) {
        float dMin = Math.abs(x - msToX(minProgress));
        float dMax = Math.abs(x - msToX(maxProgress));
        if (progressMode == ProgressMode.FLEXIBLE && y < waveBottom() && Math.abs(x - msToX(progress)) < touchExpand) {
            return THUMB;
        }
        // The thumb is checked first, only in FLEXIBLE mode and only above the grip strip, so
        // grips always reach the anchors. When both anchors lie at the same x, a touch left of
        // them takes MIN.
        if (Math.min(dMin, dMax) < touchExpand) return dMin < dMax || (dMin == dMax && x < msToX(minProgress)) ? MIN : MAX;
        return BAR;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not handled until a file has loaded.
        if (gains == null || duration <= 0) return false;
        // The scale detector sees every event before the switch, so a pinch can be under way while
        // the cases below run.
        if (zoomAble) scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching a running fling stops it, and the stop is reported as forced.
                if (flinging) {
                    scroller.forceFinished(true);
                    stopFling(true);
                }
                target = hit(x, event.getY());
                moved = false;
                downX = lastX = x;
                // Keeps a scrolling parent from taking over the gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (interactedListener != null) interactedListener.onTouchDownAudioBar(xToMs(x), target == THUMB);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger drops the drag, and marking it as moved keeps the release from
                // counting as a click.
                target = NONE;
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored during a pinch and until the finger has passed the touch slop.
                if (target == NONE || scaleDetector.isInProgress() || (!moved && Math.abs(x - downX) < touchSlop)) break;
                moved = true;
                float ms = xToMs(x);
                if (target == MIN) {
                    // The left anchor stays at least minRange (or the duration, if shorter) below
                    // the right: max 3000 and minRange 500 allow min up to 2500.
                    minProgress = Math.max(0, Math.min(ms, maxProgress - Math.min(minRange, duration)));
                    if (interactedListener != null) interactedListener.onRangerChanging(minProgress, maxProgress, AdjustMode.LEFT);
                } else if (target == MAX) {
                    maxProgress = Math.min(duration, Math.max(ms, minProgress + Math.min(minRange, duration)));
                    if (interactedListener != null) interactedListener.onRangerChanging(minProgress, maxProgress, AdjustMode.RIGHT);
                } else if (target == THUMB) {
                    // Assigned directly instead of through setProgress, so dragging the thumb does
                    // not scroll the view.
                    progress = ms;
                    if (interactedListener != null) interactedListener.onProgressThumbChanging(progress, ProgressAdjustMode.DRAG);
                } else {
                    // Content follows the finger: moving 10 px to the left raises the offset by
                    // 10.
                    setOffset(offset + lastX - x);
                }
                lastX = x;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (target == BAR && moved) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in px per second and is negated, because the offset grows as the
                    // content moves left.
                    fling(-velocityTracker.getXVelocity());
                }
                if (interactedListener != null) {
                    interactedListener.onTouchReleaseAudioBar(xToMs(x), target == THUMB);
                    // A release counts as a click only if the slop was never passed.
                    if (!moved) interactedListener.onClickAudioBar(xToMs(x), target == THUMB);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached on both UP and CANCEL, so the target is cleared and the tracker is
                // returned on every gesture end.
                target = NONE;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void fling(float velocity) {
        float w = getWidth();
        int half = progressMode == ProgressMode.STATIC ? (int) (w / 2) : 0;
        // The fling limits are the same as setOffset's range.
        scroller.fling((int) offset, 0, (int) velocity, 0, -half, (int) (w * zoom - w) + half, 0, 0);
        flinging = true;
        if (interactedListener != null) interactedListener.onStartFling();
        postInvalidateOnAnimation();
    }

    private void stopFling(boolean byForce) {
        flinging = false;
        if (interactedListener != null) interactedListener.onStopFling(byForce);
    }

    @Override
    public void computeScroll() {
        // Runs on each drawn frame while flinging; setOffset clamps the position and, in STATIC
        // mode, moves progress. When the scroller finishes, the stop is reported as not forced.
        if (!flinging) return;
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        } else {
            stopFling(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        if (gains == null || duration <= 0) return;
        float w = getWidth(), top = waveTop(), bottom = waveBottom(), ppm = pxPerMs();
        // Timeline: a mark and an mm:ss label at steps at least 64 dp apart.
        long step = LABEL_STEPS[LABEL_STEPS.length - 1];
        for (long s : LABEL_STEPS) {
            if (s * ppm >= 64 * density) {
                step = s;
                break;
            }
        }
        paint.setColor(textPaint.getColor());
        paint.setStrokeWidth(density);
        // Starts at the multiple of step at or before the ms at the left edge.
        for (long t = Math.max(0, (long) (xToMs(0) / step)) * step; t <= duration; t += step) {
            float x = msToX(t);
            if (x > w) break;
            canvas.drawLine(x, top - 4 * density, x, top, paint);
            canvas.drawText(String.format(Locale.US, "%02d:%02d", t / 60000, t / 1000 % 60), x + 2 * density,
                    textPaint.getTextSize(), textPaint);
        }
        // Wave: one bar per lineSize + linePadding px, as high as the loudest frame under it.
        paint.setColor(waveColor);
        float mid = (top + bottom) / 2, half = (bottom - top) / 2, barStep = lineSize + linePadding;
        // Bars sit on a fixed grid of barStep px along the strip, starting at the first visible
        // one; each bar's strip pixels are divided by ppm and then by frameMs to find its range of
        // frames.
        for (int k = (int) Math.max(0, offset / barStep); k * barStep - offset < w; k++) {
            int from = (int) (k * barStep / ppm / frameMs);
            if (from >= gains.length) break;
            int to = Math.min(gains.length, Math.max(from + 1, (int) ((k + 1) * barStep / ppm / frameMs)));
            int gain = 0;
            for (int i = from; i < to; i++) gain = Math.max(gain, gains[i]);
            // Quiet bars keep a height of half a dp.
            float h = Math.max(density / 2, half * gain / maxGain);
            float x = k * barStep - offset;
            canvas.drawRect(x, mid - h, x + lineSize, mid + h, paint);
        }
        // The parts outside the range are shaded, the anchors have a grip below the wave.
        float xMin = msToX(minProgress), xMax = msToX(maxProgress);
        paint.setColor(overlayColor);
        // The shading is drawn only for the part outside the range that is on screen.
        if (xMin > 0) canvas.drawRect(0, top, xMin, bottom, paint);
        if (xMax < w) canvas.drawRect(Math.max(0, xMax), top, w, bottom, paint);
        paint.setColor(anchorColor);
        paint.setStrokeWidth(2 * density);
        for (float x : new float[]{xMin, xMax}) {
            canvas.drawLine(x, top, x, bottom, paint);
            canvas.drawRect(x - 5 * density, bottom, x + 5 * density, getHeight(), paint);
        }
        // In STATIC mode the thumb is drawn at the centre, where setOffset keeps the progress.
        float xp = progressMode == ProgressMode.STATIC ? w / 2 : msToX(progress);
        paint.setColor(progressColor);
        canvas.drawLine(xp, top, xp, bottom, paint);
        canvas.drawCircle(xp, top, 4 * density, paint);
    }
}
