// Stand-in for SoundTouch-Android's SoundStreamFileWriter: written from the app's calls; writes the
// input with its tempo and pitch changed, through ffmpeg (atempo, asetrate + aresample).
package com.smp.soundtouchandroid;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class SoundStreamFileWriter implements Runnable {
    private final int id;
    private final String input;
    private final String output;
    private final float tempo;
    private final float pitchSemi;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Handler main = new Handler(Looper.getMainLooper());
    private FileWritingListener listener;

    public interface FileWritingListener extends OnProgressChangedListener {
        void onFinishedWriting(boolean success);
    }

    /** tempo is a speed factor (1 = unchanged), pitchSemi a shift in semitones. */
    public SoundStreamFileWriter(int id, String input, String output, float tempo, float pitchSemi) throws IOException {
        if (!new File(input).isFile()) {
            throw new FileNotFoundException(input);
        }
        this.id = id;
        this.input = input;
        this.output = output;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    public void setFileWritingListener(FileWritingListener listener) {
        this.listener = listener;
    }

    /** Lets run() begin writing. */
    public void start() {
        started.countDown();
    }

    /** Waits for start(), writes the file, then reports on the main thread. */
    @Override
    public void run() {
        try {
            started.await();
        } catch (InterruptedException e) {
            return;
        }
        String[] cmd = {"ffmpeg", "-i", input, "-af", filter(tempo, 1f, pitchSemi), output};
        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(@NonNull String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                main.post(() -> listener.onProgressChanged(id, progress / 100.0, duration));
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                main.post(() -> {
                    if (resultCode == 0) {
                        listener.onTrackEnd(id);
                        listener.onFinishedWriting(true);
                    } else {
                        listener.onExceptionThrown(resultMsg);
                    }
                });
            }
        });
    }

    /**
     * ffmpeg audio filter: the sound plays tempo * rate times as fast and is pitchSemi semitones
     * higher, times rate. asetrate moves speed and pitch together, atempo then sets the speed.
     */
    static String filter(float tempo, float rate, float pitchSemi) {
        double pitch = rate * Math.pow(2, pitchSemi / 12.0);
        double speed = speed(tempo, rate) / pitch;
        StringBuilder f = new StringBuilder();
        if (Math.abs(pitch - 1) > 1e-6) {
            f.append(String.format(Locale.US, "aresample=44100,asetrate=%.2f,aresample=44100", 44100 * pitch));
        }
        // one atempo takes 0.5..2, so larger changes are chained
        while (Math.abs(speed - 1) > 1e-6) {
            double step = Math.max(0.5, Math.min(2.0, speed));
            f.append(f.length() > 0 ? "," : "").append(String.format(Locale.US, "atempo=%.6f", step));
            speed /= step;
        }
        return f.length() > 0 ? f.toString() : "anull";
    }

    /** How many times as fast the result plays; a tempo of 0 or less cannot play and is taken as 1. */
    static double speed(float tempo, float rate) {
        return (tempo > 0 ? tempo : 1) * rate;
    }
}
