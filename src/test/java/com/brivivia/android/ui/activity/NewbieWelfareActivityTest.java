/*
 * Exercises NewbieWelfareActivity, reached through a jump of type 10 by user "1". One test claims
 * the coupon pack. Without a bound phone the tap leads to BindPhoneActivity; with one, the button
 * turns to its claimed text and later opens MyCouponActivity, and a repeat claim through the
 * presenter shows a toast. The other test claims the game gift. Without real-name status a toast
 * appears and RealNameAuthActivity opens; once the form is sent, the gift tap shows a
 * GiftSuccessDialog with its code. The shared user object is changed in place between taps.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.AppNavigator;
import m6.GiftSuccessDialog;
import server.ServerTest;

public class NewbieWelfareActivityTest extends ServerTest {

    /**
     * One UserInfo per test instance, saved by open. The tests rely on later setter calls on it
     * taking effect without another save.
     */
    private final UserInfo user = new UserInfo();

    @After
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    private NewbieWelfareActivity open() throws Exception {
        user.setUserId("1");
        UserManager.saveUserInfo(user);
        // A jump of type 10 leads to this screen, and the intent it starts is then built into the
        // activity.
        AppNavigator.jump(new Gson().fromJson("{\"type\":10}", JumpInfo.class));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewbieWelfareActivity a = Robolectric.buildActivity(NewbieWelfareActivity.class, intent).setup().get();
        // Waits for three coupons so the text assertions see loaded data.
        waitUntil(() -> a.mCollectionNewbieCoupon.getCouponCount() == 3);
        return a;
    }

    /** A tap; the looper then runs, as between a user's taps (the click debouncer resets). */
    private static void click(android.view.View v) {
        v.performClick();
        // Every helper tap is followed by this idle, so tests that tap the same button twice do
        // not depend on timing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String nextScreen() {
        // Consumes one started intent, and throws NullPointerException if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCouponPackNeedsABoundPhoneAndIsClaimedOnce() throws Exception {
        NewbieWelfareActivity a = open();
        assertEquals("价值88元的新人代金券", a.mTvCouponList.getText().toString());
        click(a.mBtnNewbieCouponGet);
        assertEquals("com.brivivia.sdk.ui.activity.BindPhoneActivity", nextScreen());

        // With a phone set on the shared user, the next tap claims the pack instead of
        // redirecting.
        user.setBindPhoneNum("13800000001");
        click(a.mBtnNewbieCouponGet);
        waitUntil(() -> "已领取，去看看".equals(a.mBtnNewbieCouponGet.getText().toString()));
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
        // The third tap, after the claim, opens MyCouponActivity.
        click(a.mBtnNewbieCouponGet);
        assertEquals(MyCouponActivity.class.getName(), nextScreen());

        // Calls the presenter directly with three coupon ids, after the pack is already claimed,
        // and expects a toast as the answer.
        a.presenter.receiveNewbieCoupons(new JSONArray("[\"nb-10\",\"nb-30\",\"nb-48\"]"));
        waitUntil(() -> "新人代金券已领取".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theGameGiftNeedsRealNameAndGivesItsCodeOnceVerified() throws Exception {
        NewbieWelfareActivity a = open();
        assertTrue(a.mBtnAppGiftGet.isShown());
        // 0 marks the user as not verified before the first gift tap.
        user.setIsIdentityReg(0);
        click(a.mBtnAppGiftGet);
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, verify).setup().get();
        // The form appears only after the auth screen loads, so the fields are filled after this
        // wait.
        waitUntil(() -> auth.formLayout.getVisibility() == android.view.View.VISIBLE);
        auth.nameEdit.setText("张三");
        auth.idCardEdit.setText("44010119900101123X");
        click(auth.findViewById(com.brivivia.android.R.id.btn_submit));
        waitUntil(auth::isFinishing);
        // Submitting the form sets the flag on the same user object that the welfare screen reads.
        assertEquals(1, user.getIsIdentityReg());

        // Picks the first game in the list before asking for its gift.
        a.mCollectionAppList.getChildAt(0).performClick();
        click(a.mBtnAppGiftGet);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftSuccessDialog);
        assertEquals("NBSKY-0001", ((GiftSuccessDialog) ShadowDialog.getLatestDialog()).getCode());
        assertEquals("已领取，去看看", a.mBtnAppGiftGet.getText().toString());
    }
}
