/*
 * Claims a gift and a coupon on game 1001's pages, then follows each list's link to the user's own
 * list and checks that the claim appears there. The login, open and nextStarted helpers are
 * inherited, and GameDetailActivityTest.open is reused to reach the game page.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MyCouponActivity;
import com.brivivia.android.ui.activity.MyGiftActivity;
import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.android.ui2.coupon.adapter.CommonCouponListAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;

import org.junit.Test;

import account.UserManager;
import server.ScreenTest;

/** The user's gifts and coupons, opened from the game pages they were claimed on. */
public class MyGiftsAndCouponsTest extends ScreenTest {

    @Test
    public void myGiftsListTheCodesClaimedBefore() throws Exception {
        login("1");
        GameDetailActivityTest.open("1001").detailFragment.binding.gameWelfareModule.tabGifts.performClick();
        GameGiftListActivity gifts = open(GameGiftListActivity.class, nextStarted());
        GameGiftListFragment free = (GameGiftListFragment) gifts.fragments.get(0);
        // Row views exist only once the list view has children, hence the second condition.
        waitUntil(() -> free.giftListView != null && free.giftListView.getChildCount() > 0);
        TextView claim = free.giftListView.getChildAt(0).findViewById(R.id.btn_gift);
        claim.performClick();
        // The button switching to the copy label marks the claim as done.
        waitUntil(() -> "复制".contentEquals(((TextView) free.giftListView.getChildAt(0).findViewById(R.id.btn_gift)).getText()));

        gifts.binding.tvMyGift.performClick();
        MyGiftActivity mine = open(MyGiftActivity.class, nextStarted());
        waitUntil(() -> mine.adapter.getItemCount() == 1 && mine.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The single row groups claimed codes under their game, and its first entry holds the code
        // claimed above.
        AppGiftListAdapter.AppViewHolder row = (AppGiftListAdapter.AppViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("1001", mine.adapter.getItem(0).getAppId());
        assertEquals("Sky Saga", row.mTvAppName.getText().toString());
        assertEquals("礼包码：SKYNEW-0001", ((TextView) row.mCollectionGiftList.getChildAt(0).findViewById(R.id.tv_gift_content)).getText().toString());
    }

    @Test
    public void myCouponsListTheCouponsClaimedBefore() throws Exception {
        login("2");
        // A bound phone is set because a coupon claim needs one, as
        // GameDetailCouponListActivityTest shows.
        UserManager.getUserInfo().setBindPhoneNum("13800000002");
        GameDetailActivityTest.open("1001").detailFragment.binding.gameWelfareModule.tabCoupons.performClick();
        GameDetailCouponListActivity coupons = open(GameDetailCouponListActivity.class, nextStarted());
        waitUntil(() -> coupons.adapter.getItemCount() == 2 && coupons.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((CommonCouponListAdapter.AppViewHolder) coupons.binding.recyclerView.findViewHolderForAdapterPosition(0)).goButton.performClick();
        waitUntil(() -> coupons.adapter.getItem(0).getStatus() == 1);

        // The title text view is the coupon list's link to the user's own coupons.
        coupons.findViewById(R.id.tv_title_text).performClick();
        MyCouponActivity mine = open(MyCouponActivity.class, nextStarted());
        waitUntil(() -> mine.adapter.getItemCount() == 2);
        // The user's list holds two coupons, and the one claimed here is at position 1.
        CouponInfo claimed = mine.adapter.getItem(1);
        assertEquals("Sky Saga 10 元券", claimed.getTitle());
        assertEquals("C-1001-10-2-61", claimed.getCouponCode());
        // Row 1 is scrolled into view and the looper idled so that its holder exists for the
        // button check.
        mine.recyclerView.scrollToPosition(1);
        shadowOf(mine.getMainLooper()).idle();
        assertEquals("去使用", ((CommonCouponListAdapter.AppViewHolder) mine.recyclerView.findViewHolderForAdapterPosition(1)).goButton.getText().toString());
    }
}
