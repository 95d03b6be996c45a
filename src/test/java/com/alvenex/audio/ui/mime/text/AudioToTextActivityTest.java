/*
 * Runs the speech-to-text screen from start to end. espeak-ng speaks a sentence into a wav, ffmpeg
 * turns it into an mp3, and AudioToTextActivity is started with that path and a duration. setUp
 * starts ServiceHost's HTTP server, grants storage access, and stores ServiceHost.KEY and SECRET
 * under the two preference keys the test sets. The test then checks the recognised text, the saved
 * .txt file, the clipboard and the share intent in that order, and tearDown stops the server.
 */
package com.alvenex.audio.ui.mime.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.host.ServiceHost;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AudioToTextActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceHost.start();
        Shadows.shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferencesUtil.putString(driver.app(), "vtb_baidu_type_audio_identify_short_key", ServiceHost.KEY);
        SharedPreferencesUtil.putString(driver.app(), "vtb_baidu_type_audio_identify_short_secret", ServiceHost.SECRET);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void speechClipIsRecognisedSavedCopiedAndShared() throws Exception {
        File clip = new File(tmp.getRoot(), "speech.mp3");
        File wav = new File(tmp.getRoot(), "speech.wav");
        // The klatt3 voice speaks at 150 words per minute.
        run("espeak-ng", "-v", "en-us+klatt3", "-s", "150", "-w", wav.getPath(), "we need to buy some bread and milk");
        run("ffmpeg", "-v", "error", "-i", wav.getPath(), clip.getPath());
        Intent intent = new Intent().setClassName(driver.app(), AudioToTextActivity.class.getName())
                .putExtra("path", clip.getPath()).putExtra("duration", "00:03");
        driver.start(intent, -1);
        EditText text = (EditText) driver.find("et_context");
        // Polls for up to 120 × 250 ms = 30 s until the text box is no longer empty.
        for (int i = 0; i < 120 && text.getText().length() == 0; i++) driver.settle(250);
        // Only one word must match, so small differences in recognition don't fail the test; the
        // message shows the full text.
        assertTrue(text.getText().toString(), text.getText().toString().contains("bread"));

        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        // The file is saved under the default name because no other name was typed.
        File saved = new File(FileUtils.getSavePath(driver.app()), "新建音频.txt");
        // The file holds exactly the text in the box, as UTF-8.
        assertEquals(text.getText().toString(), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        driver.tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the text with outer whitespace trimmed.
        assertEquals(text.getText().toString().trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        driver.tap("tv_share");
        // The app starts a chooser, and the real ACTION_SEND intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(driver.app()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri ends with the saved file's name.
        assertEquals("新建音频.txt", stream.getLastPathSegment());
    }

    private static void run(String... command) throws Exception {
        // inheritIO sends the tool's output to the test log, and a non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
