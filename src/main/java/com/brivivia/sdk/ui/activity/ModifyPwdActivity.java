/*
 * Lets a signed-in user change the password by giving the old one. The submit handler rejects an
 * empty field with a toast, then sends both passwords with the session token as request 710. On a
 * successful reply it updates the password stored on the device, but only when one is already
 * stored, and closes the page. The page keeps no presenter; the request and its reply are handled
 * inside the click lambda.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import account.AccountCacheCleaner;
import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Changes the account's password, given the old one (api 710).
 */
public class ModifyPwdActivity extends BaseTitleActivity<BasePresenter<?>> {

    public EditText etOldPwd;
    public EditText etNewPwd;

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter: the request is built and sent straight from the click handler below.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_modify_pwd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("修改密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Both fields are read once on click, so the lambdas below capture these values;
            // editing the fields after submitting does not change what is sent.
            String oldPwd = etOldPwd.getText().toString();
            String newPwd = etNewPwd.getText().toString();
            if (TextUtils.isEmpty(oldPwd)) {
                showToast("请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                showToast("请输入新密码");
                return;
            }
            hideSoftInput(this);
            // The first lambda builds and sends the request, and the second takes its reply. A
            // failed reply shows the server's message and leaves the page open, so the user can
            // correct the input and submit again.
            RequestExecutor.execute(() -> new ApiRequest(710).addParam("token", UserManager.getToken())
                    .addParam("old_password", oldPwd).addParam("password", newPwd).send(), reply -> {
                if (!reply.isSuccess()) {
                    showToast(reply.getMessage());
                    return;
                }
                // a password the device remembers for the account is the new one now
                if (!TextUtils.isEmpty(AccountCacheCleaner.getPassword(UserManager.getUserId()))) {
                    AccountCacheCleaner.savePassword(UserManager.getUserId(), newPwd);
                }
                showToast("密码修改成功");
                finish();
            });
        });
    }
}
