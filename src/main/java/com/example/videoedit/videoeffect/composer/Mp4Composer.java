/*
 * Collects export options through chained setters; start then turns them into one ffmpeg command
 * and runs it on a new thread. The effect, horizontal flip and vertical flip are joined into one
 * -vf chain. When none is set, the streams are copied without re-encoding. Success means the
 * output file is non-empty, and cancel only suppresses the listener calls.
 */
package com.example.videoedit.videoeffect.composer;

import android.os.Handler;
import android.os.Looper;

import com.example.videoedit.utils.FFmpegCommandBuilder;
import com.example.videoedit.videoeffect.VideoFillMode;
import com.example.videoedit.videoeffect.filter.MagicFilterType;

import java.io.File;
import java.io.IOException;

/**
 * Writes srcPath to destPath with the chosen effect, through the app's FFmpeg path on a worker
 * thread. An effect is applied where ffmpeg has a matching filter and left out otherwise
 * (OVERLAY, BARRELBLUR, CGACOLORSPACE). Progress is reported from the worker; onCompleted and
 * onFailed on the main thread.
 */
public class Mp4Composer {
    private final String srcPath;
    private final String destPath;
    /**
     * NONE, and any effect without a mapping in ffmpegFilter, adds nothing to the filter chain.
     */
    private MagicFilterType filter = MagicFilterType.NONE;
    private boolean mute;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private Listener listener;
    private volatile boolean cancelled;

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** No output size is set, so every fill mode keeps the source frame. */
    public Mp4Composer fillMode(VideoFillMode fillMode) {
        return this;
    }

    public Mp4Composer filter(MagicFilterType filter) {
        this.filter = filter;
        return this;
    }

    public Mp4Composer mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public Mp4Composer flipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
        return this;
    }

    public Mp4Composer flipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        // Built on the main looper, so the result is posted to the main thread whichever thread
        // called start.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // execute blocks this worker until ffmpeg ends. The percent it reports becomes a
            // fraction, so 50 arrives as 0.5.
            boolean ok = FFmpegCommandBuilder.execute(buildCommand(), new File(destPath), progress -> {
                if (!cancelled && listener != null) {
                    listener.onProgress(progress / 100.0);
                }
            });
            main.post(() -> {
                if (cancelled || listener == null) {
                    return;
                }
                if (ok) {
                    listener.onCompleted();
                } else {
                    listener.onFailed(new IOException("composing failed: " + srcPath));
                }
            });
        }, "Mp4Composer").start();
        return this;
    }

    /** Drops the result: no listener call follows. */
    public void cancel() {
        // The ffmpeg run itself goes on. Both callback paths check this flag before calling the
        // listener.
        cancelled = true;
    }

    private String[] buildCommand() {
        StringBuilder vf = new StringBuilder();
        String effect = ffmpegFilter(filter);
        if (effect != null) vf.append(effect);
        // A comma is added only when a filter comes before. SEPIA with both flips gives the sepia
        // mixer, then hflip, then vflip.
        if (flipHorizontal) vf.append(vf.length() > 0 ? "," : "").append("hflip");
        if (flipVertical) vf.append(vf.length() > 0 ? "," : "").append("vflip");
        // -an drops the audio and goes just before the output path, e.g. "ffmpeg -y -i src -c copy
        // -an dst".
        String audio = mute ? " -an" : "";
        if (vf.length() == 0) {
            // Stream copy cannot apply filters, so it is used only when the chain is empty.
            return FFmpegCommandBuilder.buildCommand("ffmpeg -y -i %s -c copy" + audio + " %s", srcPath, destPath);
        }
        return FFmpegCommandBuilder.buildCommand("ffmpeg -y -i %s -vf %s" + audio + " -preset superfast %s",
                srcPath, vf.toString(), destPath);
    }

    /**
     * Returns null for effects with no ffmpeg mapping here. The returned strings contain no
     * spaces, so each stays one argument when the template is split.
     */
    private static String ffmpegFilter(MagicFilterType type) {
        switch (type) {
            case INVERT: return "negate";
            case SEPIA: return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
            case BLACKANDWHITE: return "hue=s=0,eq=contrast=1.6";
            case TEMPERATURE: return "colorbalance=rm=.15:bm=-.15";
            case POSTERIZE: return "lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64";
            case CONTRAST: return "eq=contrast=1.5";
            case GAMMA: return "eq=gamma=1.5";
            case HUE: return "hue=h=90";
            case CROSSPROCESS: return "curves=preset=cross_process";
            case GRAYSCALE: return "hue=s=0";
            default: return null;
        }
    }
}
