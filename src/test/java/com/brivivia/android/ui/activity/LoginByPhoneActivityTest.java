/*
 * Tests the phone login screen against the ScreenTest server, with each test starting logged out.
 * One test loads the global config and checks that register_mode 2 hides the register link on both
 * the phone and the account login screens. The other requests an SMS code, checks the resend
 * countdown, refuses a wrong code, then logs in with the right one through the licence dialog and
 * goes on to the password change screen.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import app.core.AppNavigator;
import broadcast.LocalBroadcastHelper;
import server.AccountApis;
import server.ScreenTest;
import v1.SplashPresenter;

public class LoginByPhoneActivityTest extends ScreenTest {

    @Before
    public void logOut() {
        UserManager.saveUserInfo(null);
    }

    @Test
    public void aConfigWithRegisterMode2HidesTheRegisterLink() throws Exception {
        setStoreNumber("start.global_config", "register_mode", 2);
        // The login screens read register_mode from what requestGlobalConfig stored, so it has to
        // run before each screen is opened.
        assertTrue(SplashPresenter.requestGlobalConfig());
        AppNavigator.openLogin();
        LoginByPhoneActivity login = open(LoginByPhoneActivity.class, nextStarted());
        assertEquals(View.GONE, login.mTvRegister.getVisibility());
        click(login.mTvAccountLogin);
        Intent byAccount = nextStarted();
        assertEquals(View.GONE, open(LoginByAccountActivity.class, byAccount).mTvRegister.getVisibility());

        // any other mode shows it
        setStoreNumber("start.global_config", "register_mode", 1);
        assertTrue(SplashPresenter.requestGlobalConfig());
        // The same byAccount intent opens a second account screen after the mode changed, so the
        // value is read when a screen is created rather than kept from the first one.
        assertEquals(View.VISIBLE, open(LoginByAccountActivity.class, byAccount).mTvRegister.getVisibility());
    }

    @Test
    public void theCodeTheServerSentLogsInAndAWrongOneIsRefused() throws Exception {
        List<String> heard = new ArrayList<>();
        // The receiver collects each LOGIN_SUCCESS action so the test can check afterwards that
        // the login broadcast it.
        LocalBroadcastHelper.register(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new android.content.IntentFilter(SDKActions.LOGIN_SUCCESS));
        LoginByPhoneActivity login = open(LoginByPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity.class));
        login.mEtPhone.setText("13800000001");
        click(login.mTvGetCode);
        waitUntil(() -> AccountApis.smsCodeSentTo(server, "13800000001") != null);
        waitUntil(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds into the countdown the button is disabled and, counting down from 60, reads
        // 58s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(login.mTvGetCode.isEnabled());
        assertEquals("58s", login.mTvGetCode.getText().toString());

        // Picking 1111 when the sent code is 0000, and 0000 otherwise, guarantees a code that does
        // not match.
        login.mEtSmsCode.setText("0000".equals(AccountApis.smsCodeSentTo(server, "13800000001")) ? "1111" : "0000");
        // This first click ticks the licence, so the login goes straight to the server and fails
        // on the code.
        click(login.mTvLicence);
        click(login.mBtnLogin);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());

        // the licence unticked: its dialog asks first, agreeing logs in
        click(login.mTvLicence);
        login.mEtSmsCode.setText(AccountApis.smsCodeSentTo(server, "13800000001"));
        click(login.mBtnLogin);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        click(agreement.findViewById(R.id.btn_enter_game));
        waitUntil(login::isFinishing);
        // The phone login resolves to player1, the account that owns this number.
        assertEquals("player1", UserManager.getUserName());
        assertEquals("13800000001", UserManager.getPhone());
        assertTrue(heard.contains(SDKActions.LOGIN_SUCCESS));
        // player1 made the account by name, so its password still changes with the old one
        AppNavigator.openAccountSecurity();
        click(open(AccountSettingActivity.class, nextStarted()).mLayoutPwd);
        assertEquals(com.brivivia.sdk.ui.activity.ModifyPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
