/*
 * Checks the welfare tips page, both opened from the home share entry and opened directly by type.
 * The share test logs in, requests the global config as the splash does, then claims the same
 * share id twice. The first claim switches the page to welfare type 1 with a contact-service
 * button; the second closes the page with an error toast.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.sdk.common.core.SdkGlobalConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import server.ScreenTest;
import v1.SplashPresenter;

public class WelfareTipsActivityTest extends ScreenTest {

    @After
    public void reset() {
        UserManager.saveUserInfo(null);
        SdkGlobalConfig.getInstance().userWelfareConfigInfo = null;
        SdkGlobalConfig.getInstance().serviceWelfareConfigInfo = null;
    }

    private static WelfareTipsActivity open(int type) {
        Intent intent = new Intent().putExtra("INTENT_KEY_TYPE", type).putExtra("INTENT_KEY_TITLE", "福利");
        return Robolectric.buildActivity(WelfareTipsActivity.class, intent).setup().get();
    }

    @Test
    public void theHomeEntrysShareRewardIsClaimedOnce() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        SplashPresenter.requestGlobalConfig(); // as the splash does
        WelfareTipsActivity a = open(WelfareTipsActivity.class, MainActivityTest.tapHomeEntry(this, "分享有奖"));
        assertEquals("分享领10积分", a.mTvTitle.getText().toString());
        assertEquals("分享给好友", a.mTvOperate.getText().toString());

        // The claim is made on the presenter directly with a fixed share id, skipping the share
        // flow itself.
        a.presenter.claimShareReward("share-1");
        waitUntil(() -> "联系客服".equals(a.mTvOperate.getText().toString()));
        assertEquals(1, a.welfareType);

        a.presenter.claimShareReward("share-1");
        waitUntil(a::isFinishing);
        assertTrue(ShadowToast.showedToast("请求服务器失败，请到代金券页重新分享获取奖励"));
    }

    @Test
    public void withoutAServiceContactThePageCloses() {
        // With no service welfare config set, a type 2 page is already finishing when setup
        // returns.
        assertTrue(open(2).isFinishing());
    }
}
