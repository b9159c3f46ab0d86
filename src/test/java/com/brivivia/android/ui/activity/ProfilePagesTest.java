/*
 * Drives the user's own pages end to end under Robolectric. Each test logs in a user and opens the
 * main page on its mine tab with openMineTab. It then walks to a page with tapOpen, which checks
 * that the started intent names the expected activity before opening it. The field main keeps the
 * main page, so later steps can check that the mine tab shows what a page saved, such as the
 * nickname, the points and the real-name state. The asserted values, such as 135 points or three
 * medals, are the data the server returns for users 1 and 2.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.SplashActivityTest.advanceUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import api.ApiRequest;
import app.core.UserPreferences;
import config.AppConfig;
import server.ScreenTest;

/** The user's own pages, reached from the main page's mine tab and its settings. */
public class ProfilePagesTest extends ScreenTest {

    /**
     * Set by openMineTab and read afterwards by the tests and by openSettings; it is null until
     * openMineTab has run.
     */
    private MainActivity main;

    /** The main page on its mine tab, with user 1's data come. */
    private void openMineTab() throws Exception {
        // Reset first, so every test opens the main page from the same first-launch state,
        // whatever an earlier test left behind.
        UserPreferences.getInstance().resetFirstLaunch();
        main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tapping view_tab3 switches to the mine tab. User data arrives asynchronously, so the
        // nickname view is polled until it reads user 1's name.
        main.findViewById(R.id.view_tab3).performClick();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        advanceUntil(() -> "Player One".contentEquals(nickname.getText()));
    }

