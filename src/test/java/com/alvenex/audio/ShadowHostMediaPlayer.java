package com.alvenex.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Host glue: Robolectric's MediaPlayer knows no video size and gives no PlaybackParams. This one
 * reads the size of the file it plays with ffprobe and keeps the params it is given, as a device
 * does.
 */
@Implements(MediaPlayer.class)
public class ShadowHostMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f).setPitch(1f);
    private int[] size;

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }

    @Implementation
    @Override
    protected int getVideoWidth() {
        return videoSize()[0];
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
        return videoSize()[1];
    }

    private int[] videoSize() {
        if (size == null) {
            size = new int[2];
            DataSource source = getDataSource();
            String path = source == null ? "" : ReflectionHelpers.getField(source, "dataSource");
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                        "stream=width,height", "-of", "csv=p=0:s=x", path).start();
                String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
                if (p.waitFor() == 0 && line != null && line.contains("x")) {
                    String[] wh = line.trim().split("x");
                    size = new int[]{Integer.parseInt(wh[0]), Integer.parseInt(wh[1])};
                }
            } catch (Exception e) {
                // no video stream: 0 x 0, as a device reports
            }
        }
        return size;
    }
}
