/*
 * Checks the speed and pitch screen, reached through home tile tv_05 on a 10 s 440 Hz tone. Its
 * BubbleSeekBar sliders set speed and pitch, playback moves a SeekBar, and saving records the
 * result under type_speed. setUp points media.dir at the temporary folder before the home page
 * opens, so the picker lists the tone, and tearDown clears it. Results are decoded by ffmpeg and
 * measured for length and frequency through Home.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VariableSpeedActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        System.setProperty("media.dir", media.getRoot().getPath());
        driver = new AppDriver();
        Clips.make(media.getRoot(), "tone.wav", "sine=f=440:d=10");
        Home.open(driver, "tv_05", "tone.wav");
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void twiceAsFastPlaysAndSavesInHalfTheTimeAtTheSamePitch() {
        // The far end of the speed slider doubles the speed, as the halved length below shows.
        slide("seek_speed", 1);
        driver.tap("iv_play");
        SeekBar bar = (SeekBar) driver.find("seekBar");
        // Progress of at least 1 shows that playback moves; the range stays at 10, the source's
        // seconds, even at double speed.
        Home.waitFor(driver, () -> bar.getProgress() >= 1);
        assertEquals(10, bar.getMax());
        driver.tap("iv_play");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        Home.waitFor(driver, () -> !Home.records(driver, "type_speed").isEmpty());

        File saved = new File(Home.records(driver, "type_speed").get(0).getPath());
        assertTrue(saved.getName(), saved.getName().startsWith("变速变调") && saved.getName().endsWith(".mp3"));
        // At double speed 10 s becomes 5 s, while the frequency stays near 440 Hz, so the pitch is
        // unchanged.
        assertEquals(5.0, Home.seconds(saved), 0.1);
        assertEquals(440, Home.frequency(saved), 5);
    }

    /**
     * Saving is refused while speed and pitch are as they started (also once reset); AAC is written
     * by the tempo and pitch writer itself, the other formats are converted from its file.
     */
    @Test
    public void unchangedIsRefusedAndHalfSpeedAnOctaveUpIsWrittenStraightToAac() {
        driver.tap("tv_save");
        assertEquals("请先调整速度或音调", ShadowToast.getTextOfLatestToast());
        slide("seek_speed", 0.5f);
        slide("seek_bar_tone", 0.75f);
        // Both resets bring speed and pitch back to their starting values, so the save is refused
        // again.
        driver.tap("iv_reset_speed");
        driver.tap("iv_reset_tone");
        // Clearing the toasts ensures the toast checked next comes from this tap and not from the
        // first refusal.
        ShadowToast.reset();
        driver.tap("tv_save");
        assertEquals("请先调整速度或音调", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.describe().contains("vtb_dialog_confirm"));

        // Speed at its low end halves the speed and pitch at its top raises an octave: 10 s / 0.5
        // = 20 s and 440 Hz × 2 = 880 Hz.
        slide("seek_speed", 0);
        slide("seek_bar_tone", 1);
        driver.tap("con_se_type");
        driver.tap("aac");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        Home.waitFor(driver, () -> !Home.records(driver, "type_speed").isEmpty());

        File saved = new File(Home.records(driver, "type_speed").get(0).getPath());
        assertTrue(saved.getName(), saved.getName().endsWith(".aac"));
        assertEquals("aac", Home.probe(saved, "stream=codec_name"));
        assertEquals(20.0, Home.seconds(saved), 0.3);
        assertEquals(880, Home.frequency(saved), 10);
    }

    /** Slides the bar to that fraction of its range (its track runs 20dp in from each side). */
    private void slide(String id, float fraction) {
        BubbleSeekBar bar = (BubbleSeekBar) driver.find(id);
        float pad = 20 * bar.getResources().getDisplayMetrics().density;
        // With density 2 and a width of 400 px, the pad is 40 px, so a fraction of 0.75 lands at
        // 40 + 320 × 0.75 = 280 px; the drag starts and ends there.
        float x = pad + (bar.getWidth() - 2 * pad) * fraction;
        driver.drag(id, x, x);
    }
}
