/*
 * Opens game 1001's coupon list from its game page and claims coupons as different users. Without
 * a bound phone, a claim starts the phone binding screen and leaves the coupon at status 0. With a
 * phone bound, the claim sets status 1 and the coupon code, swaps the button for an icon and shows
 * a toast. User 2's tap on the second coupon brings up a dialog asking for a game login and leaves
 * that coupon unclaimed.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ui2.coupon.adapter.CommonCouponListAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import server.ServerTest;

public class GameDetailCouponListActivityTest extends ServerTest {

    /**
     * Saves a user with the given id and bound phone; the first test passes an empty phone to get
     * the binding step.
     */
    private static void login(String userId, String phone) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setBindPhoneNum(phone);
        UserManager.saveUserInfo(user);
    }

    @After
    public void logout() {
        UserManager.saveUserInfo(null);
    }

    private static GameDetailCouponListActivity openFromGamePage() throws Exception {
        GameDetailActivity page = GameDetailActivityTest.open("1001");
        page.detailFragment.binding.gameWelfareModule.tabCoupons.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameDetailCouponListActivity list = Robolectric.buildActivity(GameDetailCouponListActivity.class, intent).setup().get();
        // Waits for both coupons and for row 0's holder, so callers can tap at once.
        waitUntil(() -> list.adapter.getItemCount() == 2 && row(list, 0) != null);
        return list;
    }

    /**
     * Scrolls the row into view and idles the main looper so that it gets a holder;
     * findViewHolderForAdapterPosition returns null for a row with no view.
     */
    private static CommonCouponListAdapter.AppViewHolder row(GameDetailCouponListActivity list, int position) {
        list.binding.recyclerView.scrollToPosition(position);
        shadowOf(list.getMainLooper()).idle();
        return (CommonCouponListAdapter.AppViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void claimingNeedsABoundPhoneThenMarksTheCouponClaimed() throws Exception {
        login("1", "");
        GameDetailCouponListActivity list = openFromGamePage();
        row(list, 0).goButton.performClick();
        assertEquals("com.brivivia.sdk.ui.activity.BindPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, list.adapter.getItem(0).getStatus());

        // The second login replaces the saved user, so the same open list now finds a bound phone.
        login("1", "13800000001");
        row(list, 0).goButton.performClick();
        // Status 1 is the claimed state, against the 0 asserted before the phone was bound.
        waitUntil(() -> list.adapter.getItem(0).getStatus() == 1 && row(list, 0) != null);
        assertEquals("C-1001-10-1-61", list.adapter.getItem(0).getCouponCode());
        assertEquals(View.VISIBLE, row(list, 0).icon.getVisibility());
        assertEquals(View.GONE, row(list, 0).goButton.getVisibility());
        assertEquals("领取成功，请前往“我的-代金券”查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCouponForPlayersAsksToLogIntoTheGameFirst() throws Exception {
        login("2", "13800000002");
        GameDetailCouponListActivity list = openFromGamePage();
        row(list, 1).goButton.performClick();
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("请先完成游戏登录", ((android.widget.TextView) dialog.findViewById(com.brivivia.android.R.id.tv_message)).getText().toString());
        assertEquals(0, list.adapter.getItem(1).getStatus());
    }
}
