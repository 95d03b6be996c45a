/*
 * Shows a CroppingDialog over a bare Robolectric activity with a five-second 440 Hz clip from
 * Clips.tone, and stores whatever its click listener receives as a position and a path. Each test
 * moves the seek bar and taps the start and end buttons to mark a range, may choose delete and a
 * list position, then saves. The saved clip's length is measured, or the toast that refuses a
 * range is read.
 */
package com.alvenex.audio.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.SeekBar;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.edit.Clips;
import com.wyny.muisesvtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CroppingDialogTest {
    private final AppDriver driver = new AppDriver();
    private CroppingDialog dialog;
    private SeekBar cursor;
    /**
     * Stays null until the listener runs, which save waits for and the refusal test relies on.
     */
    private Object[] result;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CroppingDialog.CroppingDialogBuilder builder = new CroppingDialog.CroppingDialogBuilder(activity);
        dialog = builder.create();
        builder.setAudioPath(Clips.tone("song.mp3", 440, 5)).setClickListener((view, position, data) -> result = new Object[]{position, data});
        dialog.show();
        cursor = dialog.findViewById(R.id.seekBar);
        // Waits until the clip has raised the seek bar's maximum above 4000 before any range is
        // marked.
        Clips.until(driver, () -> cursor.getMax() > 4000);
    }

    private void mark(int start, int end) {
        // Start and end are taken from the seek bar's position when their buttons are tapped, so
        // progress is set first each time.
        cursor.setProgress(start);
        driver.tap("tv_set_start");
        cursor.setProgress(end);
        driver.tap("tv_set_end");
    }

    private void save() {
        driver.tap("tv_save");
        Clips.until(driver, () -> result != null);
    }

    /** "Keep" cuts out 1.0-3.5 s; it goes to the list that the position names. */
    @Test
    public void keepsTheMarkedRange() throws Exception {
        mark(1000, 3500);
        driver.tap("rb_position_03");
        save();
        assertEquals(3, result[0]);
        // 3500 − 1000 = 2500 ms kept, within 40 ms.
        assertEquals(2500, Clips.durationMs((String) result[1]), 40);
    }

    /** "Delete" joins what lies before 0.7 s and after 1.2 s: 5 s less 0.5 s. */
    @Test
    public void deletesTheMarkedRange() throws Exception {
        mark(700, 1200);
        driver.tap("rb_02");
        save();
        assertEquals(1, result[0]);
        // 5000 − (1200 − 700) = 4500 ms left, within 60 ms.
        assertEquals(4500, Clips.durationMs((String) result[1]), 60);
    }

    /** Ranges under 500 ms are refused: a short kept range, or nothing long enough left after a delete. */
    @Test
    public void refusesRangesUnder500ms() {
        // A kept range of 1400 − 1000 = 400 ms is under the 500 ms minimum.
        mark(1000, 1400);
        driver.tap("tv_save");
        assertEquals("选择的音频时间不能少于500毫秒", ShadowToast.getTextOfLatestToast());
        // Deleting 0.4 to 4.8 s leaves 400 ms before the range and 200 ms after it, and this too
        // is refused.
        mark(400, 4800);
        driver.tap("rb_02");
        driver.tap("tv_save");
        assertEquals("请选择需要裁剪的时间大于500毫秒", ShadowToast.getTextOfLatestToast());
        // Waits 500 ms so that a late listener call would have set result.
        driver.settle(500);
        assertNull(result);
    }
}
