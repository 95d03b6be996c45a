/*
 * Tests the text-to-speech screen against ServiceHost's HTTP server, using the credentials stored
 * in setUp. The first test checks that empty text is refused and that speech is then fetched,
 * saved as mp3 and recorded under "type_text_to_audio". The second replaces the /text2audio
 * handler to capture the query and answer with a 1-second wav. The third stores a wrong secret, so
 * the token request and the speech request both fail with 401 toasts. speechFiles lists files in
 * the save folder that carry the speech prefix, and await polls for them.
 */
package com.alvenex.audio.ui.mime.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.host.ServiceHost;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.xw.repo.BubbleSeekBar;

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
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TextToAudioActivityTest {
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
    public void emptyTextIsRefusedThenSpeechIsPlayedAndSaved() throws Exception {
        open();
        driver.tap("tv_play");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Refused text fetches nothing.
        assertEquals(0, speechFiles().length);

        driver.type("et_context", "hello, this is the first text.");
        driver.tap("tv_play");
        File[] speech = await();
        // The spoken sentence must last more than a second.
        assertTrue(duration(speech[0]) > 1);

        driver.tap("tv_save");
        driver.tap("vtb_dialog_confirm");
        File saved = new File(FileUtils.getSavePath(driver.app()), "新建音频.mp3");
        // Polls for up to 40 × 250 ms = 10 s for the mp3 to appear.
        for (int i = 0; i < 40 && !saved.exists(); i++) driver.settle(250);
        assertEquals("mp3", probe(saved, "stream=codec_name"));
        assertEquals(saved.getPath(), DatabaseManager.getInstance(driver.app()).getRecordDao().findByFunction("type_text_to_audio").get(0).getPath());
        // Saving leaves a single speech file in the folder.
        assertEquals(1, speechFiles().length);
    }

    @Test
    public void requestCarriesTheChosenTextVoiceAndSpeed() throws Exception {
        File wav = tmp.newFile("answer.wav");
        // One second of tone becomes the body of every answer the handler sends.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=1", wav.getPath()).start().waitFor());
        Map<String, String> asked = new HashMap<>();
        server.createContext("/text2audio", exchange -> {
            // The raw query keeps its percent escapes, so an "&" inside the text (sent as an
            // escape) doesn't split a pair; the split at the first "=" allows "=" in values.
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                asked.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            byte[] body = Files.readAllBytes(wav.toPath());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        open();
        driver.type("et_context", "A&B + 你好 100%");
        driver.tap("con_audio");
        ((RecyclerView) driver.find("recycler")).getChildAt(2).performClick();
        BubbleSeekBar seek = (BubbleSeekBar) driver.find("seek_speed");
        // Drags from 0 to three quarters of the bar's width, then reads the resulting speed back
        // from the bar.
        driver.drag("seek_speed", 0, seek.getWidth() * 0.75f);
        int speed = seek.getProgress();
        driver.tap("tv_play");
        File[] speech = await();

        // The handler has already decoded once, and this decodes again. "100%" would not survive a
        // second decode if it had been encoded only once, so the text must reach the server
        // encoded twice: "&" travels as %2526.
        assertEquals("A&B + 你好 100%", URLDecoder.decode(asked.get("tex"), "UTF-8"));
        assertEquals("3", asked.get("per"));
        assertEquals(String.valueOf(speed), asked.get("spd"));
        assertTrue(speed > 5);
        // The request must carry aue=6.
        assertEquals("6", asked.get("aue"));
        // The saved speech is byte for byte the server's answer.
        assertArrayEquals(Files.readAllBytes(wav.toPath()), Files.readAllBytes(speech[0].toPath()));
    }

    @Test
    public void wrongSecretGetsNoTokenAndSpeechFails() {
        SharedPreferencesUtil.putString(driver.app(), "vtb_baidu_type_audio_identify_short_secret", "wrong");
        open();
        // The token is requested as soon as the screen opens, so the 401 toast appears before any
        // tap.
        assertEquals("HTTP 401 for /oauth/2.0/token", ShadowToast.getTextOfLatestToast());
        driver.type("et_context", "hello");
        driver.tap("tv_play");
        driver.settle(1000);
        assertEquals("HTTP 401 for /text2audio", ShadowToast.getTextOfLatestToast());
        assertEquals(0, speechFiles().length);
    }

    private void open() {
        driver.start(new Intent().setClassName(driver.app(), TextToAudioActivity.class.getName()), -1);
        driver.settle(500);
    }

    private File[] speechFiles() {
        // Speech files are told apart from saved ones by their name prefix.
        return new File(FileUtils.getSavePath(driver.app())).listFiles((dir, name) -> name.startsWith("文字转音频"));
    }

    /** The fetched speech files, once one is there and the screen has taken it. */
    private File[] await() {
        // Polls for up to 80 × 250 ms = 20 s, then waits 300 ms more so the screen has taken up
        // the file.
        for (int i = 0; i < 80 && speechFiles().length == 0; i++) driver.settle(250);
        driver.settle(300);
        return speechFiles();
    }

    private static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    private static String probe(File file, String entry) throws Exception {
        // csv=p=0 prints only the values, without the section name; output is read before waitFor.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }
}
