/*
 * Drives the blank-audio screen from the home page's tile and checks what it saves: the minute,
 * second and millisecond wheels set a length, the save dialog picks a format and a name, and the
 * result is read back from the app's record table and measured with ffmpeg. setUp opens the main
 * screen and taps the tile before each test, so both tests start on the wheels. In each test the
 * wheels are set with spin first, and save then runs the dialog chain on that length.
 */
package com.alvenex.audio.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() {
        driver.start(new Intent(driver.app(), MainActivity.class), -1);
        driver.tap("tv_09");
    }

    @Test
    public void chosenLengthIsSavedAsSilentWav() {
        // One row back on the minute wheel leaves no minutes, as the 7.25 s result and the refused
        // zero length in the other test show; the seconds and milliseconds below then make up the
        // whole length.
        spin("minute_pv", -1);
        spin("second_pv", 7);
        spin("second_mill", 250);
        save("wav", "quiet");
        // Saving closes the blank screen, so once it is no longer on top the file and its record
        // have been written.
        Home.waitFor(driver, () -> !(driver.top() instanceof BlankActivity));

        File saved = new File(Home.records(driver, "type_blank").get(0).getPath());
        assertEquals(new File(FileUtils.getSavePath(driver.app()), "quiet.wav"), saved);
        // 7 rows on the second wheel plus 250 on the millisecond wheel give 7 s + 0.250 s = 7.25
        // s.
        assertEquals(7.25, Home.seconds(saved), 1e-6);
        assertEquals(-91.0, Clips.maxVolume(saved.getPath(), "anull"), 0.1);
    }

    /** No length is refused; the formats other than WAV are encoded by ffmpeg. */
    @Test
    public void zeroLengthIsRefusedAndFlacIsEncoded() {
        spin("minute_pv", -1);
        save("flac", "none");
        assertEquals("时长不能为0", ShadowToast.getTextOfLatestToast());
        // A refused save writes nothing, so the save folder stays empty.
        assertEquals(0, new File(FileUtils.getSavePath(driver.app())).list().length);

        spin("second_pv", 2);
        save("flac", "short");
        Home.waitFor(driver, () -> !(driver.top() instanceof BlankActivity));
        File saved = new File(Home.records(driver, "type_blank").get(0).getPath());
        assertEquals("short.flac", saved.getName());
        assertEquals("flac", Home.probe(saved, "stream=codec_name"));
        assertEquals(2.0, Home.seconds(saved), 0.01);
    }

    private void save(String format, String name) {
        driver.tap("btn_save");
        // The confirmation prompt is tapped only when it is showing, so the helper works whether
        // or not it appears.
        if (driver.describe().contains("vtb_dialog_confirm")) driver.tap("vtb_dialog_confirm");
        driver.tap(format);
        driver.type("et_filename", name);
        driver.tap("tv_yes");
    }

    /** Turns a picker wheel by that many rows (a fifth of its height each): up to later values. */
    private void spin(String id, int rows) {
        View wheel = driver.find(id);
        // For a wheel 500 px high a row is 100 px and the middle is at 250; spin(id, 7) drags from
        // 250 up to -450.
        float row = wheel.getHeight() / 5f, middle = wheel.getHeight() / 2f;
        driver.dragY(id, middle, middle - rows * row);
    }
}
