/*
 * Lets the user change the youth-mode password by entering the old password and the new one twice,
 * or go to the find-password screen instead. Input is checked locally before the presenter is
 * called, and the presenter reports back through showChangingLoading, onChangeSuccess and
 * onChangeFailed, which drive the shared progress dialog from ProgressDialogManager.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import v1.YoungModeChangePwdPresenter;

/**
 * 功能描述：青少年模式-修改密码
 */

public class YoungModeChangePwdActivity extends BaseTitleActivity<YoungModeChangePwdPresenter> implements YoungModeChangePwdPresenter.YoungModeChangePwdView {

    @BindView(R.id.et_old_pwd)
    public EditText mEtOldPwd;
    @BindView(R.id.et_pwd_1)
    public EditText mEtPwd1;
    @BindView(R.id.et_pwd_2)
    public EditText mEtPwd2;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.layout_find_pwd)
    public LinearLayout mLayoutFindPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("修改青少年模式密码");
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_change_pwd;
    }

    @Override
    public YoungModeChangePwdPresenter createPresenter() {
        return new YoungModeChangePwdPresenter(this);
    }

    /**
     * Empty; all views are bound by annotation, and clicks are routed through onViewClicked.
     */
    public final void setupViews() {
    }

    @OnClick({R.id.btn_confirm, R.id.layout_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_find_pwd:
                AppNavigator.startYoungModeFindPwdActivity();
                break;
            case R.id.btn_confirm:
                // The three fields are read as plain strings and never trimmed, so spaces count as
                // characters.
                String oldPwd = mEtOldPwd.getText().toString();
                String pwd1 = mEtPwd1.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                // Checks run in order and stop at the first failure, so only one toast is shown.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入旧密码");
                    return;
                }

                // Only the minimum length of 4 is checked here; for example "abc" is rejected and
                // "abcd" passes.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() < 4) {
                    showToast("请输入4-16位数字/字母的新密码");
                    return;
                }
                // Compares the two new entries exactly; pwd1 is already known to be non-empty.
                if (!TextUtils.equals(pwd1, pwd2)) {
                    showToast("新密码两次输入不一致");
                    return;
                }
                // pwd2 is sent, and it equals pwd1 at this point.
                presenter.changePassword(oldPwd, pwd2);
                break;
        }
    }

    @Override
    public void showChangingLoading() {
        ProgressDialogManager.getInstance().show("正在修改中...");
    }

    @Override
    public void onChangeSuccess() {
        // Dismisses the shared dialog before leaving the screen.
        ProgressDialogManager.getInstance().dismiss();
        showToast("修改成功");
        finish();
    }

    @Override
    public void onChangeFailed() {
        // On failure only the dialog is dismissed; the screen stays open with the typed values
        // still in place.
        ProgressDialogManager.getInstance().dismiss();
    }
}
