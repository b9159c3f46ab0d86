/*
 * Drives the new-game reservation list against the test backend. It waits for three games to load,
 * then taps the first game's reserve button logged out and again logged in, and checks the button
 * and count text. It then checks that game's detail page and the title bar's search entry. The
 * saved user in UserManager is shared by every screen the test opens, so logOut clears it after
 * each test.
 */
package com.brivivia.android.ui2.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.home.adapter.HomeNewGameOrderListAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class HomeNewGameOrderListActivityTest extends ServerTest {

    /**
     * Runs after each test so a saved user does not carry into the next test's screens.
     */
    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /**
     * RecyclerView binds rows only during layout, so this forces a measure and a layout pass in a
     * fixed 1000 by 3000 box before asking for row 0. It is called again at each use so the holder
     * reflects the latest bind.
     */
    private static HomeNewGameOrderListAdapter.ViewHolder first(HomeNewGameOrderListActivity activity) {
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 3000);
        return (HomeNewGameOrderListAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aLoggedInUserReservesAComingGameAndSeesItCounted() throws Exception {
        HomeNewGameOrderListActivity activity = Robolectric.buildActivity(HomeNewGameOrderListActivity.class).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 3);
        assertEquals("Stone Heart", activity.adapter.getItem(0).getAppName());

        // No user is saved yet, so this click should get no further than the login prompt toast.
        first(activity).binding.gameInfo.orderButton.performClick();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
        first(activity).binding.gameInfo.orderButton.performClick();
        // getText returns a CharSequence that need not be a String, so the comparison uses
        // contentEquals rather than equals.
        waitUntil(() -> "已预约".contentEquals(first(activity).binding.gameInfo.orderButton.getText()));
        assertEquals("121人已预约", ((TextView) first(activity).binding.gameInfo.orderInfoText).getText().toString());

        // the game's page knows the reservation
        AppNavigator.openGameDetail("1024", "", "test");
        // The detail page is built from the Intent that openGameDetail started, so it loads game
        // 1024 with that Intent's extras and should already show the reserved state.
        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> "已预约".contentEquals(page.binding.bigMagicButton.getText()));

        // The search Intent should name the search screen and carry this list's title as its
        // KEY_SOURCE.
        activity.findViewById(R.id.iv_title_search).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui2.search.SearchAppActivity", search.getComponent().getClassName());
        assertEquals("新游预约", search.getStringExtra("KEY_SOURCE"));
        // Runs any main-looper work the search tap queued, so it does not spill into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
