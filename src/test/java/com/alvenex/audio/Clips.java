package com.alvenex.audio;

import android.app.Activity;
import android.content.Intent;

import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.MediaUtils;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test inputs made at run time with ffmpeg, their lengths read with ffprobe, MediaPlayer told the
 * real length of any file, the audio picker answered with a file, and the ffmpeg commands the app
 * runs written down.
 */
public final class Clips {
    private Clips() {
    }

    /** Makes dir/name from a lavfi source (e.g. "sine=f=440:d=3"), extra output options after it. */
    public static String make(File dir, String name, String source, String... options) throws Exception {
        File file = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source));
        cmd.addAll(Arrays.asList(options));
        cmd.add(file.getPath());
        run(cmd);
        return file.getPath();
    }

    /** The length in seconds by ffprobe, 0 if it has none. */
    public static double seconds(String path) {
        String out = run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)).trim();
        return out.isEmpty() || out.equals("N/A") ? 0 : Double.parseDouble(out);
    }

    /** The loudest sample in dB of the given part (ffmpeg -af filter before volumedetect). */
    public static double maxVolume(String path, String filter) {
        String out = run(Arrays.asList("ffmpeg", "-v", "info", "-i", path, "-af", filter + ",volumedetect", "-f", "null", "-"));
        String mark = "max_volume: ";
        int at = out.indexOf(mark);
        return Double.parseDouble(out.substring(at + mark.length(), out.indexOf(" dB", at)));
    }

    /** MediaPlayer (and so the app's duration reads) gets each file's length from ffprobe. */
    public static void probeMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                (int) Math.round(seconds(pathOf(source)) * 1000), 0));
    }

    private static String pathOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the audio picker on top of the driver with path, as the picker does, and returns to its caller. */
    public static void pick(AppDriver driver, String path) {
        Activity picker = driver.top();
        AudioInfo info = new AudioInfo();
        info.setPath(path);
        info.setName(new File(path).getName());
        info.setDuration(MediaUtils.formatDuration(VTBStringUtils.getLocalVideoDuration(path)));
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("audio", info));
        picker.finish();
        driver.settle(300);
    }

    /**
     * From now on the app's ffmpeg commands run through a script in dir that writes each one as a
     * line to the returned file (until the property "ffmpeg.bin" is cleared).
     */
    public static File logCommands(File dir) throws IOException {
        File log = new File(dir, "commands.log");
        File script = new File(dir, "ffmpeg-logged.sh");
        Files.write(script.toPath(), ("#!/bin/sh\necho \"$*\" >> '" + log.getPath() + "'\nexec ffmpeg \"$@\"\n")
                .getBytes(StandardCharsets.UTF_8));
        script.setExecutable(true);
        System.setProperty("ffmpeg.bin", script.getPath());
        return log;
    }

    private static String run(List<String> cmd) {
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IllegalStateException(cmd + " failed: " + out);
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
