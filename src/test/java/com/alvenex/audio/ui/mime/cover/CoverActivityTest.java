/*
 * Checks the cover screen. After a clip is picked it shows the clip's title, takes a cover image
 * from the picker behind constraintLayout2, and under 音质信息 lets the format, sample rate and bit
 * rate be chosen. Saving converts the clip, records it under type_cover and returns to the main
 * screen. The first test goes through home tile tv_11 and also checks the media store row. The
 * second starts the screen directly for each format, so it sets media.dir and grants storage
 * itself. tearDown clears media.dir.
 */
package com.alvenex.audio.ui.mime.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.banzou.Jobs;
import com.alvenex.audio.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void coverFromHomeTileConvertsToTheChosenQuality() throws Exception {
        File media = tmp.newFolder("media");
        // The title tag "Duet" is what tv_title must show and what the media store row must keep.
        Jobs.make(media, "song.mp3", "sine=d=2", "-metadata", "title=Duet");
        // A single-frame 32×32 PNG that serves as the cover.
        Jobs.make(media, "cover.png", "color=c=red:s=32x32", "-frames:v", "1");
        Jobs.home(driver, media);
        Jobs.pick(driver, "tv_11", "song.mp3");
        assertEquals("Duet", text("tv_title"));
        driver.tap("tv_save");
        assertEquals("请先选择封面", ShadowToast.getTextOfLatestToast());
        // Without a cover the save is refused by a toast, and no confirmation dialog opens.
        assertFalse(driver.describe().contains("vtb_dialog_confirm"));

        driver.tap("constraintLayout2");
        driver.tap("cover.png");
        driver.tap("音质信息");
        // Before any choice, the rate shows the source's own 44100.
        assertEquals("44100", text("tv_rate"));
        driver.tap("con_format");
        driver.tap("flac");
        driver.tap("con_rate");
        driver.tap("22050Hz");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        File out = Jobs.saved(driver, "type_cover", 1);
        // The result is FLAC at the chosen 22050 Hz, with the mono source's single channel.
        assertEquals("flac,22050,1", Jobs.probe(out, "stream=codec_name,sample_rate,channels"));
        assertTrue(driver.top() instanceof MainActivity);
        // The song's media row now names the converted file.
        try (Cursor c = driver.app().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE}, MediaStore.Audio.Media.DATA + "=?", new String[]{out.getPath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Duet", c.getString(0));
        }
    }

    @Test
    public void eachFormatIsWrittenWithTheChosenRateAndBitRate() throws Exception {
        File media = tmp.newFolder("media");
        // A stereo 44.1 kHz source, so that kept values can be told from changed ones; the WAV
        // case comes back mono at 16000 Hz.
        File clip = Jobs.make(media, "tone.wav", "sine=d=1", "-ac", "2", "-ar", "44100");
        Jobs.make(media, "cover.png", "color=c=red:s=32x32", "-frames:v", "1");
        System.setProperty("media.dir", media.getPath());
        org.robolectric.Shadows.shadowOf(driver.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // format, rate and bit rate picked ("" keeps the clip's own), what ffprobe then tells
        String[][] cases = {{"wav", "16000Hz", "", "pcm_s16le,16000,1"}, {"mp3", "", "64Kps", "mp3,44100,2,64000"},
                {"aac", "", "", "aac,44100,2"}, {"m4a", "", "", "aac,44100,2"}};
        // Counting saves lets Jobs.saved wait for each new record rather than return an earlier
        // one.
        int saves = 0;
        for (String[] c : cases) {
            // Each case starts a fresh screen, so no choice from a previous case carries over.
            driver.start(new Intent().setClassName(driver.app(), CoverActivity.class.getName()).putExtra("path", clip.getPath()), -1);
            driver.tap("constraintLayout2");
            driver.tap("cover.png");
            driver.tap("音质信息");
            driver.tap("con_format");
            driver.tap(c[0]);
            if (!c[1].isEmpty()) {
                driver.tap("con_rate");
                driver.tap(c[1]);
            }
            if (!c[2].isEmpty()) {
                driver.tap("con_bit");
                driver.tap(c[2]);
            }
            driver.tap("tv_save");
            driver.tap("vtb_dialog_confirm");
            File out = Jobs.saved(driver, "type_cover", ++saves);
            assertTrue(out.getName().endsWith("." + c[0]));
            // The bit rate is probed only when one was picked; 64Kps reads back as 64000.
            String entries = "stream=codec_name,sample_rate,channels" + (c[2].isEmpty() ? "" : ",bit_rate");
            // The format is the assertion message, so a failure names the case.
            assertEquals(c[0], c[3], Jobs.probe(out, entries));
        }
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
