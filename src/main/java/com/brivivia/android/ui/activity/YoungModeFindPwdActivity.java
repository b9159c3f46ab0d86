/*
 * Shows the youth-mode password recovery page by rendering an HTML string from AppConfig in a
 * WebView. A service button opens the service center with this page's source. No presenter is
 * created for this screen.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;

import v1.YoungModeOpenPresenter;

/**
 * 找回青少年模式密码
 */
public class YoungModeFindPwdActivity extends BaseTitleActivity<YoungModeOpenPresenter> {

    @BindView(R.id.view_webview)
    public WebView mViewWebview;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_find_pwd;
    }

    @Override
    public YoungModeOpenPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("找回青少年模式密码");
        setupViews();
    }

    public final void setupViews() {
        // The WebView is configured before any content loads so its settings apply to the HTML.
        setupWebView();
        // When the configured HTML is null or empty nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(AppConfig.youngModeFindPwdHtml)) {
            // The charset is passed as the encoding. With a base URL call the data is taken
            // as-is, not URL-decoded.
            mViewWebview.loadDataWithBaseURL(null, AppConfig.youngModeFindPwdHtml, "text/html", "UTF-8", null);
        }
    }

    /**
     * Turns on JavaScript and a UTF-8 default text encoding, fits pages to the screen width in a
     * single column, and hides the horizontal scroll bar.
     */
    public final void setupWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }


    @OnClick({R.id.btn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_service:
                AppNavigator.startServiceCenter(getPageSource());
                break;
        }
    }
}
