/*
 * Tests account registration and password login. Before each test the saved user is cleared, so
 * the pages start logged out. logIn and click are public static helpers. logIn sends request 701
 * with a username and password and logs in with the parsed reply. click taps a view and idles the
 * main looper, so work posted by the tap runs before the next assertion.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.core.UserPreferences;
import server.ServerTest;

public class RegisterActivityTest extends ServerTest {

    @Before
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    /** Logs in through the server stand-in, as a login page does. */
    public static void logIn(String userName, String password) {
        // The reply's data is parsed into a UserInfo and recorded as an account login. The looper
        // is then idled so the login's posted work runs.
        api.ApiRequest reply = new api.ApiRequest(701).addParam("username", userName).addParam("password", password).send();
        UserManager.login(UserInfo.parseGson(reply.getData()), UserInfo.LOGIN_TYPE_ACCOUNT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersANewAccountAndLogsInWithIt() throws Exception {
        // the login page's register link
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        click(login.mTvRegister);
        // The register link's intent is taken from the application's started activities and used
        // to build the register page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        register.mEtUserName.setText("abc");
        register.mEtPwd.setText("pass1");
        click(register.mBtnRegister);
        // "abc" has three characters, below the 4 to 16 the toast asks for. With "newbie" the next
        // refusal is the unchecked agreement, and nobody has been logged in.
        assertEquals("请输入4-16位数字/字母账号", ShadowToast.getTextOfLatestToast());
        register.mEtUserName.setText("newbie");
        click(register.mBtnRegister);
        assertEquals("请先勾选同意后再进行注册", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());

        // Tapping the licence checks the agreement. Registering then logs newbie in, and the login
        // page that opened the register page also finishes.
        click(register.mTvLicence);
        click(register.mBtnRegister);
        waitUntil(register::isFinishing);
        assertEquals("newbie", UserManager.getUserName());
        waitUntil(login::isFinishing);

        // logged out, the new account logs in by password
        UserManager.saveUserInfo(null);
        LoginByAccountActivity account = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        assertEquals("newbie", account.mEtUserName.getText().toString());
        account.mEtPwd.setText("pass1");
        click(account.mTvLicence);
        click(account.mBtnLogin);
        waitUntil(account::isFinishing);
        assertEquals("newbie", UserManager.getUserName());
        // Both the last login type and the stored user JSON record the account login of newbie.
        assertEquals(UserInfo.LOGIN_TYPE_ACCOUNT, UserPreferences.getInstance().getLastLoginType());
        assertTrue(UserPreferences.getInstance().getLastLoginUserJson().contains("\"username\":\"newbie\""));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginByAccountActivity account = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        // player1 with a wrong password gets the error toast, stays logged out, and the page stays
        // open.
        account.mEtUserName.setText("player1");
        account.mEtPwd.setText("secret2");
        click(account.mTvLicence);
        click(account.mBtnLogin);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
        assertFalse(account.isFinishing());
    }
}
