/*
 * Runs account cancellation as four steps (apply, reminder, verify, result), each a fragment
 * swapped into one container. Presenter callbacks move between the steps: a passed cancellation
 * check leads to the reminder step, and a passed verification opens a confirmation dialog whose
 * button starts the actual cancellation. A successful cancellation stores the returned message and
 * shows the result step. Each request shows a progress dialog that its matching result callback
 * dismisses. Leaving while the result fragment is displayed clears the login state and returns to
 * the main page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AccountCancellationApplyFragment;
import com.brivivia.android.ui.fragment.AccountCancellationResultFragment;
import com.brivivia.android.ui.fragment.AccountCancellationTipFragment;
import com.brivivia.android.ui.fragment.AccountCancellationVerifyFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;
import app.core.SettingPreferences;

import account.UserManager;

import stats.StatsTracker;

import dialog.ConfirmDialog;

import cancellation.AccountCancellationPresenter;

/**
 * 注销账号相关页面
 *
 */
public class AccountCancellationActivity extends BaseTitleActivity<AccountCancellationPresenter> implements AccountCancellationPresenter.Callback {

    public AccountCancellationApplyFragment applyFragment;
    public AccountCancellationTipFragment tipFragment;
    public AccountCancellationVerifyFragment verifyFragment;
    public AccountCancellationResultFragment resultFragment;
    /**
     * Set only when cancellation succeeds, just before the result step is shown, so the result
     * fragment can read it through getResultMessage.
     */
    public String resultMessage;  //注销结果信息

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_account_cancellation;
    }

    @Override
    public AccountCancellationPresenter createPresenter() {
        return new AccountCancellationPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // initFragments must run first because showFragment puts these fields into the container.
        // Without the cancellation_key extra, the flow starts at step 1.
        showFragment(getIntent() != null ? getIntent().getIntExtra("cancellation_key",1) : 1);
    }

    /**
     * Creates one instance of each step; onNewIntent reuses these instances instead of making new
     * ones.
     */
    public final void initFragments() {
        applyFragment = AccountCancellationApplyFragment.newInstance();
        tipFragment = AccountCancellationTipFragment.newInstance();
        verifyFragment = AccountCancellationVerifyFragment.newInstance();
        resultFragment = AccountCancellationResultFragment.newInstance();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent call below sees the new extras rather than the ones
        // that first started the activity.
        setIntent(intent);
        showFragment(getIntent() != null ? getIntent().getIntExtra("cancellation_key",1) : 1);
    }

    @Override
    public void showVerifyStep() {
        showFragment(3);
    }

    @Override
    public void verifyAccount(boolean isPhone, String verifyData) {
        hideSoftInput(this);
        // The progress dialog shown here is dismissed in onVerifyResult once the presenter
        // answers.
        ProgressDialogManager.getInstance().show(isPhone ? "正在验证手机号..." : "正在验证账号...");
        presenter.verifyAccount(isPhone, verifyData);
    }

    @Override
    public void onVerifyResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (success) {
            // On success the verification message is shown in a confirmation dialog. Only its
            // confirm button starts the cancellation, and the answer arrives in
            // onCancellationResult.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, message) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setSizeRatio(0.8, 0.6);
                }
            };
            confirmDialog.setDialogTitle("注销账号确认");
            confirmDialog.setShowTitle(true);
            confirmDialog.setCancelText("取消");
            confirmDialog.setConfirmButton("确认注销", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProgressDialogManager.getInstance().show("正在注销...");
                    presenter.cancelAccount();
                }
            });
            confirmDialog.show();
        } else {
            showToast(TextUtils.isEmpty(message) ? "验证失败" : message);
        }
    }

    @Override
    public void onCancellationResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (success) {
            // The message is stored before step 4 is shown so that the result fragment finds it.
            resultMessage = message;
            showFragment(4);
        } else {
            showToast(TextUtils.isEmpty(message) ? "注销失败" : message);
        }
    }

    @Override
    public void requestCancellationCheck() {
        ProgressDialogManager.getInstance().show("正在验证中...");
        presenter.checkCancellation();
    }

    @Override
    public void onCancellationCheckResult(boolean success, String message) {
        ProgressDialogManager.getInstance().dismiss();
        if (success) {
            // A passed check moves to the reminder step; otherwise the reason is shown in a dialog
            // and the flow stays on the current step.
            showFragment(2);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, message);
            confirmDialog.setCancelText("我知道了");
            confirmDialog.setCancelTextColor(getResources().getColor(R.color.ppx_theme));
            confirmDialog.show();
        }
    }

    /**
     * Logout cleanup runs only when the result fragment occupies the container, so backing out of
     * an earlier step keeps the user signed in. The cleanup runs before super.finish.
     */
    @Override
    public void finish() {
        // 注销完成后退出时清理登录状态
        if (isResultFragmentShown()){
            StatsTracker.reset();
            UserManager.clearLoginInfo();
            SettingPreferences.getInstance().setUserLogout(true);
            AppNavigator.goToMainPage();
        }
        super.finish();
    }

    /**
     * Looks up the fragment currently in the container and returns false if there is none or if it
     * belongs to another step.
     */
    public final boolean isResultFragmentShown() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            Fragment curFragment = fragmentManager.findFragmentById(R.id.layout_container);
            return curFragment instanceof AccountCancellationResultFragment;
        }
        return false;
    }

    // 1 申请，2 提醒，3 验证，4 结果
    public final void showFragment(int showStep) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (showStep) {
            case 1:
                transaction.replace(R.id.layout_container, applyFragment).commitAllowingStateLoss();
                setPageTitle("申请注销账号");
                break;
            case 2:
                transaction.replace(R.id.layout_container, tipFragment).commitAllowingStateLoss();
                setPageTitle("注销账号提醒");
                break;
            case 3:
                transaction.replace(R.id.layout_container, verifyFragment).commitAllowingStateLoss();
                break;
            case 4:
                transaction.replace(R.id.layout_container, resultFragment).commitAllowingStateLoss();
                setPageTitle("注销账号结果");
                break;
        }
    }

    @Override
    public void setPageTitle(String title) {
        // Only delegates to the base implementation.
        super.setPageTitle(title);
    }

    @Override
    public String getResultMessage() {
        return resultMessage;
    }

    @Override
    public void onFinish() {
        // Goes through finish, so the logout cleanup there also applies when the flow is closed
        // through this callback.
        finish();
    }
}
