package com.alvenex.audio.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * One MediaPlayer for a screen. startMusic loads a file and prepares it without starting; the
 * prepared listener decides whether to play. While playing, the progress handler (if any) gets a
 * what=0 message every 100 ms.
 */
public class MediaPlayerUtil {
    private static final long TICK_MS = 100;

    private final Handler progressHandler;
    /**
     * Ticks run on the main thread, whichever thread calls rePlayMusic.
     */
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick stops rescheduling itself once playback pauses or ends, so each start posts
            // it only once.
            if (isPlaying()) {
                progressHandler.sendEmptyMessage(0);
                ticker.postDelayed(this, TICK_MS);
            }
        }
    };

    private MediaPlayer player;
    /**
     * Guards every call MediaPlayer allows only after preparation; made earlier, such calls put
     * the player into its error state.
     */
    private boolean prepared;
    private boolean released;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;

    public MediaPlayerUtil(Handler progressHandler) {
        this.progressHandler = progressHandler;
    }

    /**
     * True until the first startMusic has created the player (and again after release).
     */
    public boolean meaIsNull() {
        return player == null;
    }

    public boolean isRelease() {
        return released;
    }

    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        // Kept in fields so that later next() calls reuse them; the player's own listeners are set
        // only once.
        preparedListener = onPrepared;
        completionListener = onCompletion;
        if (player == null) {
            player = new MediaPlayer();
            released = false;
            player.setOnPreparedListener(mp -> {
                // Set before the listener runs, so the listener can call rePlayMusic or seekTo
                // straight away.
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            });
            player.setOnCompletionListener(mp -> {
                // Stops the progress ticks as soon as the file ends.
                ticker.removeCallbacks(tick);
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            });
        }
        next(path);
    }

    /**
     * Switches the source, keeping the listeners given to startMusic.
     */
    public void next(String path) {
        if (player == null) {
            return;
        }
        // The ticks stop and prepared drops before reset, so no getter or tick touches the player
        // while it switches.
        ticker.removeCallbacks(tick);
        prepared = false;
        // reset returns the player to idle, the only state in which setDataSource is accepted.
        player.reset();
        try {
            player.setDataSource(path);
            // Asynchronous: prepared stays false until the prepared listener above runs.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad path is only printed; prepared stays false, so playing, seeking and the
            // getters do nothing.
            e.printStackTrace();
        }
    }

    /**
     * Starts or resumes playback.
     */
    public void rePlayMusic() {
        if (player != null && prepared) {
            player.start();
            if (progressHandler != null) {
                // Removing the tick first keeps a repeated call from running two tick chains at
                // once.
                ticker.removeCallbacks(tick);
                ticker.post(tick);
            }
        }
    }

    public void pauseMusic() {
        if (isPlaying()) {
            player.pause();
        }
        ticker.removeCallbacks(tick);
    }

    public void stopMusic() {
        if (player != null && prepared) {
            player.stop();
            // A stopped player has to be prepared again before it can play; next() does that.
            prepared = false;
        }
        ticker.removeCallbacks(tick);
    }

    public void release() {
        ticker.removeCallbacks(tick);
        if (player != null) {
            player.release();
            // Dropping the player lets a later startMusic build a new one and set released back to
            // false.
            player = null;
        }
        prepared = false;
        released = true;
    }

    public boolean isPlaying() {
        // prepared is checked first because isPlaying may not be called on an unprepared player.
        return player != null && prepared && player.isPlaying();
    }

    /**
     * Duration in ms, 0 before the source is prepared.
     */
    public int getDuring() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /**
     * Position in ms, 0 before the source is prepared.
     */
    public int getcurrentduring() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int ms) {
        if (player != null && prepared) {
            player.seekTo(ms);
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }
}
