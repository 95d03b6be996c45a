// Stand-in for SoundTouch-Android's SoundStreamAudioPlayer: written from the app's calls. run() is
// the worker: it renders the file with the current tempo, pitch and rate through ffmpeg (again after
// each change) and the main thread plays the result with MediaPlayer.
package com.smp.soundtouchandroid;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.IOException;

/**
 * Unlike SoundTouch-Android, which processes the audio through SoundTouch while it plays, this
 * stub renders the whole file before a change can be heard, and it never calls onProgressChanged.
 * Calling start() before the first rendering is ready only marks the player as playing.
 */
public class SoundStreamAudioPlayer implements Runnable {
    private final int id;
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private float tempo;
    private float pitchSemi;
    private float rate = 1f;
    private boolean dirty = true;
    private volatile boolean stopped;
    private boolean playing;
    private OnProgressChangedListener listener;
    // used on the main thread only
    private MediaPlayer player;
    private File rendered;
    private double renderedSpeed = 1;
    private long positionMs;

    /** tempo is a speed factor (1 = unchanged), pitchSemi a shift in semitones. */
    public SoundStreamAudioPlayer(int id, String path, float tempo, float pitchSemi) {
        this.id = id;
        this.path = path;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Speed and pitch together, as a factor. */
    public void setRate(float rate) {
        this.rate = rate;
        changed();
    }

    /** Speed change in percent (0 = unchanged, 50 = half as fast again). */
    public void setTempoChange(float percent) {
        tempo = 1 + percent / 100f;
        changed();
    }

    public void setPitchSemi(float pitchSemi) {
        this.pitchSemi = pitchSemi;
        changed();
    }

    private void changed() {
        synchronized (lock) {
            dirty = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (true) {
            float t;
            float r;
            float p;
            synchronized (lock) {
                while (!dirty && !stopped) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (stopped) {
                    return;
                }
                dirty = false;
                t = tempo;
                r = rate;
                p = pitchSemi;
            }
            render(t, r, p);
        }
    }

    private void render(float t, float r, float p) {
        File out;
        try {
            out = File.createTempFile("soundstream", ".wav");
        } catch (IOException e) {
            main.post(() -> listener.onExceptionThrown(e.toString()));
            return;
        }
        String[] cmd = {"ffmpeg", "-i", path, "-af", SoundStreamFileWriter.filter(t, r, p), out.getPath()};
        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(@NonNull String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                main.post(() -> {
                    if (resultCode == 0) {
                        swap(out, SoundStreamFileWriter.speed(t, r));
                    } else {
                        out.delete();
                        listener.onExceptionThrown(resultMsg);
                    }
                });
            }
        });
    }

    /** Main thread: plays the new rendering from where the old one was. */
    private void swap(File file, double speed) {
        if (stopped) {
            file.delete();
            return;
        }
        long at = getPlayedDuration();
        release();
        MediaPlayer next = new MediaPlayer();
        try {
            next.setDataSource(file.getPath());
            next.prepare();
        } catch (IOException | RuntimeException e) {
            next.release();
            file.delete();
            listener.onExceptionThrown(e.toString());
            return;
        }
        next.setOnCompletionListener(mp -> {
            playing = false;
            listener.onTrackEnd(id);
        });
        player = next;
        rendered = file;
        renderedSpeed = speed;
        player.seekTo((int) (at / speed));
        if (playing) {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (rendered != null) {
            rendered.delete();
            rendered = null;
        }
    }

    /** Position in the original file, in milliseconds. */
    public long getPlayedDuration() {
        if (player != null) {
            positionMs = (long) (player.getCurrentPosition() * renderedSpeed);
        }
        return positionMs;
    }

    /** Plays (once the first rendering is ready). */
    public void start() {
        playing = true;
        if (player != null) {
            player.start();
        }
    }

    public void onPause() {
        playing = false;
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPaused() {
        return !playing;
    }

    /** ms: position in the original file. */
    public void seekTo(long ms) {
        positionMs = ms;
        if (player != null) {
            player.seekTo((int) (ms / renderedSpeed));
        }
    }

    public void stop() {
        synchronized (lock) {
            stopped = true;
            lock.notifyAll();
        }
        release();
    }
}
