/*
 * Tests the recharge ranking page as user 1. The list first loads with showNameMode 1 and the real
 * name. The toggle switches to mode 2, and after a refresh the top row reads 神秘玩家 instead of the
 * name. A LOGOUT_SUCCESS local broadcast then finishes the page, and the saved user is cleared
 * after the test.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.sdk.common.core.SDKActions;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import account.UserManager;
import broadcast.LocalBroadcastHelper;
import server.ServerTest;

public class RechargeRankingsActivityTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    @Test
    public void theRankingShowsAndTheUserHidesTheirNameThenLogsOut() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        RechargeRankingsActivity a = Robolectric.buildActivity(RechargeRankingsActivity.class).setup().get();
        // The list and the name mode load asynchronously, so the test waits for both in one
        // condition.
        waitUntil(() -> a.adapter.getItemCount() == 3 && a.showNameMode == 1);
        assertEquals("Player One", a.adapter.getItem(0).getNickName());
        assertEquals("低调隐藏名字", a.mBtnShowName.getText().toString());

        a.mBtnShowName.performClick();
        waitUntil(() -> a.showNameMode == 2);
        assertEquals("高调展示名字", a.mBtnShowName.getText().toString());
        a.refresh();
        waitUntil(() -> "神秘玩家".equals(a.adapter.getItem(0).getNickName()));

        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS));
        // Idling the main looper delivers the logout broadcast, so the page has finished before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, a.isFinishing());
    }
}
