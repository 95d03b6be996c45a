package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.entitys.RecordEntity;
import com.alvenex.audio.ui.mime.main.MainActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The way a user goes: the home page's tile, the storage permission, the picker; and ffmpeg's view of the results. */
final class Home {
    private Home() {
    }

    /** Opens the screen of a home tile on a clip of the media folder, as the user picks it. */
    static Activity open(AppDriver driver, String tile, String clip) {
        // Unlike Jobs.pick, this always taps the prompt's confirm, so the prompt must show.
        driver.start(new Intent(driver.app(), MainActivity.class), -1);
        driver.tap(tile);
        driver.tap("vtb_dialog_confirm");
        Clips.pick(driver, clip);
        return driver.top();
    }

    static void waitFor(AppDriver driver, BooleanSupplier done) {
        // At most 100 settles of 100 ms each, so a 10 s limit.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) driver.settle(100);
        // Fails with the screen's description, so a stuck dialog shows in the message.
        assertTrue("waited in vain on " + driver.describe(), done.getAsBoolean());
    }

    /** The files recorded under that function. */
    static List<RecordEntity> records(AppDriver driver, String function) {
        return DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction(function);
    }

    /** ffprobe's values of those entries, one a line. */
    static String probe(File file, String entries) {
        // nw=1:nk=1 drops section wrappers and keys, leaving only values; the trim removes the
        // last newline.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath()).trim();
    }

    /** Length in seconds of the decoded audio. */
    static double seconds(File file) {
        // Mono at 44.1 kHz, so samples / 44100 gives seconds: 88200 samples give 2.0 s.
        return samples(file).limit() / 44100.0;
    }

    /** The tone's frequency in Hz, from the zero crossings of its samples. */
    static double frequency(File file) {
        ShortBuffer s = samples(file);
        int crossings = 0;
        // A zero sample counts as non-negative. A sine crosses twice a cycle, so 440 Hz over 1 s
        // gives about 880 crossings, and 880 / 2 / 1 s = 440.
        for (int i = 1; i < s.limit(); i++) if ((s.get(i - 1) < 0) != (s.get(i) < 0)) crossings++;
        return crossings / 2.0 / (s.limit() / 44100.0);
    }

    /** The file decoded by ffmpeg to 44.1 kHz mono samples. */
    private static ShortBuffer samples(File file) {
        try {
            // -nostdin keeps ffmpeg off the test's input; s16le is raw 16-bit little-endian,
            // matching the buffer order below.
            Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", file.getPath(), "-f", "s16le", "-ac", "1", "-ar", "44100", "-").start();
            // The output is read fully before waitFor, so ffmpeg never blocks on a full pipe.
            ShortBuffer s = ByteBuffer.wrap(p.getInputStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
            assertEquals(0, p.waitFor());
            return s;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers need not declare them. A failed
            // assertEquals is an Error and passes through unwrapped.
            throw new IllegalStateException(e);
        }
    }

    private static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            // On a nonzero exit the message is the command's combined output.
            assertEquals(out, 0, p.waitFor());
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
