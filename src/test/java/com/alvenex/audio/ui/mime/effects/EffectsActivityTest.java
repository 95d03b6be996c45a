/*
 * Drives the effects screen on a 3 s, 300 Hz stereo wav tone made in a temporary folder that the
 * media.dir property points at. Saved results are checked with ffprobe and a full decode. choose
 * taps a tab and then an effect by its label. apply also taps ok and polls until the dialog's
 * window is gone, which dialogShown detects by comparing the last root view with the top
 * activity's decor view. Saving taps tv_save and its confirm, and the result is expected under the
 * default name with a wav extension.
 */
package com.alvenex.audio.ui.mime.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;
    private String clip;

    @Before
    public void setUp() {
        clip = new File(tmp.getRoot(), "tone.wav").getPath();
        // -ac 2 gives two channels, so the channel check below can see a change to mono.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=300:d=3", "-ac", "2", clip);
        System.setProperty("media.dir", tmp.getRoot().getPath());
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void appliesTwoEffectsInTurnPlaysAndSavesTheResult() {
        // As the home tile and the picker open it.
        driver.start(new Intent(driver.app(), MainActivity.class), -1);
        // tv_06 on the home screen leads into the picker; waitFor covers its background listing.
        driver.tap("tv_06");
        driver.tap("vtb_dialog_confirm");
        waitFor("tone.wav");
        driver.tap("tone.wav");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        assertTrue(driver.top() instanceof EffectsActivity);
        apply("tab3", "空灵");
        // The preview plays the echoed result, a second longer than the clip.
        assertEquals("00:04", text("tv_duration"));
        // The second effect is applied after the echo; the saved duration below shows which input
        // it ran on.
        apply("tab4", "前置");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        String out = new File(FileUtils.getSavePath(driver.app()), "新建音频.wav").getPath();
        // Each run starts again from the clip: echoed once, and now mono.
        assertEquals(4.0, Double.parseDouble(probe(out, "format=duration")), 0.05);
        assertEquals("1", probe(out, "stream=channels"));
        // Decoding the whole file to the null muxer at -v error prints nothing when the wav reads
        // cleanly.
        assertEquals("", run("ffmpeg", "-v", "error", "-i", out, "-f", "null", "-"));
        assertEquals(out, DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_effects").get(0).getPath());
        // Saving leaves the source clip in place.
        assertTrue(new File(clip).isFile());
    }

    @Test
    public void savesOnlyAResultAndRunsEveryChosenStep() {
        // Opened directly; here the duration extra is a mm:ss string.
        driver.start(new Intent(driver.app(), EffectsActivity.class).putExtra("path", clip).putExtra("duration", "00:03"), -1);
        driver.settle(300);
        // Saving before any effect is chosen only shows a toast and opens no dialog.
        driver.tap("tv_save");
        assertEquals("请先选择特效", ShadowToast.getTextOfLatestToast());
        assertFalse(dialogShown());

        // Equaliser, style and environment chosen on their pages, then run together.
        choose("tab2", "流行");
        // choose only selects an effect; the apply on tab5 runs the three picks together.
        choose("tab3", "搞笑");
        apply("tab5", "电话");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        String out = new File(FileUtils.getSavePath(driver.app()), "新建音频.wav").getPath();
        // The combined chain turns the 3 s clip into a 1.5 s file at 22050 Hz.
        assertEquals(1.5, Double.parseDouble(probe(out, "format=duration")), 0.05);
        assertEquals("22050", probe(out, "stream=sample_rate"));
        // Only the saved file is left in the save folder.
        assertEquals(1, new File(FileUtils.getSavePath(driver.app())).list().length);
    }

    /** Picks the effect on the page the tab opens and runs the dialog's chain. */
    private void apply(String tab, String effect) {
        choose(tab, effect);
        driver.tap("ok");
        // Polls for up to 10 s for the dialog to close, which marks the end of the run.
        for (int i = 0; i < 100 && dialogShown(); i++) driver.settle(100);
    }

    private void choose(String tab, String effect) {
        driver.tap(tab);
        driver.tap(effect);
    }

    private boolean dialogShown() {
        List<View> roots = driver.roots();
        // A dialog adds its own root view after the activity's, so if the last root is not the top
        // activity's decor view a dialog is still showing.
        return roots.get(roots.size() - 1) != driver.top().getWindow().getDecorView();
    }

    /** Waits for the picker's list, read in the background. */
    private void waitFor(String name) {
        for (int i = 0; i < 50; i++) {
            try {
                driver.find(name);
                return;
            } catch (IllegalStateException e) {
                driver.settle(100);
            }
        }
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /**
     * Prints only the value, with no section header; the trim drops the trailing newline so
     * results compare as plain text.
     */
    private static String probe(String path, String entry) {
        return run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).trim();
    }

    /**
     * Merges stderr, reads all the output before waiting and wraps any exception in
     * IllegalStateException; the exit code is not checked.
     */
    private static String run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            return output;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
