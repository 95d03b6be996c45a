/*
 * Adds TwoMainFragment to the content frame of a bare FragmentActivity and checks that its view is
 * shown but handles no clicks.
 */
package com.alvenex.audio.ui.mime.main.fra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The placeholder page, which no screen hosts, added to an activity as a host would. */
@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    @Test
    public void showsAnEmptyPageThatIgnoresTaps() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TwoMainFragment page = TwoMainFragment.newInstance();

        // getView() gives the page's view only once this transaction has created it, and the
        // assertions below depend on that.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();

        assertTrue(page.getView().isShown());
        // performClick returns false when the view has no click listener, which is what shows that
        // taps are ignored.
        assertFalse(page.getView().performClick());
    }
}
