/*
 * Starts the VIP screen and its payment screen directly by intent under Robolectric. The first
 * test checks that the monthly plan opens payment with its product id, VIP type and price. The
 * second checks that tapping pay only adds a loading window, and that neither back nor the tap
 * closes or replaces the screen.
 */
package com.alvenex.audio.ui.mime.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alvenex.audio.AppDriver;
import com.wyny.muisesvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP screens, which nothing in the app opens, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void theMonthlyPlanOpensPaymentWithItsIdTypeAndPrice() {
        driver.start(new Intent(driver.app(), VipActivity.class), -1);
        assertEquals("月会员", text(driver.top(), R.id.TvNameValue));

        driver.tap("TvNameValue");

        Intent pay = driver.top().getIntent();
        assertTrue(driver.top() instanceof VipPayActivity);
        // 1001 and 1 are the product id and VIP type that the monthly plan must pass; 0 is the
        // default, so a missing extra fails here.
        assertEquals(1001, pay.getIntExtra(VipPayActivity.PRODUCT_ID, 0));
        assertEquals(1, pay.getIntExtra(VipPayActivity.VIP_TYPE, 0));
        assertEquals("18.0", text(driver.top(), R.id.tvPrice));
    }

    @Test
    public void payOnlyShowsTheLoadingDialog() {
        Activity pay = driver.start(new Intent(driver.app(), VipPayActivity.class).putExtra(VipPayActivity.PRODUCT_PRICE, 18f), -1);
        // The window count is taken before paying, so the check below can demand exactly one new
        // window, the loading dialog.
        int windows = driver.roots().size();

        driver.tap("tvPay");
        // Back is pressed so that the checks below show it neither dismisses the dialog nor
        // finishes the pay screen.
        driver.back();

        assertEquals(windows + 1, driver.roots().size());
        assertTrue(driver.describe().contains("加载中"));
        assertEquals(pay, driver.top());
        assertFalse(pay.isFinishing());
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if the screen has no such view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
