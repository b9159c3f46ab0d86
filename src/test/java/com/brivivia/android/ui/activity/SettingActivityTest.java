/*
 * Covers the settings screen. Switch states persist across reopening, and a switch tap is refused
 * while logged out. Logout updates the mine tab, a login survives an app restart, and logout is
 * blocked in teen mode. The user-agreement row opens a page with the expected heading, and
 * clearing the cache removes files. The static click and open helpers are shared with other tests.
 * open goes through AppNavigator.openSetting and builds a new SettingActivity from the intent it
 * recorded.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import account.UserManager;
import app.core.AppNavigator;
import app.core.SettingPreferences;
import server.ServerTest;

public class SettingActivityTest extends ServerTest {

    /** Taps a view and lets the main thread run what the tap posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SettingActivity open() {
        AppNavigator.openSetting();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup drives the activity through create, start and resume, so its bindings and switch
        // states are ready when it returns.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void eachSwitchIsKeptAcrossARestart() {
        HomeMineNewFragmentTest.logIn("1");
        SettingActivity activity = open();
        // A logged-in user starts with only-wifi on. One click on each of the four rows then turns
        // every switch off, as the reopened screen checks.
        assertTrue(activity.binding.switchOnlyWifi.isToggleOn());
        for (int row : new int[]{R.id.rl_only_use_wifi, R.id.rl_auto_install_apk, R.id.rl_auto_delete_apk, R.id.rl_game_recommend}) {
            click(activity.findViewById(row));
        }
        activity.finish();
        // The reopened screen is a new activity, so its switch states can only come from what the
        // clicks stored.
        SettingActivity again = open();
        assertFalse(again.binding.switchOnlyWifi.isToggleOn());
        assertFalse(again.binding.switchAutoInstall.isToggleOn());
        assertFalse(again.binding.switchAutoDelete.isToggleOn());
        assertFalse(again.binding.switchGameRecommend.isToggleOn());
    }

    @Test
    public void aRefusedSwitchIsNotSaved() {
        // While logged out, tapping the game-recommend row leaves both the switch and the stored
        // preference on and starts LoginByPhoneActivity instead.
        UserManager.clearLoginInfo();
        SettingActivity activity = open();
        click(activity.findViewById(R.id.rl_game_recommend));
        assertTrue(activity.binding.switchGameRecommend.isToggleOn());
        assertTrue(SettingPreferences.getInstance().isGameRecommendEnabled());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivivia.android.ui.activity.LoginByPhoneActivity", login.getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToALoggedOutMineTab() throws Exception {
        HomeMineNewFragmentTest.logIn("1");
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // Waits until the nickname shows, so the mine tab holds the logged-in user before settings
        // is opened from its setting icon.
        waitUntil(() -> "Player One".contentEquals(mine.binding.tvNickname.getText()));
        click(mine.binding.ivSetting);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.ll_logout));
        // Logout must reach the mine tab still on screen: the wait ends when its login button
        // shows, and the user-info block is then hidden.
        waitUntil(() -> mine.binding.alphaButtonLogin.getVisibility() == View.VISIBLE);
        assertFalse(UserManager.isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, mine.binding.layoutUserInfo.getVisibility());
        // SettingPreferences records that the user logged out on purpose.
        assertTrue(SettingPreferences.getInstance().isUserLogout());
    }

    @Test
    public void aLoginLastsAcrossARestartUntilALogout() throws Exception {
        RegisterActivityTest.logIn("player1", "secret1");
        UserManager.saveUserInfo(null); // the process ends
        RuntimeEnvironment.getApplication().onCreate(); // and the app starts again
        // The in-memory user was cleared first, so this name can only come from what the login
        // stored.
        assertEquals("player1", UserManager.getUserName());
        // its main page logs the user in to IM too
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> "1".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));

        click(open().findViewById(R.id.ll_logout));
        // After logout, another rerun of onCreate finds no stored login.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void logoutIsRefusedInTeenMode() {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        // A young-mode state of 1 turns teen mode on. The logout row then shows the refusal toast
        // and starts YoungModeCloseActivity, and the user stays logged in.
        user.setYoungModState(1);
        UserManager.saveUserInfo(user);
        SettingActivity activity = open();
        click(activity.findViewById(R.id.ll_logout));
        assertTrue(UserManager.isLoggedIn());
        assertEquals("请先关闭青少年模式", ShadowToast.getTextOfLatestToast());
        assertEquals("com.brivivia.android.ui.activity.YoungModeCloseActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUserAgreementOpensTheServersPage() throws Exception {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.app_layout_user_license));
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // Reads the page behind the started intent's data URL as UTF-8. The page text is passed as
        // the assertion message, so a failure shows what came back.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>用户协议</h1>"));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        // A 4096-byte file in the cache directory gives the screen a non-zero cache size to show.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = open();
        // Waits for the size view to appear before tapping clear.
        waitUntil(() -> activity.binding.tvCacheSize.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.ll_clear_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The clear happens only on the dialog's confirm button; tapping the row just opens the
        // dialog.
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(cached.exists());
        // Once the cache is emptied, the size view is hidden again.
        assertEquals(View.GONE, activity.binding.tvCacheSize.getVisibility());
    }
}
