/*
 * Closes youth mode after the user enters the password. A click on the close button reads the
 * field and hands a non-empty value to the presenter's closeYoungMode. The presenter drives the
 * view through showLoading, hideLoading and onCloseSuccess, which share one progress dialog from
 * ProgressDialogManager. On success the cached user info is marked closed, a user-info-changed
 * broadcast lets other screens refresh, and the screen finishes.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.ProgressDialogManager;

import account.UserManager;

import broadcast.LocalBroadcastHelper;

import v1.YoungModePresenter;

/**
 * 关闭青少年模式
 */
public class YoungModeCloseActivity extends BaseTitleActivity<YoungModePresenter> implements YoungModePresenter.YoungModeView {

    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_close;
    }

    @Override
    public YoungModePresenter createPresenter() {
        return new YoungModePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("关闭青少年模式");
        setupViews();
    }

    public final void setupViews() {

    }

    @OnClick({R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                String input = mEtPwd.getText().toString();
                // Only emptiness is checked here; any other text, of any length or characters,
                // goes straight to the presenter.
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入4-16位数字/字母");
                } else {
                    presenter.closeYoungMode(input);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在关闭中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onCloseSuccess() {
        // The dialog is dismissed here as well, so a success closes it even if hideLoading is not
        // called first.
        ProgressDialogManager.getInstance().dismiss();
        showToast("关闭成功");
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // 0 is the closed state, matching the check in YoungModeMainActivity.updateState. The
            // broadcast goes out only when there is cached user info to change, but the screen
            // finishes either way.
            userInfo.setYoungModState(0);
            LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        }
        finish();
    }
}
