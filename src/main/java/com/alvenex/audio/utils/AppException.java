package com.alvenex.audio.utils;

/**
 * A failure reported through RecorderContract.RecorderCallback.onError.
 */
public class AppException extends Exception {

    /**
     * cause may be null, as it is for a failed encoding.
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
