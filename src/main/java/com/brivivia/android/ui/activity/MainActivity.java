/*
 * Main screen activity: a ViewPager of tab fragments built from the bottom-bar list cached in
 * HomeCache, plus the launch splash ad, intent-driven navigation and floating icons. onCreate
 * first sends the launch intent to the SDK handler or to the first-launch and splash logic, then
 * builds the views and pager, then starts the services. The splash path ends in onSplashFinished,
 * which handles the pending intent once and may show the licence guide. Tab types (1 home, 2 game
 * hub, 3 welfare, 4 mine) are turned into pager positions by findBottomTabPosition, and
 * switchToTab works on those positions. Static flags such as splashShowing and welfareGuideShowing
 * are read by code outside this class.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;
import lifecycle.AppExitHelper;

import n5.LaunchTracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import module.ModuleNavigator;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.Unicorn;

import task.TaskRunner;

import app.core.AppNavigator;
import app.core.CountdownManager;
import app.core.GameRecommendScheduler;
import app.core.PendingRunnableHelper;
import app.core.PhoneLoginHelper;
import app.core.PopupQueue;
import app.core.RedDotManager;
import app.core.SdkIntentHandler;
import app.core.SettingPreferences;
import app.core.UpdateChecker;
import app.core.UserPreferences;

import dialog.GuideDialog;

import e3.PendingDownload;

import homedata.DefaultTabs;
import homedata.HomeCache;

import account.UserManager;

import tracking.ActionTracker;
import analytics.Analytics;

import floating.FloatManager;

import utils.ActivityUtils;
import utils.RestartHelper;

import stats.StatsTracker;

import log.Logger;

import share.ShareSdk;

import rank.RankConfig;

import helper.ExposureTracker;
import helper.ImSession;
import display.ImmersiveHelper;
import helper.PathConfig;
import display.ViewUtils;

import loading.LoadingHelper;

import common.CacheUtils;
import bus.EventBus;
import util.ImageSaver;
import toast.ToastUtils;

import com.bumptech.glide.request.target.CustomTarget;

import screen.ScreenHelper;

import com.bumptech.glide.request.transition.Transition;

import app.im.presenter.ImLoginPresenter;

import presenter.AppDataLoader;
import presenter.MainPresenter;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainPresenter.MainView, RedDotManager.RedDotListener, EventBus.BusListener, ImLoginPresenter.ImLoginView {

    /**
     * Inflated in createContentView, and every view access below goes through it.
     */
    private AppActivityMainBinding binding;

    /**
     * Set by handleIntent and never reset, so handlePendingIntent handles the activity's intent at
     * most once per instance; onNewIntent calls handleIntent directly and ignores this flag.
     */
    private boolean intentHandled = false;

    /** This start is the install's first (the stored flag is reset as soon as it is read). */
    private boolean firstLaunch;

    /**
     * Pager pages in the same order as HomeCache.bottomBarInfos, so a bottom-tab position is also
     * a pager index and an index into this list.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Each tab fragment is taken from the fragment manager after recreation (initViews) or created
     * lazily in buildFragmentList; it stays null when no tab of its type exists.
     */
    private HomeGameHubFragment gameHubFragment;
    /**
     * 首页
     */
    private HomeFragment homeFragment;
    /**
     * Created in buildFragmentList only for a tab of type 3.
     */
    private WelfareCenterFragment welfareFragment;
    /**
     * Only assigned when initViews finds a restored instance in the fragment manager;
     * buildFragmentList never creates one.
     */
    private OpenServerListFragment openServerFragment;
    /**
     * 个人中心
     */
    private HomeMineNewFragment mineFragment;

    // 首页适配器
    private MainFragmentPagerAdapter pagerAdapter;

    // 闪屏广告相关
    private SplashInfo pendingSplash;
    /**
     * Static so the listener given to CountdownManager has one holder per process; set in
     * registerCountDownCallback and cleared in onDestroy after the manager is released.
     */
    public static CountdownManager.TimerListener countDownCallback;

    /**
     * Last value from the MSG_CURR_IS_RECOMMEND_PAGE bus message; it starts true so home-tab
     * floats can show before any message arrives, and it gates the banner float and FloatManager
     * visibility.
     */
    private boolean isRecommendPage = true;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms exits.
     */
    private long lastBackPressTime;

    /**
     * True while a splash ad is up; onResume defers handlePendingIntent while it is set, and
     * updateSkipCountdown only skips when it is set. onCreate resets it.
     */
    public static boolean splashShowing;

    /**
     * 全屏闪屏
     */
    private boolean fullScreenSplash = true;
    /**
     * Created lazily by reloadAppData or the MSG_REFRESH_APP_DATA bus message, then reused.
     */
    private AppDataLoader appDataLoader;
    /**
     * Set in onCreate and not cleared anywhere in this class.
     */
    public static boolean appLaunched;
    /**
     * Created at the end of initMainPage with this activity as its view.
     */
    private ImLoginPresenter imLoginPresenter;

    // 各浮标是否已被用户关闭
    private boolean newbieWelfareClosed = false;
    /**
     * The closed flags hide a float until they are reset; onLoginSuccess resets the newbie, tab
     * and video flags but not bannerFloatClosed.
     */
    private boolean floatTabClosed = false;
    private boolean bannerFloatClosed = false;
    private boolean videoFloatClosed = false;

    /**
     * Confirm ends the process helper's work and finishes the activity; cancel leaves everything
     * as it is.
     */
    private final AppExitDialog.ExitListener exitDialogListener = new AppExitDialog.ExitListener() {
        @Override
        public void onConfirm() {
            AppExitHelper.getInstance().exitProcess(false);
            finish();
        }

        @Override
        public void onCancel() {
        }
    };
    /**
     * True while the mine-tab guide overlay is shown; onResume then switches back to the mine tab
     * so the overlay stays over its page.
     */
    public static boolean welfareGuideShowing;

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Opens the game's detail page with a fixed source label for first-launch tracking.
     */
    private static void openGuideGame(AppInfo appInfo) {
        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), "首次启动弹出游戏");
    }

    /**
     * Puts the game in PendingDownload.pending before opening the page, so the detail page finds
     * it on showing; the page opens 500 ms later through a Handler created on the calling thread.
     */
    private static void openGuideGameAndDownload(final AppInfo appInfo) {
        Logger.info("==>MainActivity,引导结束。打开指定游戏并自动下载");
        // the game's page starts the download once it shows
        PendingDownload.pending = appInfo;
        Handler handler = new Handler();
        handler.postDelayed(() -> openGuideGame(appInfo), 500);
    }


    /**
     * Compares the pager index with 0, so it reports whether the first bottom tab is shown,
     * whatever its type; it returns false while the activity is finishing or destroyed.
     */
    public boolean isOnHomeTab() {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        int currentItem = binding.mainPager.getCurrentItem();
        return 0 == currentItem;
    }

    /**
     * Builds the listener that drives the newbie-welfare float countdown; ticks are ignored while
     * the activity is dead or not running, and the timer text only updates while the float is
     * visible.
     */
    private CountdownManager.TimerListener countDownCallback() {
        return new CountdownManager.TimerListener() {
            @Override
            public void onTimerTick(long remainingSeconds, String formattedTime) {
                if (!ActivityUtils.isActivityAlive(MainActivity.this)) {
                    return;
                }
                if (!ActivityUtils.isRunning(MainActivity.this)) {
                    return;
                }
                // 新人福利浮标倒计时
                if (binding.rlFloatViewNewbieWelfare.getVisibility() == View.VISIBLE) {
                    // A tick at 0 or below hides the float instead of showing "00" time text.
                    if (remainingSeconds <= 0) {
                        binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
                    } else {
                        binding.tvWelfareTimer.setVisibility(View.VISIBLE);
                        binding.tvWelfareTimer.setText(formattedTime);
                    }
                }
            }

            @Override
            public void onTimerFinish() {
                // Hides the float without the alive checks that onTimerTick makes.
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Reloads the app data and the recommended games; it is called after login and logout.
     */
    private void reloadAppData() {
        if (appDataLoader == null) {
            appDataLoader = new AppDataLoader(null);
        }
        appDataLoader.load();
        presenter.loadRecommendGames();
    }
    
    /**
     * Picks one of three launch paths. On first launch it opens and downloads the guide game (if
     * any) and clears the stored flag, so the next start takes the other branch. Otherwise, once
     * the main pager guide has been shown, it shows a splash ad if one is cached, or waits 2000 ms
     * and calls onSplashFinished; with the guide not yet shown it posts onSplashFinished at once.
     * The first-launch branch never calls onSplashFinished; onResume posts handlePendingIntent
     * instead.
     */
    private void handleLaunchIntent(Intent intent) {
        // Read before resetFirstLaunch below, so the field keeps this start's value for onResume.
        firstLaunch = UserPreferences.getInstance().isFirstLaunch();
        if (firstLaunch) {
            // 指定游戏信息
            AppInfo appInfo = HomeCache.popAppInfo;
            Logger.info("==>MainActivity,指定游戏信息，sPopAppInfo=" + appInfo);
            if (appInfo != null) {
                TaskRunner.post(() -> openGuideGameAndDownload(appInfo));
            }
            UserPreferences.getInstance().resetFirstLaunch();
            // No splash ad is tied to a first launch, so a confirm click has no jump to follow.
            pendingSplash = null;
        } else {
            if (UserPreferences.getInstance().isMainPagerGuideShowed()) {
                // The in-memory list may be empty after the process restarts, so the parcel cache
                // is tried first.
                if (HomeCache.splashInfos == null
                        || HomeCache.splashInfos.size() == 0) {
                    loadSplashAdCache();
                }
                if (HomeCache.splashInfos != null && HomeCache.splashInfos.size() > 0) {
                    Logger.info("==>MainActivity,显示闪屏广告=" + HomeCache.splashInfos);
                    splashShowing = true;
                    // The layer is shown before the image loads; showSplashAd hides it again if
                    // the image is not on disk.
                    showSplashLayer();
                    SplashInfo splashInfo = pickSplashInfo(HomeCache.splashInfos);
                    showSplashAd(splashInfo);
                    ImmersiveHelper.setStatusBarVisible(MainActivity.this, false);
                } else {
                    // 没有闪屏广告数据，延时后直接进入首页
                    new Handler().postDelayed(this::onSplashFinished, 2000);
                }
            } else {
                TaskRunner.post(new TaskRunner.Callback() {
                    @Override
                    public void run() {
                        onSplashFinished();
                    }
                });
            }
        }
    }

    /**
     * Clears the stored last-login user and the customer-service session, then refreshes red dots,
     * games and app data for a logged-out user. The newbie countdown is stopped and its text
     * hidden, because that countdown belongs to the user who left.
     */
    @Override
    public void onUserLogout() {
        Logger.info("onLogout");
        UserPreferences.getInstance().setLastLoginUserJson(null);
        Unicorn.logout();
        // 重新请求小红点
        RedDotManager.getInstance().requestRedDotInfos();
        // 重新刷新游戏详情数据
        presenter.clearGameInfo();
        presenter.loadRecommendGames();


        reloadAppData();
        // 清除新手福利的倒计时状态
        CountdownManager.getInstance().stopTimer();
        binding.tvWelfareTimer.setVisibility(View.GONE);
    }


    /**
     * The recommend scheduler runs only while the splash layer is hidden and the pager is on index
     * 0; every other state cancels it. It is re-checked on resume, on each touch, on page change
     * and when the splash is skipped.
     */
    private void updateRecommendSchedule() {
        if (binding.layoutSplash.getVisibility() == View.VISIBLE) {
            GameRecommendScheduler.cancel();
        } else if (binding.mainPager.getCurrentItem() == 0) {
            GameRecommendScheduler.schedule();
        } else {
            GameRecommendScheduler.cancel();
        }
    }

    /**
     * Rotates splash ads by checking the stored string of shown image URLs: it returns the first
     * ad whose URL is not in that string. With ads [A, B] and A stored it returns B; with both
     * stored it clears the store and returns A. The check is a substring test on the whole stored
     * string. showSplashAd adds the chosen URL once its image is ready.
     */
    private SplashInfo pickSplashInfo(List<SplashInfo> splashList) {
        if (splashList == null || splashList.size() == 0) {
            return null;
        } else {
            String imgUrlList = UserPreferences.getInstance().getSplashImgUrlList();
            if (!TextUtils.isEmpty(imgUrlList)) {
                for (SplashInfo info : splashList) {
                    if (!imgUrlList.contains(info.getImageUrl())) {
                        return info;
                    }
                }
                // 全部都显示过了
                UserPreferences.getInstance().clearSplashImgUrlList();
            }
            return splashList.get(0);
        }
    }

    /**
     * Handles getIntent() only if no intent has been handled yet; it is called from
     * onSplashFinished and from onResume.
     */
    private void handlePendingIntent() {
        if (!intentHandled) {
            handleIntent(getIntent());
        }
    }

    /**
     * Puts red dot 3's state on the tab of type 4; when no tab has type 4, findBottomTabPosition
     * returns 0 and the dot goes to the first tab.
     */
    private void refreshBottomBarBadges() {
        binding.viewBottombar.setRedDot(findBottomTabPosition(4), RedDotManager.getInstance().isRedDotVisible(3));
    }

    /**
     * With fullScreenSplash set, the status bar is shown before the layer; hideSplashAd hides it
     * again.
     */
    private void showSplashLayer() {
        if (fullScreenSplash) {
            // 全屏闪屏
            showStatusBar();
        }
        binding.layoutSplash.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the mine-tab guide once: only for a logged-in user on the first mine-tab visit, and
     * the stored flag is cleared before the overlay shows. The OK button clears
     * welfareGuideShowing so onResume stops returning to this tab.
     */
    private void showWelfareGuide() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        if (!UserPreferences.getInstance().isFirstClickHomeMineTab()) {
            return;
        }
        UserPreferences.getInstance().setFirstClickHomeMineTab(false);
        showStatusBar();
        binding.layoutTabMineGuide.setVisibility(View.VISIBLE);
        welfareGuideShowing = true;
        binding.btTabMineGuideOk.setOnClickListener(v -> {
            welfareGuideShowing = false;
            hideStatusBar();
            binding.layoutTabMineGuide.setVisibility(View.GONE);
        });
    }

    /**
     * In SDK mode it returns without changing visibility. Otherwise the float is hidden for the
     * isHeguiChannel case, after the user closed it, on pager index 0, or with no
     * AppConfig.newbieWelfareFloat, and it is shown with its timer only while the countdown has
     * seconds left.
     */
    public void refreshNewbieWelfareFloat() {
        if (ViewUtils.isSdkMode()) {
            return;
        }
        if (ViewUtils.isHeguiChannel() || newbieWelfareClosed || binding.mainPager.getCurrentItem() == 0) {
            binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
        } else {
            if (AppConfig.newbieWelfareFloat == null) {
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
            } else {
                long remainingSeconds = CountdownManager.getInstance().getRemainingSecondsValue();
                if (remainingSeconds > 0) {
                    Logger.debug(CountdownManager.TAG, "倒计时参数 显示个人中心tab上的新人福利浮标和倒计时");
                    binding.rlFloatViewNewbieWelfare.setVisibility(View.VISIBLE);
                    binding.tvWelfareTimer.setVisibility(View.VISIBLE);
                } else {
                    Logger.debug(CountdownManager.TAG, "倒计时参数<=0,不显示新人福利浮标");
                    binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills HomeCache.bottomBarInfos from the restart parcel cache, falling back to DefaultTabs
     * when there is no cache or the cached tab list is empty. Each success replaces the list with
     * a new copy. An exception while reading is printed and leaves the list as it was, which may
     * be empty.
     */
    private void loadBottomTabCache() {
        try {
            Parcel parcel = RestartHelper.with(this).getCache("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA");
            if (parcel == null) {
                // 没有缓存数据
                Logger.info("==>首页底部tab数据为空，没缓存，使用默认数据");
                ArrayList<HomeBottomBarInfo> infos = DefaultTabs.getDefault();
                if (infos != null && infos.size() > 0) {
                    HomeCache.bottomBarInfos = new ArrayList<>();
                    HomeCache.bottomBarInfos.addAll(infos);
                }
            } else {
                HomeBottomTabCache cache = HomeBottomTabCache.CREATOR.createFromParcel(parcel);
                if (cache != null && cache.getTabs() != null && cache.getTabs().size() > 0) {
                    HomeCache.bottomBarInfos = new ArrayList<>();
                    HomeCache.bottomBarInfos.addAll(cache.getTabs());
                    Logger.info("==首页底部tab数据为空,获取缓存成功。");
                } else {
                    Logger.info("==>首页底部tab数据为空，缓存没数据，使用默认数据");
                    ArrayList<HomeBottomBarInfo> infos = DefaultTabs.getDefault();
                    if (infos != null && infos.size() > 0) {
                        HomeCache.bottomBarInfos = new ArrayList<>();
                        HomeCache.bottomBarInfos.addAll(infos);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills HomeCache.splashInfos from the restart parcel cache. Unlike the tab cache there is no
     * default, so with no cached ads the list stays empty and handleLaunchIntent takes the 2000 ms
     * path.
     */
    private void loadSplashAdCache() {
        try {
            Parcel parcel = RestartHelper.with(this).getCache("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA");
            if (parcel != null) {
                HomeADSplashCache cache = HomeADSplashCache.CREATOR.createFromParcel(parcel);
                if (cache != null && cache.getSplashList() != null && cache.getSplashList().size() > 0) {
                    HomeCache.splashInfos = new ArrayList<>();
                    HomeCache.splashInfos.addAll(cache.getSplashList());
                    Logger.info("==首页闪屏广告数据为空,使用缓存成功。");
                } else {
                    Logger.info("==首页闪屏广告数据为空,缓存内无数据。");
                }
            } else {
                Logger.info("==首页闪屏广告数据为空,无缓存。");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every closed flag except bannerFloatClosed, so those floats can reappear for the new
     * user. It refreshes red dots and games, runs queued popups (unless launched from the SDK) and
     * the SDK's pending jump, marks the IM session logged in, and reloads app data.
     */
    @Override
    public void onLoginSuccess() {
        Logger.info("MainActivity onLoginSuccess==");
        newbieWelfareClosed = false;
        floatTabClosed = false;
        videoFloatClosed = false;
        // 安排一个待执行任务的检查
        PendingRunnableHelper.getInstance().scheduleRun();
        // 重新请求小红点
        RedDotManager.getInstance().requestRedDotInfos();
        // 清除上次登录的用户游戏信息
        presenter.clearGameInfo();
        presenter.loadRecommendGames();
        if (!SdkIntentHandler.isFromSdk()) {
            PopupQueue.getInstance().execute(true);
        }
        // 执行SDK待执行的跳转事件
        SdkIntentHandler.getInstance().runPendingJump();
        // IM相关
        chat.LoadingHelper.clearGroupCache();
        ImSession.setLoggedIn(true);
        reloadAppData();
    }

    @Override
    public void onSplashError() {
    }

    @Override
    public void onPermissionGranted() {
        presenter.loadRecommendGames();
    }

    /**
     * Driven by the presenter's countdown after onSplashAdReady. For example, 3 shows "跳过（3s）". A
     * value of 0 or below skips the splash only while splashShowing is set, so a late tick after a
     * manual skip does nothing.
     */
    @Override
    public void updateSkipCountdown(int remainingSeconds) {
        if (remainingSeconds > 0) {
            binding.tvCountDown.setVisibility(View.VISIBLE);
            binding.tvCountDown.setText("跳过（" + remainingSeconds + "s）");
        } else if (splashShowing) {
            skipSplash();
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshBottomBarBadges();
    }

    /**
     * The splash layer must be hidden before updateRecommendSchedule so the scheduler sees it gone.
     */
    private void skipSplash() {
        // 预加载游戏推荐位
        presenter.loadRecommendGames();

        hideSplashAd();
        updateRecommendSchedule();
        // Cleared before onSplashFinished, so a later onResume no longer defers
        // handlePendingIntent; onSplashFinished handles the intent right away anyway.
        splashShowing = false;
        onSplashFinished();
    }

    /**
     * Linear search for the first tab whose type matches. An empty list or a missing type gives 0,
     * the first tab. For example, types [1, 2, 4] with type 4 give 2.
     */
    private int findBottomTabPosition(int type) {
        int realPos = 0;
        if (HomeCache.bottomBarInfos != null && HomeCache.bottomBarInfos.size() > 0) {
            for (int pos = 0; pos < HomeCache.bottomBarInfos.size(); pos++) {
                HomeBottomBarInfo info = HomeCache.bottomBarInfos.get(pos);
                if (info.getType() == type) {
                    realPos = pos;
                    break;
                }
            }
        }
        Logger.info("首页计算底部导航栏坐标：接收底部tab类型为=" + type + "，计算后，realPos为：" + realPos);
        return realPos;
    }

    /**
     * Returns the index in HomeCache.homeTabInfos of the first top tab whose subId matches
     * subTabId. It gives 0 for a subTabId of 0 or below, an empty list or no match; tabId is only
     * logged.
     */
    private int findSubTabPosition(int tabId, int subTabId) {
        int subIdPos = 0;
        if (subTabId <= 0) {
            return 0;
        }
        if (HomeCache.homeTabInfos != null && HomeCache.homeTabInfos.size() > 0) {
            for (int pos = 0; pos < HomeCache.homeTabInfos.size(); pos++) {
                HomeTabInfo info = HomeCache.homeTabInfos.get(pos);
                if (info.getSubId() == subTabId) {
                    subIdPos = pos;
                    break;
                }
            }
        }
        Logger.info("首页计算顶部导航栏坐标：接收顶部tab类型为=" + tabId + ",顶部tab子类型为=" + subTabId + "，计算后，子SubId为：" + subIdPos);
        return subIdPos;
    }

    /**
     * Order matters: the post-login jump runs first, then the tab switch, then the IM notification
     * check, and only then is the intent marked handled.
     */
    private void handleIntent(Intent intent) {
        handleJumpAfterLogin(intent);
        handleTabIntent(intent);
        handleImNotification(intent);
        intentHandled = true;
    }

    /**
     * The "jumpAfterLogin" extra is a URL-encoded jump string; it is decoded, parsed into a
     * JumpInfo and followed. Any decode, parse or navigation exception is printed and ignored.
     */
    private void handleJumpAfterLogin(Intent intent) {
        // 处理登录后自动跳转的详情页
        if (intent != null) {
            String jumpInfoUrlStr = intent.getStringExtra("jumpAfterLogin");
            Logger.debug(getClass().getSimpleName(), "" + jumpInfoUrlStr);
            if (!TextUtils.isEmpty(jumpInfoUrlStr)) {
                try {
                    String decodeUrlStr = URLDecoder.decode(jumpInfoUrlStr);
                    JumpInfo jumpInfo = JumpInfo.parse(decodeUrlStr);
                    AppNavigator.jump(jumpInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * "tabId" is a tab type, not a position; 0, below 0 or missing means no switch. "subTabId" is
     * used as the sub-tab as given, but for the home tab it is replaced by the position found for
     * "subTabType", which reads 0 when absent. For example, tabId 1, subTabType 7 and home subIds
     * [3, 7] give switchToTab(findBottomTabPosition(1), 1).
     */
    private void handleTabIntent(Intent intent) {
        if (intent != null) {
            int tabId = intent.getIntExtra("tabId", -1);
            int subId = 0;
            if (tabId <= 0) {
                return;
            }
            subId = intent.getIntExtra("subTabId", subId);
            // 跳转到页面的某个子tab
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                int subTabType = bundle.getInt("subTabType");
                int appRankClassId = bundle.getInt("appRankClassId");
                if (tabId == 1) {
                    // 首页
                    subId = findSubTabPosition(tabId, subTabType);
                    // 处理分类ID
                    if (appRankClassId > 0) {
                        RankConfig.classId = appRankClassId;
                    }
                    EventBus.post("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID", appRankClassId);
                } else if (tabId == 2) {
                    EventBus.post("BUS_GAME_HUB_TO_SHOW_TAB_TYPE", subTabType);
                }
            }
            switchToTab(findBottomTabPosition(tabId), subId);
        }
    }

    /**
     * Redraws three floats from AppConfig. The newbie float follows the same hide rules as
     * refreshNewbieWelfareFloat, the banner shows only on pager index 0 unless closed, and the
     * video float shows unless closed. The activity float is not handled here. It returns early
     * for a dead activity or in SDK mode, leaving visibility unchanged.
     */
    @Override
    public void refreshFloats() {
        Logger.info("MainActivity 拉取appconfig");
        Logger.debug(CountdownManager.TAG, "MainActivity 拉取appconfig=");
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // 更新浮标信息
        if (ViewUtils.isSdkMode()) {
            return;
        }
        if (ViewUtils.isHeguiChannel() || newbieWelfareClosed || binding.mainPager.getCurrentItem() == 0) {
            binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
        } else {
            Logger.debug(CountdownManager.TAG, "onGotAppGlobalConfig FloatInfoNewbieWelfare=" + AppConfig.newbieWelfareFloat);
            loadFloatImage(AppConfig.newbieWelfareFloat, binding.ivFloatViewNewbieWelfare, binding.ivFloatViewNewbieWelfareClose, binding.rlFloatViewNewbieWelfare);
        }
        if (!bannerFloatClosed && binding.mainPager.getCurrentItem() == 0) {
            loadFloatImage(AppConfig.bannerFloat, binding.ivFloatViewBanner, binding.ivFloatViewBannerClose, binding.rlFloatViewBanner);
            FloatManager.attachBanner(binding.layoutFloatBanner, binding.rlFloatViewBanner);
        } else {
            binding.rlFloatViewBanner.setVisibility(View.GONE);
        }
        if (videoFloatClosed) {
            binding.rlFloatViewVideo.setVisibility(View.GONE);
        } else {
            loadFloatImage(AppConfig.videoFloat, binding.ivFloatViewVideo, binding.ivFloatViewVideoClose, binding.rlFloatViewVideo);
        }
    }

    /**
     * An intent from an IM notification opens human service. The activity's stored intent is then
     * replaced with an empty one, so later getIntent() reads find none of its extras.
     */
    private void handleImNotification(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
                AppNavigator.openHumanService();
                setIntent(new Intent());
            }
        }
    }

    /**
     * Only shows an ad whose image is already on disk at PathConfig.imageDir plus the md5 of its
     * URL; otherwise the splash ends at once. The height is the image scaled to screen width,
     * treating screenSize[0] as width and [1] as height. For example, on 1080x2340 with an 80 px
     * status bar, a 1080x1920 image gives 1920, below 2260, so it keeps its scale type, while a
     * 1080x2400 image gives 2400 and is cropped to fill.
     */
    private void showSplashAd(final SplashInfo info) {
        if (info == null) {
            hideSplashAd();
            return;
        }
        String imgFilePath = PathConfig.imageDir + CacheUtils.md5(info.getImageUrl());
        File imgFile = new File(imgFilePath);
        if (imgFile.exists()) {
            Glide.with(this)
                    .load(imgFile)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Logger.info("==>MainActivity,显示闪屏广告");
                            showSplashLayer();
                            binding.tvConfirmButton.setVisibility(View.VISIBLE);
                            try {
                                int statusBarHeight = ActivityUtils.getStatusBarHeight(MainActivity.this);
                                float scaleFactor = 1.0f;
                                int[] screenSize = ViewUtils.getScreenSize();
                                int adHeight = (int) (screenSize[0] * scaleFactor * resource.getIntrinsicHeight() / resource.getIntrinsicWidth());
                                // 界面区域小于广告区域(同时显示不下)
                                if (screenSize[1] - statusBarHeight <= adHeight) {
                                    // 开屏广告图片拉伸以充满屏幕，会丢弃上或下的一部分图片内容
                                    binding.ivSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    // 非全屏闪屏时，图片下移到状态栏之下
                                    if (!fullScreenSplash) {
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSplash.getLayoutParams();
                                        layoutParams.topMargin = statusBarHeight;
                                        binding.ivSplash.setLayoutParams(layoutParams);
                                    }
                                }
                            } catch (Exception e) {
                                // ignore
                            }
                            binding.ivSplash.setImageDrawable(resource);
                            // A compressed copy of the same image fills the background behind the
                            // ad.
                            binding.ivSplashBg.setImageBitmap(ImageSaver.compress(ImageSaver.toBitmap(resource), 100, false));
                            // 通知开始倒计时
                            presenter.onSplashAdReady();
                            pendingSplash = info;
                            // Records the URL so pickSplashInfo picks a different ad next launch.
                            UserPreferences.getInstance().addSplashImgUrl(info.getImageUrl());
                            ActionTracker.trackAction("OPEN_AD_SPLASH");
                            splashShowing = true;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            splashShowing = false;
            hideSplashAd();
            onSplashFinished();
        }
    }

    private void hideSplashAd() {
        if (fullScreenSplash) {
            // 全屏闪屏
            hideStatusBar();
        }
        binding.layoutSplash.setVisibility(View.GONE);
        binding.tvConfirmButton.setVisibility(View.GONE);
    }

    /**
     * Both buttons skip the splash first, so the pending intent is handled before the ad's own
     * jump; only the confirm button follows the chosen ad's jump URL and reports the ad click.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_count_down, R.id.tv_confirm_button})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm_button) {
            skipSplash();
            if (pendingSplash != null && pendingSplash.getJumpUrl() != null) {
                AppNavigator.jump(pendingSplash.getJumpUrl());
            }
            ActionTracker.onEvent("ACTION_CLICK_AD_SPLASH");
        } else if (id == R.id.tv_count_down) {
            skipSplash();
        }
    }

    /**
     * Static flags are reset first, because earlier instances of this activity in the same process
     * may have left them set. The launch intent is dispatched before the views are built, and the
     * bus listeners are registered last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveHelper.setStatusBarVisible(this, true);
        setPageTitle("主界面");
        ScreenHelper.init(this);
        splashShowing = false;
        // nor the mine tab's guide, which an earlier main page may have left open
        welfareGuideShowing = false;
        appLaunched = true;
        FloatManager.init();
        dispatchLaunchIntent(getIntent());
        initViews();
        initMainPage();

        EventBus.register(this, "MSG_REFRESH_APP_DATA");
        EventBus.register(this, "MSG_CURR_IS_RECOMMEND_PAGE");
    }

    /**
     * When the SDK handler takes the intent, the splash is hidden and the first-launch and splash
     * logic is skipped, so firstLaunch stays false for this instance.
     */
    private void dispatchLaunchIntent(Intent launchIntent) {
        if (SdkIntentHandler.getInstance().handleIntent(this, launchIntent)) {
            hideSplashAd();
        } else {
            handleLaunchIntent(launchIntent);
        }
    }

    /**
     * Starts share, update checks and phone verification, registers the newbie countdown listener,
     * and creates the IM login presenter.
     */
    private void initMainPage() {
        // 初始化分享模块
        ShareSdk.init();
        // 加载推荐游戏
        presenter.loadRecommendGames();

        Logger.info("首页,检查更新");

        // 升级检测处理
        UpdateChecker.getInstance().checkUpdate(true);
        // 初始化手机验证相关
        PhoneLoginHelper.getInstance().initVerifyHelper();
        registerCountDownCallback();
        imLoginPresenter = new ImLoginPresenter(this);
    }

    /**
     * The listener is kept in the static field and released in onDestroy.
     */
    private void registerCountDownCallback() {
        countDownCallback = countDownCallback();
        // 添加倒计时监听
        CountdownManager.getInstance().addListener(countDownCallback);
    }


    /**
     * Hides the float when there is no view, no info or no image URL. Otherwise FloatImageTarget
     * waits for Glide to deliver the image, then decides visibility and wires the clicks.
     */
    private void loadFloatImage(final HomeFloatInfo info, final ImageView imgView, final ImageView closeView, final RelativeLayout layout) {
        if (imgView != null && info != null && !TextUtils.isEmpty(info.getImageUrl())) {
            Glide.with(this)
                    .load(info.getImageUrl())
                    .into(new FloatImageTarget(this, info, imgView, layout, closeView));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a float event against the page of the current pager index, only when it is a
     * BaseLifeCycleFragment; an index out of range or an unknown view id reports nothing.
     */
    private void reportFloatClick(int viewId, String eventAttr) {
        int currentItemIndex = binding.mainPager.getCurrentItem();
        if (currentItemIndex < 0
                || fragments == null
                || currentItemIndex >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(currentItemIndex);
        if (!(fragment instanceof BaseLifeCycleFragment)) {
            return;
        }
        BaseLifeCycleFragment baseFragment = (BaseLifeCycleFragment) fragment;
        String pageId = baseFragment.getPageId();
        String pageParam = baseFragment.getPageParam();
        String controlType = "悬浮按钮-";
        if (binding.rlFloatViewNewbieWelfare.getId() == viewId) {
            ModuleNavigator.onModuleEvent(pageId, pageParam, controlType + "新人福利", eventAttr);
        } else if (binding.rlFloatViewActivity.getId() == viewId) {
            ModuleNavigator.onModuleEvent(pageId, pageParam, controlType + "活动", eventAttr);
        } else if (binding.rlFloatViewBanner.getId() == viewId) {
            ModuleNavigator.onModuleEvent(pageId, pageParam, controlType + "banner", eventAttr);
        } else if (binding.rlFloatViewVideo.getId() == viewId) {
            ModuleNavigator.onModuleEvent(pageId, pageParam, controlType + "video", eventAttr);
        }
    }

    /**
     * Records the tab click, then logs the analytics event for its type; other types log nothing.
     * The index must be within bottomBarInfos.
     */
    private void reportBottomTabClick(int index) {
        if (HomeCache.bottomBarInfos == null || HomeCache.bottomBarInfos.size() <= 0) {
            return;
        }
        HomeBottomBarInfo tabInfo = HomeCache.bottomBarInfos.get(index);
        String tabPageId = getPageId();
        String tabPageParam = getPageParam();
        String controlType = tabInfo.getTabName();
        ModuleNavigator.recordClick(tabPageId, tabPageParam, controlType);
        int type = tabInfo.getType();
        switch (type) {
            case 1:
                Analytics.logEvent("NEW_ACTION_CLICK_TAB_MAIN");
                break;
            case 3:
                Analytics.logEvent("NEW_ACTION_CLICK_TAB_MARKET");
                break;
            case 2:
                Analytics.logEvent("NEW_ACTION_CLICK_TAB_GAME_HUB");
                break;
            case 4:
                Analytics.logEvent("NEW_ACTION_CLICK_TAB_MINE");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reschedules what onPause cancelled.
        updateRecommendSchedule();
        LaunchTracker.reset();
        // With the guide finished, the pending intent is handled at once if the main pager guide
        // was shown. Otherwise it is handled on first launch, posted after the guide game (if any)
        // opens.
        boolean userMainPageHintWasShowed = UserPreferences.getInstance().isMainPagerGuideShowed();
        if (GuideActivity.guideFinished) {
            if (userMainPageHintWasShowed) {
                // While a splash ad shows, its end handles the intent.
                if (!splashShowing) {
                    handlePendingIntent();
                }
            } else {
                if (firstLaunch) {
                    TaskRunner.post(new TaskRunner.Callback() {
                        @Override
                        public void run() {
                            handlePendingIntent();
                        }
                    });
                }
            }
        }
        if (!SdkIntentHandler.isFromSdk()) {
            PopupQueue.getInstance().execute(false);
        }
        // Each resume after the main pager guide clears the IM group cache and marks the IM
        // session logged out.
        if (userMainPageHintWasShowed) {
            chat.LoadingHelper.clearGroupCache();
            ImSession.setLoggedIn(false);
        }
        // Returning to the foreground with the mine-tab guide still shown goes back to the mine
        // tab.
        if (welfareGuideShowing) {
            switchToTab(findBottomTabPosition(4), 0);
        }
        // Dismisses any loading indicator left from a page opened from here.
        if (LoadingHelper.isLoading()) {
            LoadingHelper.hide();
        }
    }

    /**
     * Stops the recommend scheduler while in the background; onResume restarts it through
     * updateRecommendSchedule.
     */
    @Override
    public void onPause() {
        super.onPause();
        GameRecommendScheduler.cancel();
    }

    /**
     * SDK intents go first; any other intent is handled even if intentHandled is already set.
     * setIntent is not called, so getIntent() still returns the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!SdkIntentHandler.getInstance().handleIntent(this, intent)) {
            handleIntent(intent);
        }
    }

    /**
     * Back on any page but index 0 goes to the home-type tab. On index 0, a press more than 2000
     * ms after the last recorded one shows the exit dialog, or if no dialog is needed shows a
     * toast and records the time. For example, with a press at t, a second press at t+1500 ms
     * exits and one at t+2500 ms shows the toast again. The time is not recorded when the dialog
     * shows. Every ACTION_DOWN of back is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (binding.mainPager.getCurrentItem() != 0) {
                    switchToTab(findBottomTabPosition(1), 0);
                } else {
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        if (!AppExitDialog.showIfNeeded(exitDialogListener)) {
                            ToastUtils.show("再按一次退出");
                            lastBackPressTime = System.currentTimeMillis();
                        }
                    } else {
                        StatsTracker.trackClick("再次退出盒子");
                        AppExitHelper.getInstance().exitProcess(false);
                        finish();
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Detaches the listeners so they are not called on a destroyed activity, sets the login state
     * to 0 for a logged-in user, releases the countdown and drops the static callback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
        EventBus.unregister(this);
        if (UserManager.isLoggedIn()) {
            UserManager.setLoginState(0);
        }
        CountdownManager.getInstance().release();
        countDownCallback = null;
    }

    /**
     * Every touch on index 0 goes to FloatManager and re-checks the recommend scheduler. An
     * exception from normal dispatch is printed and the event is reported as not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (binding.mainPager.getCurrentItem() == 0) {
            FloatManager.onTouch(event);
        }
        updateRecommendSchedule();
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBusCall(String msgType, Object... data) {
        if ("MSG_REFRESH_APP_DATA".equals(msgType)) {
            //拉取游戏详情
            if (appDataLoader == null) {
                appDataLoader = new AppDataLoader(null);
            }
            appDataLoader.load();
        } else if ("MSG_CURR_IS_RECOMMEND_PAGE".equals(msgType)) {
            // Posters of this message must pass at least one argument; a non-Boolean first value
            // is ignored.
            Object isRecommendPage = data[0];
            if (isRecommendPage instanceof Boolean) {
                //判断当前界面
                this.isRecommendPage = (boolean) isRecommendPage;
                // 显示 / 隐藏 各种浮标
                if (this.isRecommendPage) {
                    FloatManager.show();
                    if (bannerFloatClosed) {
                        binding.rlFloatViewBanner.setVisibility(View.GONE);
                    } else {
                        loadFloatImage(AppConfig.bannerFloat, binding.ivFloatViewBanner, binding.ivFloatViewBannerClose, binding.rlFloatViewBanner);
                        FloatManager.attachBanner(binding.layoutFloatBanner, binding.rlFloatViewBanner);
                    }
                } else {
                    FloatManager.hide();
                    binding.rlFloatViewBanner.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Glide target for one float. It holds the activity, the float info, the image and close
     * views, and the layout. The layout id is compared with the binding's float ids to tell which
     * float it serves, and the same ids pick the closed flag in closeFloat.
     */
    private static class FloatImageTarget extends CustomTarget<Drawable> {
        final HomeFloatInfo info;
        final ImageView imageView;
        final RelativeLayout layout;
        final ImageView closeView;
        final MainActivity activity;

        FloatImageTarget(MainActivity activity, HomeFloatInfo info, ImageView imageView, RelativeLayout layout, ImageView closeView) {
            this.activity = activity;
            this.info = info;
            this.imageView = imageView;
            this.layout = layout;
            this.closeView = closeView;
        }

        /**
         * For a live activity it loads the URL into the image view through the application
         * context. For a logged-in user, visibility of the newbie float is left to
         * refreshNewbieWelfareFloat; any other float, or any float for a logged-out user, is
         * shown. The banner is then forced to match isRecommendPage, and click and close listeners
         * are attached each time.
         */
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            Glide.with(BaseApplication.getAppContext()).load(info.getImageUrl()).into(imageView);
            if (UserManager.isLoggedIn()) {
                if (activity.binding.rlFloatViewNewbieWelfare.getId() == layout.getId()) {
                    // 显示新人福利浮标时刷新
                    activity.refreshNewbieWelfareFloat();
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
            } else {
                layout.setVisibility(View.VISIBLE);
            }
            // Banner只在推荐页显示
            if (activity.binding.rlFloatViewBanner.getId() == layout.getId()) {
                if (activity.isRecommendPage) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
            layout.setOnClickListener(new FloatClickListener(this));
            closeView.setOnClickListener(v -> closeFloat(layout, v));
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // A cleared load hides the float rather than leaving an empty frame.
            layout.setVisibility(View.GONE);
        }

        /**
         * Hides the float and sets its closed flag, so later refreshes keep it hidden until the
         * flag is reset, then reports the close against the current page.
         */
        private void closeFloat(RelativeLayout layout, View view) {
            layout.setVisibility(View.GONE);
            if (activity.binding.rlFloatViewNewbieWelfare.getId() == layout.getId()) {
                activity.newbieWelfareClosed = true;
            } else if (activity.binding.rlFloatViewActivity.getId() == layout.getId()) {
                activity.floatTabClosed = true;
            } else if (activity.binding.rlFloatViewBanner.getId() == layout.getId()) {
                activity.bannerFloatClosed = true;
            } else if (activity.binding.rlFloatViewVideo.getId() == layout.getId()) {
                activity.videoFloatClosed = true;
            }
            activity.reportFloatClick(layout.getId(), "点击关闭");
        }
    }

    /**
     * Follows the float's own jump, except on the newbie float. There a logged-out user is sent to
     * login, and a logged-in user gets AppConfig.newbieWelfareJump with its source set, if
     * present. The click is reported after the jump.
     */
    private static class FloatClickListener implements View.OnClickListener {
        final FloatImageTarget target;

        FloatClickListener(FloatImageTarget target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            JumpInfo jumpInfo = target.info.getJumpInfo();
            if (target.activity.binding.ivFloatViewNewbieWelfare == target.imageView) {
                // 新人福利浮标
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show("请先登录");
                    AppNavigator.openLogin();
                    return;
                } else {
                    jumpInfo = AppConfig.newbieWelfareJump;
                    if (jumpInfo != null) {
                        jumpInfo.setSource("盒子首页悬浮窗进入新人福利H5界面");
                    }
                }
            }
            AppNavigator.jump(jumpInfo);
            target.activity.reportFloatClick(target.layout.getId(), "点击跳转");
        }
    }

    /**
     * Clicking another tab reports it and switches with sub-tab -1. Clicking the current tab
     * triggers a reselect or scroll-to-top chosen by position, not by type; position 3 scrolls the
     * mine page and then reaches the default case, which only breaks. Page swipes also go through
     * switchToTab so floats and the status bar follow the page.
     */
    private void setupBottomBarListeners() {
        binding.viewBottombar.setOnItemClickListener(new AppBottomBar.OnItemClickListener() {
            @Override
            public void onItemClick(HomeBottomBarInfo itemInfo) {
                int pos = itemInfo.getPosition();
                if (pos != binding.mainPager.getCurrentItem()) {
                    reportBottomTabClick(pos);
                    switchToTab(pos, -1);
                } else {
                    switch (pos) {
                        case 0:
                            if (homeFragment != null) {
                                homeFragment.onReselected();
                            }
                            break;
                        case 1:
                            if (gameHubFragment != null) {
                                gameHubFragment.onReselected();
                            }
                            break;
                        case 2: {
                            if (welfareFragment != null) {
                                welfareFragment.scrollToTop();
                            }
                            if (openServerFragment != null) {
                                openServerFragment.scrollToTop();
                            }
                            break;
                        }
                        case 3: {
                            if (mineFragment != null) {
                                mineFragment.scrollToTop();
                            }
                        }
                        default:
                            break;
                    }
                }
            }
        });
        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs before switchToTab so the scheduler sees the new pager index.
                updateRecommendSchedule();
                switchToTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Runs the current intent unless it was already handled, then shows the licence guide for a
     * new install.
     */
    private void onSplashFinished() {
        // Order: pending intent, then the licence guide, then ViewUtils.clearPendingLaunch.
        handlePendingIntent();
        showGuideIfNeeded();
        ViewUtils.clearPendingLaunch();
    }

    /**
     * Shows the licence guide dialog only for a new install whose licence has not been shown.
     */
    private void showGuideIfNeeded() {
        if (ViewUtils.isNewUserInstall()) {
            // 新安装显示
            if (!SettingPreferences.getInstance().hasShowedLicence()) {
                new GuideDialog(this).show();
            }
        }
    }

    @Override
    public void showLoginError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg);
        }
    }

    @Override
    public void onImLoginStart() {
    }

    /**
     * Re-checks queued runnables, which may have waited for IM login.
     */
    @Override
    public void onImLoginSuccess() {
        PendingRunnableHelper.getInstance().scheduleRun();
    }

    /**
     * An out-of-range position throws inside and is swallowed, leaving the current tab unchanged.
     */
    private void switchToTab(int position, int subTabType) {
        try {
            if (HomeCache.bottomBarInfos != null && HomeCache.bottomBarInfos.size() != 0) {
                // setCurrentItem fires onPageSelected, which calls switchToTab with sub-tab -1,
                // when the page changes. switchToPage below runs last, so the sub-tab passed here
                // wins.
                binding.viewBottombar.setSelectedItem(HomeCache.bottomBarInfos.get(position));
                binding.mainPager.setCurrentItem(position);
                switchToPage(position, subTabType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null tab entry counts as type 1. FloatManager shows only on a type-1 page that is the
     * recommend page. Each type sets the status bar and the float row, passes the sub-tab to its
     * fragment (type 3 ignores it), and reports the page to FloatManager. Type 4 also clears red
     * dot 3, which refreshBottomBarBadges shows on this tab, and may show the welfare guide.
     */
    private void switchToPage(int position, int subTabType) {
        int type;
        if (HomeCache.bottomBarInfos.get(position) != null) {
            type = HomeCache.bottomBarInfos.get(position).getType();
        } else {
            type = 1;
        }
        if (type == 1 && isRecommendPage) {
            FloatManager.show();
        } else {
            FloatManager.hide();
        }
        switch (type) {
            case 1:
                ImmersiveHelper.setStatusBarVisible(this, false);
                binding.llFloat.setVisibility(View.VISIBLE);
                if (homeFragment != null) {
                    homeFragment.switchSubTab(subTabType);
                    FloatManager.reportPage(homeFragment.getPageId(), homeFragment.getPageParam());
                }
                // refreshFloats redraws the floats, and the newbie float is then hidden, so it
                // never shows on the home tab.
                refreshFloats();
                binding.rlFloatViewNewbieWelfare.setVisibility(View.GONE);
                break;
            case 2:
                ImmersiveHelper.setStatusBarVisible(this, false);
                binding.llFloat.setVisibility(View.GONE);
                if (gameHubFragment != null) {
                    gameHubFragment.switchSubTab(subTabType);
                    FloatManager.reportPage(gameHubFragment.getPageId(), gameHubFragment.getPageParam());
                }
                break;
            case 3:
                ImmersiveHelper.setStatusBarVisible(this, false);
                binding.llFloat.setVisibility(View.GONE);
                if (welfareFragment != null) {
                    FloatManager.reportPage(welfareFragment.getPageId(), welfareFragment.getPageParam());
                }
                break;
            case 4:
                ImmersiveHelper.setStatusBarVisible(this, false);
                binding.llFloat.setVisibility(View.VISIBLE);
                refreshFloats();
                // On the mine tab only the newbie and banner floats may stay after refreshFloats;
                // the activity and video floats are hidden.
                binding.rlFloatViewActivity.setVisibility(View.GONE);
                binding.rlFloatViewVideo.setVisibility(View.GONE);
                RedDotManager.getInstance().clearRedDot(3);
                if (mineFragment != null) {
                    FloatManager.reportPage(mineFragment.getPageId(), mineFragment.getPageParam());
                }
                showWelfareGuide();
                break;
        }
    }

    /**
     * Rebuilds the page list in bottomBarInfos order, reusing existing fragments. A tab of a type
     * outside 1 to 4 adds no page, so bottom-tab positions match pager indexes only while every
     * tab has one of those types.
     */
    private void buildFragmentList() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (HomeCache.bottomBarInfos != null && HomeCache.bottomBarInfos.size() > 0) {
            for (int pos = 0; pos < HomeCache.bottomBarInfos.size(); pos++) {
                HomeBottomBarInfo tabInfo = HomeCache.bottomBarInfos.get(pos);
                switch (tabInfo.getType()) {
                    case 1: {
                        if(homeFragment == null){
                            homeFragment = HomeFragment.newInstance();
                        }
                        fragments.add(homeFragment);
                        break;
                    }
                    case 4: {
                        if (mineFragment == null) {
                            mineFragment = HomeMineNewFragment.newInstance();
                        }
                        fragments.add(mineFragment);
                        break;
                    }
                    case 3:
                        if (welfareFragment == null) {
                            welfareFragment = WelfareCenterFragment.newInstance();
                        }
                        fragments.add(welfareFragment);
                        break;
                    case 2:
                        if (gameHubFragment == null) {
                            gameHubFragment = HomeGameHubFragment.newInstance();
                        }
                        fragments.add(gameHubFragment);
                        break;
                }
            }
        }
    }

    /**
     * Tab data must be loaded before anything else, because the bottom bar and the page list are
     * built from it. After recreation the fragment manager already holds the old fragments, so
     * they are taken back instead of creating duplicates. The offscreen limit equals the page
     * count, which keeps every page alive. Listeners are set before the first switch to the
     * home-type tab.
     */
    private void initViews() {
        // 加载首页底部tab
        loadBottomTabData();
        binding.viewBottombar.bind(this);
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() >= 1) {
                for (Fragment f : fragmentList) {
                    if (f instanceof HomeFragment) {
                        homeFragment = (HomeFragment) f;
                    } else if (f instanceof HomeGameHubFragment) {
                        gameHubFragment = (HomeGameHubFragment) f;
                    } else if (f instanceof WelfareCenterFragment) {
                        welfareFragment = (WelfareCenterFragment) f;
                    } else if (f instanceof OpenServerListFragment) {
                        openServerFragment = (OpenServerListFragment) f;
                    } else if (f instanceof HomeMineNewFragment) {
                        mineFragment = (HomeMineNewFragment) f;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        buildFragmentList();

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.clear();
        binding.mainPager.setOffscreenPageLimit(fragments.size());
        binding.mainPager.setAdapter(pagerAdapter);

        setupBottomBarListeners();
        switchToTab(findBottomTabPosition(1), 0);
        RedDotManager.getInstance().addListener(this);
        refreshBottomBarBadges();
        showBottomBarHint();
    }

    /**
     * Fills the bottom tabs from cache or defaults when memory is empty. It then records a click
     * on the first tab, because that tab is the one shown at start.
     */
    private void loadBottomTabData() {
        if (HomeCache.bottomBarInfos == null || HomeCache.bottomBarInfos.size() == 0) {
            Logger.info("==>首页底部tab无数据");
            loadBottomTabCache();
        } else {
            Logger.info("==>首页底部tab有数据");
        }

        if (HomeCache.bottomBarInfos != null && HomeCache.bottomBarInfos.size() > 0) {
            HomeBottomBarInfo tabInfo = HomeCache.bottomBarInfos.get(0);
            String tabPageId = getPageId();
            String tabPageParam = getPageParam();
            String controlType = tabInfo.getTabName();
            ModuleNavigator.recordClick(tabPageId, tabPageParam, controlType);
        }
    }

    /**
     * Registers the float row for exposure tracking.
     */
    private void showBottomBarHint() {
        View bottomBarHint = binding.llFloat;
        ExposureTracker.of(null).track(bottomBarHint, true);
    }

    private void hideStatusBar() {
        // 隐藏状态栏
        ImmersiveHelper.setStatusBarVisible(this, false);
    }

    private void showStatusBar() {
        // 显示状态栏
        ImmersiveHelper.setStatusBarVisible(this, true);
    }

    /**
     * Shows or hides the bottom bar; fragments call it to enter or leave full-page views.
     */
    public void setBottomBarVisible(boolean isVisibility) {
       binding.viewBottombar.setVisible(isVisibility);
    }

    /**
     * Returns null when no tab data is loaded, so callers must check before using the bar.
     */
    public AppBottomBar getBottomBar() {
        if(HomeCache.bottomBarInfos != null && HomeCache.bottomBarInfos.size() > 0){
            return binding.viewBottombar;
        }
        return null;
    }

    /**
     * Returns true when the sizes differ or any position holds a tab that is not equal. If the
     * current list is empty and new tabs arrived, it returns true so a first load is applied
     * through onTopTabLoaded. Callers must pass a non-empty newTabs, because a non-empty
     * current list reads newTabs.size() without a null check.
     */
    private boolean isTopTabChanged(ArrayList<HomeTabInfo> newTabs) {

        ArrayList<HomeTabInfo> curTabs = null;
        if (homeFragment != null) {
            curTabs = homeFragment.getTopTabs();
        }
        boolean isDataEmpty = (curTabs == null || curTabs.size() == 0);
        if ((newTabs == null || newTabs.size() == 0) && isDataEmpty) {
            // 数据都为空，不需要刷新。
            return false;
        }
        if (isDataEmpty) {
            return true;
        }

        if (!isDataEmpty) {
            if (curTabs.size() != newTabs.size()) {
                return true;
            }
            for (int i = 0; i < newTabs.size(); i++) {
                HomeTabInfo api = newTabs.get(i);
                HomeTabInfo my = curTabs.get(i);
                // The comparison is order-sensitive: current [A, B] against new [B, A] differs at
                // index 0.
                if (!my.equals(api)) {
                    return true;
                }

            }
        }
        return false;
    }


    /**
     * Ignores an empty result. When isTopTabChanged reports a change, it stores the new list in
     * HomeCache before refreshing, so findSubTabPosition and the fragments read the new tabs. It
     * then refreshes the home top tabs and the game hub data. An exception during refresh is
     * printed and the cache keeps the new list.
     */
    @Override
    public void onTopTabLoaded(ArrayList<HomeTabInfo> tabInfos) {
        Logger.info("onLoadTopTabDataSuccess。");
        if (tabInfos == null || tabInfos.size() == 0) {
            return;
        }

        if (HomeCache.homeTabInfos != null && HomeCache.homeTabInfos.size() > 0) {
            for (HomeTabInfo info : HomeCache.homeTabInfos) {
                Logger.info("首页顶部tab sHomeTabInfos name=" + info.getName());
            }
        }
        Logger.info("=====================================================");
        for (HomeTabInfo newInfo : tabInfos) {
            Logger.info("首页顶部tab 新数据 info name=" + newInfo.getName());
        }
        Logger.info("=====================================================");
        boolean tabsChanged = isTopTabChanged(tabInfos);
        if (!tabsChanged) {
            Logger.info("onLoadTopTabDataSuccess。数据没变化,不需要刷新.");
            return;
        } else {
            Logger.info("onLoadTopTabDataSuccess。 需要刷新.");
            // The list object itself is stored, not a copy.
            HomeCache.homeTabInfos = tabInfos;

            Logger.info("首页顶部tab ==>HomeDataReady.sHomeTabInfos 赋值");
            try {
                if (homeFragment != null) {
                    Logger.info("========首页刷新========");
                    homeFragment.refreshTopTabs(tabInfos);
                }

                if (gameHubFragment != null) {
                    Logger.info("========游戏大厅刷新========");
                    gameHubFragment.refreshData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
