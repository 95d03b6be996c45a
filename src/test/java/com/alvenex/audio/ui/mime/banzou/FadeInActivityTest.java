/*
 * Checks the fade screen, whose plus and minus buttons set fade-in and fade-out lengths in whole
 * seconds and whose save writes the clip with those fades and records it under type_fadein. Tests
 * reach the screen either through the home tile and picker (Jobs.home, then Jobs.pick) or by
 * starting it directly with path and duration extras. Loudness is read with ffmpeg over
 * quarter-second windows, so a fade shows as a start or end much quieter than the middle of the
 * clip. tearDown clears the media.dir property that Jobs.home sets, so it does not reach later
 * tests.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.utils.FileUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FadeInActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void fadeFromHomeTileWritesTheChosenFades() throws Exception {
        File media = tmp.newFolder("media");
        // A 4 s 440 Hz tone placed in the folder that the picker lists.
        Jobs.make(media, "song.mp3", "sine=f=440:d=4");
        Jobs.home(driver, media);
        Jobs.pick(driver, "tv_15", "song.mp3");
        driver.tap("iv_start_add");
        driver.tap("iv_end_add");
        driver.tap("tv_name");
        driver.type("et_filename", "faded");
        driver.tap("tv_yes");
        driver.tap("con_se_type");
        driver.tap("wav");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        File out = Jobs.saved(driver, "type_fadein", 1);
        assertEquals(new File(FileUtils.getSavePath(driver.app()), "faded.wav"), out);
        // The result keeps the source's 4 s: the fades change loudness, not length.
        assertEquals("wav,4.000000", Jobs.probe(out, "format=format_name,duration"));
        // The window from 1.9 s to 2.15 s lies between both fades and is the reference; the
        // windows at 0 s and at 3.75 s, the last quarter second, must be more than 10 dB quieter.
        double middle = Jobs.volume(out, 1.9);
        assertTrue(Jobs.volume(out, 0) < middle - 10);
        assertTrue(Jobs.volume(out, 3.75) < middle - 10);
    }

    @Test
    public void lengthsStayWithinTheClipAndCannotBothBeZero() throws Exception {
        // 2.5 s: the plus buttons stop at 2 whole seconds, the minus buttons at 0.
        open(Jobs.make(tmp.getRoot(), "short.wav", "sine=d=2.5"));
        for (int i = 0; i < 3; i++) driver.tap("iv_start_add");
        assertEquals("2秒", text("tv_size"));
        for (int i = 0; i < 3; i++) driver.tap("iv_start_reduce");
        driver.tap("iv_end_reduce");
        driver.tap("iv_end_reduce");
        // tv_size shows the fade-in and tv_out the fade-out; two minus taps bring the fade-out
        // down to zero.
        assertEquals("0秒", text("tv_size"));
        assertEquals("0秒", text("tv_out"));
        driver.tap("tv_save");
        // With both lengths at zero the save is refused by a toast, and no confirmation dialog
        // opens.
        assertEquals("淡入和淡出不能同时为0", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.describe().contains("vtb_dialog_confirm"));
    }

    @Test
    public void fadeOutAloneLeavesTheStartAsItWas() throws Exception {
        open(Jobs.make(tmp.getRoot(), "tone.wav", "sine=f=440:d=3"));
        driver.tap("iv_start_reduce");
        driver.tap("iv_end_add");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        // No name given: a time-stamped mp3, the format the screen starts with.
        File out = Jobs.saved(driver, "type_fadein", 1);
        File clip = new File(tmp.getRoot(), "tone.wav");
        assertTrue(out.getName().matches("\\d+\\.mp3"));
        assertEquals("mp3", Jobs.probe(out, "stream=codec_name"));
        double start = Jobs.volume(out, 0);
        // The opening stays within 3 dB of the source's opening, so no fade-in was applied.
        assertTrue(Math.abs(start - Jobs.volume(clip, 0)) < 3);
        // The window from 2.7 s of the 3 s clip falls inside the fade-out and is more than 10 dB
        // quieter.
        assertTrue(Jobs.volume(out, 2.7) < start - 10);
    }

    private void open(File clip) {
        driver.start(new Intent().setClassName(driver.app(), FadeInActivity.class.getName())
                .putExtra("path", clip.getPath()).putExtra("duration", "00:03"), -1);
        driver.settle(100);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
