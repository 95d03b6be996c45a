/*
 * Checks the consent flow at launch: the app is launched, settled for 2.5 s, and then the consent
 * dialog's buttons are used. Agreement is stored through SharedPreferencesUtil, and once it is
 * stored the main screen opens without the dialog.
 */
package com.alvenex.audio.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvenex.audio.AppDriver;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void agreeingStoresConsentAndOpensTheMainScreen() {
        driver.launch();
        driver.settle(2500);
        // Consent starts out unset on a fresh app.
        assertFalse(SharedPreferencesUtil.isAgreed(driver.app()));
        driver.tap("vtb_permissions_agree");
        assertTrue(driver.top() instanceof MainActivity);
        assertTrue(SharedPreferencesUtil.isAgreed(driver.app()));
    }

    @Test
    public void storedConsentGoesStraightToTheMainScreen() {
        SharedPreferencesUtil.setAgreed(driver.app(), true);
        driver.launch();
        driver.settle(2500);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void linksOpenTheTextsAndDisagreeingEndsTheApp() {
        LauncherActivity launcher = (LauncherActivity) driver.launch();
        driver.settle(2500);
        driver.tap("vtb_permissions_privacy");
        assertTrue(driver.top() instanceof UserPrivacyOrAgreementActivity);
        // The privacy link passes the enum constant's name as the type extra.
        assertEquals(UserPrivacyOrAgreementActivity.AgreementType.privacy.name(), driver.top().getIntent().getStringExtra("type"));
        // Back returns to the launcher so its dialog buttons can be tapped again.
        driver.back();
        driver.tap("vtb_permissions_disagree");
        // Disagreeing finishes the launcher and leaves consent unset.
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.isAgreed(driver.app()));
    }
}
