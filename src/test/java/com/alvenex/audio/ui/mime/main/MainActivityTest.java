/*
 * Checks that the bottom radio buttons and the ViewPager2 follow each other both ways, and that
 * each page shows its own content.
 */
package com.alvenex.audio.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.alvenex.audio.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void tabsAndPagesStayInStep() {
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
        driver.settle(300);
        ViewPager2 pager = (ViewPager2) driver.find("main_page");
        driver.tap("rb_three");
        // rb_three selects page index 1; moving the pager to 2 checks rb_my, and rb_one returns it
        // to 0.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        driver.settle(100);
        assertTrue(((RadioButton) driver.find("rb_my")).isChecked());
        // find throws when a view is missing, so these calls check what the current page shows.
        driver.find("st_gxh");
        driver.tap("rb_one");
        assertEquals(0, pager.getCurrentItem());
        driver.find("con_edit");
    }
}
