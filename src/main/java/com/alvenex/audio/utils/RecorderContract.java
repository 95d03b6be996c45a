package com.alvenex.audio.utils;

import java.io.File;

/**
 * Callbacks of AudioRecorder.
 */
public interface RecorderContract {

    /**
     * One listener receives every event of a take; a failure arrives through onError as an
     * AppException.
     */
    interface RecorderCallback {
        void onStartRecord(File outputFile);

        void onPauseRecord();

        void onResumeRecord();

        void onStopRecord(File outputFile);

        /**
         * Called on the main thread while the take runs: mills is the recorded length, amplitude the peak of the
         * last block (0..32767).
         */
        void onRecordProgress(long mills, int amplitude);

        void onError(AppException exception);
    }
}
