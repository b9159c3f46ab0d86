/*
 * Turns on youth mode by having the user choose a password and type it twice. The open button
 * validates both fields and passes the password to the presenter's openYoungMode. The presenter
 * answers through showLoading, hideLoading and onOpenSuccess, which share one progress dialog. On
 * success the cached user info is marked open, other screens are told by broadcast, and a
 * confirmation dialog explains where to turn the mode off; the screen finishes only when that
 * dialog is acknowledged.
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

import dialog.ConfirmDialog;

import v1.YoungModeOpenPresenter;

/**
 * 开启青少年模式
 */
public class YoungModeOpenActivity extends BaseTitleActivity<YoungModeOpenPresenter> implements YoungModeOpenPresenter.YoungModeOpenView {

    @BindView(R.id.et_pwd_1)
    public EditText mEtPwd1;
    @BindView(R.id.et_pwd_2)
    public EditText mEtPwd2;
    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_open;
    }

    @Override
    public YoungModeOpenPresenter createPresenter() {
        return new YoungModeOpenPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("设置青少年模式密码");
        setupViews();
    }

    public final void setupViews() {

    }

    @OnClick({R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                String input1 = mEtPwd1.getText().toString();
                String input2 = mEtPwd2.getText().toString();
                // Checks run in order: the first field must hold at least 4 characters, then both
                // fields must match. For example, "abc" fails the first check, while "abcd" with
                // "abce" fails the second. No upper length or character-set check is made here.
                if (TextUtils.isEmpty(input1) || input1.length() < 4) {
                    showToast("请输入4-16位数字/字母");
                } else if (!TextUtils.equals(input1, input2)) {
                    showToast("两次密码输入不一致");
                } else {
                    presenter.openYoungMode(input2);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogManager.getInstance().show("正在开启中...");
    }

    @Override
    public void hideLoading() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onOpenSuccess() {
        ProgressDialogManager.getInstance().dismiss();

        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // 1 marks the mode as on; YoungModeMainActivity treats any non-zero value as on.
            userInfo.setYoungModState(1);
            LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        }

        ConfirmDialog dlg = new ConfirmDialog(this, "如需关闭模式，请在“我的-青少年模式-关闭青少年模式”进行操作。");
        dlg.setTitle("您已成功开启青少年模式");
        dlg.setPositiveButton("我知道了", v -> onConfirmClicked(v));
        dlg.show();
    }

    private void onConfirmClicked(View view) {
        finish();
    }
}
