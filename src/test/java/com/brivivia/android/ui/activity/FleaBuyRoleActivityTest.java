/*
 * Checks buying a flea-market role. Every test starts logged in as user 1, the buyer. The checkout
 * for listing 5001 is opened directly and loaded, and its pay flow runs the pay page as a real
 * child activity, then hands its result back. With PayTask's order paying off, billing leaves the
 * order unpaid: the checkout offers to query again and the listing stays on sale. With paying on,
 * the buyer renames the role. The purchase then shows in the trade records and among the buyer's
 * alt accounts, and the seller earns the price as points.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.PayBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import server.FragmentHost;
import server.ServerTest;

public class FleaBuyRoleActivityTest extends ServerTest {

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    @After
    public void payNothing() {
        PayTask.setPayOrders(false);
    }

    /** The checkout of listing 5001 as GoodsDetailActivity's buy opens it, loaded. */
    private FleaBuyRoleActivity openCheckout() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FleaBuyRoleActivity.class).putExtra("KEY_GOODS_ID", "5001");
        FleaBuyRoleActivity checkout = Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
        // goodsInfo is filled from the server after start, so callers may read it as soon as this
        // returns.
        waitUntil(() -> checkout.goodsInfo != null);
        return checkout;
    }

    /** Taps pay; the pay page makes the order and has billing pay it; its outcome goes back. */
    private static void pay(FleaBuyRoleActivity checkout) throws Exception {
        checkout.mBtgoBtnPay.performClick();
        // The pay button starts the pay page for a result. The test builds that page from the same
        // intent and runs it until it finishes. It then hands the page's result code and intent
        // back to the checkout, as the system would.
        Intent payPage = shadowOf(checkout).getNextStartedActivityForResult().intent;
        PayBridgeActivity bridge = Robolectric.buildActivity(PayBridgeActivity.class, payPage).setup().get();
        waitUntil(bridge::isFinishing);
        shadowOf(checkout).receiveResult(payPage, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
    }

    /**
     * Returns true only when the latest dialog is showing and its tv_message text equals message.
     * It is used as a polling condition while the checkout reacts.
     */
    private static boolean shows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(com.brivivia.android.R.id.tv_message);
        return dialog.isShowing() && text != null && message.equals(text.getText().toString());
    }

    @Test
    public void billingsUnpaidAnswerAsksToQueryAgainAndLeavesTheListingForSale() throws Exception {
        // Requests the splash data before the checkout opens; the checkout's opening dialog is
        // then expected to show the transfer notice.
        v1.SplashPresenter.requestSplashAppData();
        FleaBuyRoleActivity checkout = openCheckout();
        assertEquals("购买后角色将转入您的账号，请勿将小号转借他人。", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.brivivia.android.R.id.tv_message)).getText().toString().trim());
        assertEquals("￥30", checkout.mTvNeedPay.getText().toString());
        pay(checkout);
        // With paying off, billing answers unpaid and the checkout ends on a dialog asking whether
        // to query again.
        waitUntil(() -> shows("查询支付结果超时，是否重新查询？"));

        // Reopening shows the listing still in state 1 with the pay button, so an unpaid attempt
        // does not take it off sale.
        FleaBuyRoleActivity again = openCheckout();
        assertEquals(1, again.goodsInfo.getState());
        assertEquals("支付", again.mBtgoBtnPay.getText().toString());
    }

    @Test
    public void aPaidPurchaseIsRenamedAndShowsInTheTradeRecords() throws Exception {
        FleaBuyRoleActivity checkout = openCheckout();
        // Turning paying on makes billing answer paid, which leads to the rename dialog.
        PayTask.setPayOrders(true);
        pay(checkout);
        waitUntil(() -> checkout.modifyNameDialog != null && checkout.modifyNameDialog.isShowing());
        // The name field is the second child of the first child inside the dialog's
        // ppx_layout_content.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) checkout.modifyNameDialog
                .findViewById(com.brivivia.sdk.R.id.ppx_layout_content)).getChildAt(0);
        ((EditText) content.getChildAt(1)).setText("My Knight");
        checkout.modifyNameDialog.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(checkout::isFinishing);

        FleaBuyRecordListActivity records = Robolectric.buildActivity(FleaBuyRecordListActivity.class).setup().get();
        // The buyer's records hold two entries, with listing 5001 at position 0 marked as bought.
        waitUntil(() -> records.adapter.getItemCount() == 2);
        assertEquals("5001", records.adapter.getItem(0).getGoodsId());
        assertEquals("已购买", ((TextView) records.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.brivivia.android.R.id.tv_status)).getText().toString());

        // the role's alt account is the buyer's now, under its new name
        RecycleAltAccountActivity alts = Robolectric.buildActivity(RecycleAltAccountActivity.class).setup().get();
        // Fragment 0 of the alt-account screen is the recycle tab. The bought role appears there
        // as alt a201, the second alt of the first entry, under the name typed above.
        RecycleOrRedemptionAltAccountFragment recycleTab = (RecycleOrRedemptionAltAccountFragment) alts.fragments.get(0);
        waitUntil(() -> recycleTab.adapter != null && recycleTab.adapter.getItemCount() == 2);
        assertEquals("a201", recycleTab.adapter.getItem(0).getAltList().get(1).getAltId());
        assertEquals("My Knight", recycleTab.adapter.getItem(0).getAltList().get(1).getAltName());

        // and the seller earned the sale's points
        MakeMoneyActivityTest.logIn("2");
        // Logged in as user 2, the points list from newInstance(0) holds one entry for the sale,
        // worth 30, the price shown at checkout.
        IntegralIncomeOrExpendListFragment income = FragmentHost.show(IntegralIncomeOrExpendListFragment.newInstance(0));
        waitUntil(() -> income.adapter.getItemCount() == 1);
        assertEquals("出售角色", income.adapter.getItem(0).getTitle());
        assertEquals(30, income.adapter.getItem(0).getScore());
    }
}
