/*
 * Shows a home-tab web page in a WebView and exposes a JavaScript bridge named "BTGO" through
 * which the page reads device, user, network and app-install state and asks for downloads,
 * installs, shares and navigation. Bridge methods hand off to fragment methods. Results that
 * arrive later (download progress, install, share, login) become "javascript:" URLs, which are
 * posted as what=3 messages to WeakHandler so the main thread loads them into the WebView. The
 * WebViewClient and ChromeClient report load progress, titles and errors through the same handler.
 * initView must run before loadUrl, because it creates the handler and the error-view helper that
 * loading uses. Scrolling sets the top bar's background alpha and posts light or dark events on
 * the bus.
 */
package com.brivivia.android.ui2.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeGameWebBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui2.home.widget.ObservableWebView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.core.AppNavigator;
import app.core.ChannelChecker;

import download.DownloadHelper;

import model.ShareOption;

import com.brivivia.framework.base.BaseApplication;

import mvp.BasePresenter;
import account.UserManager;

import utils.ActivityUtils;
import util.AppUtils;
import tools.QrCodeDecoder;
import tools.ShareJsonEncoder;

import report.DownloadReporter;
import log.Logger;

import social.ShareSdk;

import display.ViewUtils;
import download.DownloadTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import bus.EventBus;
import utils.FileUtils;
import util.ImageSaver;
import utils.NetworkUtils;
import toast.ToastUtils;

import params.CommonParamsBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download.DownloadRepository;

import install.InstallManager;
import widget.ScrollHelper;

import presenter.HomePresenter;

import app.dialog.ShareDialog;

/**
 * Serves as the presenter's view callback for download, install and login events and as the share
 * dialog's listener; both paths end in JavaScript callbacks sent to the page.
 */
public class HomeGameWebFragment extends BaseMvpFragment implements HomePresenter.HomeViewCallback,  ShareDialog.ShareListener {

    private static final String TAG = "HomeGameWebFragment";
    private static final String RUN_IN_APP = "isRunInApp";
    private static final String TITLE = "title";
    private static final String OPEN_URL = "openUrl";
    private static final String WEB_URL = "web_url";
    private static final String APPEND_PARAMS = "need_append_common_params";

    /**
     * Names of global JavaScript functions the page is expected to define; each one is invoked as
     * name(quotedArgument) through a javascript: URL loaded into the WebView.
     */
    private static final String CALLBACK_INSTALL = "installAppCallBack";
    private static final String CALLBACK_UNINSTALL = "uninstallAppCallBack";
    private static final String CALLBACK_DELETE_DOWNLOAD = "deleteDownloadCallBack";
    private static final String CALLBACK_DOWNLOAD_ERROR = "downloadErrorCallBack";
    private static final String CALLBACK_PROGRESS_CHANGE = "progressChangeCallBack";
    private static final String CALLBACK_APP_STATE = "getAppStateCallBack";
    private static final String CALLBACK_LOGIN = "invokeLoginCallBack";
    private static final String CALLBACK_CLICK_SHARE = "clickShare";
    /**
     * Bus key plus the two values posted when the top bar turns opaque (light) or returns to
     * transparent (dark).
     */
    private static final String BUS_NOTIFY_CHANGE_TOP_TAB_COLOR = "BUS_NOTIFY_CHANGE_TOP_TAB_COLOR";
    private static final int BUS_NOTIFY_TOP_COLOR_LIGHT = 1001;
    private static final int BUS_NOTIFY_TOP_COLOR_DARK = 1002;

    /**
     * Assigned in createContentView; the view-touching methods below dereference it, so they need
     * the content view to exist.
     */
    public AppFragmentHomeGameWebBinding binding;

    /**
     * Created in initView; every message sender in this class dereferences it, so no sender may
     * run before initView.
     */
    public Handler handler;

    /**
     * Base page URL as last stored by loadUrl, without the appended common parameters; refresh,
     * retry and the same-host link check all use it.
     */
    public String url = "";
    /**
     * title holds the first non-empty title seen; pageTitle is the display and source title and
     * never takes a received title that starts with "http".
     */
    public String title = "";
    public String pageTitle = "";
    /**
     * Set by onReceivedError for main-frame failures, cleared at the start of each loadUrl, and
     * read in onPageFinished to choose between the ready message and the error message.
     */
    public boolean pageLoadError;
    /**
     * Set in onDestroy; WeakHandler and goBackIfPossible check it so late messages or posts do not
     * touch a destroyed WebView.
     */
    public boolean destroyed;
    /**
     * True after setNavVisible(0); while set, showProgressBar leaves the progress bar hidden for
     * later loads.
     */
    public boolean navHidden;
    public boolean appendCommonParams = true;

    /**
     * Replaced on every updateTopBarAlpha call; mutate() gives this copy its own state, so setting
     * its alpha does not change other drawables built from the same colour resource.
     */
    public Drawable toolbarDrawable;
    /**
     * Last vertical scroll offset reported by the WebView; setUserVisibleHint replays it to
     * restore the top bar when the fragment is shown again.
     */
    public int scrollY = 0;

    /**
     * Remember which bus event was posted last so that each light/dark transition is posted once;
     * setUserVisibleHint clears both so the next update posts again.
     */
    public boolean topBarLight = false;
    public boolean topBarDark = false;
    public boolean userVisible = false;
    /**
     * Lets setUserVisibleHint skip its first visible call, which may come before the view and
     * binding exist.
     */
    public boolean firstVisible = true;