    /** Taps a view and opens the screen it starts, which must be screen. */
    private <T extends Activity> T tapOpen(View view, Class<T> screen) {
        // Drains every intent already started, by the main page or by earlier steps, so the intent
        // read after the click is the one the click started. nextStarted gives null once none
        // remain, which ends the loop.
        while (nextStarted() != null) {
            // what the pages opened on their own
        }
        view.performClick();
        Intent started = nextStarted();
        // Comparing class names makes a tap that opens the wrong screen fail here, not later in a
        // cast or a view lookup.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    /**
     * Logs in user 1 and opens settings through the mine tab's iv_setting view. The real-name test
     * starts here.
     */
    private SettingActivity openSettings() throws Exception {
        login("1");
        openMineTab();
        return tapOpen(main.findViewById(R.id.iv_setting), SettingActivity.class);
    }

    @Test
    public void thePointsPageShowsThePointsTheMineTabCountsAndTheirLedger() throws Exception {
        login("1");
        // The request with code 11603 must succeed before the mine tab opens. The 135 points and
        // the single income entry asserted below are what is seen after it.
        assertTrue(new ApiRequest(11603).send().isSuccess());
        openMineTab();
        assertEquals("135", ((TextView) main.findViewById(R.id.tv_point_count)).getText().toString());
        IntegralActivity a = tapOpen(main.findViewById(R.id.ll_integral), IntegralActivity.class);
        // The points page fills its header asynchronously, so the header is polled. Pager index 0,
        // the page shown first, holds the income list.
        waitUntil(() -> "我的积分：135".contentEquals(a.integralText.getText()));
        assertEquals(0, a.viewPager.getCurrentItem());
        IntegralIncomeOrExpendListFragment income = (IntegralIncomeOrExpendListFragment) a.fragments.get(0);
        // The fragment's adapter is null until its list loads, so it is checked for null before
        // its count is read.
        waitUntil(() -> income.adapter != null && income.adapter.getItemCount() == 1);
        assertEquals("每日签到", income.adapter.getItem(0).getTitle());
        assertEquals(15, income.adapter.getItem(0).getScore());
    }

    @Test
    public void theMedalWallMarksTheMedalsTheUserHas() throws Exception {
        login("1");
        openMineTab();
        MedalWallActivity a = tapOpen(main.findViewById(R.id.layout_my_medal_wall), MedalWallActivity.class);
        // The wall loads asynchronously. Of its three medals the first is held (isGet 1) and the
        // second is not (0).
        waitUntil(() -> a.adapter.getItemCount() == 3);
        assertEquals("新人", a.adapter.getItem(0).getName());
        assertEquals(1, a.adapter.getItem(0).getIsGet());
        assertEquals("连续签到7天", a.adapter.getItem(1).getDesc());
        assertEquals(0, a.adapter.getItem(1).getIsGet());
    }

    @Test
    public void aProfileEditIsKeptAndShownOnTheMineTab() throws Exception {
        login("1");
        openMineTab();
        UserInfoActivity a = tapOpen(main.findViewById(R.id.iv_head), UserInfoActivity.class);
        // The form is first filled from the user's record, so the edits below are made on top of
        // the loaded values.
        waitUntil(() -> "Player One".contentEquals(a.nicknameEdit.getText()));
        assertEquals(R.id.rb_men, a.sexGroup.getCheckedRadioButtonId());
        // Save is tapped only once the IM SDK reports user 1 as logged in, because the test then
        // expects the new nickname in group g1001's member list.
        waitUntil(() -> "1".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        a.nicknameEdit.setText("Sky Fox");
        a.sexGroup.check(R.id.rb_women);
        // Saving finishes the page. The mine tab in main must then show the new name without being
        // reopened.
        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);
        assertEquals("Sky Fox", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
        // the user's name in the groups follows
        java.util.List<String> names = new java.util.ArrayList<>();
        // The member list comes back through a callback, so the name is collected into a list that
        // is polled. onError adds nothing, which leaves the wait unmet.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().getGroupMemberList("g1001",
                new com.tencent.imsdk.v2.V2TIMValueCallback<java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo>>() {
                    @Override
                    public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMGroupMemberInfo> members) {
                        // Only the first member is read, so the check assumes user 1 comes first
                        // in g1001.
                        names.add(members.get(0).getNickName());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        waitUntil(() -> names.contains("Sky Fox"));
        // and on the recharge ranking (the mine tab's 充值排行)
        java.util.ArrayList<View> entry = new java.util.ArrayList<>();
        // The ranking entry is found by its visible text rather than by an id.
        main.getWindow().getDecorView().findViewsWithText(entry, "充值排行", View.FIND_VIEWS_WITH_TEXT);
        View row = entry.get(0);
        // The text view itself may carry no click listener, so the loop walks up its parents to
        // the row that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        RechargeRankingsActivity ranking = tapOpen(row, RechargeRankingsActivity.class);
        // The ranking lists three users, with the edited user 1 expected first under the new name.
        waitUntil(() -> ranking.adapter.getItemCount() == 3);
        assertEquals("Sky Fox", ranking.adapter.getItem(0).getNickName());

        // tv_edit is a second way into the profile page. Reopening through it checks that the
        // nickname and the women option were kept and that the uid line shows id 1.
        UserInfoActivity again = tapOpen(main.findViewById(R.id.tv_edit), UserInfoActivity.class);
        waitUntil(() -> "Sky Fox".contentEquals(again.nicknameEdit.getText()));
        assertEquals(R.id.rb_women, again.sexGroup.getCheckedRadioButtonId());
        assertEquals("uid：1", again.userIdText.getText().toString());
    }

    @Test
    public void realNameIsKeptAndAWrongIdCardRefused() throws Exception {
        SettingActivity settings = openSettings();
        // User 1 starts unverified, as the settings row shows.
        assertEquals("未实名", settings.binding.tvRealName.getText().toString());
        RealNameAuthActivity a = tapOpen(settings.findViewById(R.id.app_layout_identity), RealNameAuthActivity.class);
        // The form is shown only once the page has loaded, so it is polled before any typing.
        waitUntil(() -> a.formLayout.getVisibility() == View.VISIBLE);
        a.nameEdit.setText("张三");
        // A 10-digit number is refused with a toast. The page stays open and isIdentityReg stays
        // 0, so nothing was saved.
        a.idCardEdit.setText("4401011990");
        a.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(0, UserManager.getUserInfo().getIsIdentityReg());

        // The 18-character number ending in X is accepted. The page finishes and the settings row
        // changes without settings being reopened.
        a.idCardEdit.setText("44010119900101123X");
        a.findViewById(R.id.btn_submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("已实名", settings.binding.tvRealName.getText().toString());
        RealNameAuthActivity again = tapOpen(settings.findViewById(R.id.app_layout_identity), RealNameAuthActivity.class);
        // On a second visit the page shows the verified line with the name and the number, and
        // hides the form (GONE).
        waitUntil(() -> again.verifiedText.getVisibility() == View.VISIBLE);
        assertEquals("已实名：张三  44010119900101123X", again.verifiedText.getText().toString());
        assertEquals(View.GONE, again.formLayout.getVisibility());
    }

    @Test
    public void theGamePreferencesAreKept() throws Exception {
        login("1");
        openMineTab();
        // Settings is opened only after AppConfig.showGamePreferences reads 1, and recommendLayout
        // is then expected to be visible.
        waitUntil(() -> AppConfig.showGamePreferences == 1);
        SettingActivity settings = tapOpen(main.findViewById(R.id.iv_setting), SettingActivity.class);
        assertEquals(View.VISIBLE, settings.binding.recommendLayout.getVisibility());
        assertEquals("App备案号 粤ICP备00000000号-1A", settings.binding.tvIcp.getText().toString());
        // The red dot on the game preferences row shows before the page is visited and must be
        // gone once the page has opened.
        assertEquals(View.VISIBLE, settings.binding.redDotNotice.getVisibility());
        GamePreferencesActivity a = tapOpen(settings.findViewById(R.id.app_layout_game_preferences), GamePreferencesActivity.class);
        waitUntil(() -> a.tagsLayout.getChildCount() == 6);
        assertEquals(View.GONE, settings.binding.redDotNotice.getVisibility());
        // All six tags start unchecked. Only 仙侠 and 卡牌 are checked; every other tag is explicitly
        // set unchecked.
        for (int i = 0; i < 6; i++) {
            CheckBox tag = (CheckBox) a.tagsLayout.getChildAt(i);
            assertFalse(tag.isChecked());
            tag.setChecked(tag.getText().toString().equals("仙侠") || tag.getText().toString().equals("卡牌"));
        }
        a.findViewById(R.id.btn_save).performClick();
        waitUntil(a::isFinishing);

        GamePreferencesActivity again = tapOpen(settings.findViewById(R.id.app_layout_game_preferences), GamePreferencesActivity.class);
        waitUntil(() -> again.tagsLayout.getChildCount() == 6);
        // Checked tags are joined in layout order, each followed by a space. The expected string
        // therefore has a trailing space and follows the page's tag order.
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            CheckBox tag = (CheckBox) again.tagsLayout.getChildAt(i);
            if (tag.isChecked()) {
                chosen.append(tag.getText()).append(' ');
            }
        }
        assertEquals("仙侠 卡牌 ", chosen.toString());
    }
}
