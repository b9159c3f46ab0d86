/*
 * Checks the free save-money card against the server for a logged-in user. The card screen loads
 * two cards and offers purchase. A first claim shows the remaining-days text, turns the buy button
 * into renewal and opens an AppListDialog. A second claim is refused by toast. The @After hook
 * clears the saved user so that later tests start logged out.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import popup.AppListDialog;
import server.ServerTest;

public class SaveMoneyCardActivityTest extends ServerTest {

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    @Test
    public void theFreeCardIsClaimedOnce() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        AppNavigator.openSaveMoneyCard();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SaveMoneyCardActivity a = Robolectric.buildActivity(SaveMoneyCardActivity.class, intent).setup().get();
        waitUntil(() -> a.mViewCollectionCardList.getCardCount() == 2);
        assertEquals(View.GONE, a.mTvRemainTime.getVisibility());
        assertEquals("马上抢购", a.mBtnBuy.getText().toString());

        a.mBtnGet.performClick();
        // Waits on the remaining-time text, since it changes only once the claim reply is handled.
        waitUntil(() -> "省钱卡剩余3天".equals(a.mTvRemainTime.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("续费", a.mBtnBuy.getText().toString());
        // The app-list dialog shown after a successful claim is checked by its exact class.
        assertEquals(AppListDialog.class, ShadowDialog.getLatestDialog().getClass());

        // Runs whatever the first claim posted to the main looper before the second click, so the
        // refusal toast comes from the second claim.
        shadowOf(Looper.getMainLooper()).idle();
        a.mBtnGet.performClick();
        waitUntil(() -> "您已领取过免费省钱卡".equals(ShadowToast.getTextOfLatestToast()));
    }
}
