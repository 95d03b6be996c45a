/*
 * Turns an audio file into one gain value per frame, for drawing waveforms. create first tries
 * readWav on the file itself; if that is not a 16-bit PCM WAV, toWav converts it into a temporary
 * WAV, which readWav then reads and create deletes. readWav walks the RIFF chunks, takes the
 * channel count and sample rate from "fmt " and passes the "data" chunk to readFrames, which fills
 * mNumFrames and mFrameGains. When the ProgressListener returns false, decoding stops and only the
 * frames read so far are kept.
 */
package com.alvenex.audio.widget.view.wave02;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An audio file decoded into one gain value per frame of SAMPLES_PER_FRAME samples, for drawing
 * waveforms. 16-bit PCM WAV files are read directly; every other format is first converted to
 * such a WAV with ffmpeg.
 */
public class SoundFile {
    /**
     * A frame holds this many samples per channel, so at 44100 Hz one frame lasts 1024 * 1000 /
     * 44100 ≈ 23.2 ms.
     */
    private static final int SAMPLES_PER_FRAME = 1024;

    /** Told the fraction decoded so far; returning false stops decoding. */
    public interface ProgressListener {
        /**
         * The fraction is bytes read divided by the data size, so it runs from just above 0 up to
         * about 1.
         */
        boolean reportProgress(double fractionComplete);
    }

    public static class SoundFileException extends Exception {
        public SoundFileException(String message) {
            super(message);
        }
    }

    private int mSampleRate;
    private int mNumFrames;
    private int[] mFrameGains;

    /**
     * Instances come only from create, so the fields are filled by a successful readWav.
     */
    private SoundFile() {
    }

    public static SoundFile create(String path, ProgressListener listener) throws IOException, SoundFileException {
        File file = new File(path);
        if (!file.isFile()) throw new FileNotFoundException(path);
        SoundFile soundFile = new SoundFile();
        if (soundFile.readWav(file, listener)) return soundFile;
        // The nanoTime suffix makes it unlikely that two calls share a temporary name.
        File wav = new File(System.getProperty("java.io.tmpdir"), "soundfile_" + System.nanoTime() + ".wav");
        try {
            toWav(path, wav.getPath());
            // The converter's callbacks are ignored, so success is judged only by whether the
            // output exists and reads as a WAV.
            if (!wav.isFile() || !soundFile.readWav(wav, listener)) {
                throw new SoundFileException("Cannot decode " + path);
            }
        } finally {
            // The temporary WAV is deleted on success and on failure alike.
            wav.delete();
        }
        return soundFile;
    }

    private static void toWav(String in, String out) {
        // "-vn" drops any video stream and "pcm_s16le" writes 16-bit little-endian samples, which
        // is the one layout readWav accepts.
        new FFmpegHandler(null).executeSync(new String[]{"ffmpeg", "-i", in, "-vn",
                "-acodec", "pcm_s16le", "-f", "wav", out}, new OnHandleListener() {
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
            }
        });
    }

    /** Reads a 16-bit PCM WAV; returns false when the file is anything else. */
    private boolean readWav(File file, ProgressListener listener) throws IOException {
        // Any EOFException from readFully (a header cut short, or a file with no "data" chunk)
        // ends in the catch below and returns false.
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) return false;
            readIntLE(in);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) return false;
            int channels = 0;
            while (true) {
                in.readFully(id);
                // Masking makes the size unsigned, so a streamed file's 0xFFFFFFFF becomes
                // 4294967295 rather than -1.
                long size = readIntLE(in) & 0xFFFFFFFFL;
                String chunk = new String(id, "US-ASCII");
                if ("fmt ".equals(chunk)) {
                    // The first 16 bytes of "fmt " are format tag, channels, sample rate, byte
                    // rate and block align (skipped as 6 bytes), then bits per sample; the
                    // remainder plus any pad byte is skipped, e.g. nothing for size 16 and 2 bytes
                    // for size 18.
                    int format = readShortLE(in);
                    channels = readShortLE(in);
                    mSampleRate = readIntLE(in);
                    in.skipBytes(6);
                    int bits = readShortLE(in);
                    in.skipBytes((int) (size - 16 + (size & 1)));
                    // Tag 1 is plain PCM and 0xFFFE is the extensible form; either passes only
                    // with 16-bit samples.
                    if ((format != 1 && format != 0xFFFE) || bits != 16 || channels < 1 || mSampleRate <= 0) {
                        return false;
                    }
                } else if ("data".equals(chunk)) {
                    // A "data" chunk that comes before "fmt " cannot be read, because the channel
                    // count is still unknown.
                    if (channels == 0) return false;
                    // Streamed WAVs leave the size at 0 or -1: read to the end of the file then.
                    if (size == 0 || size > file.length()) size = file.length();
                    readFrames(in, channels, size, listener);
                    return true;
                } else {
                    // Chunks are padded to an even length, so an unknown chunk of size 5 is
                    // skipped as 6 bytes.
                    in.skipBytes((int) (size + (size & 1)));
                }
            }
        } catch (EOFException e) {
            return false;
        }
    }

    /** Each frame's gain is the RMS of its samples over all channels. */
    private void readFrames(DataInputStream in, int channels, long dataSize, ProgressListener listener) throws IOException {
        // The byte size of one frame, e.g. 1024 * 2 * 2 = 4096 for stereo.
        int frameBytes = SAMPLES_PER_FRAME * channels * 2;
        // One slot more than the whole frames leaves room for a final partial frame; the array is
        // trimmed once reading ends.
        int[] gains = new int[(int) Math.min(Integer.MAX_VALUE - 8, dataSize / frameBytes + 1)];
        byte[] buf = new byte[frameBytes];
        int frames = 0;
        long read = 0;
        while (read < dataSize && frames < gains.length) {
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) break;
                n += r;
            }
            // Fewer than 2 bytes cannot hold a single sample.
            if (n < 2) break;
            read += n;
            double sum = 0;
            int count = n / 2;
            for (int i = 0; i < count; i++) {
                // Little-endian 16-bit: the low byte is masked and the high byte keeps its sign,
                // so bytes 0x00, 0xFF give -256.
                int s = (short) ((buf[2 * i] & 0xFF) | (buf[2 * i + 1] << 8));
                sum += (double) s * s;
            }
            // The channels are interleaved, so the RMS mixes all of them; samples of ±1000
            // throughout give a gain of 1000.
            gains[frames++] = (int) Math.sqrt(sum / count);
            if (listener != null && !listener.reportProgress((double) read / dataSize)) break;
            // A short read means the stream has ended, so the partial frame is kept and the loop
            // stops.
            if (n < buf.length) break;
        }
        mNumFrames = frames;
        mFrameGains = new int[frames];
        // The copy makes getFrameGains().length equal getNumFrames().
        System.arraycopy(gains, 0, mFrameGains, 0, frames);
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        // DataInputStream reads big-endian, while WAV fields are little-endian.
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        // The mask keeps the result unsigned, so the extensible tag reads as 65534 and matches
        // 0xFFFE.
        return Short.reverseBytes(in.readShort()) & 0xFFFF;
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }
}
