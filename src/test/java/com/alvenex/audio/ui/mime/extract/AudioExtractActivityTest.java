/*
 * Tests the audio extraction screen on 4 s videos made by ffmpeg, one with a sine soundtrack and
 * one without. extract builds the ffmpeg command from the given inputs and opens the screen on the
 * video. It then polls until the length field shows hh:mm:ss or a toast appears, for at most 10 s.
 * The checks read the save folder, ffprobe's output and the record database.
 */
package com.alvenex.audio.ui.mime.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.utils.FileUtils;
import com.wyny.muisesvtb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioExtractActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Reads stdout, with stderr merged, before waiting, decodes it with the default charset
        // and trims it.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    private static String probe(String entries, String path) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    private Activity extract(String... input) throws Exception {
        File video = new File(tmp.getRoot(), "v.mp4");
        // Four slots are added to the inputs. With the first test's 8 inputs, cmd holds 12
        // entries: ffmpeg at 0, the inputs at 1 to 8, then -t, 4 and the output path at 9 to 11.
        String[] cmd = new String[input.length + 4];
        cmd[0] = "ffmpeg";
        System.arraycopy(input, 0, cmd, 1, input.length);
        cmd[input.length + 1] = "-t";
        cmd[input.length + 2] = "4";
        cmd[input.length + 3] = video.getPath();
        run(cmd);
        Activity activity = driver.start(new Intent(driver.app(), AudioExtractActivity.class).putExtra("path", video.getPath()), -1);
        // the length shows once the extraction has ended (hh:mm:ss in place of the layout's 00:00),
        // a failure toast once it has failed
        TextView length = activity.findViewById(R.id.tv_duration);
        // length() < 8 tests for the 8-character hh:mm:ss form. The loop ends on that, on any
        // toast, or after 10 s.
        for (long end = System.currentTimeMillis() + 10000; length.getText().length() < 8 && ShadowToast.shownToastCount() == 0
                && System.currentTimeMillis() < end; ) {
            driver.settle(50);
        }
        return activity;
    }

    @Test
    public void extractsTheSoundOfAVideo() throws Exception {
        Activity activity = extract("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=f=440");
        File[] saved = new File(FileUtils.getSavePath(activity)).listFiles();
        // Exactly one file means the screen wrote only its result into the save folder.
        assertEquals(1, saved.length);
        String audio = saved[0].getPath();
        // The output must be 16-bit little-endian PCM at 16 kHz, mono.
        assertEquals("pcm_s16le,audio,16000,1", probe("stream=codec_name,codec_type,sample_rate,channels", audio));
        assertEquals(4.0, Double.parseDouble(probe("format=duration", audio)), 0.1);
        assertEquals("00:00:04", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void aVideoWithoutSoundGivesNothingToEdit() throws Exception {
        Activity activity = extract("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25");
        assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
        // A failed extraction adds no type_extract record.
        assertEquals(0, DatabaseManager.getInstance(activity).getRecordDao().findByFunction("type_extract").size());
        driver.tap("tv_01");
        // tv_01 is refused because the length stays under a second, and the screen stays on top.
        assertEquals("音频时长不能少于1秒", ShadowToast.getTextOfLatestToast());
        assertEquals(activity, driver.top());
    }
}
