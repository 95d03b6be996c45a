/*
 * Tests the recorder screen with a microphone fed from a file. setUp writes 20 s of noise with
 * ffmpeg and hands it to AppDriver.microphone. It also makes ShadowMediaPlayer report, for any
 * file in the record folder, the length that ffprobe measures. The tests record, pause, resume,
 * save and delete takes, then inspect the files with ffprobe and ffmpeg and read the RecordDao
 * rows whose function is "type_establish". tapText finds a view by its text in the topmost window,
 * and probe and run call the external tools and fail on a non-zero exit.
 */
package com.alvenex.audio.ui.mime.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.entitys.RecordEntity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.utils.AudioRecorder;
import com.alvenex.audio.widget.view.recorderWave.WaveformRecorderView;
import com.wyny.muisesvtb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AppDriver driver = new AppDriver();
    private File records;

    /** The microphone hears noise; the players know each take's real length (ffprobe). */
    @Before
    public void setUp() throws Exception {
        File noise = tmp.newFile("noise.wav");
        // Twenty seconds covers every take below, and amplitude 0.3 keeps the noise loud enough
        // for the volume check in pausedTakeIsSaved.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "anoisesrc=d=20:a=0.3", noise.getPath());
        AppDriver.microphone(noise);
        // This is the folder the screen writes takes into; the info provider and
        // refusesWhatNeedsATakeOrThePermission both list it.
        records = new File(driver.app().getExternalCacheDir(), "dearxy/record");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Compares the player's data source with each file in the folder; the first file that
            // matches supplies the length.
            for (File f : records.listFiles()) {
                if (source.equals(DataSource.toDataSource(f.getPath()))) {
                    // Converts ffprobe's seconds to milliseconds, so 1.234 s becomes 1234 ms; the
                    // second argument 0 means no preparation delay.
                    return new ShadowMediaPlayer.MediaInfo((int) (1000 * Double.parseDouble(probe(f, "format=duration"))), 0);
                }
            }
            // A source that matches no file gets no media info.
            return null;
        });
    }

    /** The recorder outlives a test's screen, which is not destroyed: its take ends here. */
    @After
    public void tearDown() {
        AudioRecorder.getInstance().stopRecording();
    }

    @Test
    public void takeIsSavedAtTheChosenParametersWithoutThePause() {
        grant();
        driver.start(new Intent(driver.app(), MainActivity.class), -1);
        driver.tap("iv_two");
        // Opens the parameter dialog, picks 32kbps, 16000Hz and rb_01, and tv_save closes it; the
        // next line checks that the labels show these choices, with rb_01 shown as mono.
        driver.tap("ll_parameter");
        tapText("32kbps");
        tapText("16000Hz");
        driver.tap("rb_01");
        driver.tap("tv_save");
        assertEquals("16000Hz 32kbs 单声道", text("tv_hz") + " " + text("tv_kbs") + " " + text("tv_vocal_tract"));

        // The timestamps mark the two recording spans: t0 to t1 is recording, t1 to t2 is paused,
        // and t2 to t3 is recording again.
        long t0 = System.currentTimeMillis();
        driver.tap("btn_record");
        driver.settle(1200);
        long t1 = System.currentTimeMillis();
        // The second tap pauses, and the timer must then stay frozen through the 1 s settle.
        driver.tap("btn_record");
        String timer = text("txt_progress");
        assertNotEquals("00:00", timer);
        driver.settle(1000);
        assertEquals(timer, text("txt_progress"));
        long t2 = System.currentTimeMillis();
        // The third tap resumes recording, and tv_save then ends the take and asks for
        // confirmation.
        driver.tap("btn_record");
        driver.settle(1000);
        driver.tap("tv_save");
        long t3 = System.currentTimeMillis();
        driver.tap("vtb_dialog_confirm");

        List<RecordEntity> takes = DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_establish");
        assertEquals(1, takes.size());
        File take = new File(takes.get(0).getPath());
        // ffprobe prints sample_rate and channels on separate lines, so a 16 kHz mono take gives
        // "16000\n1".
        assertEquals("16000\n1", probe(take, "stream=sample_rate,channels"));
        // The bit rate may be up to 4000 away from 32000.
        assertEquals(32000, Integer.parseInt(probe(take, "stream=bit_rate")), 4000);
        // Only the two recording spans count. For example, 1.2 s + 1.0 s gives about 2.2 s, which
        // must match the file's length within 0.3 s, so the paused second is not in the file.
        double recorded = (t1 - t0 + t3 - t2) / 1000.0;
        double seconds = Double.parseDouble(probe(take, "format=duration"));
        assertEquals(recorded, seconds, 0.3);
        // The stored length is "00:00:0" followed by the whole seconds, so a 2.2 s take gives
        // "00:00:02"; this form only fits takes under ten seconds.
        assertEquals("00:00:0" + (int) seconds, takes.get(0).getDuration());
        // The timer is reset once the take is saved.
        assertEquals("00:00", text("txt_progress"));
        assertTrue(((WaveformRecorderView) driver.find("record")).millsToPx(1000) > 0);

        Activity recorder = driver.top();
        // After a save, the cropping button starts CroppingActivity with the saved take's path as
        // "path"; getNextStartedActivity reads that intent without launching it.
        recorder.findViewById(R.id.tv_cropping).performClick();
        Intent crop = Shadows.shadowOf(recorder).getNextStartedActivity();
        assertEquals(CroppingActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(take.getPath(), crop.getStringExtra("path"));
    }

    /** Record, pause, save: the paused take is saved with what the microphone heard. */
    @Test
    public void pausedTakeIsSaved() {
        grant();
        driver.start(new Intent(driver.app(), RecorderActivity.class), -1);
        long t0 = System.currentTimeMillis();
        driver.tap("btn_record");
        driver.settle(1000);
        // The second tap pauses the take, and t1 is taken after the pause so that it bounds the
        // recording time from above.
        driver.tap("btn_record");
        long t1 = System.currentTimeMillis();
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        List<RecordEntity> takes = DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_establish");
        assertEquals(1, takes.size());
        File take = new File(takes.get(0).getPath());
        double seconds = Double.parseDouble(probe(take, "format=duration"));
        // The length must be over 0.9 s and at most the measured span plus 0.1 s; for example, a
        // span of 1.05 s allows up to 1.15 s.
        assertTrue(seconds + " s", seconds > 0.9 && seconds < (t1 - t0) / 1000.0 + 0.1);
        // volumedetect writes max_volume to stderr, and run merges stderr into the output it
        // returns.
        String volume = run("ffmpeg", "-v", "info", "-i", take.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // The regex keeps the number before " dB". For example, "max_volume: -10.4 dB" gives
        // -10.4, which is above -20, so the take holds the noise and not silence.
        assertTrue(volume, Double.parseDouble(volume.replaceAll("(?s).*max_volume: (\\S+) dB.*", "$1")) > -20);
    }

    @Test
    public void refusesWhatNeedsATakeOrThePermission() {
        // The screen is opened before any permission is granted.
        driver.start(new Intent(driver.app(), RecorderActivity.class), -1);
        driver.tap("tv_save");
        assertEquals("请先录音在进行保存", ShadowToast.getTextOfLatestToast());
        driver.tap("tv_cropping");
        assertEquals("请先保存", ShadowToast.getTextOfLatestToast());
        // Without the permission, recording brings up a dialog; cancelling it leaves the delete
        // button hidden, so no take has started.
        driver.tap("btn_record");
        driver.tap("vtb_dialog_cancel");
        assertFalse(driver.top().findViewById(R.id.btn_record_delete).isShown());

        grant();
        driver.tap("btn_record");
        driver.settle(500);
        // Converting to text while recording is refused.
        driver.tap("tv_totext");
        assertEquals("正在录音,请先暂停录制", ShadowToast.getTextOfLatestToast());
        // The take in progress is the only file in the folder so far.
        File first = records.listFiles()[0];
        // Deleting resets the timer to zero and hides the delete button again.
        driver.tap("btn_record_delete");
        driver.tap("vtb_dialog_confirm");
        assertEquals("00:00", text("txt_progress"));
        assertFalse(driver.top().findViewById(R.id.btn_record_delete).isShown());
        driver.tap("btn_record");
        driver.settle(300);
        // After a new take starts, the folder holds two .m4a files, and no .pcm file is left next
        // to the first take.
        assertEquals(2, records.listFiles((d, n) -> n.endsWith(".m4a")).length);
        assertFalse(new File(first.getPath() + ".pcm").exists());
        // Nothing was saved, so there are no rows.
        assertTrue(DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_establish").isEmpty());
    }

    private void grant() {
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** Taps the item that shows this text in the topmost window. */
    private void tapText(String text) {
        // The last root is the topmost window, such as the parameter dialog.
        List<View> roots = driver.roots();
        View v = withText(roots.get(roots.size() - 1), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        driver.settle(100);
    }

    private static View withText(View v, String text) {
        // Searches depth first in child order, so the first match wins; contentEquals compares the
        // characters whatever CharSequence type getText returns.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String probe(File file, String entries) {
        // The output format default=nw=1:nk=1 prints bare values, one per line, with no section
        // wrappers or keys; trim removes the trailing newline.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", file.getPath()).trim();
    }

    private static String run(String... cmd) {
        try {
            // stderr is merged into stdout, and all output is read before waitFor so the tool
            // can't block on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            // A non-zero exit fails the test, with the tool's output as the message.
            assertEquals(out, 0, p.waitFor());
            return out;
        } catch (Exception e) {
            // Checked exceptions from starting or reading the process are wrapped so that callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
