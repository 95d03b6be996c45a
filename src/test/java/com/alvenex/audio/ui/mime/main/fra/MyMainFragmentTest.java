/*
 * Drives the main screen's "my" page and checks three things: the st_gxh switch keeps its state
 * after MainActivity is finished and started again, each row opens its screen and returns, and
 * feedback is checked before it is sent. Every test begins with openMyPage, which starts
 * MainActivity and taps the rb_my tab. driver.top() is the activity in front, so the tests use it
 * to tell which screen is showing. Sent feedback is read back from ServiceHost.FEEDBACK.
 */
package com.alvenex.audio.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.common.App;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.host.ServiceHost;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void adsSwitchSurvivesARestartOfThePage() {
        openMyPage();
        // The switch starts checked, so one tap must leave it unchecked for the later assertion to
        // mean anything.
        assertTrue(((CompoundButton) driver.find("st_gxh")).isChecked());
        driver.tap("st_gxh");
        // Finishing and settling lets the old activity go away before the page is opened again, so
        // the second read comes from a freshly built page.
        driver.top().finish();
        driver.settle(100);
        openMyPage();
        assertFalse(((CompoundButton) driver.find("st_gxh")).isChecked());
    }

    @Test
    public void linksOpenTheirScreensWithTheRightTextAndGoBack() {
        openMyPage();
        driver.tap("ll_mine_tiaokuan");
        assertTrue(driver.top() instanceof UserPrivacyOrAgreementActivity);
        String agreement = text("vtb_page_text");
        // The assertion message is the whole page text, so a failure shows what was actually
        // there.
        assertTrue(agreement, agreement.contains("示例软件工作室") && agreement.contains("柠乐"));
        driver.back();
        driver.tap("ll_mine_yinsi");
        // The privacy row shows App.appPrivacy exactly as it is, not a formatted copy.
        assertEquals(App.appPrivacy, text("vtb_page_text"));
        driver.back();
        driver.tap("ll_mine_about_us");
        assertTrue(driver.top() instanceof AboutActivity);
        // Here the screen is left with its toolbar's left button, while the two pages above were
        // left with driver.back().
        driver.tap("vtb_toolbar_left");
        driver.tap("ll_mine_message");
        assertTrue(driver.top() instanceof FeedbackActivity);
        driver.tap("vtb_toolbar_left");
        // After both toolbar returns, MainActivity must be in front again.
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        openMyPage();
        driver.tap("ll_mine_message");
        // ServiceHost.FEEDBACK is static and may already hold entries from other tests, so the
        // check compares against this count.
        int received = ServiceHost.FEEDBACK.size();
        driver.tap("vtb_feedback_send");
        driver.settle(500);
        // An empty send is refused with a toast, nothing reaches the host, and the screen stays
        // open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(received, ServiceHost.FEEDBACK.size());
        assertTrue(driver.top() instanceof FeedbackActivity);
        driver.type("vtb_feedback_text", "hello there");
        driver.tap("vtb_feedback_send");
        // Polls for up to 50 × 100 ms = 5 s until the feedback screen has closed.
        for (int i = 0; i < 50 && driver.top() instanceof FeedbackActivity; i++) driver.settle(100);
        assertTrue(driver.top() instanceof MainActivity);
        // The newest entry is the last one in the list.
        assertEquals("hello there", ServiceHost.FEEDBACK.get(ServiceHost.FEEDBACK.size() - 1));
    }

    private void openMyPage() {
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
        // Settling lets the page's views come up before the tab is tapped.
        driver.settle(300);
        driver.tap("rb_my");
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
