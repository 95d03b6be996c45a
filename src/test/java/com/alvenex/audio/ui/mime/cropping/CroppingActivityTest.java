/*
 * Drives the cropping screen under Robolectric against a real six-second 440 Hz tone made with the
 * ffmpeg command line, then measures what the screen writes with ffmpeg and ffprobe. setUp makes
 * the clip in a temporary folder and sets the media.dir property to that folder before the
 * AppDriver is built; tearDown clears the property. Each test first calls open, either through the
 * home tile and picker or directly by intent, and waits for the waveform to decode. save then taps
 * save and confirm and waits for the screen to close before the files are checked.
 */
package com.alvenex.audio.ui.mime.cropping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.widget.view.wave.WaveformCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CroppingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;
    private String clip;

    @Before
    public void setUp() throws Exception {
        clip = new File(tmp.getRoot(), "tone.mp3").getPath();
        // Makes 6 s of a 440 Hz sine from ffmpeg's lavfi source, with the encoder picked from the
        // mp3 extension; ffmpeg and ffprobe must be on the PATH.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=6", clip);
        // Set before the driver is built, and cleared in tearDown so that a later test does not
        // see this test's folder.
        System.setProperty("media.dir", tmp.getRoot().getPath());
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    /** Opens the screen on the clip as the home tile and the picker do. */
    private void open(boolean throughPicker) {
        // The picker reads its list in the background, so waitFor polls before the file name is
        // tapped; the save and confirm taps then hand the clip on to the cropping screen.
        if (throughPicker) {
            driver.start(new Intent(driver.app(), MainActivity.class), -1);
            driver.tap("con_01");
            driver.tap("vtb_dialog_confirm");
            waitFor("tone.mp3");
            driver.tap("tone.mp3");
            driver.tap("tv_save");
            driver.tap("vtb_dialog_confirm");
        } else {
            // The duration extra is a string of milliseconds, 6000 for the 6 s clip.
            driver.start(new Intent(driver.app(), CroppingActivity.class).putExtra("path", clip).putExtra("duration", "6000"), -1);
        }
        // Both paths must end on the cropping screen. The loop below polls for up to 50 × 100 ms =
        // 5 s for a non-zero waveform duration.
        assertTrue(driver.top() instanceof CroppingActivity);
        // The waveform is decoded behind a loading dialog.
        for (int i = 0; i < 50 && ((WaveformCropView) driver.find("waveform")).getDuration() == 0; i++) driver.settle(100);
    }

    @Test
    public void cropsTheMarkedRangeWithFadesIntoARecordedFile() throws Exception {
        // Marks about 1 to 4 s, turns on both fades, picks wav and saves; the output must be the
        // marked length, with quiet edges.
        open(true);
        // The drag is a sixth of the waveform's width, which is about 1 s of the 6 s clip; hence
        // the ±0.15 s tolerance on the start that is read back.
        drag("startmarker", driver.find("waveform").getWidth() / 6f);
        float start = Float.parseFloat(text("starttext"));
        assertEquals(1.0, start, 0.15);
        driver.type("endtext", "4.0");
        // switch02 enables the fade-in chosen by rb_start_01, and switch01 enables the fade-out
        // chosen by rb_end_01.
        driver.tap("switch02");
        driver.tap("rb_start_01");
        driver.tap("switch01");
        driver.tap("rb_end_01");
        // The second entry in the option list is wav. tv_se_type is checked before saving so that
        // the output name below matches.
        driver.tap("con_se_type");
        ((ViewGroup) driver.find("vtb_option_list")).getChildAt(1).performClick();
        assertEquals("wav", text("tv_se_type"));
        save();

        // The screen's default name with the chosen extension, in the app's save folder.
        String out = new File(FileUtils.getSavePath(driver.app()), "新建音频.wav").getPath();
        // The expected length is the typed end minus the dragged start, for example 4.0 − 1.05 =
        // 2.95 s, checked to within 30 ms.
        float length = 4.0f - start;
        assertEquals(length, Float.parseFloat(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out)), 0.03);
        // A 0.4 s window around the middle gives the reference loudness. Each 0.1 s edge must be
        // more than 15 dB quieter, which holds only if both fades were applied.
        double middle = meanDb(out, length / 2 - 0.2f, 0.4f);
        assertTrue(meanDb(out, 0, 0.1f) < middle - 15);
        assertTrue(meanDb(out, length - 0.1f, 0.1f) < middle - 15);
        // Index 0 of the type_cropping records must point at the new file.
        assertEquals(out, DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_cropping").get(0).getPath());
        // The picker's 剪辑 tab lists it.
        driver.tap("con_01");
        // The tab is found by its label; find throws IllegalStateException if the saved name is
        // not listed.
        driver.tap("剪辑");
        driver.find("新建音频.wav");
    }

    @Test
    public void keepsTheRangeInsideTheFileAndAtLeastHalfASecondLong() {
        // Checks that the range stays inside 0 to 6 s and at least 0.5 s long, using the step
        // buttons, typed values and the seek bar.
        open(false);
        // Stepping past either end clamps the range to 0.0 and 6.0.
        driver.tap("iv_start_reduce");
        driver.tap("iv_end_add");
        assertEquals("0.0", text("starttext"));
        assertEquals("6.0", text("endtext"));
        driver.type("starttext", "5.9");
        // A step from 5.9 would leave less than 0.5 s before the 6.0 end, so the start is held at
        // 6.0 − 0.5 = 5.5.
        driver.tap("iv_start_add");
        assertEquals("5.5", text("starttext"));
        // An end typed before the start stays half a second after it.
        typeAndDone("endtext", "1.0");
        assertEquals("6.0", text("endtext"));
        // Both fields typed at once, the range moving left, then right past the old end.
        driver.type("starttext", "4");
        // Only endtext gets the done action, yet both typed values take effect. The range is first
        // 4 to 5, then 5.2 to 5.9, where the new start lies past the old end of 5.0.
        typeAndDone("endtext", "5");
        assertEquals("4.0", text("starttext"));
        assertEquals("5.0", text("endtext"));
        driver.type("starttext", "5.2");
        typeAndDone("endtext", "5.9");
        assertEquals("5.2", text("starttext"));
        assertEquals("5.9", text("endtext"));
        // Text that is not a number leaves the start at its last value of 5.2.
        typeAndDone("starttext", "x");
        assertEquals("5.2", text("starttext"));

        ((SeekBar) driver.find("seekBar")).setProgress(1000);
        // Seek bar progress is in milliseconds, so 1000 and 3000 become a 1.0 to 3.0 s range.
        driver.tap("tv_set_start");
        ((SeekBar) driver.find("seekBar")).setProgress(3000);
        driver.tap("tv_set_end");
        assertEquals("1.0", text("starttext"));
        assertEquals("3.0", text("endtext"));
        // The audition plays the range and stops at its end.
        driver.tap("iv_audition");
        for (int i = 0; i < 50 && !text("tv_current").equals("00:03"); i++) driver.settle(100);
        driver.settle(500);
        assertEquals("00:03", text("tv_current"));
    }

    @Test
    public void fadeAndFormatChoicesMakeTheCommand() throws Exception {
        // Puts a shell script in place of ffmpeg. It appends its arguments to the args file and
        // then runs the real ffmpeg, so the command the screen builds can be compared as text.
        File log = tmp.newFile("args");
        File ffmpeg = tmp.newFile("ffmpeg");
        Files.write(ffmpeg.toPath(), ("#!/bin/sh\necho \"$@\" >> " + log + "\nexec ffmpeg \"$@\"\n").getBytes(StandardCharsets.UTF_8));
        ffmpeg.setExecutable(true);
        open(false);
        // Set after open and cleared in finally, so the property is gone even if a step throws.
        System.setProperty("ffmpeg.bin", ffmpeg.getPath());
        try {
            driver.type("starttext", "1");
            typeAndDone("endtext", "3");
            // Seconds without their switch are left out; a fade longer than the range is cut to it.
            driver.tap("rb_end_02");
            driver.tap("switch02");
            driver.tap("rb_start_06");
            save();
        } finally {
            System.clearProperty("ffmpeg.bin");
        }
        // The format was left untouched, so the output is mp3.
        String out = new File(FileUtils.getSavePath(driver.app()), "新建音频.mp3").getPath();
        String command = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).trim();
        // Everything from -ss on must match. That is start 1.000, duration 3 − 1 = 2.000 s, the
        // clip as input, a single afade and the mp3 output; whatever comes before -ss is ignored.
        assertEquals("-ss 1.000 -t 2.000 -i " + clip + " -af afade=t=in:st=0:d=2 " + out, command.substring(command.indexOf("-ss")));
    }

    /**
     * Taps save and its confirm, then waits for up to 100 × 100 ms = 10 s for the cropping screen
     * to leave the top. A timeout does not fail here; the checks on the file catch it.
     */
    private void save() {
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        for (int i = 0; i < 100 && driver.top() instanceof CroppingActivity; i++) driver.settle(100);
    }

    /** Waits for the picker's list, read in the background. */
    private void waitFor(String name) {
        // Retries for up to 5 s. If the name never appears it returns quietly, and the next tap
        // fails instead.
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
     * Sends IME_ACTION_DONE to the field as a keyboard would, then settles for 100 ms so the
     * screen's handling runs before the fields are read back.
     */
    private void typeAndDone(String id, String text) {
        driver.type(id, text);
        ((EditText) driver.find(id)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        driver.settle(100);
    }

    /**
     * Down, move and up share one timestamp, start at (10, 10) in the marker's own coordinates and
     * move dx pixels right in a single step.
     */
    private void drag(String id, float dx) {
        View marker = driver.find(id);
        long now = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
        driver.settle(100);
    }

    /** Mean volume in dB of length seconds of the file from from. */
    private static double meanDb(String path, float from, float length) throws Exception {
        // ffmpeg writes the volumedetect report to stderr, which run merges into the returned
        // text. -ss and -t select the window, and the regex takes the number before dB, which may
        // be negative.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(run("ffmpeg", "-ss", String.valueOf(from), "-t",
                String.valueOf(length), "-i", path, "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /**
     * Merges stderr into stdout and reads all the output before waiting, so the process cannot
     * stall on a full pipe. Any exception is wrapped in IllegalStateException; the exit code is
     * not checked.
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