    /**
     * Wraps the refresh layout to show or hide the error view and receive load-finished notices;
     * it stays null until the end of initView, and the code null-checks it before use.
     */
    public ScrollHelper statusView;

    /**
     * Holds the fragment through a WeakReference so queued messages do not keep it alive, then
     * routes by what: 0 page ready, 1 show progress, 2 load error, 3 load obj as a URL, 4
     * progress-bar visibility.
     */
    public static class WeakHandler extends Handler {

        public WeakReference<HomeGameWebFragment> fragmentWReference;

        public WeakHandler(HomeGameWebFragment fragment) {
            fragmentWReference = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeGameWebFragment fragment = fragmentWReference.get();
            if (fragment == null || fragment.destroyed) {
                return;
            }
            // what 4 comes from setNavVisible: arg1 0 hides the progress bar, and any other value
            // leaves it unchanged.
            if (msg.what == 4) {
                if (msg.arg1 == 0) {
                    fragment.binding.progressBar.setVisibility(View.GONE);
                }
            } else if (msg.what == 0) {
                fragment.onPageReady();
            } else if (msg.what == 1) {
                fragment.showProgressBar();
            } else if (msg.what == 2) {
                fragment.onPageLoadError();
            } else if (msg.what == 3) {
                // obj holds a complete "javascript:" URL built by one of the callback senders, so
                // loading it runs the page's callback.
                fragment.binding.webView.loadUrl((String) msg.obj);
            }
        }
    }

    /**
     * Reloads the base URL through loadUrl, so common parameters are appended again and the error
     * flag is reset, and then hides the error view.
     */
    private void onRetry(View view) {
        loadUrl(url);
        if (statusView != null) {
            statusView.hideErrorView();
        }
    }

