/*
 * Drives the game detail screen against the test server. The static open helper starts the screen
 * through AppNavigator.openGameDetail, as callers do, and waits for the detail fragment's data;
 * other test classes use it as their way in. The tests read bound fields, follow entries to the
 * rebate, trade, server-table and login screens, pre-order a game and run a download through to
 * its install step. Any user a test saves is cleared after it.
 */
package com.brivivia.android.ui2.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import android.app.Dialog;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.SdkOpenServerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserManager;
import app.core.AppNavigator;
import app.core.SettingPreferences;
import server.ServerTest;

public class GameDetailActivityTest extends ServerTest {

    /** A game's page, started by the Intent its callers' opener builds. */
    static GameDetailActivity open(String appId) throws Exception {
        // The navigator only queues an Intent, so the activity is built from that queued Intent
        // and gets its extras exactly as the navigator set them.
        AppNavigator.openGameDetail(appId, "", "在玩游戏");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Callers read the fragment's binding as soon as open returns, so open waits until appInfo
        // and binding are set and dataPending is true.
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
        // the size of the package the server sends
        assertEquals("300.0KB", b.gameFileSizeText.getText().toString());
        // The welfare tabs' red tags carry a plain number for gifts and a price for coupons.
        assertEquals("3", b.gameWelfareModule.tabGifts.redTagView.getText().toString());
        assertEquals("￥40", b.gameWelfareModule.tabCoupons.redTagView.getText().toString());
        assertEquals("开服冲级赛", b.gameWelfareModule.gameHdName.getText().toString());
        assertEquals(View.VISIBLE, b.groupChatCard.getVisibility());
        assertEquals("下载", activity.binding.bigMagicButton.getText().toString());
    }

    @After
    public void logout() {
        // A saved user would otherwise carry over into the next test, for example into the login
        // check in preOrderingAsksForLoginFirst.
        UserManager.saveUserInfo(null);
    }

    /**
     * Robolectric's getNextStartedActivity removes the Intent it returns, so each call yields the
     * next queued Intent, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theRebateEntryShowsTheGamesRebateRules() throws Exception {
        open("1001").detailFragment.binding.gameWelfareModule.tabRebate.performClick();
        GameDetailRebateActivity rebate = Robolectric.buildActivity(GameDetailRebateActivity.class, nextStarted()).setup().get();
        assertEquals("Sky Saga 充值返利：单日充值满 100 元返 10%，需在游戏内提交申请。", rebate.binding.tvRebateContent.getText().toString());
        assertEquals("申请返利", rebate.binding.btnApply.getText().toString());
    }

    @Test
    public void preOrderingKeepsTheGameAndUnlocksItsPreOrderGift() throws Exception {
        // Pre-ordering needs a logged-in user; without one the button opens the login screen
        // instead, as the last test shows.
        UserInfo user = new UserInfo();
        user.setUserId("1");
        UserManager.saveUserInfo(user);
        GameDetailActivity page = open("1026");
        assertEquals("预约", page.binding.bigMagicButton.getText().toString());
        // The pre-order gift's button pre-orders the game first.
        page.detailFragment.binding.gameWelfareModule.tab648.buttonView.performClick();
        // The label changes only after the pre-order request has been answered, which is why the
        // test waits for it.
        waitUntil(() -> "已预约".contentEquals(page.binding.bigMagicButton.getText()));

        // A second open loads the game again, so the label, the count of 121 and the unlocked gift
        // all show that the pre-order was kept.
        GameDetailActivity again = open("1026");
        AppFragmentGameDetailBinding b = again.detailFragment.binding;
        assertEquals("已预约", again.binding.bigMagicButton.getText().toString());
        assertEquals("121 人已预约", b.reservedDescText.getText().toString());
        b.gameWelfareModule.tab648.buttonView.performClick();
        waitUntil(() -> "复制".contentEquals(b.gameWelfareModule.tab648.buttonView.getText()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("PRE1026-0001", ((TextView) dialog.findViewById(R.id.tv_gift_dialog_code)).getText().toString());
    }

    @Test
    public void theTradeTabListsTheGamesListingsAndOpensOne() throws Exception {
        GameDetailActivity page = open("1001");
        // The third tab is clicked by child index, and the pager must follow it to item 2.
        page.binding.viewTab.getChildAt(2).performClick();
        assertEquals(2, page.binding.viewPager.getCurrentItem());
        waitUntil(() -> page.tradeFragment.adapter.getItemCount() == 2);
        assertEquals("5001", page.tradeFragment.adapter.getItem(0).getGoodsId());
        assertEquals("5003", page.tradeFragment.adapter.getItem(1).getGoodsId());

        // Row 1 holds goods 5003, so the detail screen built next belongs to that listing.
        page.tradeFragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted()).setup().get();
        waitUntil(() -> detail.goodsInfo != null);
        assertEquals("Sky Saga mage, top rank", detail.mTvTitle.getText().toString());
    }

    @Test
    public void moreServersOpensTheGamesServerTable() throws Exception {
        AppFragmentGameDetailBinding b = open("1002").detailFragment.binding;
        // The check matches only the end of the text, because the server name follows other text
        // in the same view.
        assertTrue(b.gameWelfareModule.gameServerName.getText().toString().endsWith(" S1 Tide"));
        b.gameWelfareModule.showMoreGameServer.performClick();
        SdkOpenServerActivity servers = Robolectric.buildActivity(SdkOpenServerActivity.class, nextStarted()).setup().get();
        waitUntil(() -> servers.adapter.getItemCount() == 1 && servers.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("S1 Tide", servers.adapter.getItem(0).getServerName());
        View row = servers.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sea Run", ((TextView) row.findViewById(R.id.tv_game_name)).getText().toString());
    }

    @Test
    public void aDownloadStartedHereShowsInstallWhenItFinishesWhichInstallsIt() throws Exception {
        // Turning off Wi-Fi-only downloading lets the download start without a Wi-Fi network.
        SettingPreferences.getInstance().setOnlyWifiDownload(false);
        GameDetailActivity page = open("1013");
        assertEquals("下载", page.binding.bigMagicButton.getText().toString());
        page.binding.bigMagicButton.performClick();
        waitUntil(() -> "安装".contentEquals(page.binding.bigMagicButton.getText()));
        // Intents queued during the download are cleared so that nextStarted returns the one
        // started by the install tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.binding.bigMagicButton.performClick();
        // The install is recognised by the APK MIME type on the started Intent.
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    @Test
    public void preOrderingAsksForLoginFirst() throws Exception {
        // No user is saved here, so the pre-order tap must lead to the phone login screen.
        open("1026").binding.bigMagicButton.performClick();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", nextStarted().getComponent().getClassName());
    }
}
