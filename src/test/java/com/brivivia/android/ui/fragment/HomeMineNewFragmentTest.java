/*
 * Checks the mine tab both logged in and logged out. Logged in, it shows the user's name, points,
 * balance, uid line, module titles and medals, and forgets them at logout. Logged out, it shows
 * the login card with zero points. The tests also check which pages the module entries start, and
 * that neither a removed fragment nor a medal-wall click has an extra effect. show and logIn are
 * public static so other tests can reuse them.
 */
package com.brivivia.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivivia.android.ui.activity.AppServiceCenterActivity;
import com.brivivia.android.ui.activity.MyCouponActivity;
import com.brivivia.android.ui.activity.MyGiftActivity;
import com.brivivia.android.ui.adapter.PesonalModuleListAdapter;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import account.UserManager;
import bus.EventBus;
import server.ServerTest;

public class HomeMineNewFragmentTest extends ServerTest {

    /**
     * commitNow attaches the fragment synchronously, so its binding is ready when show returns;
     * the host activity is not kept.
     */
    public static HomeMineNewFragment show() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMineNewFragment fragment = HomeMineNewFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Only the id is set, so any name, points or balance shown must come from elsewhere than this
     * object.
     */
    public static void logIn(String userId) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        UserManager.saveUserInfo(user);
    }

    @Test
    public void showsTheUsersNamePointsAndModulesAndForgetsTheUserAtLogout() throws Exception {
        logIn("1");
        HomeMineNewFragment fragment = show();
        // Waits for the nickname before the other fields are read.
        waitUntil(() -> "Player One".contentEquals(fragment.binding.tvNickname.getText()));
        assertEquals("120", fragment.binding.tvPointCount.getText().toString());
        assertEquals("35.5", fragment.binding.tvGoCoinCount.getText().toString());
        assertEquals("uid：1", fragment.binding.tvAccount.getText().toString());
        assertEquals(View.GONE, fragment.binding.alphaButtonLogin.getVisibility());
        assertEquals("在玩的游戏", fragment.binding.tvM1P1.getText().toString());
        assertEquals("预约游戏", fragment.binding.tvM1Q2.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.viewLineM1.getVisibility());
        // Module 2 holds two entries, the first titled as shown.
        assertEquals(2, fragment.module2Adapter.getItemCount());
        assertEquals("我的群聊", fragment.module2Adapter.getItem(0).getTitle());
        assertEquals("广东 深圳", fragment.binding.layoutIpaddress.loginButton.getText().toString());
        waitUntil(() -> fragment.binding.rvPersonalMedal.getAdapter().getItemCount() == 1);

        // The main looper is idled after logout so the fragment can react before the location row
        // and medal list are checked; both must be cleared.
        UserManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.binding.layoutIpaddress.getRoot().getVisibility());
        assertEquals(0, fragment.binding.rvPersonalMedal.getAdapter().getItemCount());
    }

    @Test
    public void theGiftCouponAndServiceModulesOpenTheirPages() throws Exception {
        logIn("1");
        HomeMineNewFragment fragment = show();
        // Both module-1 titles must be loaded before their layouts are clicked.
        waitUntil(() -> "已领的礼包".contentEquals(fragment.binding.tvM1P2.getText()) && "代金券".contentEquals(fragment.binding.tvM1Q1.getText()));
        fragment.binding.layoutM1P2.performClick();
        assertEquals(MyGiftActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        fragment.binding.layoutM1Q1.performClick();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // recyclerModule3 must show four children before the one at index 2 is clicked to open the
        // service centre.
        waitUntil(() -> fragment.binding.recyclerModule3.getChildCount() == 4);
        fragment.binding.recyclerModule3.getChildAt(2).performClick();
        assertEquals(AppServiceCenterActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutCardOpensLogin() throws Exception {
        // clearLoginInfo leaves no user, so the card shows the login button, hides the user info
        // and reads 0 points.
        UserManager.clearLoginInfo();
        HomeMineNewFragment fragment = show();
        waitUntil(() -> fragment.module2Adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, fragment.binding.alphaButtonLogin.getVisibility());
        assertEquals(View.GONE, fragment.binding.layoutUserInfo.getVisibility());
        assertEquals("0", fragment.binding.tvPointCount.getText().toString());
        fragment.binding.alphaButtonLogin.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", login.getComponent().getClassName());
    }

    @Test
    public void aClosedMineTabNoLongerHearsTheUnreadCount() throws Exception {
        HomeMineNewFragment fragment = show();
        // The fragment is removed before the event is posted, so a listener still registered would
        // change the adapter's count.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        EventBus.post("ACTION_UNREAD_COUNT_CHANGE", 5);
        // unreadCount is private in PesonalModuleListAdapter, so reflection reads it; 0 shows the
        // posted 5 never reached it.
        Field unread = PesonalModuleListAdapter.class.getDeclaredField("unreadCount");
        unread.setAccessible(true);
        assertEquals(0, unread.get(fragment.module2Adapter));
    }

    @Test
    public void theMedalWallDoesNotAlsoOpenLogin() {
        logIn("1");
        HomeMineNewFragment fragment = show();
        fragment.binding.layoutMyMedalWall.performClick();
        // Exactly one launch, the medal wall, must be recorded; a second intent would mean the
        // click also started login.
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.MedalWallActivity", wall.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
