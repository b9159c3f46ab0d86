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
import pay.BillingActivity;
import server.ServerTest;
import server.TradeApis;

public class RecycleAltAccountActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private static String firstAlt(RecycleOrRedemptionAltAccountFragment tab) {
        return tab.adapter.getItem(0).getAltList().get(0).getAltId();
    }

    private static void tapFirstAlt(RecycleOrRedemptionAltAccountFragment tab) {
        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_alt_action).performClick();
    }

    @Test
    public void recyclingMovesAnAltAccountToTheRedeemTabAndRedeemingMovesItBack() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        user.setBindPhoneNum(PHONE);
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecycleAltAccountActivity.class).putExtra("INTENT_KEY_TABINDEX", 0);
        RecycleAltAccountActivity page = Robolectric.buildActivity(RecycleAltAccountActivity.class, intent).setup().get();
        RecycleOrRedemptionAltAccountFragment recycleTab = (RecycleOrRedemptionAltAccountFragment) page.fragments.get(0);
        RecycleOrRedemptionAltAccountFragment redeemTab = page.redemptionFragment;
        waitUntil(() -> recycleTab.adapter != null && recycleTab.adapter.getItemCount() == 2
                && redeemTab.adapter != null && redeemTab.adapter.getItemCount() == 1);
        assertEquals("a101", firstAlt(recycleTab));

        tapFirstAlt(recycleTab);
        android.app.Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> TradeApis.smsCodeSentTo(server, PHONE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(TradeApis.smsCodeSentTo(server, PHONE));
        verify.findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(() -> recycleTab.adapter.getItemCount() == 1 && redeemTab.adapter.getItemCount() == 2);
        assertEquals("a103", firstAlt(recycleTab));
        assertEquals("a101", firstAlt(redeemTab));

        page.selectTab(1);
        tapFirstAlt(redeemTab);
        ShadowDialog.getLatestDialog().findViewById(com.brivivia.sdk.R.id.ppx_btn_confirm).performClick();
        waitUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent cashier = shadowOf(page).getNextStartedActivityForResult().intent;
        TradeApis.payOrder(server, cashier.getStringExtra("orderid"));
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, cashier).setup().get();
        waitUntil(billing::isFinishing);
        shadowOf(page).receiveResult(cashier, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());
        waitUntil(() -> recycleTab.adapter.getItemCount() == 2 && redeemTab.adapter.getItemCount() == 1);
        assertEquals("a101", firstAlt(recycleTab));
        assertEquals("a104", firstAlt(redeemTab));
    }
}
