package com.example.videoedit.videoeffect;

/**
 * How a frame is fitted into the output size.
 */
public enum VideoFillMode {
    /**
     * The only mode, and Mp4Composer.fillMode ignores it.
     */
    PRESERVE_ASPECT_FIT
}
