/*
 * Tests the sound-effect tab of the picker. Clips are served from a folder set as "sound.dir"
 * through a local HTTP service host started before each test. A row must be downloaded before it
 * can be picked, and picking a downloaded row returns its copy in the save folder.
 */
package com.alvenex.audio.ui.mime.audioList;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.host.ServiceHost;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.entity.AudioInfo;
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

@RunWith(RobolectricTestRunner.class)
public class SoundEffectFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The clip goes as 01.mp3 into a gongqijun folder inside the directory that "sound.dir"
        // names. The sine lasts 2 s.
        File clip = new File(tmp.newFolder("gongqijun"), "01.mp3");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", clip.getPath()).start().waitFor());
        System.setProperty("sound.dir", tmp.getRoot().getPath());
        server = ServiceHost.start();
        // Storage permissions are granted so that downloading is not stopped by a permission
        // request.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("sound.dir");
    }

    @Test
    public void downloadedEffectIsPickedOthersMustBeDownloadedFirst() {
        Activity picker = driver.start(new Intent().setClassName(driver.app(), AudioListActivity.class.getName())
                .putExtra("maxtime", 60 * 1000), -1);
        driver.settle(300);
        ((ViewPager2) driver.find("view_pager")).setCurrentItem(1);
        driver.settle(500);
        RecyclerView list = (RecyclerView) driver.find("recycler");
        // The second row has not been downloaded, so a click on it must only show the warning
        // toast.
        list.getChildAt(1).performClick();
        assertEquals("请先下载文件", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.iv_down).performClick();
        // The download of the first row gets a second to finish before that row is clicked.
        driver.settle(1000);
        list.getChildAt(0).performClick();
        driver.settle(100);
        assertEquals("欢呼声", ((TextView) driver.find("tv_se_name")).getText().toString());
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        AudioInfo picked = (AudioInfo) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("audio");
        // The pick is saved under the effect's name as an mp3 in the save folder, with the 2 s
        // length shown as "00:02".
        assertEquals(new File(FileUtils.getSavePath(driver.app()), "欢呼声.mp3").getPath(), picked.getPath());
        assertEquals("00:02", picked.getDuration());
    }
}
