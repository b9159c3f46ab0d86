/*
 * Acts as an error screen whose behaviour is chosen by the "NetworkErrorActivity_IN_TYPE" extra
 * that getIntentData reads. Tapping refresh asks NetworkErrorPresenter for both a network check
 * and the splash app data, and the results come back through the Callback methods. With type 0, a
 * successful network check returns RESULT_OK to the caller and closes the screen. With type 1,
 * splash data containing at least one home tab opens the main activity instead. Pressing back
 * twice within 2 seconds ends the whole app.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import lifecycle.AppExitHelper;

import app.core.AppNavigator;

import log.Logger;

import lifecycle.AppActivityTracker;

import toast.ToastUtils;

import v1.NetworkErrorPresenter;

public class NetworkErrorActivity extends BaseTitleActivity<NetworkErrorPresenter> implements NetworkErrorPresenter.Callback {
    /**
     * Only 0 and 1 are acted on, so any other value makes both success callbacks do nothing.
     */
    public int mErrorType = 0;
    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    public long mLastBackPressTime;

    @Override
    public NetworkErrorPresenter createPresenter() {
        return new NetworkErrorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_network_error;
    }

    @Override
    public void onLoadSplashAppDataFailed() {
        // Shown whatever the error type is.
        ToastUtils.show("网络异常，请切换网络再试");
    }

    @Override
    public void onNetworkCheckResult(boolean success) {
        if (this.mErrorType == 0) {
            if (success) {
                // -1 is Activity.RESULT_OK.
                setResult(-1, new Intent());
                finish();
            } else {
                ToastUtils.show("网络异常，请切换网络再试");
            }
        }
    }

    @Override
    public void onLoadSplashAppDataSuccess(SplashAppDataResp splashAppDataResp) {
        StringBuilder sb = new StringBuilder();
        sb.append("首页顶部tab ==>");
        sb.append("异常页请求成功。onLoadSplashAppDataSuccess");
        Logger.info(sb.toString());
        if (this.mErrorType == 1) {
            // A null response, a null tab list and an empty tab list all count as failure.
            if (splashAppDataResp == null || splashAppDataResp.getHomeTabInfos() == null || splashAppDataResp.getHomeTabInfos().size() <= 0) {
                ToastUtils.show("网络异常，请切换网络再试");
            } else {
                Logger.info("首页顶部tab ==>异常页请求成功。getHomeTabInfos不为空");
                AppNavigator.openMainActivity(1, null);
                finish();
            }
        }
    }

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            this.mErrorType = getIntent().getIntExtra("NetworkErrorActivity_IN_TYPE", 0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8 is View.GONE, which hides the title bar's back view.
        this.mBackView.setVisibility(8);
        Logger.info("首页顶部tab ==>NetworkErrorActivity。onCreate");
        ((AlphaButton) findViewById(R.id.tv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkErrorActivity.this.retryRequest();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN; any other key or action falls through
        // to the default handling.
        if (keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 0) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // For example, a first press at t and a second at t+1500 ms ends the app, while a second
        // press at t+2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - this.mLastBackPressTime > 2000) {
            showToast("再按一次退出");
            this.mLastBackPressTime = System.currentTimeMillis();
        } else {
            // Finishes the tracked activities first, then asks the helper to exit, and calls
            // System.exit as the last step.
            AppActivityTracker.getInstance().finishAllActivities();
            AppExitHelper.getInstance().exitProcess(true);
            System.exit(0);
        }
        return true;
    }

    public final void retryRequest() {
        // Both requests are sent on every tap, and mErrorType decides which result is acted on.
        presenter.requestNetworkCheck();
        presenter.requestSplashAppData();
    }
}
