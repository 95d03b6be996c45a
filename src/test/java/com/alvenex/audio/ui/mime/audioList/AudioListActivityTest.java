/*
 * Drives the audio picker end to end against real files. Each test writes clips with ffmpeg into a
 * temporary folder, which it names through the "media.dir" property. It starts AudioListActivity
 * with extras the way callers do and waits until a list or a warning shows. It then taps views by
 * id name or by text and checks the result intent, toasts, the files written to the save folder
 * and the records in the database.
 */
package com.alvenex.audio.ui.mime.audioList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.entitys.RecordEntity;
import com.alvenex.audio.ui.mime.banzou.AudioShowActivity;
import com.alvenex.audio.utils.FileUtils;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The audio picker as the home page opens it, over a media folder of clips made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() {
        // The property is set before the driver exists and is cleared after each test, so every
        // test sees only its own clips.
        System.setProperty("media.dir", media.getRoot().getPath());
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        System.clearProperty("media.dir");
    }

    @Test
    public void pickedLibraryFileComesBackAsAudioInfo() throws Exception {
        File clip = clip(media.getRoot(), "song.mp3", "3");
        // A bare intent selects the plain picking mode, which finishes with an AudioInfo result.
        Activity picker = open(new Intent());

        // The first shown ad_name row is the only clip, so the test taps it, saves and confirms
        // the dialog.
        driver.tap("ad_name");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");

        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AudioInfo info = (AudioInfo) shadow.getResultIntent().getSerializableExtra("audio");
        assertEquals(clip.getAbsolutePath(), info.getPath());
        assertEquals("mp3", info.getExtension());
        // A 3 s clip is shown as minutes and seconds, "00:03".
        assertEquals("00:03", info.getDuration());
    }

    @Test
    public void conversionWritesTheFileRecordsItAndShowsIt() throws Exception {
        clip(media.getRoot(), "voice.wav", "2");
        // The type extra switches the picker to conversion. After the pick, tapping the "mp3" text
        // chooses the target format.
        open(new Intent().putExtra("type", "type_transformation"));

        driver.tap("ad_name");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        driver.tap("mp3");
        // Conversion runs in the background, so the test waits until AudioShowActivity is on top.
        waitFor(() -> driver.top() instanceof AudioShowActivity);

        String path = driver.top().getIntent().getStringExtra("path");
        assertTrue(path.startsWith(FileUtils.getSavePath(driver.app())) && path.endsWith(".mp3"));
        assertEquals("mp3", probe(path)[0]);
        // The output must be an mp3 of the 2 s source, allowing 0.25 s either way.
        assertEquals(2.0, Double.parseDouble(probe(path)[1]), 0.25);
        List<RecordEntity> records = DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_transformation");
        assertEquals(1, records.size());
        assertEquals(path, records.get(0).getPath());
        // The record stores the length as hours, minutes and seconds, unlike the picker's minutes
        // and seconds.
        assertEquals("00:00:02", records.get(0).getDuration());
    }

    @Test
    public void libraryKeepsSupportedClipsWithinTheTimeBoundsBothInclusive() throws Exception {
        // The lengths bracket both bounds. 2 s and 60 s (maxtime 60000 ms) must show, while 1.9 s
        // and 61 s must not. The ogg clip is expected in the list and the flac clip is not.
        clip(media.getRoot(), "edge.wav", "2");
        clip(media.getRoot(), "short.wav", "1.9");
        clip(media.getRoot(), "limit.wav", "60");
        clip(media.getRoot(), "long.wav", "61");
        clip(media.getRoot(), "tune.ogg", "3");
        clip(media.getRoot(), "tune.flac", "3");

        open(new Intent().putExtra("maxtime", 60 * 1000));

        List<String> shown = texts("ad_name");
        // The sort makes the check independent of list order.
        shown.sort(null);
        assertEquals(Arrays.asList("edge.wav", "limit.wav", "tune.ogg"), shown);
    }

    @Test
    public void pickedWorkIsTypedByItsExtension() throws Exception {
        assertEquals("flac", pickWork("cut.flac").getExtension());
        // An opus work is expected to come back with the extension "0", while flac keeps its own.
        assertEquals("0", pickWork("cut.opus").getExtension());
    }

    @Test
    public void saveWithoutChoiceOrToTheSameFormatIsRefused() throws Exception {
        clip(media.getRoot(), "song.mp3", "3");
        Activity picker = open(new Intent().putExtra("type", "type_transformation"));

        // Saving before any row is chosen must only show the warning toast.
        driver.tap("tv_save");
        assertEquals(picker.getString(R.string.toast_warn_file), ShadowToast.getTextOfLatestToast());

        driver.tap("ad_name");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        // Choosing mp3 for an mp3 source must be refused with a toast. The picker stays on top and
        // the save folder stays empty.
        driver.tap("mp3");
        driver.settle(500);
        assertEquals(picker.getString(R.string.toast_warn_error_08), ShadowToast.getTextOfLatestToast());
        assertEquals(picker, driver.top());
        assertEquals(0, new File(FileUtils.getSavePath(driver.app())).list().length);
    }

    /** Records a work of the cropping screen and picks it from the 剪辑 tab. */
    private AudioInfo pickWork(String name) throws Exception {
        // The work is written straight into the save folder and recorded under the cropping
        // function, so it appears on the other tab.
        File work = clip(new File(FileUtils.getSavePath(driver.app())), name, "3");
        RecordEntity record = new RecordEntity();
        record.setName(name);
        record.setPath(work.getPath());
        record.setFunction("type_cropping");
        DatabaseManager.getInstance(driver.app()).getRecordDao().insert(record);
        Activity picker = open(new Intent());
        // The tab is found by its label text, not by an id.
        driver.tap("剪辑");
        driver.settle(300);
        driver.tap("ad_name");
        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        // The file is removed only after the result is set, so other tests do not see it.
        work.delete();
        return (AudioInfo) Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("audio");
    }

    private Activity open(Intent extras) {
        // Request code 1 starts the picker for a result, which the tests read through its shadow.
        Activity picker = driver.start(extras.setClass(driver.app(), AudioListActivity.class), 1);
        // Either outcome ends the wait: rows to pick from, or the warning shown for an empty
        // folder.
        waitFor(() -> !texts("ad_name").isEmpty() || texts("tv_warn").size() > 0);
        return picker;
    }

    private void waitFor(BooleanSupplier done) {
        // The driver's clock is advanced by at most 100 steps of 100 ms, about 10 s, before the
        // assert reports the screen dump.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) driver.settle(100);
        assertTrue("waited in vain on " + driver.describe(), done.getAsBoolean());
    }

    /** Texts of the shown views with that id. */
    private List<String> texts(String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        List<String> texts = new ArrayList<>();
        for (View root : driver.roots()) collect(root, id, texts);
        return texts;
    }

    private static void collect(View v, int id, List<String> texts) {
        // A hidden view hides its whole subtree, so its children are never visited.
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, texts);
        }
    }

    private static File clip(File dir, String name, String seconds) throws Exception {
        File file = new File(dir, name);
        // The 440 Hz tone is made at 8000 Hz. -y lets a test overwrite a file of the same name.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=f=440:d=" + seconds, "-ar", "8000", file.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return file;
    }

    /** Format name and duration in seconds, as ffprobe reads the file. */
    private static String[] probe(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=format_name,duration",
                "-of", "csv=p=0", path).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        // ffprobe prints the format name, then the duration, for example "mp3,2.04", which splits
        // into those two parts.
        return out.split(",");
    }
}
