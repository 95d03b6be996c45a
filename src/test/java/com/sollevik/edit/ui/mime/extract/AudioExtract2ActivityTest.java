/*
 * Builds a three-second stereo song with ffmpeg, 440 Hz on the left and 880 Hz on the right,
 * starts AudioExtract2Activity with its path and waits until the voice track is named. It checks
 * both track names, then taps save. ffprobe then has to find two files in the app's save folder, a
 * mono accompaniment and a stereo voice track of 3.0 s each, and the database has to hold one
 * record of type type_accompaniment.
 */
package com.sollevik.edit.ui.mime.extract;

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

import java.io.File;

/** The accompaniment and voice screen, started with a stereo song made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class AudioExtract2ActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    @Test
    public void bothTracksAreMadeAndSaveKeepsBoth() throws Exception {
        File song = new File(media.getRoot(), "song.mp3");
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=f=440:d=3",
                "-f", "lavfi", "-i", "sine=f=880:d=3", "-filter_complex", "[0][1]amerge=inputs=2", song.getPath()).inheritIO().start();
        // inheritIO sends ffmpeg's errors to the test's console, and a non-zero exit fails here.
        assertEquals(0, p.waitFor());
        AppDriver driver = new AppDriver();
        Activity screen = driver.start(new Intent(driver.app(), AudioExtract2Activity.class).putExtra("path", song.getPath()), -1);
        TextView voice = screen.findViewById(R.id.include3).findViewById(R.id.tv_name);
        // Polls up to 100 times at 100 ms, about 10 s, until the voice track's name shows.
        for (int i = 0; i < 100 && !voice.getText().toString().contains("song_人声.wav"); i++) driver.settle(100);
        assertEquals("伴奏提取", ((TextView) screen.findViewById(R.id.vtb_toolbar_title)).getText().toString());
        assertEquals("伴奏：song_伴奏.wav", ((TextView) screen.findViewById(R.id.include2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("人声：song_人声.wav", voice.getText().toString());

        driver.tap("btn_save");

        File[] saved = new File(FileUtils.getSavePath(driver.app())).listFiles();
        assertEquals(2, saved.length);
        // listFiles gives no set order, so the accompaniment is found by its name suffix and the
        // voice track is the other file.
        File accompaniment = saved[0].getName().endsWith("_song_伴奏.wav") ? saved[0] : saved[1];
        File vocal = saved[0] == accompaniment ? saved[1] : saved[0];
        assertTrue(vocal.getName().endsWith("_song_人声.wav"));
        assertEquals("1,3.0", probe(accompaniment));
        assertEquals("2,3.0", probe(vocal));
        // Saving stores one record under type_accompaniment although two files are written.
        assertEquals(1, DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_accompaniment").size());
    }

    /** Channels and duration in seconds (one decimal) of the file, as ffprobe reads them. */
    private static String probe(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=channels:format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        // With csv=p=0 ffprobe prints the channel count and the duration on separate lines, so
        // splitting on whitespace gives them in that order.
        String[] out = new String(p.getInputStream().readAllBytes()).trim().split("\\s+");
        assertEquals(0, p.waitFor());
        // Locale.US keeps a decimal point whatever the default locale is; a duration of 3.02
        // prints as 3.0.
        return out[0] + "," + String.format(java.util.Locale.US, "%.1f", Double.parseDouble(out[1]));
    }
}
