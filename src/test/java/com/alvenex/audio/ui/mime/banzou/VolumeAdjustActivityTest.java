/*
 * Checks the volume screen, opened through home tile tv_13 on a 3 s 440 Hz tone. Its plus and
 * minus buttons change the gain in 1 dB steps shown in tv_size, playback previews it, and each
 * save writes the clip with that gain and records it under type_volume. Loudness is compared as
 * ffmpeg's peak volume of source and result. media.dir is set before the home page opens and
 * cleared after each test.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.entitys.RecordEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VolumeAdjustActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private AppDriver driver;
    private String tone;

    @Before
    public void setUp() throws Exception {
        System.setProperty("media.dir", media.getRoot().getPath());
        driver = new AppDriver();
        tone = Clips.make(media.getRoot(), "tone.wav", "sine=f=440:d=3");
        Home.open(driver, "tv_13", "tone.wav");
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void sixDecibelsUpPlaysAndSavesLouder() {
        // Six taps of 1 dB each show as +6dB.
        tap("iv_start_add", 6);
        assertEquals("+6dB", text("tv_size"));
        driver.tap("iv_play");
        // Playback is running once its position leaves 00:00; the second tap on iv_play stops it.
        Home.waitFor(driver, () -> !text("tv_current_total").equals("00:00"));
        driver.tap("iv_play");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        Home.waitFor(driver, () -> !Home.records(driver, "type_volume").isEmpty());

        File saved = new File(Home.records(driver, "type_volume").get(0).getPath());
        assertTrue(saved.getName(), saved.getName().startsWith("音量调节") && saved.getName().endsWith(".mp3"));
        // The peak rises by the 6 dB chosen, and the length stays near the source's 3 s.
        assertEquals(Clips.maxVolume(tone, "anull") + 6, Clips.maxVolume(saved.getPath(), "anull"), 0.5);
        assertEquals(3.0, Home.seconds(saved), 0.1);
    }

    /**
     * No gain is refused and the gain stops at 20 dB either way; each format has its own command,
     * the gain goes into each, and a taken name gets a timestamp.
     */
    @Test
    public void gainIsBoundedAndEveryFormatIsWrittenWithIt() {
        driver.tap("tv_save");
        // With no gain set, saving is refused by a toast.
        assertEquals("请先调整音量", ShadowToast.getTextOfLatestToast());
        tap("iv_start_add", 21);
        assertEquals("+20dB", text("tv_size"));
        // From +20 dB, 40 taps reach -20 dB and the 41st changes nothing.
        tap("iv_start_reduce", 41);
        assertEquals("-20dB", text("tv_size"));
        // Ten steps up from -20 dB leave -10 dB, which the loop below finds as a peak 10 dB under
        // the source.
        tap("iv_start_add", 10);
        driver.tap("tv_name");
        driver.type("et_filename", "soft");
        driver.tap("tv_yes");
        String[][] formats = {{"wav", "pcm_s16le"}, {"aac", "aac"}, {"m4a", "aac"}, {"flac", "flac"}, {"wav", "pcm_s16le"}};
        for (int i = 0; i < formats.length; i++) {
            driver.tap("con_se_type");
            driver.tap(formats[i][0]);
            driver.tap("tv_save");
            driver.tap("vtb_dialog_confirm");
            int saves = i + 1;
            // Each round waits until exactly that many records exist, so one save has finished
            // before the next begins.
            Home.waitFor(driver, () -> Home.records(driver, "type_volume").size() == saves);
        }
        List<RecordEntity> records = Home.records(driver, "type_volume");
        // The record list comes newest first, so reversing it puts it in save order to line up
        // with formats.
        Collections.reverse(records);
        for (int i = 0; i < formats.length; i++) {
            File saved = new File(records.get(i).getPath());
            assertEquals(formats[i][1], Home.probe(saved, "stream=codec_name"));
            assertEquals(Clips.maxVolume(tone, "anull") - 10, Clips.maxVolume(saved.getPath(), "anull"), 1);
        }
        assertEquals("soft.wav", new File(records.get(0).getPath()).getName());
        // The fifth save repeats wav and finds soft.wav taken, so digits are added to the name.
        assertTrue(new File(records.get(4).getPath()).getName().matches("soft\\d+\\.wav"));
    }

    private void tap(String id, int times) {
        // The view is clicked directly, as many times as asked, with one settle at the end rather
        // than one after each tap.
        for (int i = 0; i < times; i++) driver.find(id).performClick();
        driver.settle(100);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
