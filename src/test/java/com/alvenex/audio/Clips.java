package com.alvenex.audio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test inputs made at run time with ffmpeg, their lengths and loudness read with ffmpeg, a pick in
 * the audio picker, and the ffmpeg commands the app runs written down.
 */
public final class Clips {
    /**
     * Holds only static helpers.
     */
    private Clips() {
    }

    /** Makes dir/name from a lavfi source (e.g. "sine=f=440:d=3"), extra output options after it. */
    public static String make(File dir, String name, String source, String... options) throws Exception {
        File file = new File(dir, name);
        // "-y" overwrites an existing file and "-v error" keeps the output to errors only. The
        // options come after the input, so they apply to the output.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source));
        cmd.addAll(Arrays.asList(options));
        cmd.add(file.getPath());
        run(cmd);
        return file.getPath();
    }

    /** The length in seconds by ffprobe, 0 if it has none. */
    public static double seconds(String path) {
        // "csv=p=0" prints the bare number, for example "3.000000".
        String out = run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)).trim();
        // ffprobe prints "N/A" for a container without a duration, and that is read as 0.
        return out.isEmpty() || out.equals("N/A") ? 0 : Double.parseDouble(out);
    }

    /** The loudest sample in dB of the given part (ffmpeg -af filter before volumedetect). */
    public static double maxVolume(String path, String filter) {
        // volumedetect reports at info level, so "-v error" would hide the line parsed below.
        String out = run(Arrays.asList("ffmpeg", "-v", "info", "-i", path, "-af", filter + ",volumedetect", "-f", "null", "-"));
        String mark = "max_volume: ";
        int at = out.indexOf(mark);
        // The line "max_volume: -3.2 dB" gives -3.2.
        return Double.parseDouble(out.substring(at + mark.length(), out.indexOf(" dB", at)));
    }

    /** Picks the file in the audio picker on top (its folder is the one "media.dir" names) as a user does. */
    public static void pick(AppDriver driver, String path) {
        String name = new File(path).getName();
        // Waits up to 100 × 100 ms = 10 s for the file name to show, then taps regardless.
        for (int i = 0; i < 100 && driver.roots().stream().noneMatch(root -> shows(root, name)); i++) driver.settle(100);
        driver.tap(name);
        // Save, then confirm the dialog it opens.
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
    }

    private static boolean shows(View v, String text) {
        // A hidden view and everything under it never counts.
        if (!v.isShown()) return false;
        // contentEquals compares against any CharSequence, styled text included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * From now on the app's ffmpeg commands run through a script in dir that writes each one as a
     * line to the returned file (until the property "ffmpeg.bin" is cleared).
     */
    public static File logCommands(File dir) throws IOException {
        File log = new File(dir, "commands.log");
        File script = new File(dir, "ffmpeg-logged.sh");
        // The log line is the arguments joined by spaces, so arguments that contain spaces cannot
        // be told apart in it. The real ffmpeg still gets them intact through "$@".
        Files.write(script.toPath(), ("#!/bin/sh\necho \"$*\" >> '" + log.getPath() + "'\nexec ffmpeg \"$@\"\n")
                .getBytes(StandardCharsets.UTF_8));
        script.setExecutable(true);
        System.setProperty("ffmpeg.bin", script.getPath());
        return log;
    }

    private static String run(List<String> cmd) {
        try {
            // stderr is merged into stdout, so one read gets all output and an error message ends
            // up in the exception.
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // The output is read to the end before waitFor, so a full pipe cannot block the
            // process.
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IllegalStateException(cmd + " failed: " + out);
            return out;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
