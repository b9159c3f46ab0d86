/*
 * Checks redeeming an exchange code after reaching the screen from the welfare tab. An empty code
 * and an unknown code are refused with toasts. A valid code opens a dialog listing its two
 * rewards, the first being 50 points. Sending the same code again, in upper case, is refused as
 * already used. The user logged in for the test is cleared afterwards.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import server.FragmentHost;
import server.ServerTest;

public class ExchangeCodeActivityTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /**
     * Types the code, taps submit and runs pending main-thread work, so the request can start and
     * its toast or dialog can appear.
     */
    private static void redeem(ExchangeCodeActivity a, String code) {
        a.binding.etExchangeCode.setText(code);
        a.binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCodeGivesItsRewardsOnceAndEmptyOrUnknownAreRefused() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        // the welfare tab's hot list: 兑换码
        WelfareCenterFragment welfare = FragmentHost.show(WelfareCenterFragment.newInstance());
        // Waits until the hot list has an adapter and position 2 is bound, then taps that row. The
        // redeem screen is built from the intent the tap started.
        waitUntil(() -> welfare.hotAdapter != null && welfare.binding.recyclerHot.findViewHolderForAdapterPosition(2) != null);
        welfare.binding.recyclerHot.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExchangeCodeActivity a = Robolectric.buildActivity(ExchangeCodeActivity.class, intent).setup().get();
        assertEquals("兑换码", a.titleView.getText().toString());

        redeem(a, "");
        // Toasts come after the request, so each check polls for the latest toast text instead of
        // asserting at once.
        waitUntil(() -> "请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));
        redeem(a, "NOSUCHCODE");
        waitUntil(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));

        redeem(a, "welcome2026");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExchangeCodeDialog);
        ExchangeCodeDialog rewards = (ExchangeCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, rewards.getRewards().size());
        assertEquals("积分", rewards.getRewards().get(0).getName());
        assertEquals(50, rewards.getRewards().get(0).getCount());

        // The used code is matched regardless of case, so its upper-case form gets the
        // already-used toast.
        redeem(a, "WELCOME2026");
        waitUntil(() -> "该兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
