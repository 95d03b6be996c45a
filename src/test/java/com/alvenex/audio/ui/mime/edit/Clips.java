package com.alvenex.audio.ui.mime.edit;

import com.alvenex.audio.AppDriver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Test clips made with ffmpeg and measured with ffprobe. */
public final class Clips {
    private Clips() {
    }

    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // Reads to end of stream before waitFor; the result is trimmed.
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        p.waitFor();
        return out.toString().trim();
    }

    /** A sine tone of the given frequency and length in a new temp folder's file of that name. */
    public static String tone(String name, int hz, double seconds) throws Exception {
        // Each call gets a new folder, so equal names never overwrite one another.
        File dir = Files.createTempDirectory("clips").toFile();
        String path = new File(dir, name).getPath();
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=f=" + hz + ":d=" + seconds, path);
        return path;
    }

    /** One ffprobe value of the file's first audio stream or format ("format=duration"), "" if none. */
    public static String probe(String path, String entry) throws Exception {
        // -select_streams a:0 limits stream entries to the first audio stream.
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", entry, "-of", "csv=p=0", path);
    }

    public static long durationMs(String path) throws Exception {
        try {
            // Seconds to whole milliseconds, for example 7.5 to 7500; -1 when ffprobe prints no
            // number, as for a missing file.
            return Math.round(Double.parseDouble(probe(path, "format=duration")) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Lets the app run until the condition holds, at most 20 s. */
    public static void until(AppDriver driver, BooleanSupplier done) {
        // Wall-clock deadline; each pass lets the app run 100 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            driver.settle(100);
        }
    }
}
