package com.alvenex.audio;

import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * Tells Robolectric's MediaPlayer each file's real duration (ffprobe) when it is opened, as the
 * device would know it.
 */
public final class ProbedMediaInfo {
    private ProbedMediaInfo() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field field = DataSource.class.getDeclaredField("dataSource");
                field.setAccessible(true);
                String name = (String) field.get(source);
                String path = name.startsWith("file:") ? Uri.parse(name).getPath() : name;
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
                String out = new String(p.getInputStream().readAllBytes()).trim();
                return p.waitFor() == 0 ? new ShadowMediaPlayer.MediaInfo((int) (Double.parseDouble(out) * 1000), 0) : null;
            } catch (Exception e) {
                return null;
            }
        });
    }
}
