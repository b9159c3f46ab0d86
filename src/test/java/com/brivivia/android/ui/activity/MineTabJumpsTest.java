/*
 * Checks navigation out of the main screen's third tab, and the jump table that maps JumpInfo type
 * numbers to activities. The first test opens MainActivity as user "1" and waits for the tab's
 * labels. It then drains the intents the main page started on its own, taps two modules and reads
 * the intents they start. The second test walks consecutive type numbers from TYPE_PLAYING_GAMES
 * and expects each one to start the matching class.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SplashActivityTest.advanceUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.JumpInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.core.AppNavigator;
import app.core.UserPreferences;
import server.ScreenTest;

public class MineTabJumpsTest extends ScreenTest {

    @Test
    public void theMineTabsModulesOpenMyGamesAndMyDownloads() throws Exception {
        UserPreferences.getInstance().resetFirstLaunch();
        login("1");
        MainActivity a = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        a.findViewById(R.id.view_tab3).performClick();
        TextView downloads = a.findViewById(R.id.tv_m1_p3);
        // The clicks below assume the tab has bound its modules, which this label text shows.
        advanceUntil(() -> "下载的游戏".contentEquals(downloads.getText()));
        // Empties the started-intent queue, so the next nextStarted() returns the module tap's
        // intent and not one queued by the main page.
        while (nextStarted() != null) {
            // what the main page opened on its own
        }

        a.findViewById(R.id.layout_m1_p1).performClick();
        Intent games = nextStarted();
        assertEquals(PlayingGamesActivity.class.getName(), games.getComponent().getClassName());
        // Opened from the user's own tab, no user id extra is set; PlayingGamesActivityTest passes
        // one explicitly.
        assertEquals(null, games.getStringExtra("INTENT_KEY_USER_ID"));
        PlayingGamesActivity mine = open(PlayingGamesActivity.class, games);
        advanceUntil(() -> "最近在玩 25 款游戏".contentEquals(mine.tipsView.getText()));
        a.findViewById(R.id.layout_m1_p3).performClick();
        assertEquals(DownloadManagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachNewJumpTypeOpensItsScreen() {
        // The array order must match the type numbers, because index i is expected for type
        // TYPE_PLAYING_GAMES + i. For example, offset 5 must open ThemeDetailListActivity.
        String[] screens = {"ui.activity.PlayingGamesActivity", "ui.activity.FavorStrategyActivity",
                "ui.activity.ReportDiscountActivity", "ui.activity.DownloadManagerActivity",
                "ui.activity.BestAppListActivity", "ui.activity.ThemeDetailListActivity",
                "ui2.home.HomeNewGameOrderListActivity", "ui.activity.RechargeRankingsActivity",
                "ui.activity.ChuanQiOpenServerActivity", "ui2.search.SearchAppActivity",
                "ui2.im_group.MyGroupListActivity", "ui.activity.CollectStrategyActivity",
                "ui.activity.WelfareTipsActivity", "ui.activity.VideoListActivity"};
        for (int i = 0; i < screens.length; i++) {
            int type = JumpInfo.TYPE_PLAYING_GAMES + i;
            // Every round uses the same param "7" and the same title, so only the type changes
            // between rounds.
            AppNavigator.jump(JumpInfo.parse("{\"type\":" + type + ",\"param\":\"7\",\"jump_title\":\"国风\"}"));
            Intent started = nextStarted();
            assertEquals("type " + type, "com.brivivia.android." + screens[i], started.getComponent().getClassName());
            // Only the theme-detail screen has its param and title checked as extras.
            if (type == JumpInfo.TYPE_THEME_DETAIL) {
                assertEquals("7", started.getStringExtra("intent_key_id"));
                assertEquals("国风", started.getStringExtra("intent_key_title"));
            }
        }
    }
}
