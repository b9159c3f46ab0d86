/*
 * Tests moving alt account a101 from the recycle tab to the redeem tab, which needs an SMS code,
 * and back again, which needs a payment. The user is saved directly with a bound phone. The verify
 * dialog sends its code to PHONE, and AccountApis.smsCodeSentTo reads that code back from the
 * server. Each move is checked through both tabs' item counts and first alt ids.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import server.ServerTest;
import server.AccountApis;

import com.alipay.sdk.app.PayTask;
import com.brivivia.sdk.ui.activity.PayBridgeActivity;

public class RecycleAltAccountActivityTest extends ServerTest {

    /**
     * The saved user's bound phone, which receives the verify dialog's code.
     */
    private static final String PHONE = "13800000001";

    private static String firstAlt(RecycleOrRedemptionAltAccountFragment tab) {
        // Reads the first alt account of the first item in the tab's list.
        return tab.adapter.getItem(0).getAltList().get(0).getAltId();
    }

    private static void tapFirstAlt(RecycleOrRedemptionAltAccountFragment tab) {
        // Taps the action button inside the row, not the row itself.
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_alt_action).performClick();
    }

    @Test
    public void recyclingMovesAnAltAccountToTheRedeemTabAndRedeemingMovesItBack() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        user.setBindPhoneNum(PHONE);
        UserManager.saveUserInfo(user);
        // Tab index 0 opens the page on the recycle tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecycleAltAccountActivity.class).putExtra("INTENT_KEY_TABINDEX", 0);
        RecycleAltAccountActivity page = Robolectric.buildActivity(RecycleAltAccountActivity.class, intent).setup().get();
        RecycleOrRedemptionAltAccountFragment recycleTab = (RecycleOrRedemptionAltAccountFragment) page.fragments.get(0);
        RecycleOrRedemptionAltAccountFragment redeemTab = page.redemptionFragment;
        // Both tabs load on their own. The recycle tab starts with 2 items and the redeem tab with
        // 1.
        waitUntil(() -> recycleTab.adapter != null && recycleTab.adapter.getItemCount() == 2
                && redeemTab.adapter != null && redeemTab.adapter.getItemCount() == 1);
        assertEquals("a101", firstAlt(recycleTab));

        tapFirstAlt(recycleTab);
        android.app.Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_get_code).performClick();
        // Sending the code is asynchronous, so the server is polled until a code for PHONE exists.
        waitUntil(() -> AccountApis.smsCodeSentTo(server, PHONE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(AccountApis.smsCodeSentTo(server, PHONE));
        verify.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        // Recycling moves a101: recycle goes from 2 to 1 items and redeem from 1 to 2. a103
        // becomes first on the recycle tab and a101 first on the redeem tab.
        waitUntil(() -> recycleTab.adapter.getItemCount() == 1 && redeemTab.adapter.getItemCount() == 2);
        assertEquals("a103", firstAlt(recycleTab));
        assertEquals("a101", firstAlt(redeemTab));

        page.selectTab(1);
        tapFirstAlt(redeemTab);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the redemption starts the pay page for a result, and the bridge is run from
        // that intent with paying on.
        Intent payPage = shadowOf(page).getNextStartedActivityForResult().intent;
        PayTask.setPayOrders(true);
        // The finally block turns paying off even if the bridge fails, because this class has no
        // @After doing it.
        try {
            PayBridgeActivity bridge = Robolectric.buildActivity(PayBridgeActivity.class, payPage).setup().get();
            waitUntil(bridge::isFinishing);
            shadowOf(page).receiveResult(payPage, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
        } finally {
            PayTask.setPayOrders(false);
        }
        // Redeeming returns a101 to the top of the recycle tab, and a104 becomes first on the
        // redeem tab.
        waitUntil(() -> recycleTab.adapter.getItemCount() == 2 && redeemTab.adapter.getItemCount() == 1);
        assertEquals("a101", firstAlt(recycleTab));
        assertEquals("a104", firstAlt(redeemTab));
    }
}
