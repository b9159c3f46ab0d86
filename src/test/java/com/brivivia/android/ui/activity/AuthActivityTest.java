/*
 * AuthActivity lets another installed app ask for the logged-in user, and the answer goes back as
 * a broadcast addressed to that package. The setup logs out and installs a package with a label so
 * the screen has a name to show. ask starts AuthActivity for that package, and result checks the
 * action and target of the last broadcast sent. The second test shows a logged-out request passing
 * through AuthBridgeActivity and the login page before it is answered.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static com.brivivia.android.ui.activity.RegisterActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import account.UserManager;
import server.ServerTest;

public class AuthActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installAskingApp() {
        // Each test starts logged out, so the first test has to log in itself.
        UserManager.saveUserInfo(null);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Example Game";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private AuthActivity ask() {
        Intent intent = new Intent().setClassName(app, AuthActivity.class.getName()).putExtra("packageName", "com.example.game");
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    /** The result broadcast the asking app gets. */
    private Intent result() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is read, so after an allow and then a reject, the second
        // call sees the reject's intent.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("suqucom.brivivia.android.ACTION_AUTH_RESULT", intent.getAction());
        assertEquals("com.example.game", intent.getPackage());
        return intent;
    }

    @Test
    public void theAskingAppGetsTheUserOnceAllowedAndARefusalOnceRefused() throws Exception {
        logIn("player1", "secret1");
        AuthActivity auth = ask();
        assertEquals(View.VISIBLE, auth.mLayoutRootView.getVisibility());
        assertEquals("Player One", auth.mTvNickname.getText().toString());
        assertEquals("Example Game", auth.mTvAppName.getText().toString());
        // Allowing finishes the screen and sends the user as JSON in the userInfo extra. Rejecting
        // sends a broadcast with no userInfo extra at all.
        click(auth.mTvAllow);
        assertTrue(auth.isFinishing());
        assertTrue(result().getStringExtra("userInfo").contains("\"userName\":\"player1\""));

        click(ask().mTvReject);
        assertFalse(result().hasExtra("userInfo"));
    }

    @Test
    public void aUserNotLoggedInLogsInFirst() throws Exception {
        // Without a login, AuthActivity finishes at once and hands the package name to
        // AuthBridgeActivity.
        assertTrue(ask().isFinishing());
        Intent bridgeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.game", bridgeIntent.getStringExtra("INTENT_KEY_PACKAGE_NAME"));
        AuthBridgeActivity bridge = Robolectric.buildActivity(AuthBridgeActivity.class, bridgeIntent).setup().get();
        // the one-tap login isn't available: the SMS login page opens after 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginByPhoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After the login, 200 ms of main-looper time is enough for the bridge to see it, finish
        // and broadcast player2.
        logIn("player2", "secret2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(bridge.isFinishing());
        assertTrue(result().getStringExtra("userInfo").contains("\"userName\":\"player2\""));
    }
}
