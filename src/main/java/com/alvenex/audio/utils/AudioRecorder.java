/*
 * One shared recorder runs one take at a time, and the thread field marks whether a take is open.
 * startRecording opens the microphone and a PCM stream, then starts a capture thread. That thread
 * writes raw blocks, posts progress to the main thread and paces itself. Pause and resume share
 * the volatile paused flag and lock with that thread. stopRecording goes through endTake, which
 * stops the thread and releases the microphone, and only then encodes the PCM file and deletes it.
 */
package com.alvenex.audio.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone with AudioRecord into a PCM file beside the output; stopRecording
 * encodes it through ffmpeg into the output file (AAC for .m4a) at the chosen bit rate, then
 * reports onStopRecord before returning.
 */
public class AudioRecorder {
    private static AudioRecorder instance;

    /**
     * The capture thread waits on this monitor while paused, and resumeRecording and endTake
     * notify it to wake that thread.
     */
    private final Object lock = new Object();
    private Handler mainHandler;
    private RecorderContract.RecorderCallback callback;
    private AudioRecord record;
    private Thread thread;
    /**
     * Both flags are written by the caller and read by the capture thread, so they are volatile.
     */
    private volatile boolean running;
    private volatile boolean paused;
    /**
     * These files and the format fields are kept from start to stop, because the encoding step
     * needs them.
     */
    private File outputFile;
    private File pcmFile;
    private int channels;
    private int bitRate;
    private int sampleRate;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setRecorderCallback(RecorderContract.RecorderCallback callback) {
        this.callback = callback;
    }

