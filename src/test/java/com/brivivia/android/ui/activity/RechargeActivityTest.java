/*
 * Tests the VIP page and the coin and ticket top-ups opened from the mine tab, including a full
 * payment round trip. openMineTab logs in and loads the tab. tap opens a RechargeActivity subclass
 * from a button and waits until its page data is set. payFirstOption picks the first option,
 * confirms it, runs the PayBridgeActivity the page started for a result and hands that result
 * back. PayTask.setPayOrders decides whether orders come back paid. It is reset to false after
 * each test, so only the test that sets true sees a credit, and the others end at the unpaid
 * dialog.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SplashActivityTest.advanceUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.PayBridgeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.UserPreferences;
import server.ScreenTest;

/** The VIP page and the 金币 / 点券 top-ups, reached from the mine tab's buttons. */
public class RechargeActivityTest extends ScreenTest {

    private MainActivity main;

    /**
     * Turns paying off again, so a test that enabled it cannot leave later tests paying.
     */
    @After
    public void payNothing() {
        PayTask.setPayOrders(false);
    }

    /** The main page on the mine tab of user userId, its data loaded. */
    private void openMineTab(String userId) throws Exception {
        // Reset so each test opens the main page from the same first-launch state.
        UserPreferences.getInstance().resetFirstLaunch();
        login(userId);
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.view_tab3).performClick();
        TextView downloads = main.findViewById(R.id.tv_m1_p3);
        // The tab counts as loaded once its downloads label shows its text.
        advanceUntil(() -> "下载的游戏".contentEquals(downloads.getText()));
        // Drains the intents the main page started on its own, so tap reads only the one its click
        // starts.
        while (nextStarted() != null) {
            // what the main page opened on its own
        }
    }

    private String mineText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a button of the mine tab and opens the page it starts, loaded. */
    private <T extends RechargeActivity> T tap(int button, Class<T> screen) throws Exception {
        main.findViewById(button).performClick();
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T page = open(screen, started);
        // Waits for page.page to be set before the caller reads the page's views.
        waitUntil(() -> page.page != null);
        return page;
    }

    /** Taps the page's first option and 支付; the pay page makes the order, billing answers, the outcome goes back. */
    private static void payFirstOption(RechargeActivity page) throws Exception {
        // Picks the first option in optionLayout, then confirms it in the page's dialog.
        page.optionLayout.getChildAt(0).performClick();
        page.dialog.findViewById(R.id.btn_confirm).performClick();
        // The page starts the pay page for a result. Robolectric records that intent without
        // launching anything, so the bridge is built from it by hand.
        Intent payPage = shadowOf(page).getNextStartedActivityForResult().intent;
        PayBridgeActivity bridge = Robolectric.buildActivity(PayBridgeActivity.class, payPage).setup().get();
        waitUntil(bridge::isFinishing);
        // Passing the bridge's result code and intent back to the page runs the page's result
        // handling, as if the pay page had returned on its own.
        shadowOf(page).receiveResult(payPage, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
    }

    private static void waitForUnpaidDialog(RechargeActivity page) throws Exception {
        // The unpaid path ends with this dialog, which reports that the payment-result query timed
        // out and offers to query again.
        waitUntil(() -> page.dialog.isShowing() && "查询支付结果超时，是否重新查询？".contentEquals(
                ((TextView) page.dialog.findViewById(R.id.tv_message)).getText()));
    }

    @Test
    public void vipBoughtFromTheMineTabEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        openMineTab("2");
        assertEquals("开通", mineText(R.id.tv_vip_operate));
        VipActivity vip = tap(R.id.alpha_layout_vip_operate, VipActivity.class);
        // A VIP page opened from the mine tab's VIP button has action 0.
        assertEquals(0, vip.action);
        assertEquals("VIP特权", vip.titleView.getText().toString());
        assertEquals("未开通VIP", vip.balanceText.getText().toString());
        assertEquals("VIP专属礼包、每日福利、专属客服，等级越高福利越多", vip.tipsText.getText().toString());
        assertEquals("VIP1    ¥30", ((TextView) vip.optionLayout.getChildAt(0)).getText().toString());
        assertEquals(2, vip.optionLayout.getChildCount());

        // With paying off, the purchase ends at the unpaid dialog. The reopened VIP page and the
        // mine tab both still show the user without VIP.
        payFirstOption(vip);
        waitForUnpaidDialog(vip);
        assertEquals("未开通VIP", tap(R.id.alpha_layout_vip_operate, VipActivity.class).balanceText.getText().toString());
        assertEquals("开通", mineText(R.id.tv_vip_operate));
    }

    @Test
    public void coinAndTicketTopUpsEndUnpaidWithTheBalancesUnchanged() throws Exception {
        openMineTab("1");
        // User 1 starts with 35.5 coins and 20 tickets, and both must be unchanged after the
        // unpaid top-ups.
        assertEquals("35.5", mineText(R.id.tv_go_coin_count));
        assertEquals("20", mineText(R.id.tv_ticket_count));

        RechargeActivity coins = tap(R.id.ll_charge, RechargeActivity.class);
        assertEquals("金币充值", coins.titleView.getText().toString());
        assertEquals("当前金币：35.5", coins.balanceText.getText().toString());
        assertEquals("6金币    ¥6", ((TextView) coins.optionLayout.getChildAt(0)).getText().toString());
        payFirstOption(coins);
        waitForUnpaidDialog(coins);
        assertEquals("当前金币：35.5", tap(R.id.ll_charge, RechargeActivity.class).balanceText.getText().toString());

        RechargeActivity tickets = tap(R.id.ll_ticket, RechargeActivity.class);
        assertEquals("点券充值", tickets.titleView.getText().toString());
        assertEquals("当前点券：20", tickets.balanceText.getText().toString());
        payFirstOption(tickets);
        waitForUnpaidDialog(tickets);
        assertEquals("当前点券：20", tap(R.id.ll_ticket, RechargeActivity.class).balanceText.getText().toString());
        assertEquals("20", mineText(R.id.tv_ticket_count));
    }

    @Test
    public void aPaidCoinTopUpCreditsTheUser() throws Exception {
        openMineTab("2");
        RechargeActivity coins = tap(R.id.ll_charge, RechargeActivity.class);
        assertEquals("当前金币：0", coins.balanceText.getText().toString());
        // Turned on after the page is open and before paying, so this order comes back paid.
        // @After turns it off again.
        PayTask.setPayOrders(true);
        payFirstOption(coins);
        // The first coin option is 6 coins, so the page's balance goes from 0 to 6, and the mine
        // tab then follows.
        waitUntil(() -> "当前金币：6".contentEquals(coins.balanceText.getText()));
        // the mine tab reloads the user's record
        waitUntil(() -> "6".equals(mineText(R.id.tv_go_coin_count)));
    }
}