    /**
     * Fragments built here always append common parameters; initArguments from the base class
     * supplies the page-source fields, and this method adds the URL and title to that bundle.
     */
    public static HomeGameWebFragment newInstance(String newUrl, String pageSource, String sourceExtra, String title) {
        HomeGameWebFragment fragment = new HomeGameWebFragment();
        Bundle bundle = fragment.initArguments(pageSource, sourceExtra);

        bundle.putString(WEB_URL, newUrl);
        bundle.putString(TITLE, title);
        bundle.putBoolean(APPEND_PARAMS, true);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike the title callbacks, this sets both fields even when the new title is empty or starts
     * with "http".
     */
    public void setPageTitle(String newTitle) {
        title = newTitle;
        pageTitle = title;
    }

    /**
     * Does nothing while MockActivity.sActive is set or when content is empty. Bridge calls run on
     * a WebView thread, so the dialog is shown through runOnUiThread. If getActivity() returns
     * null because the fragment is detached, the resulting NullPointerException is caught and only
     * printed.
     */
    public void showShareDialog(final String content) {
        if (MockActivity.sActive) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.showWithListener(getActivity(), ShareInfo.fromJson(content), HomeGameWebFragment.this);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the ShareInfo JSON and picks the share method by platform code ("wx", "wxTimeline",
     * "qq", "qqTimeline"). Unknown codes do nothing. A null platform makes the String switch throw
     * NullPointerException, which the catch swallows.
     */
    public final void shareToPlatform(String jsonShareInfo) {
        try {
            ShareInfo shareInfo = ShareInfo.fromJson(jsonShareInfo);
            String platform = shareInfo.getPlatform();
            String shareTitle = shareInfo.getTitle();
            String content = shareInfo.getContent();
            String linkUrl = shareInfo.getLinkUrl();
            String imageUrl = shareInfo.getImageUrl();
            switch (platform) {
                case "wx":
                    ShareSdk.shareToWeChat(shareTitle, content, linkUrl, imageUrl, null);
                    break;
                case "wxTimeline":
                    ShareSdk.shareToWeChatTimeline(shareTitle, content, linkUrl, imageUrl, null);
                    break;
                case "qq":
                    ShareSdk.shareToQQ(shareTitle, content, linkUrl, imageUrl, null);
                    break;
                case "qqTimeline":
                    ShareSdk.shareToQzone(shareTitle, content, linkUrl, imageUrl, null);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        Logger.debug(TAG, "bundle=" + bundle);
        if (bundle != null) {
            url = bundle.getString(WEB_URL);
            appendCommonParams = bundle.getBoolean(APPEND_PARAMS, true);
            if (bundle.containsKey(TITLE)) {
                title = bundle.getString(TITLE);
                pageTitle = title;
            }
            Logger.debug(TAG, "mUrl is " + url);
        }

    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeGameWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Feeds load progress to the progress bar and adopts a document title only when no title is
     * set yet.
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug(TAG, "newProgress:" + newProgress);
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            super.onReceivedTitle(view, newTitle);
            Logger.debug(TAG, "Title:" + newTitle);
            if (!TextUtils.isEmpty(newTitle)) {
                // Only the first non-empty title is kept. An argument title such as "Events"
                // blocks every later document title, while an empty argument lets the first
                // received title through.
                if (TextUtils.isEmpty(title)) {
                    title = newTitle;
                    if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                        pageTitle = title;
                    }
                }
            }
        }

    }

    /**
     * Decides how each navigation is handled; it also reports load completion and main-frame
     * errors to the handler.
     */
    public class WebClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url)){
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                    // URLs that contain this literal load in place with a fixed Referer header and
                    // skip the same-host and parameter logic.
                    if (url.contains("tenpay")) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer","https://pay.ipaynow.cn");
                        view.loadUrl(url, extraHeaders);
                    } else if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost().equalsIgnoreCase(Uri.parse(HomeGameWebFragment.this.url).getHost())) {
                        loadUrl(url);
                    } else {// 外站链接交给浏览器打开，不在带 BTGO 接口的页面里加载
                        ViewUtils.openBrowser(url);
                    }
                } else if (url.startsWith("weixin:")) {//微信
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("未检测到微信客户端，请安装后重试。");
                    }
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {//支付宝
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        showToast("未检测到支付宝客户端，请安装后重试。");
                    }
                } else { // 其他scheme，直接调起手机程序
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            // An empty URL returns false, so the WebView handles it with its default behaviour.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures mark the page as failed; failed sub-resources such as
            // images or scripts are ignored.
            if (request.isForMainFrame()) {
                pageLoadError = true;
            }
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Tells the status helper that loading ended, reads the document title on the main
            // looper, and then shows the error view at once or, after 400 ms, the ready state.
            // Here url is the finished URL passed in, not the field.
            super.onPageFinished(view, url);
            if (statusView != null) {
                statusView.onLoadFinished();
            }
            Logger.debug(TAG, "Loaded Url is " + view.getUrl());
            new Handler(Looper.getMainLooper()).post(() -> loadPageTitle());

            if (pageLoadError || TextUtils.isEmpty(url)) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessageDelayed(0, 400);
            }
        }

        /**
         * Runs after each load finish and overwrites pageTitle with the document title, even if
         * the page or arguments had set one, unless that title is empty or starts with "http".
         */
        private void loadPageTitle() {
            try {
                String pageTitle = binding.webView.getTitle();
                if (!TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    Logger.debug(TAG, "finishTitle:" + pageTitle);
                    HomeGameWebFragment.this.pageTitle = pageTitle;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置导航是否显示
     */
    public void setNavVisible(int visibility) {
        navHidden = visibility == 0;
        Message message = new Message();
        message.what = 4;
        message.arg1 = visibility;
        handler.sendMessage(message);
    }

    public void showProgressBar() {
        // Skipped while navigation is hidden, so a page that asked to hide it does not get the bar
        // back on its next load.
        if (!navHidden) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only fileSize is required; getLong throws if it is missing or not a number, and the method
     * then returns 0. Other fields fall back to "" or 0. When offline it returns 1 but sends
     * downloadErrorCallBack with the file hash instead of queueing the task.
     */
    public int startDownloadTask(String jsonAppInfo) {
        try {
            JSONObject jsonObject = new JSONObject(jsonAppInfo);
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(jsonObject.optString("appId"));
            appInfo.setAppName(jsonObject.optString("appName"));
            appInfo.setPackageName(jsonObject.optString("packageName"));
            appInfo.setFileHash(jsonObject.optString("fileHash"));
            appInfo.setDownloadUrl(jsonObject.optString("downloadUrl"));
            appInfo.setSize(jsonObject.getLong("fileSize"));
            appInfo.setVersionName(jsonObject.optString("versionName"));
            appInfo.setVersionCode(jsonObject.optInt("versionCode"));
            appInfo.setIcon(jsonObject.optString("iconUrl"));

            if (NetworkUtils.isNetworkConnected()) {
                DownloadHelper.addTask(appInfo);
                String from = "H5页面";
                DownloadReporter.reportStart(appInfo, from, getPageSource(), getReportPage());
            } else {
                onDownloadError(appInfo.getFileHash());
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void stopDownloadTask(String hash) {
        DownloadHelper.stop(hash);
    }

    /**
     * Return codes: 1 means the APK file is missing and the task was reset; 2 means the file could
     * not be parsed as a package and was deleted and reset; 0 means installation was handed to
     * InstallManager.
     */
    public int installDownloadedApk(String hash) {
        Logger.debug(TAG, "_installApp" + hash);
        DownloadTask task = DownloadRepository.getTask(hash);
        String path = DownloadHelper.getApkPath(task);
        String easyPath = DownloadHelper.toFilePath(path);
        if (!FileUtils.exists(easyPath)) {
            DownloadHelper.reset(hash);
            return 1;
        }

        // Parsing the package info serves as the validity check; a null result means the file is
        // not a usable package.
        PackageInfo info = ViewUtils.getPackageInfo(getContext(), easyPath);
        if (info == null) {//安装包无法解析时删除并重置
            FileUtils.delete(easyPath);
            DownloadHelper.reset(hash);
            return 2;
        }
        InstallManager.getInstance().install(easyPath);
        return 0;
    }

    public void launchApp(String packageName) {
        Logger.debug(TAG, "_openApp" + packageName);
        ViewUtils.launchApp(getContext(), packageName);
    }

    public void copyToClipboard(String content) {
        ActivityUtils.copyText(content);
    }

    public void dialPhone(String phone) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 95 and 97 take the current page title as their source, or "H5活动" when there is none;
     * every other type takes the fragment's page source. A null parse result is ignored.
     */
    public void openNativePage(String jsonJumpInfo) {
        try {
            JumpInfo jumpInfo = JumpInfo.parse(jsonJumpInfo);
            if (jumpInfo != null) {
                if (jumpInfo.getType() == 95 || jumpInfo.getType() == 97) {
                    if (!TextUtils.isEmpty(pageTitle)) {
                        jumpInfo.setSource(pageTitle);
                    } else {
                        jumpInfo.setSource("H5活动");
                    }
                } else {
                    jumpInfo.setSource(getPageSource());
                }
                AppNavigator.jump(jumpInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyScreenMode(int mode) {
    }

    public void openWebPage(String url) {
        AppNavigator.openWebPage(url, "", getPageSource());
    }
    public void applyShareData(String jsonData) {

    }
    public void finishActivity() {

    }

    /**
     * Returns "" when the user is logged out, when the user info is null, or when serialization
     * throws; otherwise it returns the Gson JSON of UserInfo.
     */
    public String getUserInfoJson() {
        String userInfoString = "";
        if (UserManager.isLoggedIn()) {
            try {
                UserInfo userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    userInfoString = new Gson().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfoString;
    }

    public final String getAppPackageName() {
        try {
            return BaseApplication.getAppContext().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final boolean isShareConfigured() {
        return ChannelChecker.isDefaultChannel();
    }

    public final boolean isInAppRuntime() {
        return ActivityUtils.isInApp();
    }

    public void joinQqGroupByKey(String key, String group) {
        ActivityUtils.joinQQGroup(key, group);
    }
    public void startQqChat(String url) {
        // An http or https value goes in as the second argument with an empty first one; anything
        // else, including empty input, goes in as the first. For example "12345" becomes
        // openQQChat("12345", "").
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            ActivityUtils.openQQChat("", url);
        } else {
            ActivityUtils.openQQChat(url, "");
        }

    }
    public void openInBrowser(String url) {
        ViewUtils.openBrowser(url);
    }

    public void showWebToast(String message) {
        showToast(message);
    }
    public void deleteDownloadTask(String hash) {
        // An unknown hash does nothing; a known task is deleted through DownloadHelper with the
        // flag set to true.
        DownloadTask downloadTask = DownloadRepository.getTask(hash);
        if (downloadTask != null) {
            DownloadHelper.delete(downloadTask, true);
        }
    }

    public void openLoginIfNeeded() {
        if (!UserManager.isLoggedIn()) {
            AppNavigator.openLogin();
        }
    }

    /**
     * Configures the WebView first, makes the top bar taller by the status-bar height, starts its
     * background fully transparent, and then creates the handler and error-view helper that
     * loadUrl and the clients depend on.
     */
    public final void initView() {
        initWebView();
        //手机状态栏高度
        int statusHeight = ActivityUtils.getStatusBarHeight(getActivity());
        int GameLayHeight = binding.topBar.getLayoutParams().height;
        // For example, a 24 px status bar and a 48 px top bar give 72 px. The layout params object
        // is changed in place.
        binding.topBar.getLayoutParams().height = statusHeight + GameLayHeight;
        toolbarDrawable = getResources().getDrawable((R.color.ppx_view_black)).mutate();
        binding.topBar.setBackground(toolbarDrawable);
        toolbarDrawable.setAlpha(0);
        // Each scroll event stores the offset and recomputes the top bar's alpha, so the bar fades
        // in as the page scrolls down.
        binding.webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                scrollY = t;
                updateTopBarAlpha(scrollY);
            }
        });
        handler = new WeakHandler(this);
        //设置刷新时动画的颜色，可以设置4个
        binding.refreshLayout.setProgressViewEndTarget(false, 100);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);// 手指在屏幕上下滑的最小距离， 低于这个距离不会导致下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUrl(url);
            }
        });

        statusView = new ScrollHelper(binding.refreshLayout);
    }

    public void goBackIfPossible() {
        // Posted to the WebView's thread because bridge calls arrive on another thread; the
        // destroyed check covers a post that runs after onDestroy.
        binding.webView.post(() -> {
            if (!destroyed && binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
    }

    /**
     * Turns the given string into a bitmap through QrCodeDecoder and saves it under a timestamped
     * name. A null bitmap, an empty saved path or any exception each show the same failure toast,
     * and an empty input returns silently.
     */
    public final void saveQrCodeImage(String img) {
        try {
            if (TextUtils.isEmpty(img)) {
                return;
            }
            String realImage = "";
            Bitmap bitmap = QrCodeDecoder.decode(img);
            if (bitmap != null) {
                String imageName = "box_" + System.currentTimeMillis() + ".jpg";
                realImage = ImageSaver.save(getContext(), bitmap, imageName);
                if (TextUtils.isEmpty(realImage)) {//保存失败
                    ToastUtils.show("二维码保存失败，请自行截图或者拍照保存");
                } else {
                    ToastUtils.show("二维码保存成功，请到相册查看");
                }
            } else {//保存失败
                ToastUtils.show("二维码保存失败，请自行截图或者拍照保存");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("二维码保存失败，请自行截图或者拍照保存");
        }
    }

    public final void initWebView(){
        //设置js交互接口
        binding.webView.addJavascriptInterface(new JsBridge(), "BTGO");
        binding.webView.setWebChromeClient(new ChromeClient());
        binding.webView.setWebViewClient(new WebClient());
        //设置关闭水平滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebView.setWebContentsDebuggingEnabled(true);
        //设置是否允许第三方cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        WebSettings webSetting = binding.webView.getSettings();
        //支持js
        webSetting.setJavaScriptEnabled(true);
        //默认的编码格式
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        String ua = webSetting.getUserAgentString();
        // Appends "|BTGO/1/<versionName>/<channelId>" to the user agent, so the page can recognise
        // the app; for example version 2.3.0 on channel c1 adds "|BTGO/1/2.3.0/c1".
        ua = ua + "|BTGO/1/" + AppUtils.getVersionName() + "/" + AppUtils.getChannelId();
        webSetting.setUserAgentString(ua);
        //支持本地缓存, 离线加载
        try {
            webSetting.setDatabaseEnabled(true);
            String cacheDir = getContext().getDir("database", Context.MODE_PRIVATE).getAbsolutePath();
            webSetting.setDatabasePath(cacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int version = Build.VERSION.SDK_INT;
        webSetting.setLoadsImagesAutomatically(true);
        //开启DOM storage API功能
        webSetting.setDomStorageEnabled(true);
        //有网络时默认加载，无网络时优先使用缓存
        if (NetworkUtils.isNetworkConnected()) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //API 26 及以上关闭安全浏览检测
        if (version >= Build.VERSION_CODES.O) {
            try {
                webSetting.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError e) {
                e.printStackTrace();
            }
        }
        Logger.debug(TAG, "mode:" + binding.webView.getSettings().getCacheMode());
    }

    public final void loadUrl(String newUrl) {
        // Empty input is ignored with no state change. The raw URL is stored as the base URL, so
        // repeated refreshes do not pile up parameters. The progress message is sent before the
        // load starts.
        if (!TextUtils.isEmpty(newUrl)) {
            pageLoadError = false;
            this.url = newUrl;
            String commonParams = "";
            if (needAppendCommonParams()) {
                String nextCommonParams = CommonParamsBuilder.build();
                // The flag tells CommonParamsBuilder.append whether the URL has a query yet, so it
                // can choose the right separator.
                boolean first = !this.url.contains("?");
                String appendParams = CommonParamsBuilder.append(first, nextCommonParams);
                commonParams = this.url + appendParams;
            } else {
                commonParams = newUrl;
            }
            handler.sendEmptyMessage(1);
            binding.webView.loadUrl(commonParams);
        }
    }

    public final boolean needAppendCommonParams() {
        // Parameters are appended only when the argument flag is set and the stored URL contains
        // one of these host markers, compared in lower case.
        return appendCommonParams
                && (url.toLowerCase().contains("gamehub.example")
                || url.toLowerCase().contains("gamebox")
                || url.toLowerCase().contains("api2.app.playcenter.example".toLowerCase())
                || url.toLowerCase().contains("api.union.playcenter.example".toLowerCase())
                || url.toLowerCase().contains("203.0.113.10:7602".toLowerCase())
        );
    }

    /**
     * Ends the load: hides the bar, stops the pull-to-refresh spinner and turns automatic image
     * loading back on if something turned it off.
     */
    public final void onPageReady(){
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);//关闭SwipeRefreshLayout的刷新动画
        //确保图片自动加载已开启
        if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    /**
     * Stops the same indicators as onPageReady and then shows the error view, whose retry reloads
     * the base URL.
     */
    public final void onPageLoadError(){
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);//关闭SwipeRefreshLayout的刷新动画
        showErrorPage();
    }

    public final void showErrorPage() {
        if (statusView == null) {
            return;
        }
        Logger.debug(TAG, "显示异常");
        statusView.showErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry(view);
            }
        });
    }

    /**
     * JSONObject.quote turns the key into a JavaScript string literal with quotes and escapes; for
     * example ab"c becomes downloadErrorCallBack("ab\"c").
     */
    @Override
    public void onDownloadError(String key) {
        Logger.debug(TAG, "downloadErrorCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_DOWNLOAD_ERROR + "(" + JSONObject.quote(key) + ")";
        handler.sendMessage(message);
    }

    @Override
    public void onInstallCallback(String key) {
        Logger.debug(TAG, "installAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_INSTALL + "(" + JSONObject.quote(key) + ")";
        handler.sendMessage(message);
    }

    @Override
    public void onUninstallApp(String key) {
        Logger.debug(TAG, "uninstallAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_UNINSTALL + "(" + JSONObject.quote(key) + ")";
        handler.sendMessage(message);
    }

    @Override
    public void onDeleteDownload(String fileHash) {
        Logger.debug(TAG, "deleteDownloadCallBack. hash=" + fileHash);
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_DELETE_DOWNLOAD + "(" + JSONObject.quote(fileHash) + ")";
        handler.sendMessage(message);
    }

    @Override
    public void onDownloadProgress(DownloadTask task) {
        if (task == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(task.getAppId());
        String fileHash = task.getFileHash();
        appInfo.setFileHash(fileHash);
        appInfo.setPackageName(task.getPackageName());
        int state = getAppInstallState(appInfo);
        long fileSize = task.getFileSize();
        long readSize = task.getReadSize();
        int speed = task.getProgressInfo().getSpeed();
        int progress = DownloadHelper.getProgress(task);
        long time = speed == 0 ? -1 : (long) ((double) (fileSize - readSize) / (speed * 1024));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fileId", task.getAppId());
            jsonObject.put("fileHash", fileHash);
            jsonObject.put("state", state);
            jsonObject.put("fileSize", fileSize);
            jsonObject.put("readSize", readSize);
            jsonObject.put("progress", String.valueOf(progress));
            jsonObject.put("speed", String.valueOf(speed));
            jsonObject.put("leftTime", String.valueOf(time));

            String jsonProgressInfo = jsonObject.toString();
            Logger.debug(TAG, CALLBACK_PROGRESS_CHANGE + ". jsonStr=" + jsonProgressInfo);
            Message message = new Message();
            message.what = 3;
            message.obj = "javascript:" + CALLBACK_PROGRESS_CHANGE + "(" + JSONObject.quote(jsonProgressInfo) + ")";
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty array sends nothing. Any exception, such as bad JSON or a non-numeric stored
     * versionCode, aborts the whole report, and nothing is sent for any entry.
     */
    public void reportAppStates(String jsonAppList) {
        try {
            JSONArray jsonArray = new JSONArray(jsonAppList);
            if (jsonArray.length() > 0) {
                JSONArray jsonAppStatusList = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject =  jsonArray.getJSONObject(i);
                    String appId = jsonObject.optString("appId");
                    String fileHash = jsonObject.optString("fileHash");
                    String pkg = jsonObject.optString("packageName");

                    int state;

                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppId(appId);
                    appInfo.setFileHash(fileHash);
                    appInfo.setPackageName(pkg);

                    state = getAppInstallState(appInfo);
                    //下载中、待安装时返回进度，下载中另返回速度
                    String progress = "";
                    String speed = "";
                    // States 3 and 5 report progress; only state 3 reports speed, with "KB/s"
                    // removed, so "512KB/s" becomes "512". In state 5 speed stays "".
                    if (state == 3 || state == 5) {
                        DownloadTask task = DownloadRepository.getTask(fileHash);
                        progress = String.valueOf(DownloadHelper.getProgress(task));
                        if (state == 3) {
                            speed = DownloadHelper.getSpeedText(task);
                        }
                        speed = speed.replace("KB/s", "");
                    }

                    long firstInstallTime = 0;//已安装时
                    int versionCode = -1;
                    long downloadTime = 0;//已下载、已安装时
                    long fileSize = 0;//文件总大小
                    long readSize = 0;//已下载大小
                    // Every non-zero state takes its sizes and stored versionCode from the
                    // download task, if one exists; downloadTime is filled only for states 1 and
                    // 2.
                    if (state != 0) {
                        DownloadTask task = DownloadRepository.getTask(fileHash);
                        if (task != null) {
                            if (task.getVersionCode() != null) {
                                versionCode = Integer.parseInt(task.getVersionCode());
                            }
                            if (state == 1 || state == 2) {
                                downloadTime = task.getProgressInfo().getDownloadTime();
                            }
                            fileSize = task.getFileSize();
                            readSize = task.getReadSize();
                        }

                    }
                    // For an installed app, the installed package's versionCode replaces the one
                    // from the download task, and its first install time is added.
                    if (state == 2) {
                        PackageInfo packageInfo = ViewUtils.findPackageInfo(getContext(), pkg);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                            versionCode = packageInfo.versionCode;
                        }
                    }
                    JSONObject jsonAppStatus = new JSONObject();
                    jsonAppStatus.put("appId", appId);
                    jsonAppStatus.put("fileHash", fileHash);
                    jsonAppStatus.put("packageName", pkg);
                    jsonAppStatus.put("state", state);//未安装: 0, 已下载：1 已安装：2 下载中：3，；暂停：4，待安装：5，安装中：6
                    jsonAppStatus.put("versionCode", versionCode);
                    jsonAppStatus.put("progress", progress);
                    jsonAppStatus.put("speed", speed);
                    jsonAppStatus.put("firstInstallTime", firstInstallTime);//已安装时
                    jsonAppStatus.put("downloadTime", downloadTime);//已下载、已安装时
                    jsonAppStatus.put("fileSize", fileSize);//文件总大小
                    jsonAppStatus.put("readSize", readSize);//已下载大小
                    jsonAppStatusList.put(jsonAppStatus);
                }
                sendAppStatesToWeb(jsonAppStatusList.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is sent as one quoted JSON string, so the page's getAppStateCallBack receives text
     * that it must parse itself.
     */
    public void sendAppStatesToWeb(String jsonAppList) {
        Logger.debug(TAG, CALLBACK_APP_STATE + ". jsonAppList=" + jsonAppList);
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_APP_STATE + "(" + JSONObject.quote(jsonAppList) + ")";
        handler.sendMessage(message);
    }

    /**
     * appInfo 只需 fileHash 和 packageName 两个值
     */
    public final int getAppInstallState(AppInfo appInfo) {
        // Priority order: downloading 3, paused 4, ready to install 5, installing 6, installed 2,
        // downloaded 1, else 0. An installed app with a new download in progress therefore reports
        // 3, and an empty hash reports 0 even when the app is installed.
        int state = 0;
        if (appInfo == null || TextUtils.isEmpty(appInfo.getFileHash())) {
            return state;
        }
        String hash = appInfo.getFileHash();
        String pkg = appInfo.getPackageName();
        boolean isInstalled = AppUtils.isAppInstalled(pkg);
        boolean isDownloaded = DownloadHelper.isDownloaded(hash);
        boolean isDownloading = DownloadRepository.isDownloading(hash);
        boolean isReadyToInstall = DownloadHelper.isReadyToInstall(hash);

        boolean isPause = false;
        // The paused state is queried only when the task is not downloading, since downloading
        // takes priority anyway.
        if (!isDownloading) {
            isPause = DownloadRepository.isPaused(hash);
        }

        if (isDownloading) {
            state = 3;
        } else if (isPause) {
            state = 4;
        } else if (isReadyToInstall) {
            state = 5;
        } else if (InstallManager.getInstance().isInstalling(pkg)){ //正在安装中
            state = 6;
        } else if (isInstalled) {
            state = 2;
        } else if (isDownloaded) {
            state = 1;
        }
        return state;
    }

    /**
     * platform is fixed at 1; the other fields come from the utility classes, and the method
     * returns "" if building the JSON throws.
     */
    public String buildDeviceInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", 1);
            jsonObject.put("mid", ActivityUtils.getMachineId());
            jsonObject.put("imei", AppUtils.getImei());
            jsonObject.put("mac", ActivityUtils.getMacAddress());
            jsonObject.put("model", AppUtils.getDeviceModel());
            jsonObject.put("osvc", ViewUtils.getOsCode());
            jsonObject.put("osvn", ViewUtils.getOsVersion());
            jsonObject.put("dm", ViewUtils.getDeviceName());
            jsonObject.put("vc", AppUtils.getVersionCode());
            jsonObject.put("vn", AppUtils.getVersionName());
            jsonObject.put("chl", AppUtils.getChannelId());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passing the builder output through JSONObject makes the bridge return "" instead of
     * malformed text when that output is not a JSON object.
     */
    public String buildCommonParams() {
        try {
            JSONObject jsonObject = new JSONObject(CommonParamsBuilder.build());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The names are matched exactly, so any other string, such as "WIFI" or "5G", and an empty
     * name all give 0.
     */
    public int getNetworkType() {
        String networkType = NetworkUtils.getNetworkTypeName();
        if (!TextUtils.isEmpty(networkType)) {
            if ("wifi".equals(networkType)) {//1 wifi 2 2G 3 3G 4 4G 0 unknow
                return 1;
            } else if ("2G".equals(networkType)) {
                return 2;
            } else if ("3G".equals(networkType)) {
                return 3;
            } else if ("4G".equals(networkType)) {
                return 4;
            }
        }
        return 0;
    }


    public class JsBridge {

        @JavascriptInterface
        public String getCommonParam() {
            Logger.debug(TAG, "getCommonParam");
            return buildCommonParams();
        }

    @JavascriptInterface
    public String getDeviceInfo() {
        Logger.debug(TAG, "getDeviceInfo");
        return buildDeviceInfo();
    }

    /**
     * @param apps [{ appId, fileHash, packageName }]
     */
    @JavascriptInterface
    public void getAppState(String apps) {
        Logger.debug(TAG, "initAppState");
        reportAppStates(apps);
    }

    @JavascriptInterface
    public int getNetType() {
        //Wifi：1 2G：2 3G：3 4G：4
        Logger.debug(TAG, "getNetType");
        return getNetworkType();
    }

    @JavascriptInterface
    public String getUserInfo() {
        Logger.debug(TAG, "getUserInfo");
        return getUserInfoJson();
    }

    @JavascriptInterface
    public int startDownload(String appInfoJson) {
        Logger.debug(TAG, "startDownload");
        return startDownloadTask(appInfoJson);
    }

    @JavascriptInterface
    public void stopDownload(String fileHash) {
        Logger.debug(TAG, "stopDownload");
        stopDownloadTask(fileHash);
    }

    @JavascriptInterface
    public int installApp(String fileHash) {
        Logger.debug(TAG, "installApp");
        return installDownloadedApk(fileHash);
    }

    @JavascriptInterface
    public void openApp(String packageName) {
        Logger.debug(TAG, "openApp");
        launchApp(packageName);
    }

    @JavascriptInterface
    public void copyText(String str) {
        Logger.debug(TAG, "copyText");
        copyToClipboard(str);
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        Logger.debug(TAG, "callPhone");
        dialPhone(phone);
    }

    @JavascriptInterface
    public void jumpToNativePage(String nativeUrl) {
        Logger.debug(TAG, "jumpToNativePage");
        openNativePage(nativeUrl);
    }

    @JavascriptInterface
    public void saveImage(String base64String) {
        Logger.debug(TAG, "saveImage " + base64String);
        saveQrCodeImage(base64String);
    }

    @JavascriptInterface
    public void setScreenMode(int mode) {
        Logger.debug(TAG, "setScreenMode");
        applyScreenMode(mode);
    }

    @JavascriptInterface
    public void openQQChat(String qq) {
        Logger.debug(TAG, "openQQChat");
        startQqChat(qq);
    }

    @JavascriptInterface
    public void openUrl(String jsonUrlInfo) {
        Logger.debug(TAG, OPEN_URL);
        openWebPage(jsonUrlInfo);
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        Logger.debug(TAG, "openBrowser");
        openInBrowser(url);
    }

    @JavascriptInterface
    public void setShareData(String jsonShareInfo) {
        Logger.debug(TAG, "setShareData");
        applyShareData(jsonShareInfo);
    }

    @JavascriptInterface
    public void showTitle(int hide) {
        Logger.debug(TAG, "setIsNav");
        setNavVisible(hide);
    }

    @JavascriptInterface
    public void setTitle(String newTitle) {
        Logger.debug(TAG, "setTitle");
        setPageTitle(newTitle);
    }

    @JavascriptInterface
    public void joinQQGroup(String key, String group) {
        Logger.debug(TAG, "joinQQGroup");
        joinQqGroupByKey(key, group);
    }

    @JavascriptInterface
    public void share(String jsonShareInfo) {
        Logger.debug(TAG, "share");
        showShareDialog(jsonShareInfo);
    }

    @JavascriptInterface
    public void shareImage(final String base64String) {
        Logger.debug(TAG, "shareImage " + base64String);
        shareToPlatform(base64String);
    }

    @JavascriptInterface
    public void showToast(String message) {
        Logger.debug(TAG, "showToast");
        showWebToast(message);
    }

    @JavascriptInterface
    public void finish() {
        Logger.debug(TAG, "finish");
        finishActivity();
    }

    @JavascriptInterface
    public void deleteDownload(String hashString){
        Logger.debug(TAG, "deleteDownload");
        deleteDownloadTask(hashString);
    }

    @JavascriptInterface
    public void invokeLogin() {
        Logger.debug(TAG, "invokeLogin");
        if (isVisibleToUser()) {
            openLoginIfNeeded();
        }
    }

    @JavascriptInterface
    public boolean hasShareConfig() {
        Logger.debug(TAG, "hasShareConfig");
        return isShareConfigured();
    }

    @JavascriptInterface
    public boolean isRunInApp() {
        Logger.debug(TAG, RUN_IN_APP);
        return isInAppRuntime();
    }

    @JavascriptInterface
    public String getAppPkgName() {
        Logger.debug(TAG, "getAppPkgName");
        return getAppPackageName();
    }

    @JavascriptInterface
    public void goBack() {
        Logger.debug(TAG, "goBack");
        goBackIfPossible();
    }
}

    @Override
    public void onShareResult(int requestId, ShareOption shareOption, ShareInfo shareInfo) {
        // A null option is ignored. The callback is clickShare('<type>', "<share JSON>"): the type
        // is passed as a single-quoted string and the encoded share info is JSON-quoted, so type 2
        // gives clickShare('2', "...").
        if (shareOption == null) {
            return;
        }

        int option = shareOption.getType();
        try {
            Message message = new Message();
            message.what = 3;
            String shareCallback = "javascript:" + CALLBACK_CLICK_SHARE + "(" + "'" + option +  "'," + JSONObject.quote(ShareJsonEncoder.encode(shareInfo)) + ")";
            message.obj = shareCallback;
            handler.sendMessage(message);
            Logger.debug(TAG, "onShareOptionSelected shareId = " + option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        binding.webView.removeAllViews();
        binding.webView.stopLoading();
        binding.webView.destroy();
    }

    @Override
    public void onLoginCallback(String userInfoJson) {
        Logger.debug(TAG, "invokeLoginCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:" + CALLBACK_LOGIN + "(" + JSONObject.quote(userInfoJson) + ")";
        handler.sendMessage(message);
    }

    /**
     * alpha = min(255, t * 255 / px(300dp)), and values of 80 or less snap to 0. If 300dp is 900
     * px, t = 300 gives 85 and is kept, t = 270 gives 76 and becomes 0, and t ≥ 900 gives 255. At
     * alpha 0 the bar uses the black colour fully transparent; above 0 it uses white.
     */
    public void updateTopBarAlpha(int t) {
        try {
            int alpha = (int) Math.min(255.0F, t * 255.0F / ViewUtils.dpToPx(300.0F));
            if (alpha <= 80) {
                alpha = 0;
            }
            //背景色渐变
            if (alpha == 0) {
                toolbarDrawable = getResources().getDrawable((R.color.ppx_view_black)).mutate();
            } else {
                toolbarDrawable = getResources().getDrawable((R.color.ppx_view_white)).mutate();
            }
            binding.topBar.setBackground(toolbarDrawable);
            toolbarDrawable.setAlpha(alpha);
            //通知顶部标签栏切换颜色
            if (!topBarLight && alpha > 0) {
                EventBus.post(BUS_NOTIFY_CHANGE_TOP_TAB_COLOR, BUS_NOTIFY_TOP_COLOR_LIGHT, null);
                topBarLight = true;
                topBarDark = false;
            } else if (!topBarDark && alpha == 0){//恢复
                topBarLight = false;
                topBarDark = true;
                EventBus.post(BUS_NOTIFY_CHANGE_TOP_TAB_COLOR, BUS_NOTIFY_TOP_COLOR_DARK, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            topBarLight = false;
            topBarDark = false;
            if(!firstVisible && isAdded()) {
                updateTopBarAlpha(scrollY);
            }
            firstVisible = false;
        }
    }

}
