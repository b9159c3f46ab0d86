/*
 * Runs two server requests from one screen. The code button sends the entered phone with request
 * 21340, and the bind button sends phone and code with request 21341. Both go through
 * RequestExecutor, whose second lambda handles the finished request. A successful bind saves the
 * user parsed from the response data and broadcasts SDKActions.USER_INFO_CHANGED locally before
 * closing.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.sdk.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import account.UserManager;
import api.ApiRequest;
import broadcast.LocalBroadcastHelper;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Binds a phone to the account: a code is sent to the phone by SMS, and the phone with its code
 * is bound; the user's details then change.
 */
public class BindPhoneActivity extends BaseTitleActivity<BasePresenter<?>> {

    private EditText phoneText;
    private EditText codeText;

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter; the requests go straight through RequestExecutor.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_bind_phone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("绑定手机");
        phoneText = findViewById(R.id.et_phone);
        codeText = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            // Only an empty phone is rejected here. Its format is left to the server, whose
            // message is shown when the request fails.
            if (TextUtils.isEmpty(phoneText.getText())) {
                showToast("请输入手机号");
                return;
            }
            RequestExecutor.execute(() -> new ApiRequest(21340).addParam("phone", phoneText.getText().toString()).send(),
                    request -> showToast(request.isSuccess() ? "验证码已发送" : request.getMessage()));
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> RequestExecutor.execute(() -> new ApiRequest(21341)
                .addParam("phone", phoneText.getText().toString()).addParam("code", codeText.getText().toString()).send(), request -> {
            if (!request.isSuccess()) {
                showToast(request.getMessage());
                return;
            }
            // Saves the parsed UserInfo before the broadcast, so receivers of the action read the
            // updated user.
            UserManager.saveUserInfo(new Gson().fromJson(request.getData(), UserInfo.class));
            LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
            showToast("绑定成功");
            finish();
        }));
    }
}
