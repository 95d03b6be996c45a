package com.alvenex.audio.widget.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

/**
 * Shows the pictures of the MediaPlayer given to setPlayer, as soon as its surface is ready. It
 * draws no playback controls of its own.
 */
public class PlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
        if (isAvailable()) {
            // If the surface already exists, the player is attached now; otherwise
            // onSurfaceTextureAvailable attaches it.
            player.setSurface(new Surface(getSurfaceTexture()));
        }
    }

    /** There is no built-in controller to show or hide. */
    public void setUseController(boolean useController) {
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (player != null) {
            // Covers a player that was set before the view had its surface.
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture; nothing is drawn on it after
        // this.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
