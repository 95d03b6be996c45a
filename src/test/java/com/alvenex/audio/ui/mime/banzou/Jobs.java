package com.alvenex.audio.ui.mime.banzou;

import android.content.Intent;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.ui.mime.edit.Clips;
import com.alvenex.audio.ui.mime.main.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The way to a job from the main screen (home tile, storage prompt, audio picker), the file it
 * records, and clips made and measured with ffmpeg.
 */
public final class Jobs {
    private Jobs() {
    }

    /** The main screen, its audio picker listing the files of dir. */
    public static void home(AppDriver driver, File dir) {
        // The picker lists this folder. The property is process-wide, so every test that calls
        // this must clear it afterwards.
        System.setProperty("media.dir", dir.getPath());
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
    }

    /** Taps the home tile, allows storage if asked, and picks the named clip once the list shows it. */
    public static void pick(AppDriver driver, String tile, String name) {
        driver.tap(tile);
        // The storage prompt shows only when permission is still missing.
        if (driver.describe().contains("vtb_dialog_confirm")) driver.tap("vtb_dialog_confirm");
        // The line must end in "] name", so a clip whose name merely starts with the wanted one
        // does not match.
        Clips.until(driver, () -> driver.describe().contains("] " + name + "\n"));
        driver.tap(name);
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
    }

    /** Waits until the app has recorded n files of the function; the newest. */
    public static File saved(AppDriver driver, String function, int n) {
        // Waits for at least n records, so a loop that saves again passes its running count.
        Clips.until(driver, () -> DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction(function).size() >= n);
        return new File(DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction(function).get(0).getPath());
    }

    /** Writes dir/name from the lavfi source, with the output options given. */
    public static File make(File dir, String name, String source, String... options) throws Exception {
        // -y overwrites an earlier file of the same name. Options are added after the input, so
        // they apply to the output.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source));
        cmd.addAll(Arrays.asList(options));
        cmd.add(new File(dir, name).getPath());
        Clips.run(cmd.toArray(new String[0]));
        return new File(dir, name);
    }

    /** ffprobe's values of the entries (e.g. "stream=codec_name:format=duration"), comma-joined. */
    public static String probe(File file, String entries) throws Exception {
        // ffprobe gives one value a line, so "wav\n4.000000" becomes "wav,4.000000".
        return Clips.probe(file.getPath(), entries).replace('\n', ',');
    }

    /** Mean volume (dB) of the quarter second from start (s). */
    public static double volume(File file, double start) throws Exception {
        // -ss before -i seeks the input, and -f null discards the audio, keeping only
        // volumedetect's report. start 1.9 measures 1.9 to 2.15 s.
        String out = Clips.run("ffmpeg", "-ss", String.valueOf(start), "-t", "0.25", "-i", file.getPath(),
                "-af", "volumedetect", "-f", "null", "-");
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(out);
        // A reported value without digits finds no match, and the error carries ffmpeg's whole
        // output.
        if (!m.find()) throw new IllegalStateException(out);
        return Double.parseDouble(m.group(1));
    }
}
