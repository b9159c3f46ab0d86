/*
 * Shows one strategy article. The id arrives as the intent extra KEY_STRATEGY_ID, the presenter
 * built with it loads the article, and the article's HTML content is rendered in a WebView.
 * onLoadStart and the two result callbacks switch ScrollHelper between its loading view and the
 * content. StrategyWebViewClient handles link taps and never lets the WebView follow a link
 * itself.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.databinding.AppActivityC1StrategyDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.AppNavigator;

import java.net.URLDecoder;

import toast.ToastUtils;

import widget.ScrollHelper;

import presenter.StrategyPresenter;

// 攻略详情
public class Mock1DetailActivity extends BaseTitleActivity<StrategyPresenter>
    implements StrategyPresenter.View {

  public static String STRATEGY_ID_KEY = "KEY_STRATEGY_ID";

  public String strategyId;
  public ScrollHelper loadingHelper;

  public AppActivityC1StrategyDetailBinding binding;

  /**
   * Turns on JavaScript and lays page content out in a single column at overview width.
   */
  public final void setupWebView() {
    WebView webView = binding.webView;
    webView.setHorizontalScrollBarEnabled(false);
    webView.setWebViewClient(new StrategyWebViewClient());

    // 加载WebPage设置
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setLoadWithOverviewMode(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadsImagesAutomatically(true);
  }

  @Override
  public void getIntentData() {
    // Reads the id that createPresenter passes to StrategyPresenter. The id stays null when the
    // intent or the extra is missing.
    Intent intent = getIntent();
    if (intent != null) {
      strategyId = intent.getStringExtra(STRATEGY_ID_KEY);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setPageTitle("游戏攻略");

    setupWebView();

    // Wraps the binding root that createContentView created.
    loadingHelper = new ScrollHelper(binding.getRoot());

    presenter.loadStrategy();
  }

  @Override
  public View createContentView() {
    binding = AppActivityC1StrategyDetailBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public StrategyPresenter createPresenter() {
    return new StrategyPresenter(this, strategyId);
  }

  @Override
  public void onLoadStart() {
    loadingHelper.showLoading();
  }

  @Override
  public void onLoadFailed() {
    loadingHelper.showContent();

    ToastUtils.show("加载失败");
  }

  @Override
  public void onStrategyLoaded(StrategyInfo info) {
    loadingHelper.showContent();

    // When info is null or its content is empty, only the loading view is hidden and the page
    // stays blank.
    if (info != null && !TextUtils.isEmpty(info.getContent())) {
      // The HTML is passed as it is, not URL-decoded; the encoding argument makes non-ASCII
      // content decode as UTF-8.
      binding.webView.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);
    }
  }

  public static class StrategyWebViewClient extends WebViewClient {

    /** 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载 */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
      // While the main activity is alive, every link tap is swallowed and no jump is made.
      if (MockActivity.sActive) {
        return true;
      }
      try {
        if (!TextUtils.isEmpty(url)) {
          // 解析出 jumpdata 字段，直接跳转
          if (url.contains("api2.app.example") && url.contains("jumpdata=")) {
            // Everything after "jumpdata=" (9 characters) is URL-decoded and parsed into a
            // JumpInfo. For example, a tail of a%3Db becomes a=b.
            int fromIndex = url.indexOf("jumpdata=");
            String newUrl = url.substring(fromIndex + 9);
            newUrl = URLDecoder.decode(newUrl);
            if (!TextUtils.isEmpty(newUrl)) {
              AppNavigator.jump(JumpInfo.parse(newUrl));
            }
          }
          // Every path returns true, so the WebView never loads the tapped URL itself. Decode or
          // parse exceptions are only logged.
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }

    /** 网页加载完成后回调 */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    /** 加载产生异常后回调 */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }
  }
}
