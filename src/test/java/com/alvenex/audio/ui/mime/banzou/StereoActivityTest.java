/*
 * Checks the stereo screen, which on opening merges the picked clip with itself into a two-channel
 * preview in the save folder and shows that file's name in tv_name_02. Saving converts the preview
 * to the chosen format and records it under type_stereo. Both tests wait for tv_name_02 to fill
 * before acting, because the preview is not ready at once. Saved files are found through
 * Jobs.saved by how many records exist, newest first.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.edit.Clips;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.FileUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StereoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void stereoFromHomeTilePreviewsTheMergedClipAndSavesIt() throws Exception {
        File media = tmp.newFolder("media");
        Jobs.make(media, "voice.wav", "sine=f=300:d=3");
        Jobs.home(driver, media);
        Jobs.pick(driver, "tv_12", "voice.wav");
        Clips.until(driver, () -> !text("tv_name_02").isEmpty());

        // The preview is the clip merged with itself: the mono clip becomes two channels.
        File merged = new File(FileUtils.getSavePath(driver.app()), text("tv_name_02"));
        // The preview has two channels and the source's 3 s length.
        assertEquals("2,3.000000", Jobs.probe(merged, "stream=channels:format=duration"));
        driver.tap("iv_play");
        driver.settle(500);
        // After half a second of playback the position has left 00:00; the second tap on iv_play
        // stops it.
        assertNotEquals("00:00", text("tv_current_total"));
        driver.tap("iv_play");
        driver.tap("tv_save_name");
        driver.type("et_filename", "vocal");
        driver.tap("tv_yes");
        driver.tap("con_se_type");
        driver.tap("flac");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        File out = Jobs.saved(driver, "type_stereo", 1);
        assertEquals(new File(FileUtils.getSavePath(driver.app()), "vocal.flac"), out);
        assertEquals("flac,2,3.000000", Jobs.probe(out, "stream=codec_name,channels:format=duration"));
        // A finished save returns to the main screen.
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void eachFormatIsWrittenWithItsCodecAndATakenNameGetsATime() throws Exception {
        File clip = Jobs.make(tmp.getRoot(), "voice.wav", "sine=f=300:d=1");
        // Each save keeps the screen's name; the last one's name is taken, so a time is added.
        String[][] expected = {{"wav", "pcm_s16le,wav"}, {"mp3", "mp3,mp3"}, {"aac", "aac,aac"},
                {"m4a", "aac,\"mov,mp4,m4a,3gp,3g2,mj2\""}, {"mp3", null}};
        // Counting saves lets Jobs.saved wait for the new record instead of returning one from an
        // earlier round.
        int saves = 0;
        for (String[] format : expected) {
            // The screen is started afresh each round, so every save starts from the default name.
            driver.start(new Intent().setClassName(driver.app(), StereoActivity.class.getName())
                    .putExtra("path", clip.getPath()).putExtra("duration", "00:01"), -1);
            Clips.until(driver, () -> !text("tv_name_02").isEmpty());
            driver.tap("con_se_type");
            driver.tap(format[0]);
            driver.tap("tv_save");
            driver.tap("vtb_dialog_confirm");
            File out = Jobs.saved(driver, "type_stereo", ++saves);
            if (format[1] != null) {
                // Until the name is taken, the file is the default name with the format's
                // extension.
                assertEquals("新建音频." + format[0], out.getName());
                assertEquals(format[1], Jobs.probe(out, "stream=codec_name:format=format_name"));
            } else {
                // The fifth round repeats mp3, whose default name the second round took, so digits
                // are added before the extension.
                assertTrue(out.getName(), out.getName().matches("新建音频\\d+\\.mp3") && out.isFile());
            }
        }
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
