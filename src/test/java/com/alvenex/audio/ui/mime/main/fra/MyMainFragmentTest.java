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
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void adsSwitchSurvivesARestartOfThePage() {
        openMyPage();
        assertTrue(((CompoundButton) driver.find("st_gxh")).isChecked());
        driver.tap("st_gxh");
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
        assertTrue(agreement, agreement.contains("示例软件工作室") && agreement.contains("柠乐"));
        driver.back();
        driver.tap("ll_mine_yinsi");
        assertEquals(App.appPrivacy, text("vtb_page_text"));
        driver.back();
        driver.tap("ll_mine_about_us");
        assertTrue(driver.top() instanceof AboutActivity);
        driver.tap("vtb_toolbar_left");
        driver.tap("ll_mine_message");
        assertTrue(driver.top() instanceof FeedbackActivity);
        driver.tap("vtb_toolbar_left");
        assertTrue(driver.top() instanceof MainActivity);
    }

    private void openMyPage() {
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
        driver.settle(300);
        driver.tap("rb_my");
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
