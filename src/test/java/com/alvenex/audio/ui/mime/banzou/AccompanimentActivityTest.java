/*
 * Runs the accompaniment feature from the home screen on stereo clips made with ffmpeg. Jobs.home
 * opens home over the media folder. pick taps the tv_01 tile, picks a clip, and returns the n-th
 * saved file recorded under type_accompaniment. The tests then check the output file, the playing
 * screen, saving, and how loud the output stays for clips whose two channels match or differ.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Accompaniment: OneMainFragment extracts it from the picked clip, AccompanimentActivity plays it. */
@RunWith(RobolectricTestRunner.class)
public class AccompanimentActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void accompanimentFromHomeTilePlaysAndSaves() throws Exception {
        File media = tmp.newFolder("media");
        // The right channel is 0.3 times the left, so the two sides differ and something survives
        // extraction.
        Jobs.make(media, "duet.wav", "sine=f=440:d=20", "-af", "pan=stereo|c0=c0|c1=0.3*c0");
        Jobs.home(driver, media);
        File out = pick("duet.wav", 1);

        assertEquals(out.getPath(), driver.top().getIntent().getStringExtra("path"));
        assertEquals("00:00:20", text("tv_duration"));
        // The output is expected to be 16-bit PCM, mono, and the full 20 s.
        assertEquals("pcm_s16le,1,20.000000", Jobs.probe(out, "stream=codec_name,channels:format=duration"));
        driver.tap("iv_play");
        driver.settle(1500);
        // Playback must move the current time off zero within 1.5 s.
        assertNotEquals("00:00", text("tv_current"));
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void theCentreIsCancelledTheSidesKeptAndAnUnpickedListOpensNothing() throws Exception {
        File media = tmp.newFolder("media");
        // With both channels equal, the whole clip is centre. The side clip differs between
        // channels.
        Jobs.make(media, "centre.wav", "sine=d=2", "-ac", "2");
        Jobs.make(media, "side.wav", "sine=d=2", "-af", "pan=stereo|c0=c0|c1=0.3*c0");
        Jobs.home(driver, media);
        // Opening the tile and backing out of the list without picking must leave home on top and
        // add no record.
        driver.tap("tv_01");
        driver.tap("vtb_dialog_confirm");
        driver.back();
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_accompaniment").isEmpty());

        // The centre clip must cancel to below -80 dB, while the side clip keeps more than -40 dB.
        // Its output is the second record, so n is 2.
        assertTrue(Jobs.volume(pick("centre.wav", 1), 0.5) < -80);
        driver.back();
        assertTrue(Jobs.volume(pick("side.wav", 2), 0.5) > -40);
    }

    /** Picks the clip from the home tile; the extracted accompaniment (the n-th). */
    private File pick(String name, int n) {
        Jobs.pick(driver, "tv_01", name);
        return Jobs.saved(driver, "type_accompaniment", n);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
