/*
 * Tests the screen that joins audio clips. Clips writes tone files from lavfi source strings such
 * as sine=f=440:d=3 and measures the length of files. open starts SplicingActivity on the first
 * clip and adds the others through ll_view/-1 and Clips.pick. Paths such as
 * "ll_view/2/iv_start_add" name a child view of a card by its index. join names the output,
 * chooses wav, confirms and waits. The tests check the length of the output, the RecordDao rows of
 * function "type_splicing", the ffmpeg command lines that were logged, and the refusals.
 */
package com.alvenex.audio.ui.mime.splicing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.Clips;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.utils.FileUtils;
import com.dalvoza.audiowave.AudioWaveView;
import com.wyny.muisesvtb.R;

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
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplicingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() {
        // media.dir is set before the driver is built.
        System.setProperty("media.dir", tmp.getRoot().getPath());
        driver = new AppDriver();
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Both properties are cleared so that later tests start without them.
        System.clearProperty("ffmpeg.bin");
        System.clearProperty("media.dir");
    }

    /** Opens the screen on the first clip, as the home tile does after the picker, and adds the others through its add button. */
    private void open(String... paths) {
        driver.start(new Intent(driver.app(), SplicingActivity.class).putExtra("path", paths[0])
                .putExtra("duration", "00:00"), -1);
        for (int i = 1; i < paths.length; i++) {
            driver.tap("ll_view/-1");
            Clips.pick(driver, paths[i]);
        }
        driver.settle(500);
    }

    private AudioWaveView wave(int card) {
        return (AudioWaveView) driver.find("ll_view/" + card + "/audioView");
    }

    /** Names the result, chooses wav, joins, and waits until the screen has closed. */
    private File join(String name) {
        driver.tap("tv_save_name");
        driver.type("et_filename", name);
        driver.tap("tv_yes");
        driver.tap("con_se_type");
        // Option 1 in the list is wav, which is why the result is looked for with a .wav
        // extension.
        driver.tap("vtb_option_list/1");
        driver.tap("tv_bt");
        driver.tap("vtb_dialog_confirm");
        // Waits up to 100 × 100 ms = 10 s until no activity is left on top.
        for (int i = 0; i < 100 && driver.top() != null; i++) driver.settle(100);
        return new File(FileUtils.getSavePath(driver.app()), name + ".wav");
    }

    @Test
    public void joinsTheTrimmedClipsIntoOneRecordedFile() throws Exception {
        String a = Clips.make(tmp.getRoot(), "a.mp3", "sine=f=440:d=3");
        String b = Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=2");
        String c = Clips.make(tmp.getRoot(), "c.wav", "sine=f=880:d=4");
        open(a, b, c);
        // Opens card 0's menu and moves its end in once, then opens card 2's menu and moves its
        // start forward twice.
        driver.tap("ll_view/0/tv_menu");
        driver.tap("ll_view/0/iv_end_reduce");
        driver.tap("ll_view/2/tv_menu");
        driver.tap("ll_view/2/iv_start_add");
        driver.tap("ll_view/2/iv_start_add");
        // a from 0 to its end less 0.5 s, b whole, c from 1 s to its end
        double expected = wave(0).getMaxProgress() / 1000 + Clips.seconds(b) + Clips.seconds(c) - wave(2).getMinProgress() / 1000;

        // getMaxProgress and getMinProgress are in milliseconds; with tones of 3, 2 and 4 s,
        // expected is 2.5 + 2 + 3 = 7.5 s.
        File out = join("joined");

        // The output's length may differ by 0.02 s.
        assertEquals(expected, Clips.seconds(out.getPath()), 0.02);
        List<?> records = DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_splicing");
        assertEquals(1, records.size());
    }

    @Test
    public void joinsTheCardsInListOrderWithTheirTrimAndFade() throws Exception {
        // Each ffmpeg command run after this point is logged as one line in this file.
        File log = Clips.logCommands(tmp.getRoot());
        String a = Clips.make(tmp.getRoot(), "a.mp3", "sine=f=440:d=3");
        String b = Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=2");
        String c = Clips.make(tmp.getRoot(), "c.m4a", "sine=f=880:d=2");
        open(a, b, c);
        // Deleting card 1 removes b, so c moves up to card 1.
        driver.tap("ll_view/1/iv_delete");
        driver.tap("ll_view/0/tv_menu");
        // One step moves a's start to 0.5 s, which matches the -ss 00:00:00.500 that the log is
        // expected to show.
        driver.tap("ll_view/0/iv_start_add");
        driver.tap("ll_view/0/switch01");
        driver.tap("ll_view/0/rb_end_01");
        // The cast drops the fraction of a millisecond, so 2999.6 ms becomes 2.999 s, and %06.3f
        // pads it to "02.999" to give the -to value.
        double end = (long) wave(0).getMaxProgress() / 1000.0;
        String to = String.format(Locale.US, "00:00:%06.3f", end);
        // The log is deleted so that only the commands run by join are counted.
        Files.delete(log.toPath());

        File out = join("ordered");

        // a is trimmed from 0.5 s into 0.wav and faded out over its last second into 1.wav; c
        // is copied whole as 2.m4a; the join takes 1.wav, then 2.m4a, and nothing of b.
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches(".*-i " + a + " -ss 00:00:00\\.500 -to " + to + " (\\S+)/0\\.wav"));
        // The working folder is taken from the path of the first command's output.
        String folder = lines.get(0).replaceAll(".* (\\S+)/0\\.wav$", "$1");
        assertTrue(lines.get(1), lines.get(1).endsWith("-i " + folder + "/0.wav -filter_complex afade=t=out:st=1:d=1 " + folder + "/1.wav"));
        assertTrue(lines.get(2), lines.get(2).endsWith("-i " + folder + "/1.wav -i " + folder + "/2.m4a"
                + " -filter_complex [0:0][1:0]concat=n=2:v=0:a=1[out] -map [out] " + out.getPath()));
        // The working folder is gone once the join has finished.
        assertFalse(new File(folder).exists());
        // a runs from 0.5 s to end, and c is whole; for example, an end of 3.0 gives 3.0 − 0.5 + 2
        // = 4.5 s, within 0.03 s.
        assertEquals(end - 0.5 + Clips.seconds(c), Clips.seconds(out.getPath()), 0.03);
    }

    /** A card added after an earlier one was deleted starts its own clip, not the one that plays. */
    @Test
    public void aCardAddedAfterADeleteStartsItsOwnClip() throws Exception {
        String c = Clips.make(tmp.getRoot(), "c.wav", "sine=f=880:d=30");
        open(Clips.make(tmp.getRoot(), "a.wav", "sine=f=440:d=30"), Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=30"));
        // b plays from card 1; deleting card 0 moves b to card 0, and the clip c is then added as
        // the new card 1.
        driver.tap("ll_view/1/iv_play");
        driver.tap("ll_view/0/iv_delete");
        driver.tap("ll_view/-1");
        Clips.pick(driver, c);
        driver.settle(300);
        driver.tap("ll_view/1/iv_play");
        ImageView play = (ImageView) driver.find("ll_view/1/iv_play");
        // Tapping play on the new card must switch its own icon to ic_stop; getCreatedFromResId
        // tells which resource the drawable came from.
        assertEquals(R.mipmap.ic_stop, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refusesToJoinOneClipOrAPartUnderHalfASecond() throws Exception {
        String b = Clips.make(tmp.getRoot(), "b.wav", "sine=f=660:d=2");
        open(Clips.make(tmp.getRoot(), "a.wav", "sine=f=440:d=2"));
        // With a single clip, the join is refused and only a toast appears.
        driver.tap("tv_bt");
        assertEquals("请先添加至少2个需要合并的音频", ShadowToast.getTextOfLatestToast());

        driver.tap("ll_view/-1");
        Clips.pick(driver, b);
        driver.settle(300);
        driver.tap("ll_view/1/tv_menu");
        // Setting the start at 1800 on a 2-second clip leaves a part under half a second.
        driver.type("ll_view/1/seekBar", "1800");
        driver.tap("ll_view/1/tv_set_start");
        driver.tap("tv_bt");
        assertEquals("单条音频选择时间最短为0.5秒,请检查所选音频是否达到", ShadowToast.getTextOfLatestToast());
        // Only one window is left, so no confirm dialog was opened.
        assertEquals(1, driver.roots().size());
    }
}
