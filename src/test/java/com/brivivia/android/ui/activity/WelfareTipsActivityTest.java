package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import server.ServerTest;

public class WelfareTipsActivityTest extends ServerTest {

    @After
    public void reset() {
        UserManager.saveUserInfo(null);
        SdkGlobalConfig.getInstance().userWelfareConfigInfo = null;
    }

    private static WelfareTipsActivity open(int type) {
        Intent intent = new Intent().putExtra("INTENT_KEY_TYPE", type).putExtra("INTENT_KEY_TITLE", "福利");
        return Robolectric.buildActivity(WelfareTipsActivity.class, intent).setup().get();
    }

    @Test
    public void theShareRewardIsClaimedOnce() throws Exception {
        MakeMoneyActivityTest.logIn("1");
        SdkGlobalConfig.getInstance().userWelfareConfigInfo =
                new Gson().fromJson("{\"id\":\"share-1\",\"title\":\"分享领10积分\"}", UserWelfareConfigInfo.class);
        WelfareTipsActivity a = open(0);
        assertEquals("分享领10积分", a.mTvTitle.getText().toString());
        assertEquals("分享给好友", a.mTvOperate.getText().toString());

        a.presenter.claimShareReward("share-1");
        waitUntil(() -> "联系客服".equals(a.mTvOperate.getText().toString()));
        assertEquals(1, a.welfareType);

        a.presenter.claimShareReward("share-1");
        waitUntil(a::isFinishing);
        assertTrue(ShadowToast.showedToast("请求服务器失败，请到代金券页重新分享获取奖励"));
    }

    @Test
    public void withoutAServiceContactThePageCloses() {
        assertTrue(open(2).isFinishing());
    }
}
