/*
 * Youth-mode hub screen: it renders the configured intro HTML in a WebView and shows whether youth
 * mode is on, based on the cached user info. updateState picks the icon, the label and which
 * buttons appear. It runs once at creation and again whenever the presenter reports
 * onStateChanged. The buttons lead to the open, change-password and close screens through
 * AppNavigator, and opening is gated on login.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;

import account.UserManager;

import v1.YoungModeMainPresenter;

/**
 * 青少年模式
 */
public class YoungModeMainActivity extends BaseTitleActivity<YoungModeMainPresenter> implements YoungModeMainPresenter.YoungModeMainView {
    @BindView(R.id.view_webview)
    public WebView mViewWebview;
    @BindView(R.id.btn_change_pwd)
    public AlphaButton mBtnChangePwd;
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;
    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_state)
    public TextView mTvState;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_main;
    }

    @Override
    public YoungModeMainPresenter createPresenter() {
        return new YoungModeMainPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("青少年模式");
        setupViews();
    }

    public final void setupViews() {
        setupWebView();
        // Same settings-first order as the password recovery screen; empty HTML leaves the WebView
        // blank, but the state views are still updated.
        if (!TextUtils.isEmpty(AppConfig.youngModeHtml)) {
            mViewWebview.loadDataWithBaseURL(null, AppConfig.youngModeHtml, "text/html", "UTF-8", null);
        }
        updateState();
    }

    @OnClick({R.id.btn_open, R.id.btn_change_pwd, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // 开启
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                AppNavigator.openOpen();
                break;
            case R.id.btn_change_pwd:
                // 修改
                AppNavigator.openChangePwd();
                break;
            case R.id.btn_close:
                // 关闭
                AppNavigator.openClose();
                break;
        }
    }

    public final void setupWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Any non-zero state counts as on, so 1 (set by YoungModeOpenActivity) shows the open layout
     * and 0 shows the closed one. With no cached user info the screen falls into the closed
     * layout. The open button and the change/close pair always take opposite visibilities, so
     * exactly one set is visible.
     */
    public final void updateState() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getYoungModState() != 0) {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_open);
            mTvState.setText("青少年模式已开启");
            mBtnOpen.setVisibility(View.GONE);
            mBtnChangePwd.setVisibility(View.VISIBLE);
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_close);
            mTvState.setText("青少年模式未开启");
            mBtnOpen.setVisibility(View.VISIBLE);
            mBtnChangePwd.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateChanged() {
        updateState();
    }
}
