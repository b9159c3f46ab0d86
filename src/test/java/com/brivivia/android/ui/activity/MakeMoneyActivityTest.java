/*
 * Tests the sign-in part of MakeMoneyActivity against the ServerTest server. logIn stores a user
 * with only an id set, and the lottery and task list tests use it too; each test logs out
 * afterwards. A logged-in user 1 sees seven days, signs in once for 15 points and is refused a
 * second time, while a logged-out sign-in shows a login prompt and starts the phone login screen.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import server.ServerTest;

public class MakeMoneyActivityTest extends ServerTest {

    /** Logs user id in, as the login screens would. */
    public static void logIn(String id) {
        UserInfo user = new UserInfo();
        user.setUserId(id);
        UserManager.saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    @Test
    public void signingInAddsTheDaysPointsOnce() throws Exception {
        logIn("1");
        // startSignActivity only starts an intent, so the test builds MakeMoneyActivity from that
        // intent itself.
        AppNavigator.startSignActivity("福利中心");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MakeMoneyActivity activity = Robolectric.buildActivity(MakeMoneyActivity.class, intent).setup().get();
        SignInFragment sign = activity.signInFragment;
        waitUntil(() -> sign.dayAdapter.getItemCount() == 7 && "120".equals(activity.mTvMyIntegral.getText().toString())
                && activity.mLayoutReturnTask.getVisibility() == android.view.View.VISIBLE);
        // Day index 2 has status 0 before the sign-in and 1 after it.
        assertEquals(0, sign.dayAdapter.getItem(2).getStatus());

        sign.binding.btnSign.performClick();
        // 120 points before plus the day's reward gives 135, so that day is worth 15.
        waitUntil(() -> "135".equals(activity.mTvMyIntegral.getText().toString()));
        assertEquals("已签到", sign.binding.btnSign.getText().toString());
        assertFalse(sign.binding.btnSign.isEnabled());
        assertEquals(1, sign.dayAdapter.getItem(2).getStatus());

        // Calling sign on the presenter gets past the disabled button and reaches the server's
        // duplicate refusal, and the total stays 135.
        sign.presenter.sign();
        waitUntil(() -> "您今天已签到，请勿重复签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("135", activity.mTvMyIntegral.getText().toString());
    }

    @Test
    public void signingInNeedsALogin() throws Exception {
        logOut();
        MakeMoneyActivity activity = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        SignInFragment sign = activity.signInFragment;
        // The seven days load even when logged out; only the sign-in itself asks for a login.
        waitUntil(() -> sign.dayAdapter.getItemCount() == 7);
        sign.binding.btnSign.performClick();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // the tasks page's entries came, without the return task, which is for returning users
        waitUntil(() -> activity.mLayoutNewUserTask.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, activity.mLayoutReturnTask.getVisibility());
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
