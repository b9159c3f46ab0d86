/*
 * Runs the launch sequence: reads login and jump data from the start intent, obtains global config
 * from cache or network, gets privacy consent, then starts the SDKs and moves to the next screen.
 * With cached config the privacy step runs at once. Otherwise the reply reaches
 * onGlobalConfigResult and, after a 1.5 second wait, either continues or opens the network error
 * screen, whose OK result restarts requestConfig. Consent is asked again whenever the server's
 * privacy code is newer than the stored version. goNextStep is the single exit; after navigation
 * this activity finishes.
 */
package com.brivivia.android.ui.activity;

import lifecycle.AppExitHelper;

import sdk.SdkInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import b6.PushHelper;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.core.ChannelChecker;
import app.core.UserPreferences;

import analytics.Analytics;

import utils.ActivityUtils;
import util.AppUtils;
import common.PayConfig;
import utils.RestartHelper;

import log.Logger;

import share.ShareSdk;

import cache.CacheHelper;
import display.ImmersiveHelper;

import lifecycle.AppActivityTracker;

import n5.LaunchTracker;

import appcontext.AppContextHelper;
import q5.PrivacyHelper;

import support.OaidHelper;

import v1.SplashPresenter;

import y0.ThirdPartyHelper;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashPresenter.SplashView {
    public static final String TAG = "SplashActivity";
    public TextView tipsView;
    /**
     * Static, so values captured from an SDK launch stay readable after this activity has
     * finished.
     */
    public static String sdkUsername;
    public static String sdkToken;
    public static String sdkUserId;
    /**
     * Extra "jumpdata" takes precedence over the data URI's "jumpdata" query parameter; when
     * neither is present this stays null.
     */
    public String jumpData; //登录后跳转相关
    /**
     * Kept from onCreate so startMainOrGuide and startNetworkErrorActivity can reuse the original
     * extras.
     */
    public Intent launchIntent;
    /** Waits out the pause after the config reply; cleared when the screen is destroyed. */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() { return R.layout.app_activity_splash; }

    @Override
    public SplashPresenter createPresenter() { return new SplashPresenter(this); }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String origin = intent.getStringExtra("from");
            String username = intent.getStringExtra("username");
            String token = intent.getStringExtra("token");
            String userid = intent.getStringExtra("userid");
            String jumpdata = intent.getStringExtra("jumpdata");
            // SDK credentials are taken only when "from" equals "sdk"; other launches leave the
            // static fields as they were.
            if (TextUtils.equals(origin, "sdk")) {
                sdkUsername = username;
                sdkToken = token;
                sdkUserId = userid;
                AppExitHelper.getInstance().resetSdkUser();
            }
            if (!TextUtils.isEmpty(jumpdata)) {
                jumpData = jumpdata;
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    jumpData = uri.getQueryParameter("jumpdata");
                }
            }
        }
    }


    public final void initView() {
        tipsView = findViewById(R.id.tv_tips);
        // Runs before requestConfig, so the tips text is in place while the config loads.
        updateTips();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from startNetworkErrorActivity. An OK result (back online)
        // requests the config again, which leads on to the privacy step.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // A cancelled or failed result leaves the splash waiting with no further request.
            requestConfig();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Immersive mode is set before super.onCreate so it applies before the layout is attached.
        ImmersiveHelper.setImmersive(this, Boolean.TRUE);
        super.onCreate(savedInstanceState);
        LaunchTracker.register(this);
        launchIntent = getIntent();
        initView();
        requestConfig();
    }

    /**
     * Without cached global config, the network reply drives the flow through
     * onGlobalConfigResult. With a cache, the privacy dialog can be shown at once.
     */
    public final void requestConfig() {
        if (!hasCachedConfig()) {
            Logger.debug(TAG,"进入闪屏页，无缓存，发起请求，等待802接口回调。");
            fetchGlobalConfig();
            // The splash app data request runs alongside the config fetch; its callbacks only log,
            // so it does not hold up the flow.
            presenter.loadSplashAppData();
        } else {
            Logger.debug(TAG,"进入闪屏页，有缓存，拉起弹窗。");
            showCachedDialog();
        }
    }



    public final void updateTips() {
        // Test and debug channels never show tips, even when a tips text is configured.
        if (isTestMode()) {
            tipsView.setVisibility(View.GONE);
            return;
        }
        String tips = PayConfig.getInstance().getTips();
        if (!TextUtils.isEmpty(tips)) {
            // Any exception while setting the text hides the view rather than leaving half-set
            // tips showing.
            try {
                tipsView.setText("Tips：" + tips);
                tipsView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    public final void showCachedDialog() {
        try {
            // The cache is read again here rather than trusting hasCachedConfig, so an empty or
            // unreadable entry falls back to a network fetch.
            String cacheData = RestartHelper.getCache(this).get("KEY_SDK_GLOBAL_CONFIG");
            if (TextUtils.isEmpty(cacheData)) {
                Logger.debug(TAG,"==>没缓存，重新请求");
                fetchGlobalConfig();
            } else {
                Logger.debug(TAG,"===有缓存，拉起弹窗。");
                // The cached JSON is applied to the global config before the dialog, because
                // showPrivacyDialog reads the privacy code from SdkGlobalConfig.
                ActivityUtils.bindConfig(cacheData);
                showPrivacyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fetchGlobalConfig();
        }
    }

    public final void showPrivacyDialog() {
        boolean needShow = !PayConfig.getInstance().isPrivacyAgreed();
        Logger.debug(TAG,"==>app splash,读取sp缓存，是否需要弹出, needShow=" + needShow);
        // 隐私协议版本有更新时需要重新弹窗
        int currentVersion = PayConfig.getInstance().getPrivacyVersion();
        int newerVersion = SdkGlobalConfig.getInstance().getPrivacyCode();
        Logger.debug(TAG,"==>app splash,currentVersion=" + currentVersion +
                ",newerVersion =" + newerVersion);
        // Example: stored version 2 and server code 3 clears the earlier agreement and forces the
        // dialog; once agreed, version 3 is stored, so a later launch with code 3 skips it.
        if (newerVersion > currentVersion) {
            PayConfig.getInstance().setPrivacyAgreed(false);
            needShow = true;
            Logger.debug(TAG,"==>app splash,隐私协议有更新, needShow=" + needShow);
        }
        Logger.debug(TAG,"==>app splash,finally,needShow=" + needShow);
        if (needShow) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            // Neither back nor an outside touch can dismiss the dialog, so the user must pick
            // agree or exit.
            permissionDialog.setCancelable(false);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setNegativeButton("暂不使用", SplashActivity::exitApp);
            permissionDialog.setPositiveButton("同意并继续", (v) -> onAgreeClick(newerVersion,v));
            permissionDialog.show();
        } else {
            goNextStep();
        }
    }

    private void onAgreeClick(int newerVersion, View view) {
        // Initialization that depends on consent happens only here, after agreement, and then the
        // version is stored so that the same code does not prompt again.
        PrivacyHelper.init();
        PayConfig.getInstance().setPrivacyAgreed(true);
        PayConfig.getInstance().setPrivacyVersion(newerVersion);
        AppContextHelper.init();
        goNextStep();
    }

    private static void exitApp(View view) {
        // Refusing closes every tracked activity, then ends the process through AppExitHelper and
        // System.exit.
        AppActivityTracker.getInstance().finishAllActivities();
        AppExitHelper.getInstance().exitProcess(true);
        System.exit(0);
    }

    public final void goNextStep() {
        reportQgChoice();
        initSdks();
        navigateAfterSplash();
    }

    public final void reportQgChoice() {
        // Only action types 1 and 2 are reported and clear the flag; any other type leaves the
        // flag set for a later launch.
        if (UserPreferences.getInstance().isNeedReportQgAction()) {
            if (UserPreferences.getInstance().getQgActionType() == 1) {
                Analytics.logEvent("NEW_OPEN_QG_REFUSE_NEXT_APP_START");
                UserPreferences.getInstance().setNeedReportQgAction(false);
            } else if (UserPreferences.getInstance().getQgActionType() == 2) {
                Analytics.logEvent("NEW_OPEN_QG_AGREE_NEXT_APP_START");
                UserPreferences.getInstance().setNeedReportQgAction(false);
            }
        }
    }

    public final void navigateAfterSplash() {
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // MockActivity is chosen when either privacy or protocol flag is 1 and the channel package
        // check has not been passed; a null config goes to main or guide.
        if (configInfo != null && (configInfo.getShowPrivacyFlag() == 1 || configInfo.getShowProtocolFlag() == 1)
                && !UserPreferences.getInstance().isPassedChannelPackage()) {
            startMockActivity();
        }
        else {
            startMainOrGuide();
        }
        // This transition applies to whichever screen was started, and finishing removes the
        // splash from the back stack.
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        finish();
    }

    public final void startMainOrGuide() {
        // An SDK launch goes straight to MainActivity with all original extras, skipping the guide
        // even on first launch.
        if (launchIntent != null
                && TextUtils.equals(launchIntent.getStringExtra("from"), "sdk")) {
            Intent intent;
            intent = new Intent(this, MainActivity.class);
            intent.putExtras(launchIntent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
            finish();
        } else if (UserPreferences.getInstance().isFirstLaunch() && TextUtils.isEmpty(jumpData)) {
            Logger.debug(TAG,"==>SplashActivity,显示三页的新手引导页");
            // Resets the guide's static finished flag so the new guide starts unfinished.
            GuideActivity.guideFinished = false;
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!TextUtils.isEmpty(jumpData)) {
                intent.putExtra("jumpAfterLogin", jumpData);
            }
            startActivity(intent);
        }
    }

    public final void startMockActivity() {
        Intent startIntent = new Intent(this, MockActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
    }

    public final void startNetworkErrorActivity() {
        Intent intent = new Intent(this, NetworkErrorActivity.class);
        // Original extras travel with the error screen, and request code 1 is what
        // onActivityResult checks to retry.
        intent.putExtras(launchIntent);
        startActivityForResult(intent, 1);
    }

    public final void initSdks() {
        // All SDK calls share one try block: an exception from any call skips the ones after it,
        // but navigation still follows in goNextStep.
        try {
            Unicorn.initSdk();
            ShareSdk.setDebugMode(true);
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            OaidHelper.getInstance().init(this);
            SdkInfo.init();
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                    String.valueOf(AppUtils.getChannelId()), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
            CrashReport.setDeviceModel(BaseApplication.getAppContext(), AppUtils.getDeviceModel());
            CacheHelper.init();
            ThirdPartyHelper.init();
            PushHelper.init(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGlobalConfigResult(boolean success) {
        // The outcome is delayed by 1500 ms; onDestroy removes the pending run if the screen
        // closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    showPrivacyDialog();
                } else {
                    startNetworkErrorActivity();
                }
            }
        }, 1500);
    }

    @Override
    public void onDestroy() {
        // A screen closed within the wait runs neither the dialog nor the error screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAppDataLoaded(SplashAppDataResp data) {
        // Both composite-request callbacks only log; neither changes the launch flow.
        Logger.debug(TAG,"==>splash 复合请求成功");
    }

    @Override
    public void onRequestFailed() {
        Logger.debug(TAG,"==>splash 复合请求失败");
    }

    /**
     * Any exception while reading the cache counts as no cache, which sends requestConfig to the
     * network.
     */
    public final boolean hasCachedConfig() {
        boolean hasCache;
        try {
            String configJson = RestartHelper.getCache(this).get("KEY_SDK_GLOBAL_CONFIG");
            hasCache = !TextUtils.isEmpty(configJson);
        } catch (Exception ex) {
            ex.printStackTrace();
            hasCache = false;
        }
        return hasCache;
    }

    /**
     * 是否为不显示提示的渠道
     */
    public static boolean isTestMode() {
        // Static so it needs no instance; updateTips uses it to suppress tips.
        return ChannelChecker.isTestChannel() || ChannelChecker.isDebugChannel();
    }

    /**
     * 默认直接拉去配置
     */
    public final void fetchGlobalConfig() {
        // Delegates to the presenter; requestConfig, showCachedDialog and its error fallback all
        // fetch through here.
        presenter.fetchGlobalConfig();
    }
}
