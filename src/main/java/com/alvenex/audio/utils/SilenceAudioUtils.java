package com.alvenex.audio.utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SilenceAudioUtils {
    private static final int SAMPLE_RATE = 44100;

    /**
     * Writes a silent 44.1 kHz 16-bit mono WAV of durationMs milliseconds to outPath.
     */
    public static void makeSilenceWav(String outPath, long durationMs) throws IOException {
        int dataSize = (int) (SAMPLE_RATE * durationMs / 1000 * 2);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
            out.write(header.array());
            byte[] zeros = new byte[8192];
            for (int left = dataSize; left > 0; left -= zeros.length) {
                out.write(zeros, 0, Math.min(left, zeros.length));
            }
        }
    }
}
