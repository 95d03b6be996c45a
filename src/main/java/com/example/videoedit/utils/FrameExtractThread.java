/*
 * Runs ffmpeg once per thumbnail on its own thread and writes each frame to a jpg named by its
 * time. A frame is posted to the handler only when its file came out non-empty. stopExtract sets a
 * volatile flag that is checked before each frame and before each post, so a frame already in
 * progress still finishes but is not sent.
 */
package com.example.videoedit.utils;

import android.os.Handler;
import android.os.Message;

import com.example.videoedit.model.VideoEditInfo;

import java.io.File;

/**
 * Extracts count thumbnails of width x height, evenly spaced over [startMs, endMs], into outDir
 * with ffmpeg, and sends each to the handler as Message{what=0, obj=VideoEditInfo}.
 */
public class FrameExtractThread extends Thread {
    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;
    private volatile boolean stopped;

    public FrameExtractThread(int width, int height, Handler handler, String videoPath, String outDir,
                              long startMs, long endMs, int count) {
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        // The division is integer and the first frame is at startMs. For 0..10000 ms and count 10,
        // step is 1000 and frames are taken at 0, 1000 … 9000 ms, so endMs itself is never
        // sampled.
        long step = count > 0 ? (endMs - startMs) / count : 0;
        String size = width + ":" + height;
        for (int i = 0; i < count && !stopped; i++) {
            long time = startMs + i * step;
            File out = new File(outDir, time + ".jpg");
            // Scaling with "increase" and then cropping to the same size fills width x height
            // completely and cuts the overflow of the longer side. The time is passed in seconds,
            // so 2500 ms becomes 2.5.
            String[] cmd = FFmpegCommandBuilder.buildCommand("ffmpeg -y -ss %s -i %s -frames:v 1 -update 1 -vf scale=%s:force_original_aspect_ratio=increase,crop=%s %s",
                    String.valueOf(time / 1000f), videoPath, size, size, out.getAbsolutePath());
            if (FFmpegCommandBuilder.execute(cmd, out, null) && !stopped) {
                handler.sendMessage(handler.obtainMessage(0, new VideoEditInfo(out.getAbsolutePath(), time)));
            }
        }
    }

    public void stopExtract() {
        stopped = true;
    }
}
