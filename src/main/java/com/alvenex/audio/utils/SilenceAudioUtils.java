/*
 * Produces a file of silence of a given length. A path ending in .wav gets a 44-byte PCM header
 * followed by zero samples written directly. Any other path is handed to FFmpeg, whose lavfi
 * silent source is encoded into whatever format the extension selects.
 */
package com.alvenex.audio.utils;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class SilenceAudioUtils {
    private static final int SAMPLE_RATE = 44100;

    /**
     * Writes a silent 44.1 kHz 16-bit mono WAV of durationMs milliseconds to outPath; a path with
     * another extension (mp3, aac, m4a, flac) gets that format, encoded by FFmpeg.
     */
    public static void makeSilenceWav(String outPath, long durationMs) throws IOException {
        if (!outPath.endsWith(".wav")) {
            // A one-element array lets the anonymous listener store the exit code. If onEnd never
            // runs, -1 stays and is treated as failure.
            int[] result = {-1};
            // Locale.US keeps a decimal point in the duration, e.g. 1500 ms gives "1.500".
            String seconds = String.format(Locale.US, "%.3f", durationMs / 1000.0);
            new FFmpegHandler(null).executeSync(new String[]{"ffmpeg", "-f", "lavfi", "-i", "anullsrc=r=" + SAMPLE_RATE + ":cl=mono",
                    "-t", seconds, outPath}, new OnHandleListener() {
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
                    result[0] = resultCode;
                }
            });
            if (result[0] != 0) {
                throw new IOException("FFmpeg could not write " + outPath);
            }
            return;
        }
        // For example, 1500 ms gives 44100*1500/1000 = 66150 samples, times 2 bytes = 132300.
        // Samples are truncated before doubling, so the size is always even.
        int dataSize = (int) (SAMPLE_RATE * durationMs / 1000 * 2);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The little-endian RIFF header holds, in order: chunk size 36 plus data, fmt size 16, PCM
        // format 1, one channel, 44100 Hz, 88200 bytes per second, block align 2, 16 bits, then
        // the data size.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
            out.write(header.array());
            byte[] zeros = new byte[8192];
            // Zeros are written in 8 KB chunks; 132300 bytes become 16 full chunks and one of
            // 1228.
            for (int left = dataSize; left > 0; left -= zeros.length) {
                out.write(zeros, 0, Math.min(left, zeros.length));
            }
        }
    }
}
