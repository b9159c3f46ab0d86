/*
 * Drives the account security screens against the test server. The tests cover a password change,
 * first with a wrong and then with the right old password, followed by a login with the remembered
 * new one. They cover a phone-registered account that cannot rebind its phone but sets a password
 * by SMS, and a phone bind on a new account, refused for a number that another account has. They
 * also move a bound phone using codes sent to both numbers, keeping coins and VIP level. Pages are
 * opened from the intents the app starts, and SMS codes are read from what the server recorded
 * through AccountApis.smsCodeSentTo.
 */
package com.brivivia.android.ui.activity;

import static com.brivivia.android.ui.activity.RegisterActivityTest.click;
import static com.brivivia.android.ui.activity.RegisterActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragmentTest;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;
import com.brivivia.sdk.ui.activity.ModifyPwdByPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import api.ApiRequest;
import app.core.AppNavigator;
import server.AccountApis;
import server.ScreenTest;

public class AccountSettingActivityTest extends ScreenTest {

    /**
     * Goes through AppNavigator, so each call consumes the next started intent.
     */
    private AccountSettingActivity openAccountSecurity() {
        AppNavigator.openAccountSecurity();
        return open(AccountSettingActivity.class, nextStarted());
    }

    /** Logs in with the account's password on the app's account login page. */
    private void logInOnLoginPage(String userName, String password) throws Exception {
        // Clearing the login first lets the login page start with no user logged in.
        UserManager.clearLoginInfo();
        LoginByAccountActivity login = open(LoginByAccountActivity.class, null);
        login.mEtUserName.setText(userName);
        login.mEtPwd.setText(password);
        // The licence is tapped before every login in this file.
        click(login.mTvLicence);
        click(login.mBtnLogin);
        // The login page finishes itself on success, which marks the end of the login.
        waitUntil(login::isFinishing);
        assertEquals(userName, UserManager.getUserName());
    }

    /** The mine tab, which replaces the user's record with the server's. */
    private static void loadMineTab() throws Exception {
        HomeMineNewFragment mine = HomeMineNewFragmentTest.show();
        // Two module2 items mark the mine tab as loaded with the server's record.
        waitUntil(() -> mine.module2Adapter.getItemCount() == 2);
    }

    @Test
    public void thePasswordChangesWithTheOldOneAndTheNewOneLogsIn() throws Exception {
        // logged in on the login page, the password remembered
        LoginByAccountActivity login = open(LoginByAccountActivity.class, null);
        login.mEtUserName.setText("player2");
        login.mEtPwd.setText("secret2");
        // Saving the password is what later prefills the new one on the login page.
        login.mPpxCbSavePwd.setChecked(true);
        click(login.mTvLicence);
        click(login.mBtnLogin);
        waitUntil(login::isFinishing);
        click(openAccountSecurity().mLayoutPwd);
        ModifyPwdActivity page = open(ModifyPwdActivity.class, nextStarted());
        // A wrong old password must give an error toast and leave the page open.
        page.etOldPwd.setText("secret1");
        page.etNewPwd.setText("newpass2");
        click(page.findViewById(R.id.btn_submit));
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        page.etOldPwd.setText("secret2");
        click(page.findViewById(R.id.btn_submit));
        waitUntil(page::isFinishing);
        // the login page offers the new password, which logs in
        UserManager.clearLoginInfo();
        LoginByAccountActivity again = open(LoginByAccountActivity.class, null);
        assertEquals("newpass2", again.mEtPwd.getText().toString());
        click(again.mTvLicence);
        click(again.mBtnLogin);
        waitUntil(again::isFinishing);
        assertEquals("player2", UserManager.getUserName());
    }

