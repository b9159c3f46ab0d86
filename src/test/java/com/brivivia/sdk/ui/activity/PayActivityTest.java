/*
 * Drives PayActivity through checkout for a 100-yuan order and checks the result. The coupon and
 * price data come from the test server, and a coupon can be picked through CouponChooseActivity.
 * Payment runs through PayBridgeActivity, which calls PayTask, and PayResultDialog then queries
 * the order. Each test logs in user "1" first and afterwards logs out and turns PayTask's static
 * pay flag off. Without setPayOrders(true), PayTask answers with an unknown outcome and pays
 * nothing, so the order stays unpaid.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivivia.sdk.R;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import app.dialog.PayResultDialog;
import server.ServerTest;

public class PayActivityTest extends ServerTest {

    private PayActivity pay;

    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    @After
    public void logout() {
        UserManager.saveUserInfo(null);
        // payOrders is static, so a paid test would otherwise make the next test's orders paid
        // too.
        PayTask.setPayOrders(false);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Opens the checkout for an order of 100 yuan and waits for its amounts. */
    private void openCheckout() throws Exception {
        PayInfo info = new PayInfo();
        info.setOrderId("G1");
        info.setProductName("100 gems");
        info.setMoney(100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("payinfo", info);
        pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The coupon line gets this count text only after the coupon request answers, so waiting
        // for it also waits for the amounts.
        waitUntil(() -> text(R.id.coupon_text).startsWith("有"));
        assertEquals("100元", text(R.id.price_text));
        assertEquals("100元", text(R.id.total_text));
    }

    /** Pays by Alipay and hands the outcome back; the result dialog then asks for the order. */
    private PayResultDialog payByAlipay() throws Exception {
        pay.findViewById(R.id.pay_button).performClick();
        // The pay button only records the bridge's Intent, so the test builds the bridge itself
        // from that Intent.
        Intent bridgeIntent = nextStarted();
        Activity bridge = Robolectric.buildActivity(PayBridgeActivity.class, bridgeIntent).setup().get();
        // The bridge finishes after payV2 answers; payV2 blocks and runs off the main thread, so
        // the main looper must be run until then.
        waitUntil(bridge::isFinishing);
        // Hands the bridge's result to PayActivity, as the system would deliver it to
        // onActivityResult.
        shadowOf(pay).receiveResult(bridgeIntent, Activity.RESULT_OK, shadowOf(bridge).getResultIntent());
        PayResultDialog dialog = (PayResultDialog) ShadowDialog.getLatestDialog();
        // The dialog starts querying the order at once, and the test waits until that query has
        // answered.
        waitUntil(() -> !dialog.querying);
        return dialog;
    }

    @Test
    public void aChosenCouponLowersThePriceAndAnUnpaidOrderIsReportedUnpaid() throws Exception {
        openCheckout();
        assertEquals("有 2 张可用代金券", text(R.id.coupon_text));
        pay.findViewById(R.id.coupon_text).performClick();
        Intent chooseIntent = nextStarted();
        CouponChooseActivity choose = Robolectric.buildActivity(CouponChooseActivity.class, chooseIntent).setup().get();
        waitUntil(() -> choose.adapter.getItemCount() == 2);
        // Picking the first coupon sets the chooser's result Intent, which is then delivered to
        // PayActivity as for the bridge.
        choose.onItemClick(0, choose.adapter.getItem(0));
        shadowOf(pay).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("满100减10代金券", text(R.id.coupon_text));
        // The coupon title updates at once, but the total changes from 100 to 90 yuan only later,
        // so the test waits for it.
        waitUntil(() -> text(R.id.total_text).equals("90元"));

        PayResultDialog dialog = payByAlipay();
        assertEquals(View.VISIBLE, dialog.queryFailedView.getVisibility());
        assertEquals(View.GONE, dialog.payResultView.getVisibility());
        assertEquals("P10001", dialog.tipsText.getText().toString());
        assertEquals(View.VISIBLE, dialog.contactServiceButton.getVisibility());

        // A volume key leaves the dialog open, while back closes the checkout itself.
        dialog.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(dialog.isShowing());
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPaidOrderShowsTheSuccessAndOffersTheRebate() throws Exception {
        openCheckout();
        // Turned on after the checkout opens but before the pay click, so this order's notify_url
        // is posted and the order counts as paid.
        PayTask.setPayOrders(true);
        PayResultDialog dialog = payByAlipay();
        assertEquals(View.VISIBLE, dialog.payResultView.getVisibility());
        assertEquals(View.VISIBLE, dialog.rebateButton.getVisibility());
        // The paid 100-yuan order offers a rebate of 10.0.
        assertEquals(10.0, dialog.rebateInfo.getAmount(), 0.001);

        dialog.rebateButton.performClick();
        assertEquals(SdkRebateMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
