/*
 * Wraps a MediaPlayer for one audio file. The constructor starts asynchronous preparation, and a
 * prepared flag blocks seeking, playing and pausing until preparation completes. The flag and the
 * listener are read and written under one lock, so onPrepared runs once for a listener whether it
 * is set before or after preparation ends.
 */
package com.example.videoedit.utils;

import android.media.MediaPlayer;

/**
 * Plays the background music chosen for the video. Preparation is asynchronous; onPrepared
 * reaches the listener even when it is set after preparation has finished.
 */
public class AudioPlayerUtil {
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private OnPlayListener listener;
    private volatile boolean prepared;

    public interface OnPlayListener {
        void onPrepared();

        void onProgress(int progress);

        void onComplete();
    }

    public AudioPlayerUtil(String path) {
        mediaPlayer.setOnPreparedListener(mp -> {
            OnPlayListener l;
            // Whichever of this block and setOnPlayListener takes the lock second sees the other's
            // write, so exactly one of them calls onPrepared.
            synchronized (this) {
                prepared = true;
                l = listener;
            }
            if (l != null) {
                l.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onComplete();
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnPlayListener(OnPlayListener listener) {
        boolean ready;
        synchronized (this) {
            this.listener = listener;
            ready = prepared;
        }
        if (ready) {
            listener.onPrepared();
        }
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    public void play() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        // Cleared before release, so later seekTo, play or pause calls are skipped instead of
        // reaching a released player.
        prepared = false;
        mediaPlayer.release();
    }
}
