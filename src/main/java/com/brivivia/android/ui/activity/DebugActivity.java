/*
 * Debug screen that shows build, channel, account, device and SDK details, and lets the user
 * switch preferences and the server environment. Changing the URL environment or the restore-style
 * flag, or clearing the account cache, shows a toast and then exits the process after 3 s, so the
 * change takes effect on the next launch. In each init method the current value is set before the
 * listener is attached, so the initial setChecked does not trigger a switch or an exit.
 */
package com.brivivia.android.ui.activity;

import sdk.SdkInfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.UserPreferences;

import mvp.BasePresenter;

import account.AccountCacheCleaner;
import account.UserManager;

import utils.RestartHelper;
import util.AppUtils;
import utils.ActivityUtils;

import display.ViewUtils;

import net.UrlEnvironment;

import lifecycle.AppActivityTracker;

import lifecycle.AppExitHelper;

import dialog.ConfirmDialog;

import phone.PhoneRegStateHelper;

import support.OaidHelper;

public class DebugActivity extends BaseTitleActivity {
    @BindView(R.id.cb_mailiang_restore_style)
    public CheckBox mCbMailiangRestoreStyle;
    @BindView(R.id.cb_phone_reg_state)
    public CheckBox mCbPhoneRegState;
    @BindView(R.id.cb_real_download_progress)
    public CheckBox mCbRealDownloadProgress;
    @BindView(R.id.radio_group)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_url_online)
    public RadioButton mRbtnUrlOnline;
    @BindView(R.id.rbtn_url_online_test)
    public RadioButton mRbtnUrlOnlineTest;
    @BindView(R.id.rbtn_url_test)
    public RadioButton mRbtnUrlTest;
    @BindView(R.id.tv_ad_channel_id)
    public TextView mTvAdChannelId;
    @BindView(R.id.tv_android_id)
    public TextView mTvAndroidId;
    @BindView(R.id.tv_channel_id)
    public TextView mTvApkChannelId;
    @BindView(R.id.tv_check_sdk)
    public TextView mTvCheckSdk;
    @BindView(R.id.tv_oaid)
    public TextView mTvOaid;
    @BindView(R.id.tv_sdk_config)
    public TextView mTvSdkConfig;
    @BindView(R.id.tv_user_channel_id)
    public TextView mTvUserChannelId;
    @BindView(R.id.tv_user_info)
    public TextView mTvUserInfo;
    @BindView(R.id.tv_version_code)
    public TextView mTvVersionCode;
    @BindView(R.id.tv_version_name)
    public TextView mTvVersionName;

    /**
     * Checking this box saves the flag and exits the app; the checked state is set first so
     * opening the page does not fire the listener.
     */
    public final void initMailiangRestoreCheckbox() {
        this.mCbMailiangRestoreStyle.setChecked(UserPreferences.getInstance().isMailiangRestoreOriginalStyle());
        this.mCbMailiangRestoreStyle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserPreferences.getInstance().setMailiangRestoreOriginalStyle(isChecked);
            DebugActivity.this.showToast("已切换，即将关闭，请重新打开App");
            DebugActivity.this.exitAppDelayed();
        });
    }

    /**
     * Unlike the restore-style box, this toggle and the phone-registration one only store the
     * value and do not restart the app.
     */
    public final void initDownloadProgressCheckbox() {
        this.mCbRealDownloadProgress.setChecked(UserPreferences.getInstance().isShowRealDownloadProgress());
        this.mCbRealDownloadProgress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserPreferences.getInstance().setShowRealDownloadProgress(isChecked);
        });
    }

    public final void initPhoneRegCheckbox() {
        this.mCbPhoneRegState.setChecked(PhoneRegStateHelper.isEnabled());
        this.mCbPhoneRegState.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PhoneRegStateHelper.setEnabled(isChecked);
        });
    }

    /**
     * Maps environment types 0, 1 and 2 to the three radio buttons; any other type leaves none
     * checked.
     */
    public final void syncUrlRadioButtons() {
        switch (UrlEnvironment.getType()) {
            case 0:
                this.mRbtnUrlOnline.setChecked(true);
                break;
            case 1:
                this.mRbtnUrlOnlineTest.setChecked(true);
                break;
            case 2:
                this.mRbtnUrlTest.setChecked(true);
                break;
        }
    }

    /**
     * Stores the environment type that matches the checked button. An unknown id stores nothing
     * but still runs the clear, the toast and the exit.
     */
    public final void switchUrlEnvironment(int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_url_online:
                UrlEnvironment.setType(0);
                break;
            case R.id.rbtn_url_online_test:
                UrlEnvironment.setType(1);
                break;
            case R.id.rbtn_url_test:
                UrlEnvironment.setType(2);
                break;
        }
        RestartHelper.with(this).clear();
        showToast("已切换环境，即将关闭，请重新打开App");
        exitAppDelayed();
    }

    /**
     * onCreate calls this after setupViews, so syncUrlRadioButtons checks the current button
     * before the listener exists and opening the page does not switch environments.
     */
    public final void initEnvRadioGroup() {
        this.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            DebugActivity.this.switchUrlEnvironment(checkedId);
        });
    }

    /**
     * The 3000 ms delay leaves the toast on screen first. The task then finishes every tracked
     * activity, asks AppExitHelper to exit, and calls System.exit(0).
     */
    public final void exitAppDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppActivityTracker.getInstance().finishAllActivities();
                AppExitHelper.getInstance().exitProcess(true);
                System.exit(0);
            }
        }, 3000L);
    }

    public final void setupViews() {
        setPageTitle("DEBUG");
        this.mTvVersionName.setText(ViewUtils.getVersionName());
        this.mTvVersionCode.setText(String.valueOf(ViewUtils.getVersionCode()));
        this.mTvApkChannelId.setText(String.valueOf(AppUtils.getChannelId()));

        // Account fields are read only when logged in; otherwise each of the three shows "未登录".
        if (UserManager.isLoggedIn()) {
            this.mTvUserChannelId.setText(String.valueOf(UserManager.getUserChannelId()));
            this.mTvAdChannelId.setText(UserManager.getAdChannelId());
            this.mTvUserInfo.setText(UserManager.getUserInfoText());
        } else {
            this.mTvUserChannelId.setText("未登录");
            this.mTvAdChannelId.setText("未登录");
            this.mTvUserInfo.setText("未登录");
        }

        this.mTvOaid.setText(OaidHelper.getInstance().getOaid());
        this.mTvAndroidId.setText(ActivityUtils.getAndroidId());
        this.mTvCheckSdk.setText(SdkInfo.getCheckInfo());
        this.mTvSdkConfig.setText(SdkInfo.getConfigInfo());

        syncUrlRadioButtons();
        initPhoneRegCheckbox();
        initDownloadProgressCheckbox();
        initMailiangRestoreCheckbox();
    }

    /**
     * Asks for confirmation in a dialog attached to the tracked current activity. Only a
     * successful AccountCacheCleaner.clear leads to the delayed exit, and a failure leaves the app
     * running so the user can retry.
     */
    @OnClick(R.id.btn_clear_user_info)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear_user_info) {
            ConfirmDialog dialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), "是否清除账号缓存信息？");
            dialog.setDialogTitle("提示");
            dialog.setCancelText("取消");
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean success = AccountCacheCleaner.clear();
                    if (success) {
                        DebugActivity.this.showToast("清除成功，app即将关闭");
                        DebugActivity.this.exitAppDelayed();
                    } else {
                        DebugActivity.this.showToast("清除异常，请重试");
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        initEnvRadioGroup();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_debug;
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
