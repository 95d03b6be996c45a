/*
 * Opens EffectDialog2 over a bare AppCompatActivity with a five-second tone, and keeps the path
 * that its listener gets when ok is tapped. One test picks a choice in each panel and checks the
 * processed clip's extension, length, sample rate and channels; the other taps ok with nothing
 * chosen and expects the same path back. Both check that the source file is left in place.
 */
package com.alvenex.audio.widget.dialog.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.edit.Clips;
import com.wyny.muisesvtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EffectDialog2Test {
    private final AppDriver driver = new AppDriver();
    private EffectDialog2 dialog;
    private String song;
    private String result;

    @Before
    public void setUp() throws Exception {
        song = Clips.tone("song.mp3", 440, 5);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EffectDialog2.EffectDialogBuilder builder = new EffectDialog2.EffectDialogBuilder(activity);
        dialog = builder.create2();
        builder.setClickListener((view, position, data) -> {
            // Fails the test if anything but the ok button reaches the listener.
            assertEquals(R.id.ok, view.getId());
            result = (String) data;
        });
        builder.setFormat(song);
        dialog.show();
        // Gives the shown dialog 300 ms to settle before anything is tapped.
        driver.settle(300);
    }

    private void apply() {
        driver.tap("ok");
        Clips.until(driver, () -> result != null);
    }

    /** Pop equaliser, "funny" style (double tempo), "grand" field (both channels the sum), "radio" (8 kHz); the clip stays. */
    @Test
    public void runsEveryChosenStage() throws Exception {
        driver.tap("流行");
        driver.tap("风格");
        driver.tap("搞笑");
        driver.tap("声场");
        driver.tap("宏大");
        driver.tap("环境");
        driver.tap("广播");
        apply();
        // Any chosen stage must produce a new path rather than return the source.
        assertNotEquals(song, result);
        assertEquals(".mp3", result.substring(result.lastIndexOf('.')));
        // Double tempo halves 5 s to about 2500 ms, within 200 ms.
        assertEquals(2500, Clips.durationMs(result), 200);
        assertEquals("8000,2", Clips.probe(result, "stream=sample_rate,channels"));
        assertEquals(true, new File(song).isFile());
    }

    /** With every panel left at "none" the clip is handed back as it is. */
    @Test
    public void handsBackTheClipWhenNothingIsChosen() {
        apply();
        assertEquals(song, result);
        assertEquals(true, new File(song).isFile());
    }
}
