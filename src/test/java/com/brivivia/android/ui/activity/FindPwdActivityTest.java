/*
 * Runs a password reset end to end. It starts on the logged-out account login screen, goes to the
 * reset screen, requests an SMS code for player2's phone, reads the code back from the test server
 * and submits a new password. The reset screen then finishes and starts account login with the
 * user name filled in. That name and the new password log in.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import server.AccountApis;
import server.ServerTest;

public class FindPwdActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPasswordResetBySmsLetsTheNewPasswordLogIn() throws Exception {
        UserManager.saveUserInfo(null);
        LoginByAccountActivity account = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        click(account.mTvFindPwd);
        // The find-password link starts the reset screen, which is built from that started intent.
        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        reset.mEtPhone.setText("13800000002");
        click(reset.mTvGetCode);
        // AccountApis.smsCodeSentTo reads the code the test server recorded for the phone. A
        // non-null value means the send request has been handled.
        waitUntil(() -> AccountApis.smsCodeSentTo(server, "13800000002") != null);
        reset.mEtCode.setText(AccountApis.smsCodeSentTo(server, "13800000002"));
        reset.mEtNewPwd.setText("newpass2");
        click(reset.mBtnSubmit);
        waitUntil(reset::isFinishing);

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("player2", login.getStringExtra("KEY_USER_NAME"));
        account = Robolectric.buildActivity(LoginByAccountActivity.class, login).setup().get();
        assertEquals("player2", account.mEtUserName.getText().toString());
        account.mEtPwd.setText("newpass2");
        // Ticks the licence agreement first and only then taps login.
        click(account.mTvLicence);
        click(account.mBtnLogin);
        waitUntil(() -> UserManager.isLoggedIn());
        assertEquals("player2", UserManager.getUserName());
    }
}
