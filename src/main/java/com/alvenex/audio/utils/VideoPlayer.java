package com.alvenex.audio.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.viterbi.common.utils.LogUtil;

/**
 * Plays one video file with a MediaPlayer, which a PlayerView shows. The file is prepared by
 * initMediaSource and starts only on play(true); the listener hears the length once it is known.
 */
public class VideoPlayer {
    /**
     * Made along with the object, so after release this VideoPlayer cannot play again.
     */
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    public interface OnProgressUpdateListener {
        void onProgressUpdate(long position, long duration, long bufferedPosition);

        void onFirstTimeUpdate(long position, long duration);
    }

    public VideoPlayer(Context context) {
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void initMediaSource(Context context, String path) {
        try {
            // setDataSource is accepted only once per MediaPlayer without a reset; a second call
            // throws and is only logged.
            player.setDataSource(path);
            // prepare blocks the calling thread until the file is opened.
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            // prepared stays false, so play, seekTo and setUpdateListener do nothing.
            LogUtil.e("VideoPlayer", "cannot open " + path + ": " + e);
        }
    }

    /** Tells the listener the start position and the length, at once if the file is prepared. */
    public void setUpdateListener(OnProgressUpdateListener listener) {
        // Only onFirstTimeUpdate is ever called, and the listener is not kept.
        if (prepared) {
            listener.onFirstTimeUpdate(player.getCurrentPosition(), player.getDuration());
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /** Starts (true) or pauses (false) playback; a file that could not be opened does not play. */
    public void play(boolean play) {
        if (play && prepared) {
            player.start();
        } else if (isPlaying()) {
            player.pause();
        }
    }

    public void seekTo(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    public void release() {
        // prepared drops first, so isPlaying and the other calls skip the released player.
        prepared = false;
        player.release();
    }
}
