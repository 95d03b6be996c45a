/*
 * Robolectric tests that drive the video editor through an AppDriver, make real input media with
 * the ffmpeg command line and check each saved file with ffprobe, so both tools must be on the
 * PATH. Each test writes its media under a JUnit temporary folder and opens a screen by intent. It
 * waits by polling until the views are ready, acts by tapping and dragging views by id, then reads
 * the saved path from the result intent. The home-screen test sets a system property naming a
 * media folder while it runs.
 */
package com.example.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.viterbi.common.entity.AudioInfo;
import com.wyny.muisesvtb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    /**
     * Standard error is merged into the output, so ffmpeg and ffprobe errors come back as text.
     * The whole output is read before waitFor so the child cannot stall on a full pipe. The exit
     * code is never checked.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    private static String probe(String entries, String path) throws Exception {
        // csv=p=0 prints bare values without section names, one line per stream, such as
        // "video,2.5".
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    private static String size(String path) throws Exception {
        // Only the first video stream is read, giving "width,height" such as "320,240".
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0", path);
    }

    /** A 5 s 320x240 video with a tone, in a folder whose name has a space. */
    private String video() throws Exception {
        return video(tmp.newFolder("my videos"), "v.mp4");
    }

    private static String video(File dir, String name) throws Exception {
        File video = new File(dir, name);
        // A lavfi test pattern and a 440 Hz sine tone, both cut to 5 s by -t, encoded as H.264
        // video with AAC sound.
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=f=440", "-t", "5",
                "-c:v", "libx264", "-c:a", "aac", video.getPath());
        return video.getPath();
    }

    private Activity open(String path) {
        Intent intent = new Intent(driver.app(), VideoEditActivity.class).putExtra("videoPath", path).putExtra("duration", 10000L);
        Activity activity = driver.start(intent, 1);
        // ready once the player has started and the trim bar is placed
        until(() -> activity.findViewById(R.id.id_seekBarLayout) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.id_seekBarLayout)).getChildCount() > 0
                && ((TextView) activity.findViewById(R.id.end)).getText().length() > 0);
        return activity;
    }

    /** Saves and returns the path the screen hands back. */
    private String save(Activity activity) {
        driver.tap("save");
        until(activity::isFinishing);
        // The result intent is read after the screen finishes; the extra is null if no path was
        // returned.
        return Shadows.shadowOf(activity).getResultIntent().getStringExtra("videoPath");
    }

    /** A finger moved over the view, positions as fractions of its size. */
    private void drag(String id, float x, float y, float toX, float toY) {
        View v = driver.find(id);
        // Fractions are scaled by the view's current size; for example, 0.5 of a 400 px wide view
        // is x = 200.
        driver.drag(id, x * v.getWidth(), y * v.getHeight(), toX * v.getWidth(), toY * v.getHeight());
    }

    private void until(java.util.function.BooleanSupplier done) {
        // Settles the looper in 50 ms steps for up to 20 s of wall-clock time.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            driver.settle(50);
        }
        // Checked once more after the loop, so a timeout fails the test instead of letting it go
        // on.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void trimAndSave() throws Exception {
        Activity activity = open(video());
        // the left thumb to the middle: held back by the 3 s minimum cut, so 2 s to 5 s are kept
        drag("id_seekBarLayout", 0.02f, 0.5f, 0.5f, 0.5f);
        assertEquals("裁剪 3 s", ((TextView) driver.find("video_shoot_tip")).getText().toString());
        String out = save(activity);
        // The 3 s cut is allowed 0.15 s either way.
        assertEquals(3.0, Double.parseDouble(probe("format=duration", out)), 0.15);
        assertEquals("320,240", size(out));
    }

    @Test
    public void aVideoWithoutSoundIsSavedToo() throws Exception {
        File video = new File(tmp.getRoot(), "silent.mp4");
        run("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "5", "-c:v", "libx264", video.getPath());
        String out = save(open(video.getPath()));
        // Exact equality means the output has a single stream, and it is video.
        assertEquals("video", probe("stream=codec_type", out));
    }

    @Test
    public void cropSpeedAndMusicShowInTheSavedVideo() throws Exception {
        Activity activity = open(video());
        File music = new File(tmp.getRoot(), "m.mp3");
        run("ffmpeg", "-f", "lavfi", "-i", "sine=f=880:d=4", music.getPath());

        driver.tap("rb3");
        // the crop frame's bottom-right corner dragged to the middle of the picture: its top-left quarter
        View video = driver.find("glsurfaceview"), cut = driver.find("view_cut");
        float w = cut.getWidth(), h = cut.getHeight();
        // The corner is grabbed 2 px inside the video view's right and bottom edges. Positions are
        // divided by view_cut's size because drag scales fractions by that view.
        drag("view_cut", (video.getRight() - 2) / w, (video.getBottom() - 2) / h,
                (video.getLeft() + video.getRight()) / 2f / w, (video.getTop() + video.getBottom()) / 2f / h);
        driver.tap("rb4");
        // the speed ruler moved by 10 of its steps: 2.0
        drag("rulerView", 0.9f, 0.5f, 0.9f - 10 * 12 * cut.getResources().getDisplayMetrics().density / driver.find("rulerView").getWidth(), 0.5f);
        driver.tap("rb6");
        assertEquals(AudioListActivity.class, driver.top().getClass());
        AudioInfo info = new AudioInfo();
        info.setPath(music.getPath());
        // Returns the music from the list screen as if a track had been picked there.
        driver.top().setResult(Activity.RESULT_OK, new Intent().putExtra("audio", info));
        driver.top().finish();
        // the music's waveform is shown with a mark a second
        until(() -> ((android.view.ViewGroup) activity.findViewById(R.id.ll_time_counter1)).getChildCount() == 4);

        String out = save(activity);
        String[] size = size(out).split(",");
        // Half of 320x240 on each side, within 4 px.
        assertEquals(160, Integer.parseInt(size[0]), 4);
        assertEquals(120, Integer.parseInt(size[1]), 4);
        // 2.5 s of picture at speed 2; the mixed sound runs on to the music's end
        String streams = probe("stream=codec_type,duration", out);
        assertTrue(streams, streams.contains("audio"));
        // The regex keeps the number after "video," across all the stream lines; 5 s of picture at
        // speed 2 gives 2.5 s.
        assertEquals(2.5, Double.parseDouble(streams.replaceAll("(?s).*video,([0-9.]+).*", "$1")), 0.15);
    }

    @Test
    public void theHomeTileOpensAPickedVideoUnlessItIsOver50Mb() throws Exception {
        File media = tmp.newFolder("media");
        String small = video(media, "small.mp4");
        // a playable video made over 50 MB by trailing bytes that players skip
        try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(video(media, "big.mp4"), "rw")) {
            // 52428801 is 50 × 1024 × 1024 + 1, one byte over 50 MB.
            big.setLength(52428801L);
        }
        // Set before the home screen starts and cleared in finally so no other test sees it.
        System.setProperty("media.dir", media.getPath());
        try {
            driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
            driver.settle(300);
            driver.tap("tv_03");
            driver.tap("vtb_dialog_confirm");
            driver.tap("big.mp4");
            assertEquals("视频大小不能超过50MB", ShadowToast.getTextOfLatestToast());
            // After the refusal the home screen stays on top.
            assertEquals(MainActivity.class, driver.top().getClass());
            driver.tap("tv_03");
            driver.tap("small.mp4");
            Activity editor = driver.top();
            assertEquals(VideoEditActivity.class, editor.getClass());
            // The picked path reaches the editor unchanged.
            assertEquals(small, editor.getIntent().getStringExtra("videoPath"));
        } finally {
            System.clearProperty("media.dir");
        }
    }

    @Test
    public void aMissingVideoIsRefused() {
        // The file is never created and no duration extra is passed.
        Activity activity = driver.start(new Intent(driver.app(), VideoEditActivity.class)
                .putExtra("videoPath", new File(tmp.getRoot(), "gone.mp4").getPath()), 1);
        driver.settle(200);
        assertEquals("视频已损坏，请重新选择视频", ShadowToast.getTextOfLatestToast());
        // the screen stays usable and closes cleanly
        driver.back();
        // Back alone finishes the screen through to destruction.
        assertTrue(activity.isDestroyed());
    }
}
