/*
 * Drives the AudioRecorder from getInstance under Robolectric after handing AppDriver.microphone a
 * ten-second 440 Hz tone that ffmpeg writes. The callback in setUp turns each state change into a
 * line in events and keeps only the latest progress time in mills. Tests start, pause, resume and
 * stop takes, pump the main looper with run(ms) so that progress is delivered, then read the
 * output with ffprobe. They check that repeated pause, resume and stop calls add no events, that
 * paused time is left out of the take, and that starting a take while one is paused removes the
 * first take and its .pcm file. ffmpeg and ffprobe must be on the PATH.
 */
package com.alvenex.audio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alvenex.audio.AppDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AudioRecorder recorder = AudioRecorder.getInstance();
    private final List<String> events = new ArrayList<>();
    /**
     * The last elapsed time reported through onRecordProgress, in milliseconds.
     */
    private long mills;

    @Before
    public void setUp() throws Exception {
        File tone = tmp.newFile("tone.wav");
        // -y lets ffmpeg overwrite the empty file that newFile created, and lavfi's sine source
        // gives 10 s at 440 Hz, longer than any take here.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=10", tone.getPath());
        AppDriver.microphone(tone);
        recorder.setRecorderCallback(new RecorderContract.RecorderCallback() {
            @Override
            public void onStartRecord(File outputFile) {
                events.add("start " + outputFile.getName());
            }

            @Override
            public void onPauseRecord() {
                events.add("pause");
            }

            @Override
            public void onResumeRecord() {
                events.add("resume");
            }

            @Override
            public void onStopRecord(File outputFile) {
                events.add("stop " + outputFile.getName());
            }

            @Override
            public void onRecordProgress(long mills, int amplitude) {
                // Progress is kept as a value rather than an event, so the event list holds only
                // state changes and its exact text can be asserted.
                AudioRecorderTest.this.mills = mills;
            }

            @Override
            public void onError(AppException exception) {
                events.add("error " + exception.getMessage());
            }
        });
    }

    @Test
    public void pausedTimeStaysOutOfTheTake() {
        File take = new File(tmp.getRoot(), "a.m4a");
        // The 2 and 22050 are the channel count and sample rate that ffprobe must read back from
        // the file at the end.
        recorder.startRecording(take.getPath(), 2, 128000, 22050);
        assertTrue(recorder.isRecording());
        run(600);
        recorder.pauseRecording();
        // A second pause while paused must add no event; the event list at the end shows only one
        // pause, one resume and one stop.
        recorder.pauseRecording();
        assertFalse(recorder.isRecording());
        assertTrue(recorder.isPaused());
        // No progress may arrive while paused, so mills must stay at this value across the 800 ms
        // wait.
        long atPause = mills;
        run(800);
        assertEquals(atPause, mills);
        recorder.resumeRecording();
        recorder.resumeRecording();
        assertTrue(recorder.isRecording());
        run(600);
        recorder.stopRecording();
        recorder.stopRecording();
        assertFalse(recorder.isRecording() || recorder.isPaused());

        assertEquals("[start a.m4a, pause, resume, stop a.m4a]", events.toString());
        // ffprobe prints the sample rate and then the channel count, one per line with no keys, so
        // the take must read 22050 then 2.
        assertEquals("22050\n2", run("ffprobe", "-v", "error", "-show_entries", "stream=sample_rate,channels", "-of", "default=nw=1:nk=1", take.getPath()).trim());
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "default=nw=1:nk=1", take.getPath()).trim());
        // 600 ms before the pause plus 600 ms after the resume give about 1.2 s; the 800 ms spent
        // paused must not count, and 0.25 s covers timing slack.
        assertEquals(1.2, seconds, 0.25);
        // The .pcm file beside the take must be gone once the take is stopped.
        assertFalse(new File(take.getPath() + ".pcm").exists());
    }

    /** A take left paused (the screen's delete) is dropped when the next one starts. */
    @Test
    public void aNewTakeDropsTheOpenOne() {
        File dropped = new File(tmp.getRoot(), "a.m4a");
        File kept = new File(tmp.getRoot(), "b.m4a");
        recorder.startRecording(dropped.getPath(), 1, 64000, 16000);
        run(300);
        recorder.pauseRecording();
        // Starting b while a is paused must not fire a stop for a, as the event list below shows.
        recorder.startRecording(kept.getPath(), 1, 64000, 16000);
        run(300);
        recorder.stopRecording();
        assertEquals("[start a.m4a, pause, start b.m4a, stop b.m4a]", events.toString());
        // Neither the dropped take nor its .pcm file may remain.
        assertFalse(dropped.exists() || new File(dropped.getPath() + ".pcm").exists());
        assertTrue(kept.length() > 0);
    }

    /** Lets the recorder run for about ms milliseconds, delivering its progress. */
    private static void run(long ms) {
        // Waits by the wall clock, idling the main looper every 20 ms so that work posted to it,
        // such as progress, runs during the wait.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever was posted during the final sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String run(String... cmd) {
        try {
            // Standard error is merged into the output, so ffmpeg and ffprobe error text appears
            // in the failure message.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // The output is read to its end before waitFor, so a full pipe cannot block the
            // process.
            String out = new String(p.getInputStream().readAllBytes());
            // A non-zero exit code fails the test with the process output as its message.
            assertEquals(out, 0, p.waitFor());
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
