/*
 * Tests the welfare gift screens for 648 packs and VIP gifts. Each row has a layout_lines group
 * whose lines carry their own receive button, which button reaches by row and line. A claim ends
 * in a code dialog, a refusal toast or dialog, or a move to a phone-binding or real-name screen
 * when the user lacks one. The saved user is cleared after each test.
 */
package com.brivivia.android.ui2.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MakeMoneyActivityTest;
import com.brivivia.android.ui.dialog.MessageDialog;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import gift.GiftCodeDialog;
import server.ServerTest;

public class GiftZoneTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /**
     * Runs the navigation call, then builds the activity it started from that Intent, so extras
     * arrive as they would in the app. It is package-private and static so other tests can reuse
     * it.
     */
    static <A extends Activity> A open(Class<A> type, Runnable navigate) {
        navigate.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The button of line i of row position. */
    static Button button(RecyclerView list, int position, int line) {
        // The holder is null until the row is laid out, so callers wait for it before pressing a
        // button.
        ViewGroup lines = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_lines);
        return lines.getChildAt(line).findViewById(R.id.btn_receive);
    }

    @Test
    public void claimingA648GiftGivesItsCodeOrTheRefusal() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        Gift648AllListActivity a = open(Gift648AllListActivity.class, () -> AppNavigator.startGift648Activity("爽玩648"));
        // The wait also requires row 2's holder, because that row's button is clicked below.
        waitUntil(() -> a.listAdapter.getItemCount() == 3 && a.recyclerView.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Each account claims one 648 pack per game.", a.ruleText);

        button(a.recyclerView, 0, 0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog
                && "查看".equals(button(a.recyclerView, 0, 0).getText().toString()));
        assertEquals("SKY648-0001", ((GiftCodeDialog) ShadowDialog.getLatestDialog()).getCode());

        // Row 2's pack has run out, so this claim ends in a toast.
        button(a.recyclerView, 2, 0).performClick();
        waitUntil(() -> "礼包已被领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCouponNeedsAPhoneThenRealNameAndIsClaimedOnce() throws Exception {
        // A user saved with only an id has no bound phone and no real-name status, so the coupon
        // claim is blocked at each step in turn.
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
        Gift648AllListActivity a = open(Gift648AllListActivity.class, () -> AppNavigator.startGift648Activity("爽玩648"));
        waitUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        Button coupon = button(a.recyclerView, 0, 1);
        coupon.performClick();
        // The redirect is read straight after the click, with no wait, because the activity start
        // is recorded before performClick returns.
        assertEquals("com.brivivia.sdk.ui.activity.BindPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Sets the phone on the same object that was saved and clicks again. The redirect moving
        // on to real-name shows that the click read the updated user.
        user.setBindPhoneNum("13800000001");
        coupon.performClick();
        assertEquals("com.brivivia.android.ui.activity.RealNameAuthActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        user.setIsIdentityReg(1);
        coupon.performClick();
        // showedToast matches any toast shown so far, not only the latest, and the button must
        // also read 已领取.
        waitUntil(() -> ShadowToast.showedToast("领取成功，已为您下载游戏")
                && "已领取".equals(button(a.recyclerView, 0, 1).getText().toString()));
    }

    @Test
    public void aVipGiftIsRefusedToANonVipAndGivenToAVip() throws Exception {
        // player2 has no VIP level, player1 is VIP2
        MakeMoneyActivityTest.logIn("2");
        GiftVipAllListActivity a = open(GiftVipAllListActivity.class, () -> AppNavigator.startVipGiftActivity("豪华礼包"));
        waitUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null);
        button(a.recyclerView, 0, 0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("该礼包为VIP专属，开通VIP后即可领取", ((TextView) refusal.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("立即购买", ((TextView) refusal.findViewById(R.id.btn_confirm)).getText().toString());
        // The refusal stores which VIP offer to propose, and the test then empties that setting so
        // it does not linger.
        assertEquals("vip-week-50", app.core.UserPreferences.getInstance().getMainTabWelfareGiftVipId());
        app.core.UserPreferences.getInstance().setMainTabWelfareGiftVipId("");

        // Switches to the VIP user without reopening the screen, so the same row's button now
        // returns the VIP code.
        MakeMoneyActivityTest.logIn("1");
        button(a.recyclerView, 0, 0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog);
        assertEquals("MOONVIP-0001", ((GiftCodeDialog) ShadowDialog.getLatestDialog()).getCode());
        // After the claim, the first gift of row 0 holds status 2 in the adapter's own data.
        assertTrue(a.listAdapter.getItem(0).getGiftList().get(0).getStatus() == 2);
    }
}
