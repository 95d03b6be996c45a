/*
 * Opens one video in a MediaMetadataRetriever at construction and reads its duration on request.
 * release frees the retriever and ignores any error it throws.
 */
package com.example.videoedit.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's metadata.
 */
public class VideoInfoExtractor {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoInfoExtractor(String videoPath) {
        retriever.setDataSource(videoPath);
    }

    /** The duration in ms, as text. */
    public String getVideoLength() {
        // Null when the file has no duration entry.
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
