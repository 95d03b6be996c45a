/*
 * Starts RecordActivity by intent, checks its title and the order of its two pages, then taps the
 * video tab and checks that the pager moves to it.
 */
package com.alvenex.audio.ui.mime.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alvenex.audio.AppDriver;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wyny.muisesvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my files" screen, which nothing in the app opens, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    @Test
    public void theVideoTabTurnsToTheVideoPage() {
        AppDriver driver = new AppDriver();
        RecordActivity screen = (RecordActivity) driver.start(new Intent(driver.app(), RecordActivity.class), -1);
        ViewPager2 pager = screen.findViewById(R.id.view_pager);
        ViewPager2Adapter pages = (ViewPager2Adapter) pager.getAdapter();
        assertEquals("我的文件", ((TextView) screen.findViewById(R.id.vtb_toolbar_title)).getText().toString());
        // createFragment builds the page for each index, so these two calls fix the order: audio
        // at 0, video at 1.
        assertTrue(pages.createFragment(0) instanceof AudioFragment);
        assertTrue(pages.createFragment(1) instanceof VideoFragment);

        // The tab is tapped by its visible label rather than by an id.
        driver.tap("视频");

        // Index 1 is the VideoFragment page built above.
        assertEquals(1, pager.getCurrentItem());
    }
}
