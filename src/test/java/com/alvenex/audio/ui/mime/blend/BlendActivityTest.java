/*
 * Checks the mixing screen. It opens on one clip, and more rows come from con_add and the picker.
 * Dragging a row's range bar sets that clip's start offset at 1 mm per second, and a row's
 * settings button sets its volume. Saving runs ffmpeg's amix into a named WAV and records it under
 * type_blend. setUp points media.dir at the temporary folder, grants storage permissions so no
 * prompt appears, and keeps the record table for the waits; tearDown clears both system properties
 * so neither outlives the test.
 */
package com.alvenex.audio.ui.mime.blend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.dao.RecordDao;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.TypeValueUtil;
import com.alvenex.audio.widget.view.AudioRangeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BlendActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;
    private RecordDao records;

    @Before
    public void setUp() {
        System.setProperty("media.dir", tmp.getRoot().getPath());
        driver = new AppDriver();
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        records = DatabaseManager.getInstance(driver.app()).getRecordDao();
    }

    @After
    public void tearDown() {
        System.clearProperty("ffmpeg.bin");
        System.clearProperty("media.dir");
    }

    /** Opens the screen on the first clip, as the home tile does after the picker. */
    private void open(String path) {
        // The duration extra is given as "00:00"; the settle lets the screen build its first row
        // before the test taps.
        driver.start(new Intent(driver.app(), BlendActivity.class).putExtra("path", path).putExtra("duration", "00:00"), -1);
        driver.settle(300);
    }

    private void add(String path) {
        driver.tap("con_add");
        Clips.pick(driver, path);
    }

    /** Drags row's clip by the given seconds along the 1 mm a second scale. */
    private void move(int row, int seconds) {
        float pxPerSecond = TypeValueUtil.getPxByMmX(1, driver.app());
        // If 1 mm is 6.3 px, moving 3 s drags the bar from x = 5 to x = 23.9.
        driver.drag("ll_view/" + row + "/r_seekbar", 5, 5 + seconds * pxPerSecond);
    }

    /** Names the result, chooses wav, saves, and waits until the result is recorded. */
    private File mix(String name) {
        driver.tap("tv_name");
        driver.type("et_filename", name);
        driver.tap("tv_yes");
        driver.tap("con_se_type");
        // The second entry of the option list is wav, which is why the returned file ends in
        // ".wav".
        driver.tap("vtb_option_list/1");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        // Polls for up to 100 × 100 ms for the record, then requires that exactly one was written.
        for (int i = 0; i < 100 && records.findByFunction("type_blend").isEmpty(); i++) driver.settle(100);
        assertEquals(1, records.findByFunction("type_blend").size());
        return new File(FileUtils.getSavePath(driver.app()), name + ".wav");
    }

    @Test
    public void mixesTheSecondClipAtItsOffsetIntoOneRecordedFile() throws Exception {
        open(Clips.make(tmp.getRoot(), "a.mp3", "sine=f=440:d=6"));
        driver.tap("tv_save");
        // A single clip is refused, since mixing needs at least two.
        assertEquals("最少选择两个音频", ShadowToast.getTextOfLatestToast());
        add(Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=4"));
        move(1, 3);
        // The bar's lower value reads 3, the offset in seconds the drag set.
        assertEquals(3f, ((AudioRangeSeekBar) driver.find("ll_view/1/r_seekbar")).getSelectedAbsoluteMinValue(), 0);

        File out = mix("mixed");

        // silence over the span 0 to 7 s, a at 0 s, b at 3 s to 7 s: amix lasts as its longest input
        assertEquals(7.0, Clips.seconds(out.getPath()), 0.01);
    }

    @Test
    public void mixCommandTakesEachRowsOffsetAndVolumeAfterADelete() throws Exception {
        // Each ffmpeg command run from now on is logged to this file, so the last line is the mix
        // command.
        File log = Clips.logCommands(tmp.getRoot());
        String a = Clips.make(tmp.getRoot(), "a.mp3", "sine=f=440:d=3", "-ac", "2");
        String b = Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=2");
        String c = Clips.make(tmp.getRoot(), "c.wav", "sine=f=1000:d=2", "-ac", "2");
        open(a);
        add(b);
        add(c);
        // Row 0's volume is set to 0 and confirmed, which mutes a.
        driver.tap("ll_view/0/iv_set");
        driver.type("seekBar", "0");
        driver.tap("tv_save");
        // Deleting row 1 removes b, so c moves up to row 1 and the next drag moves c.
        driver.tap("ll_view/1/iv_delete");
        move(1, 3);

        File out = mix("offsets");

        List<String> lines = Files.readAllLines(log.toPath());
        String line = lines.get(lines.size() - 1);
        // The mix command takes a wav input first, then a and c, and no b: a gets no delay and
        // volume 0.0, c gets a 3 s delay, and amix takes three inputs.
        assertTrue(line, Pattern.compile("-i \\S+\\.wav -i " + a + " -i " + c + " -filter_complex "
                + Pattern.quote("[1]adelay=0s:all=1,volume=0.0:[aud1];[2]adelay=3s:all=1:[aud2];[0][aud1][aud2]amix=inputs=3")
                + " -vsync 2 -y " + out.getPath() + "$").matcher(line).find());
        // a is muted and c starts at 3 s, so nothing sounds before that on either channel
        assertTrue(Clips.maxVolume(out.getPath(), "atrim=0:2.9") < -80);
        // c lasts 2 s and starts at 3 s, so the mix ends at 5 s.
        assertEquals(5.0, Clips.seconds(out.getPath()), 0.01);
    }
}