    /**
     * A take still open (e.g. paused and then discarded by the screen) is dropped first. Throws
     * IllegalArgumentException when the microphone or the file cannot be opened.
     */
    public void startRecording(String outputPath, int channelCount, int bitRate, int sampleRate) {
        // A non-null thread means a take is still open. It is closed and its PCM file is discarded
        // without encoding.
        if (thread != null) {
            endTake();
            pcmFile.delete();
        }
        int channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        // At 44100 Hz stereo, 44100 / 10 * 2 * 2 = 17640 bytes.
        int blockSize = sampleRate / 10 * channelCount * 2; // 100 ms of 16-bit samples
        int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord rec = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, blockSize * 2));
        if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
            rec.release();
            throw new IllegalArgumentException("The microphone cannot be opened");
        }
        File pcm = new File(outputPath + ".pcm");
        OutputStream out;
        try {
            out = new BufferedOutputStream(new FileOutputStream(pcm));
        } catch (FileNotFoundException e) {
            rec.release();
            throw new IllegalArgumentException(e);
        }
        this.record = rec;
        this.outputFile = new File(outputPath);
        this.pcmFile = pcm;
        this.channels = channelCount;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        // Progress and errors are posted through this handler, so callbacks run on the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        running = true;
        paused = false;
        rec.startRecording();
        // The last argument is bytes per second, for example 44100 * 2 * 2 = 176400.
        thread = new Thread(() -> capture(rec, out, blockSize, sampleRate * channelCount * 2), "AudioRecorder");
        thread.start();
        if (callback != null) {
            callback.onStartRecord(outputFile);
        }
    }

    private void capture(AudioRecord rec, OutputStream out, int blockSize, int bytesPerSecond) {
        byte[] buffer = new byte[blockSize];
        long total = 0;
        long runBytes = 0;
        long runStart = System.nanoTime();
        Thread self = Thread.currentThread();
        try {
            while (running) {
                if (paused) {
                    synchronized (lock) {
                        while (paused && running) {
                            lock.wait();
                        }
                    }
                    // The pacing window restarts after a pause, so the paused time is not counted
                    // as time to catch up.
                    runBytes = 0;
                    runStart = System.nanoTime();
                    continue;
                }
                int n = rec.read(buffer, 0, buffer.length);
                if (n <= 0) {
                    // A failed read while paused is ignored, because pauseRecording stops the
                    // microphone under a possibly blocked read.
                    if (n < 0 && !paused) {
                        throw new IOException("AudioRecord read error " + n);
                    }
                    continue;
                }
                out.write(buffer, 0, n);
                total += n;
                runBytes += n;
                int peak = 0;
                for (int i = 0; i + 1 < n; i += 2) {
                    // Samples are little-endian 16-bit. Bytes 0x00, 0x80 give -32768, whose int
                    // absolute value 32768 is clamped to 32767 below.
                    peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
                // Only bytes written are counted, so paused time is excluded. For example, 176400
                // bytes at 176400 per second is 1000 ms.
                long mills = total * 1000 / bytesPerSecond;
                int amplitude = Math.min(peak, 32767);
                // Delivered on the main thread, and dropped there once this take is paused or ended.
                mainHandler.post(() -> {
                    // Posts from an earlier take fail the thread == self check.
                    if (thread == self && !paused && callback != null) {
                        callback.onRecordProgress(mills, amplitude);
                    }
                });
                // A source that does not block (no real microphone) is held to real time.
                long ahead = runBytes * 1000 / bytesPerSecond - (System.nanoTime() - runStart) / 1000000;
                if (ahead > 0) {
                    // After writing 17640 bytes (100 ms) in 40 ms, the thread sleeps 60 ms.
                    Thread.sleep(ahead);
                }
            }
        } catch (IOException | InterruptedException e) {
            mainHandler.post(() -> {
                // The callback is read once, so a concurrent change cannot make the null check and
                // the call see different values.
                RecorderContract.RecorderCallback cb = callback;
                if (cb != null) {
                    cb.onError(new AppException("Recording failed", e));
                }
            });
        } finally {
            try {
                // The stream is closed before the thread ends, so after join in endTake the PCM
                // file is complete for encoding.
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void pauseRecording() {
        if (thread == null || paused) {
            return;
        }
        paused = true;
        // paused is set before the microphone stops, so the capture thread treats the read failure
        // that follows as expected.
        record.stop();
        if (callback != null) {
            callback.onPauseRecord();
        }
    }

    public void resumeRecording() {
        if (thread == null || !paused) {
            return;
        }
        // The microphone restarts before the thread is woken, so the first read after waking has a
        // running source.
        record.startRecording();
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
        if (callback != null) {
            callback.onResumeRecord();
        }
    }

    /**
     * Does nothing without an open take. Otherwise it ends the take, writes the output file and
     * calls onStopRecord before returning.
     */
    public void stopRecording() {
        if (thread == null) {
            return;
        }
        endTake();
        // The PCM file has no header, so ffmpeg is told the sample format, rate and channel count
        // of the take.
        String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -y -f s16le -ar %d -ac %d -i %s -b:a %d %s",
                sampleRate, channels, pcmFile.getPath(), bitRate, outputFile.getPath());
        // The listener writes its result code into this array, and the code is read after
        // executeSync returns.
        int[] result = new int[1];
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
                result[0] = resultCode;
            }
        });
        pcmFile.delete();
        if (callback != null) {
            // A non-zero result code or an empty output file counts as a failed encoding.
            if (result[0] != 0 || outputFile.length() == 0) {
                callback.onError(new AppException("Encoding the recording failed", null));
            } else {
                callback.onStopRecord(outputFile);
            }
        }
    }

    private void endTake() {
        // running is cleared before notifyAll, so a paused capture thread wakes, sees the end and
        // leaves its loop.
        running = false;
        synchronized (lock) {
            lock.notifyAll();
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // A paused take has already stopped the microphone, so it is stopped here only if still
        // recording.
        if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
        record.release();
        record = null;
        // With thread null, later pause, resume and stop calls do nothing until the next start.
        thread = null;
        paused = false;
    }

    /**
     * True while a take is running and not paused.
     */
    public boolean isRecording() {
        return thread != null && !paused;
    }

    public boolean isPaused() {
        return thread != null && paused;
    }
}
