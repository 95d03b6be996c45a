package com.alvenex.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.MediaStoreProvider;

import java.io.File;

/**
 * Host glue: Robolectric's MediaPlayer knows no video size, gives no PlaybackParams and fails on
 * the duration of a file it could not load. This one tells the picture size of the file it plays
 * (ffprobe), keeps the params it is given and reports 0 ms for what it could not load, as a device
 * does.
 */
@Implements(MediaPlayer.class)
public class ShadowHostMediaPlayer extends ShadowMediaPlayer {
    /**
     * Until something is set, the speed and pitch are both 1.
     */
    private PlaybackParams params = new PlaybackParams().setSpeed(1f).setPitch(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        // Returns the very object that was set.
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }

    @Implementation
    @Override
    protected int getDuration() {
        // getMediaInfo is null for a source that was not loaded, and that reads as 0 ms instead of
        // failing.
        return getMediaInfo() == null ? 0 : super.getDuration();
    }

    @Implementation
    @Override
    protected int getVideoWidth() {
        MediaStoreProvider.Info info = info();
        return info == null ? 0 : info.width;
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
        MediaStoreProvider.Info info = info();
        return info == null ? 0 : info.height;
    }

    private MediaStoreProvider.Info info() {
        // Width and height are 0 when there is no source, no file behind it, or no probe result.
        File file = getDataSource() == null ? null : AppDriver.file(getDataSource());
        return file == null ? null : MediaStoreProvider.probe(file);
    }
}
