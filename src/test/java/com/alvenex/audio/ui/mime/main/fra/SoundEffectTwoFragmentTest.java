/*
 * Tests downloading from the sound library page behind the rb_three tab. setUp uses ffmpeg to
 * write a 2-second tone to tmp/gongqijun/01.mp3, points the sound.dir property at the temp root,
 * and starts ServiceHost's HTTP server. The tests expect row 0 to fetch that clip, while row 1
 * asks for 02.mp3, which is never written. Each test checks the saved bytes, the MusicDownDao
 * record keyed by the URL and the iv_down_ok mark. tearDown stops the server and clears the
 * property so that later tests don't see them.
 */
package com.alvenex.audio.ui.mime.main.fra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.dao.MusicDownDao;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.host.ServiceHost;
import com.sun.net.httpserver.HttpServer;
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

@RunWith(RobolectricTestRunner.class)
public class SoundEffectTwoFragmentTest {
    /**
     * Row 0's record is keyed by this URL, and its path has the same folder and name as the clip
     * written in setUp.
     */
    private static final String URL = "http://sound.example/gongqijun/01.mp3";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();
    private HttpServer server;
    private File clip;
    private MusicDownDao dao;

    @Before
    public void setUp() throws Exception {
        clip = new File(tmp.newFolder("gongqijun"), "01.mp3");
        // ffmpeg must be on the PATH and must exit with 0; the lavfi source sine=d=2 gives a
        // 2-second tone.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", clip.getPath()).start().waitFor());
        System.setProperty("sound.dir", tmp.getRoot().getPath());
        server = ServiceHost.start();
        // Storage permissions are granted before any page opens.
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dao = DatabaseManager.getInstance(driver.app()).getMusicDownDao();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("sound.dir");
    }

    @Test
    public void downloadedItemIsSavedRecordedAndShownOnTheNextLoad() throws Exception {
        openLibrary().getChildAt(0).findViewById(R.id.iv_down).performClick();
        // One second is given for the download and its record to finish before anything is
        // checked.
        driver.settle(1000);
        // The file is saved under the row's title, not under the name of the remote file.
        File saved = new File(FileUtils.getSavePath(driver.app()), "欢呼声.mp3");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
        // The DAO maps the remote URL to the local path that was written.
        assertEquals(saved.getPath(), dao.query(URL).getSavePath());
        assertTrue(driver.find("iv_down_ok").isShown());

        // The library is closed and opened again so that the mark must come from the stored
        // record, not from the earlier tap.
        driver.top().finish();
        driver.settle(100);
        assertEquals(View.VISIBLE, openLibrary().getChildAt(0).findViewById(R.id.iv_down_ok).getVisibility());
    }

    @Test
    public void aFileTheHostLacksShowsTheFailureAndRecordsNothing() {
        View row = openLibrary().getChildAt(1);
        row.findViewById(R.id.iv_down).performClick();
        driver.settle(1000);
        // The toast carries both the HTTP status and the path that was asked for.
        assertEquals("HTTP 404 for /gongqijun/02.mp3", ShadowToast.getTextOfLatestToast());
        assertNull(dao.query("http://sound.example/gongqijun/02.mp3"));
        // row is the view held from before the tap; its done mark stays GONE after the failure.
        assertEquals(View.GONE, row.findViewById(R.id.iv_down_ok).getVisibility());
        assertFalse(new File(FileUtils.getSavePath(driver.app()), "掌声.mp3").exists());
    }

    @Test
    public void aTakenNameGetsATimestampAndTheOldFileStays() throws Exception {
        File taken = new File(FileUtils.getSavePath(driver.app()), "欢呼声.mp3");
        // Three bytes are placed under the name the download would use, so that the name is
        // already taken.
        Files.write(taken.toPath(), new byte[]{1, 2, 3});
        openLibrary().getChildAt(0).findViewById(R.id.iv_down).performClick();
        driver.settle(1000);
        String saved = dao.query(URL).getSavePath();
        // The new name is the title followed by digits and then .mp3; the message shows the path
        // if it doesn't match.
        assertTrue(saved, new File(saved).getName().matches("欢呼声\\d+\\.mp3"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(new File(saved).toPath()));
        // The file that was there first keeps its three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(taken.toPath()));
    }

    /** Opens the main screen's sound library page; returns its shown list. */
    private RecyclerView openLibrary() {
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
        driver.settle(300);
        driver.tap("rb_three");
        // Waits 500 ms so that the list has rows before getChildAt is called on it.
        driver.settle(500);
        return (RecyclerView) driver.find("recycler");
    }
}
