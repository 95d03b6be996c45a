package com.example.videoedit.utils;

import androidx.annotation.NonNull;

import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.function.IntConsumer;

/**
 * Turns a command template into ffmpeg's argument list and runs such lists through the app's
 * FFmpeg path.
 */
public class FFmpegCommandBuilder {
    /** Stands for the spaces of the template while the arguments are put in. */
    private static final String SEPARATOR = "-789-456-";

    /**
     * Fills the %s places of a space-separated template with the arguments and splits it into
     * arguments; an argument keeps its own spaces (e.g. a path with a space).
     */
    public static String[] buildCommand(String template, String... args) {
        // Spaces are swapped out before formatting, so only the template's own spaces split. "-i
        // %s" with "a b.mp4" gives ["-i", "a b.mp4"]. An argument that contains the separator text
        // would be split as well.
        return String.format(template.replace(" ", SEPARATOR), (Object[]) args).split(SEPARATOR);
    }

    /**
     * Runs the command on the calling thread until ffmpeg has ended. Progress (percent) goes to
     * onProgress when given. True when the output file was written.
     */
    public static boolean execute(String[] cmd, File output, IntConsumer onProgress) {
        CountDownLatch done = new CountDownLatch(1);
        // Deleting first means a leftover file of the same name cannot pass as success.
        output.delete();
        new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onMsg(@NonNull String msg) {
            }

            @Override
            public void onProgress(int progress, int duration) {
                if (onProgress != null) {
                    onProgress.accept(progress);
                }
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                // Counted down whatever resultCode is; success is judged from the output file
                // alone.
                done.countDown();
            }
        });
        try {
            // Waits with no timeout.
            done.await();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller and reports failure.
            Thread.currentThread().interrupt();
            return false;
        }
        return output.length() > 0;
    }
}
