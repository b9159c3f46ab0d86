/*
 * Claims gifts from a game's gift list, with user 1 saved before each test and cleared after it.
 * Every Intent goes through a parcel round trip before the list is built. The first test claims a
 * gift, checks its code dialog, reopens the list from the game page to see the claim, then replays
 * the Intent from before the claim and expects the server to refuse. The second shows a single VIP
 * gift to user 2 and expects an offer to open VIP.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class GameGiftListActivityTest extends ServerTest {

    @Before
    public void login() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
    }

    @After
    public void logout() {
        UserManager.saveUserInfo(null);
    }

    /** The game page's Intent as the system hands it over: parceled. */
    private static Intent handed(Intent intent) {
        // Writing the Intent to a Parcel and reading it back makes its extras new deserialized
        // objects, as when the system delivers it; setDataPosition(0) rewinds so the read starts
        // where the write began.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static GameGiftListActivity open(Intent intent) throws Exception {
        GameGiftListActivity list = Robolectric.buildActivity(GameGiftListActivity.class, handed(intent)).setup().get();
        waitUntil(() -> ((GameGiftListFragment) list.fragments.get(0)).giftListView != null);
        return list;
    }

    /**
     * Finds the row as a child of the list view rather than by adapter position, so the row must
     * have a view.
     */
    private static TextView button(GameGiftListActivity list, int row) {
        return ((GameGiftListFragment) list.fragments.get(0)).giftListView.getChildAt(row).findViewById(R.id.btn_gift);
    }

    @Test
    public void claimingAGiftShowsItsCodeThereAndOnTheGamePageAndASecondClaimIsRefused() throws Exception {
        GameDetailActivity page = GameDetailActivityTest.open("1001");
        page.detailFragment.binding.gameWelfareModule.tabGifts.performClick();
        Intent intent = handed(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        GameGiftListActivity first = open(intent);
        // The list opened from the game page has two fragments; only the first is checked here.
        assertEquals(2, first.fragments.size());
        assertEquals("已领完", button(first, 1).getText().toString());

        button(first, 0).performClick();
        waitUntil(() -> "复制".contentEquals(button(first, 0).getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("SKYNEW-0001", ((TextView) dialog.findViewById(R.id.tv_gift_dialog_code)).getText().toString());
        // the game page heard the claim: its list opened again shows the gift claimed
        page.detailFragment.binding.gameWelfareModule.tabGifts.performClick();
        // Reopening from the game page goes through the same parcel round trip, and row 0 must now
        // show the copy label.
        assertEquals("复制", button(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()), 0).getText().toString());

        // a list of before the claim offers it again: the server refuses
        GameGiftListActivity stale = open(intent);
        assertEquals("领取", button(stale, 0).getText().toString());
        button(stale, 0).performClick();
        waitUntil(() -> "你已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", button(stale, 0).getText().toString());
    }

    @Test
    public void aVipPackOffersVipToAUserWithout() throws Exception {
        com.brivivia.android.ui.activity.MakeMoneyActivityTest.logIn("2");
        // The gift is parsed from JSON, so it carries only the fields given here and needs no
        // request to the server.
        GiftInfo vipPack = new com.google.gson.Gson().fromJson("{\"gift_id\":\"gvip-1004\",\"name\":\"Moon Tale VIP pack\",\"gift_type\":12,\"status\":1}", GiftInfo.class);
        // A blank AppInfo is enough, because the list shows only the gift passed in.
        AppNavigator.openGameGiftList(new AppInfo(), Collections.singletonList(vipPack), null, false, "test");
        GameGiftListActivity list = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        button(list, 0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("该礼包为VIP专属，开通VIP后可领取", ((TextView) offer.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("开通VIP", ((TextView) offer.findViewById(R.id.btn_confirm)).getText().toString());
        assertEquals("领取", button(list, 0).getText().toString());
    }
}
