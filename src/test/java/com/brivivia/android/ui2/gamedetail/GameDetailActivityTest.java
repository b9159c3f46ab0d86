package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.databinding.AppFragmentGameDetailBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.AppNavigator;
import server.ServerTest;

public class GameDetailActivityTest extends ServerTest {

    /** A game's page, started by the Intent its callers' opener builds. */
    static GameDetailActivity open(String appId) throws Exception {
        AppNavigator.openGameDetail(appId, "", "在玩游戏");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        waitUntil(() -> activity.detailFragment.appInfo != null && activity.detailFragment.binding != null
                && activity.detailFragment.dataPending);
        return activity;
    }

    @Test
    public void showsTheGameFromTheServer() throws Exception {
        GameDetailActivity activity = open("1001");
        AppFragmentGameDetailBinding b = activity.detailFragment.binding;
        assertEquals("Sky Saga", b.gameInfoDetailModule.gameName.getText().toString());
        assertEquals("角色扮演", b.gameInfoDetailModule.classLabel.getText().toString());
        assertEquals("8.6", b.gameInfoDetailModule.score.getText().toString());
        assertEquals("2.3.0", b.versionNameText.getText().toString());
        assertEquals("Sky Studio", b.companyNameText.getText().toString());
        assertEquals("500.0MB", b.gameFileSizeText.getText().toString());
        assertEquals("3", b.gameWelfareModule.tabGifts.redTagView.getText().toString());
        assertEquals("￥40", b.gameWelfareModule.tabCoupons.redTagView.getText().toString());
        assertEquals("开服冲级赛", b.gameWelfareModule.gameHdName.getText().toString());
        assertEquals(View.VISIBLE, b.groupChatCard.getVisibility());
        assertEquals("下载", activity.binding.bigMagicButton.getText().toString());
    }
}
