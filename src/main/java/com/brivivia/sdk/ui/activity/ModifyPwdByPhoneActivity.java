/*
 * Resets the signed-in account's password by an SMS code sent to the account's own phone. The
 * get-code button asks SmsCodePresenter to send the code, and the SmsCodeView callbacks then
 * disable the button and show a countdown. Submit hands the phone, code and new password to
 * ResetPwdPresenter, whose ResetPwdView callbacks toast the outcome and close the page on success.
 * ResetPwdPresenter comes from createPresenter, while SmsCodePresenter is made in onCreate and its
 * countdown is stopped in onDestroy.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.ResetPwdPresenter;
import account.UserManager;
import sms.SmsCodePresenter;

/**
 * Sets a new password for an account that has a phone bound, proven by a code texted to that
 * phone.
 */
public class ModifyPwdByPhoneActivity extends BaseTitleActivity<ResetPwdPresenter> implements ResetPwdPresenter.ResetPwdView, SmsCodePresenter.SmsCodeView {

    public TextView tvPhone;
    public EditText etCode;
    public TextView tvGetCode;
    public EditText etNewPwd;

    /**
     * Made in onCreate rather than through createPresenter, so this page owns the countdown and
     * has to stop it itself.
     */
    public SmsCodePresenter smsCodePresenter;

    @Override
    public ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_modify_pwd_by_phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("修改密码");
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etNewPwd = findViewById(R.id.et_new_pwd);
        tvPhone.setText(UserManager.getPhone());
        smsCodePresenter = new SmsCodePresenter(this);
        // The code goes to the account's own phone (type 3).
        tvGetCode.setOnClickListener(v -> smsCodePresenter.sendSmsCode(UserManager.getUserName(), UserManager.getToken(), UserManager.getPhone(), 3));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only emptiness is checked here; whether the code and the new password are accepted
            // is decided by the server, through the presenter.
            if (TextUtils.isEmpty(etCode.getText())) {
                showToast("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(etNewPwd.getText())) {
                showToast("请输入新密码");
                return;
            }
            hideSoftInput(this);
            presenter.resetPwd(UserManager.getPhone(), etCode.getText().toString(), etNewPwd.getText().toString());
        });
    }

    @Override
    public void onDestroy() {
        // The countdown this page started is ended together with the page, before the base class
        // tears the page down.
        smsCodePresenter.stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onCountdown(int second) {
        // Each tick disables the button, so no second code can be requested while the countdown
        // runs, and shows the seconds left; for example, 42 shows as "42s".
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second + "s");
    }

    @Override
    public void onCountdownFinish() {
        // The button is enabled again once the countdown ends, with a label inviting the user to
        // request a new code.
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");
    }

    @Override
    public void onSendCodeSuccess() {
        showToast("验证码已发送，请注意查收");
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onResetSuccess(String data) {
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void onRequestFailed(String data) {
        showToast(data);
    }
}
