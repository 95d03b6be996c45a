// Stand-in for the FFmpeg library's OnHandleListener: written from the app's calls.
package com.frank.ffmpeg.listener;

import androidx.annotation.NonNull;

public interface OnHandleListener {
    void onBegin();

    /** One line of ffmpeg's output. */
    void onMsg(@NonNull String msg);

    /** progress in percent (0..100) of the input's duration, duration in milliseconds. */
    void onProgress(int progress, int duration);

    /** resultCode 0 means success; resultMsg is ffmpeg's output. */
    void onEnd(int resultCode, @NonNull String resultMsg);
}
