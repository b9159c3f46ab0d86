/*
 * Screen with no visible step of its own that another app starts with its package name to get a
 * login: it readies the phone-login helper, opens login on first resume and reports back through
 * AuthActivity.sendAuthResult. onLoginSuccess sends a positive result after 150 ms; coming back
 * here still logged out sends a negative one. Each finish also moves the task to the back.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import app.core.AppNavigator;
import app.core.PhoneLoginHelper;

import account.UserManager;

import toast.ToastUtils;

import warning.PayWarning;

import presenter.AuthBridgePresenter;

public class AuthBridgeActivity extends BaseMvpActivity<AuthBridgePresenter> implements AuthBridgePresenter.View {

    @BindView(R.id.layout_root_view)
    public LinearLayout mLayoutRootView;
    /**
     * True when the login helper was already initialized at initData; it picks the root layout
     * visibility and whether login opens at once or after 3000 ms.
     */
    public boolean authorized = false;
    public String requestPackage; // 请求授权包名
    /**
     * Separates the opening resume, which starts login, from later ones, which are returns from
     * it.
     */
    public boolean firstResume = true; // 第一次进入

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_auth_bridge;
    }

    @Override
    public AuthBridgePresenter createPresenter() {
        return new AuthBridgePresenter(this);
    }

    @Override
    public void finish() {
        moveTaskToBack(true);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    /**
     * 初始化
     */
    public final void initData() {
        // Starts initialization when needed and shows the root layout during the wait.
        boolean authorized = PhoneLoginHelper.getInstance().isSdkInitialized();
        if (!authorized) {
            PhoneLoginHelper.getInstance().initVerifyHelper();
            this.authorized = false;
        } else {
            this.authorized = true;
        }
        mLayoutRootView.setVisibility(this.authorized?View.GONE:View.VISIBLE);

        requestPackage = getIntent().getStringExtra("INTENT_KEY_PACKAGE_NAME");
        if (TextUtils.isEmpty(requestPackage)) {
            ToastUtils.show("请传递包名");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A later resume while logged out is reported to the requester as a failure.
        if(!firstResume && !UserManager.isLoggedIn()) {
            AuthActivity.sendAuthResult(1, requestPackage, false);
            finish();
        }
        if(firstResume) {
            if(authorized) {
                AppNavigator.openLogin();
            } else {
                // 延迟 3 秒再打开
                PayWarning.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppNavigator.openLogin();
                    }
                }, 3000);
            }
        }
        firstResume = false;
    }

    @Override
    public void onLoginSuccess() {
        // 发送广播，返回授权结果
        PayWarning.postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthActivity.sendAuthResult(1, requestPackage, true);
                finish();
            }
        }, 150);

    }
}
