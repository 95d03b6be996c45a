package com.example.videoedit.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.example.videoedit.videoeffect.filter.MagicFilterType;

/**
 * Stand-in for the GL video preview: a TextureView that shows the frames the MediaPlayer draws
 * into its SurfaceTexture. It keeps the chosen filter but does not draw it (there is no GL
 * renderer); the export (Mp4Composer) applies it.
 */
public class GlVideoView extends TextureView {
    private final SurfaceTexture surfaceTexture = new SurfaceTexture(false);
    private MagicFilterType filter = MagicFilterType.NONE;

    public interface OnSurfaceListener {
        void onSurface(SurfaceTexture surfaceTexture);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so the surface exists before the view is attached.
        setSurfaceTexture(surfaceTexture);
    }

    /** Hands the surface over once the view is attached, as a preview surface becomes ready. */
    public void setOnSurfaceListener(OnSurfaceListener listener) {
        // Posted, so the listener runs later on the main thread and never inside this call.
        post(() -> listener.onSurface(surfaceTexture));
    }

    public void setFilter(MagicFilterType filter) {
        // Only stored; the preview is not changed by it.
        this.filter = filter;
    }
}
