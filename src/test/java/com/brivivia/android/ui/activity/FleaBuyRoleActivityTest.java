package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.user.UserInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import pay.BillingActivity;
import server.ServerTest;
import server.TradeApis;

public class FleaBuyRoleActivityTest extends ServerTest {

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    /** The checkout of listing 5001 as GoodsDetailActivity's buy opens it, loaded. */
    private FleaBuyRoleActivity openCheckout() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class).putExtra("KEY_GOODS_ID", "5001");
        FleaBuyRoleActivity checkout = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        waitUntil(() -> checkout.goodsInfo != null);
        return checkout;
    }

    /** Taps pay and waits for the cashier (the billing stand-in) to be asked for. */
    private static ShadowActivity.IntentForResult pay(FleaBuyRoleActivity checkout) throws Exception {
        checkout.mBtgoBtnPay.performClick();
        waitUntil(() -> shadowOf(checkout).peekNextStartedActivityForResult() != null);
        return shadowOf(checkout).getNextStartedActivityForResult();
    }

    /** The cashier answers, and its answer goes back to the checkout. */
    private static void cashierAnswers(FleaBuyRoleActivity checkout, Intent cashier) throws Exception {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, cashier).setup().get();
        waitUntil(billing::isFinishing);
        shadowOf(checkout).receiveResult(cashier, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.ppx_tv_message)).getText().toString();
    }

    @Test
    public void theUnpaidAnswerLeavesTheListingForSale() throws Exception {
        FleaBuyRoleActivity checkout = openCheckout();
        assertEquals("￥30", checkout.mTvNeedPay.getText().toString());
        cashierAnswers(checkout, pay(checkout).intent);
        assertEquals("支付未完成", message(ShadowDialog.getLatestDialog()));

        FleaBuyRoleActivity again = openCheckout();
        assertEquals(1, again.goodsInfo.getState());
        assertEquals("支付", again.mBtgoBtnPay.getText().toString());
    }

    @Test
    public void aPaidPurchaseIsRenamedAndShowsInTheTradeRecords() throws Exception {
        FleaBuyRoleActivity checkout = openCheckout();
        Intent cashier = pay(checkout).intent;
        TradeApis.payOrder(server, cashier.getStringExtra("orderid"));
        cashierAnswers(checkout, cashier);
        waitUntil(() -> checkout.modifyNameDialog != null && checkout.modifyNameDialog.isShowing());
        EditText name = (EditText) ((LinearLayout) ((android.view.ViewGroup) checkout.modifyNameDialog.findViewById(R.id.ppx_layout_content)).getChildAt(0)).getChildAt(1);
        name.setText("My Knight");
        checkout.modifyNameDialog.findViewById(R.id.ppx_btn_confirm).performClick();
        waitUntil(checkout::isFinishing);

        FleaBuyRecordListActivity records = Robolectric.buildActivity(FleaBuyRecordListActivity.class).setup().get();
        waitUntil(() -> records.adapter.getItemCount() == 2);
        assertEquals("5001", records.adapter.getItem(0).getGoodsId());
        assertEquals("已购买", ((TextView) records.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.brivivia.android.R.id.tv_status)).getText().toString());
    }

    @Test
    public void aPaymentReportedPaidThatTheServerNeverSawAsksToQueryAgain() throws Exception {
        FleaBuyRoleActivity checkout = openCheckout();
        Intent cashier = pay(checkout).intent;
        shadowOf(checkout).receiveResult(cashier, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("pay_result", 1).putExtra("pay_outorderid", cashier.getStringExtra("orderid")));
        // the query asks again a second apart: let the clock run meanwhile
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() instanceof dialog.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        assertEquals("查询支付结果超时，是否重新查询？", message(ShadowDialog.getLatestDialog()));
        assertTrue(!checkout.isFinishing());
    }
}
