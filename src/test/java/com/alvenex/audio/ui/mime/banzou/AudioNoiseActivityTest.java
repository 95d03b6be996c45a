/*
 * Tests the denoising screen. setUp writes a tone with added noise and opens it from the tv_04
 * home tile. It waits until the screen shows the name of the denoised .wav it wrote into the save
 * folder. The tests play that copy, then save it as the default mp3 or as wav, and check the file
 * recorded under type_noise.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AudioNoiseActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private AppDriver driver;
    private File denoised;

    /** A hissing tone is picked; the screen denoises it at once into the save folder. */
    @Before
    public void setUp() throws Exception {
        System.setProperty("media.dir", media.getRoot().getPath());
        driver = new AppDriver();
        // aeval adds random noise at 0.02 amplitude on top of the 440 Hz tone.
        Clips.make(media.getRoot(), "hiss.wav", "sine=f=440:d=3,aeval=val(0)+0.02*random(0)");
        Home.open(driver, "tv_04", "hiss.wav");
        Home.waitFor(driver, () -> text("tv_name_02").endsWith(".wav"));
        // The denoised file is found in the save folder by the name the screen shows.
        denoised = new File(FileUtils.getSavePath(driver.app()), text("tv_name_02"));
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void denoisedCopyPlaysAndIsSavedAndRecorded() {
        assertEquals("hiss.wav", text("tv_name_03"));
        // Denoising must keep the 3 s length, within 0.05 s.
        assertEquals(3.0, Home.seconds(denoised), 0.05);
        driver.tap("iv_play");
        // The first tap starts playback. Once the time moves, the second tap stops it before
        // saving.
        Home.waitFor(driver, () -> !text("tv_current_total").equals("00:00"));
        driver.tap("iv_play");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        Home.waitFor(driver, () -> !Home.records(driver, "type_noise").isEmpty());

        File saved = new File(Home.records(driver, "type_noise").get(0).getPath());
        // Without a chosen format, the saved file takes the default name and is an mp3.
        assertEquals("新建音频.mp3", saved.getName());
        assertEquals("mp3", Home.probe(saved, "format=format_name"));
        assertEquals(3.0, Home.seconds(saved), 0.1);
        assertTrue(driver.top() != null && !(driver.top() instanceof AudioNoiseActivity));
    }

    /** WAV is the denoised file itself, copied, not converted. */
    @Test
    public void wavIsACopyOfTheDenoisedFile() throws Exception {
        // Choosing wav here makes the saved file the denoised file copied byte for byte.
        driver.tap("con_se_type");
        driver.tap("wav");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        File wav = new File(Home.records(driver, "type_noise").get(0).getPath());
        assertArrayEquals(Files.readAllBytes(denoised.toPath()), Files.readAllBytes(wav.toPath()));
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