    @Test
    public void aPhoneAccountSetsItsPasswordBySmsAndMayNotRebind() throws Exception {
        String phone = "13900000007";
        // Request 703 with the phone and type 1, then request 704 with the code the server
        // recorded for that phone; the reply's user is logged in with the phone login type.
        new ApiRequest(703).addParam("phone", phone).addParam("type", 1).send();
        ApiRequest reply = new ApiRequest(704).addParam("phone", phone).addParam("code", AccountApis.smsCodeSentTo(server, phone)).send();
        UserManager.login(UserInfo.parseGson(reply.getData()), UserInfo.LOGIN_TYPE_PHONE);
        loadMineTab();
        AccountSettingActivity security = openAccountSecurity();
        click(security.mLayoutBindPhone);
        // Rebinding is refused with a toast, and no activity starts.
        assertEquals("该账号无法换绑手机号，请联系客服处理", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(security.mLayoutPwd);
        ModifyPwdByPhoneActivity page = open(ModifyPwdByPhoneActivity.class, nextStarted());
        // The SMS page shows the account's own phone.
        assertEquals(phone, page.tvPhone.getText().toString());
        click(page.tvGetCode);
        waitUntil(() -> AccountApis.smsCodeSentTo(server, phone) != null);
        page.etCode.setText(AccountApis.smsCodeSentTo(server, phone));
        page.etNewPwd.setText("phonepw1");
        click(page.findViewById(R.id.btn_submit));
        waitUntil(page::isFinishing);
        // The account's user name is the phone with an "m" in front.
        logInOnLoginPage("m" + phone, "phonepw1");
    }

    /** On the bind page: a phone, its code by SMS, 绑定. */
    private void bind(BindPhoneActivity page, String phone) throws Exception {
        ((EditText) page.findViewById(com.brivivia.sdk.R.id.et_phone)).setText(phone);
        click(page.findViewById(com.brivivia.sdk.R.id.tv_get_code));
        // The code is sent asynchronously, so the helper waits until the server has recorded one.
        waitUntil(() -> AccountApis.smsCodeSentTo(server, phone) != null);
        ((EditText) page.findViewById(com.brivivia.sdk.R.id.et_code)).setText(AccountApis.smsCodeSentTo(server, phone));
        click(page.findViewById(com.brivivia.sdk.R.id.btn_bind));
    }

    @Test
    public void aNewAccountBindsAPhoneThatNoOtherAccountHas() throws Exception {
        new ApiRequest(702).addParam("username", "binder1").addParam("password", "pass1234").send();
        logIn("binder1", "pass1234");
        AccountSettingActivity security = openAccountSecurity();
        click(security.mLayoutBindPhone);
        BindPhoneActivity page = open(BindPhoneActivity.class, nextStarted());
        bind(page, "13800000001");
        // This number is the one the last test finds bound to player1, so the bind is refused.
        waitUntil(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // A second attempt on the same page, with a number no account has.
        bind(page, "13900000031");
        waitUntil(page::isFinishing);
        // The still-open security page updates its phone once the bind finishes.
        assertEquals("13900000031", security.mTvPhone.getText().toString());
    }

    @Test
    public void theBoundPhoneIsMovedWithTheCodesOfBothPhones() throws Exception {
        logIn("player1", "secret1");
        // Loading the mine tab fills UserManager with the server's record, whose coins and VIP
        // level are checked after the move.
        loadMineTab();
        AccountSettingActivity security = openAccountSecurity();
        assertEquals("13800000001", security.mTvPhone.getText().toString());
        click(security.mLayoutBindPhone);
        AppReBindPhoneActivity page = open(AppReBindPhoneActivity.class, nextStarted());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_back).getVisibility());
        // Codes are requested for both phones; the new number must be entered before its code is
        // requested.
        click(page.btnGetOldCode);
        page.etNewPhone.setText("13900000009");
        click(page.btnGetNewCode);
        // Both codes arrive asynchronously, so the test waits for both.
        waitUntil(() -> AccountApis.smsCodeSentTo(server, "13800000001") != null
                && AccountApis.smsCodeSentTo(server, "13900000009") != null);
        page.etOldCode.setText(AccountApis.smsCodeSentTo(server, "13800000001"));
        page.etNewCode.setText(AccountApis.smsCodeSentTo(server, "13900000009"));
        click(page.btnSubmit);
        waitUntil(page::isFinishing);
        assertEquals("13900000009", security.mTvPhone.getText().toString());
        // the account's coins and VIP level stay with it
        assertEquals(35.5, UserManager.getUserInfo().getCoin(), 0);
        assertEquals(2, UserManager.getUserInfo().getIsVip());
        // A fresh login and mine-tab load show that the moved phone is kept by the server, not
        // only in the local record.
        logInOnLoginPage("player1", "secret1");
        loadMineTab();
        assertEquals("13900000009", openAccountSecurity().mTvPhone.getText().toString());
    }
}
