/*
 * Exercises the audio edit screen on a 5 s 440 Hz tone that Clips makes in a temporary folder. The
 * tests cover cutting a range and joining it, mixing a copy with volume and fade, and the screen's
 * refusal toasts. open starts the activity with the path and a duration string in milliseconds,
 * then settles for 500 ms. The tests tap ll_waveview before opening the cut sheet (tv_b_01) or the
 * mix sheet (tv_b_04). Results are measured through Clips with ffprobe and ffmpeg's volumedetect,
 * and Clips.until polls with a 20 s limit.
 */
package com.alvenex.audio.ui.mime.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.entitys.RecordEntity;
import com.alvenex.audio.utils.FileUtils;
import com.wyny.muisesvtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioEditActivityTest {
    private final AppDriver driver = new AppDriver();
    private String song;

    @Before
    public void setUp() throws Exception {
        song = Clips.tone("song.mp3", 440, 5);
    }

    private Activity open() {
        // The class is set by name; the duration is a string of milliseconds.
        Activity activity = driver.start(new Intent().setClassName(driver.app(), AudioEditActivity.class.getName())
                .putExtra("path", song).putExtra("duration", "5000"), -1);
        driver.settle(500);
        return activity;
    }

    /** Cuts 1.0-3.5 s of the clip, joins the cut after it, renames and saves: 5 s + 2.5 s. */
    @Test
    public void cutJoinRenameAndSave() throws Exception {
        Activity activity = open();
        driver.tap("ll_waveview");
        driver.tap("tv_b_01");
        SeekBar cursor = (SeekBar) driver.find("seekBar");
        // The seek bar's max is only useful once it passes 4000; waiting for that keeps the later
        // 3500 progress from being clamped.
        Clips.until(driver, () -> cursor.getMax() > 4000);
        // Progress is in milliseconds, so 1000 and 3500 mark 1.0 to 3.5 s.
        cursor.setProgress(1000);
        driver.tap("tv_set_start");
        cursor.setProgress(3500);
        driver.tap("tv_set_end");
        driver.tap("rb_position_02");
        driver.tap("tv_save");
        // Saving the sheet closes it; one root window left means only the activity's window
        // remains.
        Clips.until(driver, () -> driver.roots().size() == 1);

        // The rename dialog takes the name without an extension, and the saved path below adds
        // .mp3.
        driver.tap("tv_save_name");
        driver.type("et_filename", "joined");
        driver.tap("tv_yes");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        // isFinishing turns true once saving is done and the screen closes.
        Clips.until(driver, activity::isFinishing);

        String saved = new File(FileUtils.getSavePath(activity), "joined.mp3").getPath();
        // Allows 120 ms either way around 7500 ms.
        assertEquals(7500, Clips.durationMs(saved), 120);
        List<RecordEntity> records = DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_audio_edit");
        assertEquals(saved, records.get(0).getPath());
    }

    /** In the cut sheet a clip played to its end plays again at the next tap. */
    @Test
    public void cutSheetPlaysAgainAfterTheEnd() {
        open();
        driver.tap("ll_waveview");
        driver.tap("tv_b_01");
        ImageView play = (ImageView) driver.find("iv_play");
        driver.tap("iv_play");
        // The drawable's source resource is read through Robolectric's shadow. The icon must
        // switch to stop while playing, then back to play at the clip's end, before the second
        // tap.
        Clips.until(driver, () -> Shadows.shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.ic_stop);
        Clips.until(driver, () -> Shadows.shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.ic_play);
        driver.tap("iv_play");
        // Checked right after the tap, with no settle, so playback must restart at once.
        assertEquals(R.mipmap.ic_stop, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /**
     * A copy of the whole clip goes on the mix track over the clip itself; volume 50 % and a 2 s
     * fade-out reach both: the 5 s result peaks 6 dB lower and has faded out at its end.
     */
    @Test
    public void mixWithVolumeAndFadeOut() throws Exception {
        Activity activity = open();
        driver.tap("ll_waveview");
        driver.tap("tv_b_01");
        SeekBar cursor = (SeekBar) driver.find("seekBar");
        Clips.until(driver, () -> cursor.getMax() > 4000);
        driver.tap("rb_position_03");
        driver.tap("tv_save");
        Clips.until(driver, () -> driver.roots().size() == 1);

        driver.tap("ll_waveview");
        driver.tap("tv_b_04");
        ((SeekBar) driver.find("seekBar_01")).setProgress(50);
        // switch01 with rb_end_02 turns on the fade-out.
        driver.tap("switch01");
        driver.tap("rb_end_02");
        driver.tap("rb_01");
        // The first tv_save closes the mix sheet and the second saves the screen, followed by its
        // confirm dialog.
        driver.tap("tv_save");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        Clips.until(driver, activity::isFinishing);

        String out = new File(FileUtils.getSavePath(activity), "新建音频.mp3").getPath();
        assertEquals(5000, Clips.durationMs(out), 120);
        // A 6 dB drop is a factor of about 0.5 in amplitude (20·log10 0.5 ≈ −6.02). The first 2.5
        // s, before the fade, must peak 6 ± 1 dB below the source's peak.
        double before = peakDb(song, 0, 5);
        assertEquals(before - 6, peakDb(out, 0, 2.5), 1);
        // The 4.6 to 4.9 s window lies inside the fade-out and must be more than 12 dB below the
        // source's peak.
        assertTrue(peakDb(out, 4.6, 0.3) < before - 12);
    }

    /** The checks of the screen: no clip chosen, one clip only, deleting the last clip, bad names. */
    @Test
    public void refusesWhatTheScreenChecks() {
        open();
        // Each check reads the latest toast right after its tap, so each refusal must come from
        // the tap just made.
        driver.tap("tv_b_01");
        assertEquals("请先选择需要裁剪的音频", ShadowToast.getTextOfLatestToast());
        driver.tap("tv_save");
        assertEquals("请先选择需要拼接或混合的音频", ShadowToast.getTextOfLatestToast());
        driver.tap("ll_waveview");
        // tv_b_06 with its confirm tries to delete the only clip, which the screen refuses.
        driver.tap("tv_b_06");
        driver.tap("vtb_dialog_confirm");
        assertEquals("必须保留一个音频", ShadowToast.getTextOfLatestToast());

        // The rename dialog rejects an empty name, a name with a dot and a name already in use;
        // after the last refusal, tv_save_name still shows that name.
        driver.tap("tv_save_name");
        driver.tap("tv_yes");
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        driver.type("et_filename", "a.b");
        driver.tap("tv_yes");
        assertEquals("文件名中不能包含.等特殊字符", ShadowToast.getTextOfLatestToast());
        driver.type("et_filename", "新建音频");
        driver.tap("tv_yes");
        assertEquals("名字重复,请更换名字", ShadowToast.getTextOfLatestToast());
        assertEquals("新建音频", ((TextView) driver.find("tv_save_name")).getText().toString());
    }

    /**
     * Takes the text between max_volume: and dB in the volumedetect report; 11 is the length of
     * the "max_volume:" label. With -v info the report is printed, and Clips.run returns it
     * because stderr is merged.
     */
    private static double peakDb(String path, double from, double length) throws Exception {
        String out = Clips.run("ffmpeg", "-v", "info", "-ss", "" + from, "-t", "" + length, "-i", path,
                "-af", "volumedetect", "-f", "null", "-");
        String line = out.substring(out.indexOf("max_volume:") + 11);
        return Double.parseDouble(line.substring(0, line.indexOf("dB")).trim());
    }
}
