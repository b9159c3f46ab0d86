/*
 * Tests MockActivity, the shell screen with a game hub page and a mine page. One test sets a
 * config that hides download entries, opens the shell as a guest, and checks the two pages, the
 * tab bar, the guest login button and where that button leads. The other test makes request 802
 * answer with shield_state 1 and then 0, logging in once under each. It expects the shell to stay
 * open after the first login and to finish and start MainActivity after the second. keptConfig and
 * restoreConfig put back the shared SdkGlobalConfig value after every test.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import app.core.UserPreferences;
import server.ScreenTest;

public class MockActivityTest extends ScreenTest {

    /** As the splash starts the review shell. */
    private MockActivity openShell() {
        return open(MockActivity.class, new Intent(RuntimeEnvironment.getApplication(), MockActivity.class));
    }

    /**
     * Replaces the handler for request 802, so the next config fetch returns other_config with the
     * given shield_state and shield_flag 0.
     */
    private void shieldConfig(int shieldState) {
        server.register(802, params -> JsonParser.parseString(
                "{\"other_config\":{\"shield_state\":" + shieldState + ",\"shield_flag\":0}}"));
    }

    /**
     * JUnit creates a new instance for each test, so this is read before any test body changes the
     * global config, and restoreConfig can put the earlier value back.
     */
    private final OtherConfigInfo keptConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();

    @After
    public void restoreConfig() {
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(keptConfig);
    }

    @Test
    public void showsTheGameHubThenTheMinePageWithLoginForAGuest() {
        // Only dont_show_download is set; every other field keeps Gson's default.
        SdkGlobalConfig.getInstance().setOtherScatteredConfigInfo(
                new Gson().fromJson("{\"dont_show_download\":1}", OtherConfigInfo.class));
        MockActivity a = openShell();
        assertEquals(2, a.pagerAdapter.getCount());
        assertTrue(a.fragments.get(0) instanceof HomeGameHubFragment && a.gameHubFragment.isAdded());
        assertEquals(0, a.binding.viewPager.getCurrentItem());

        // Clicking the tab, rather than setting the pager, checks that the tab click drives both
        // the pager and the selection state.
        a.binding.tabBar.getChildAt(1).performClick();
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        assertTrue(a.binding.tabBar.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, a.mineFragment.binding.alphaButtonLogin.getVisibility());
        assertEquals(View.GONE, a.mineFragment.binding.layoutUserInfo.getVisibility());
        // the config hides the download-led entries (gifts, coins, vouchers)
        assertEquals(View.GONE, a.mineFragment.binding.layoutOptional.getVisibility());

        a.mineFragment.binding.alphaButtonLogin.performClick();
        assertEquals(LoginByPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void afterLoginAShieldedConfigKeepsTheShellAndAnUnshieldedOneOpensMain() throws Exception {
        // The flag starts true so the wait below can see the shielded login turn it false.
        UserPreferences.getInstance().setPassedChannelPackage(true);
        shieldConfig(1);
        MockActivity a = openShell();
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        UserManager.login(user, UserInfo.LOGIN_TYPE_ACCOUNT);
        waitUntil(() -> !UserPreferences.getInstance().isPassedChannelPackage());
        // not real-name registered: sent to real-name verification first
        assertEquals(RealNameAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(a.isFinishing());

        // Registered before the second login, so this login reads shield_state 0. With
        // setIsIdentityReg(1) on the same user object, the next screen expected is MainActivity
        // rather than verification.
        shieldConfig(0);
        user.setIsIdentityReg(1);
        UserManager.login(user, UserInfo.LOGIN_TYPE_ACCOUNT);
        waitUntil(a::isFinishing);
        // In the unshielded case the flag goes back to true.
        assertTrue(UserPreferences.getInstance().isPassedChannelPackage());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
