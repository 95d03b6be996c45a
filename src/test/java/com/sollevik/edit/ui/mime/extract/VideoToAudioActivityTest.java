package com.sollevik.edit.ui.mime.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.common.utils.FileCopyUtil;
import com.wyny.muisesvtb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The video-to-audio screen, started with a video as its startActivity does, over clips made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() {
        System.setProperty("media.dir", media.getRoot().getPath());
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void pickedVideosSoundIsWrittenInTheChosenFormat() throws Exception {
        File first = video("first.mp4", "3");
        File other = video("other.mp4", "4");
        Activity screen = driver.start(new Intent(driver.app(), VideoToAudioActivity.class)
                .putExtra("videoPath", first.getPath()).putExtra("duration", 3000L).putExtra("isEdit", true), -1);

        driver.tap("con_01");
        driver.tap("vtb_dialog_confirm");
        // The picker lists the videos of 3 s and longer; picking one hands it back.
        ViewGroup root = (ViewGroup) ((ViewGroup) driver.top().findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (((Photo) list.getItemAtPosition(i)).c.equals(other.getPath())) list.performItemClick(null, i, i);
        }
        driver.settle(300);
        assertEquals(other.getPath(), ((TextView) screen.findViewById(R.id.tv_01)).getText().toString());

        driver.tap("con_04");
        driver.tap("mp3");
        driver.tap("tv_extract_audio");
        driver.tap("vtb_dialog_confirm");
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) driver.settle(100);

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_warn_success_save), ShadowToast.getTextOfLatestToast());
        File[] out = new File(FileCopyUtil.getBasePath(driver.app(), "dearxy")).listFiles();
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith(".mp3"));
        String[] audio = probe(out[0]);
        assertEquals("mp3", audio[0]);
        assertEquals("16000", audio[1]);
        assertEquals(4.0, Double.parseDouble(audio[2]), 0.15);
    }

    private File video(String name, String seconds) throws Exception {
        File file = new File(media.getRoot(), name);
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=s=160x120:d=" + seconds, "-f", "lavfi", "-i", "sine=f=440:d=" + seconds,
                "-shortest", "-pix_fmt", "yuv420p", file.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return file;
    }

    /** Codec, sample rate and duration in seconds of the file's audio, as ffprobe reads them. */
    private static String[] probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                "stream=codec_name,sample_rate:format=duration", "-of", "csv=p=0", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out.split("[,\\s]+");
    }
}
