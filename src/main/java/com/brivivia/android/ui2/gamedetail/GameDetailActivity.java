/*
 * Game detail screen: it reads the game id and options from the launching intent, builds a tabbed
 * pager of detail, community and, outside review or SDK mode, trade pages, then asks the presenter
 * for the game's data. The presenter reports back through onLoadStart, onLoadError and
 * onDetailLoaded. onDetailLoaded stores appInfo and shareInfo, passes data to the fragments, wires
 * the download button, starts any pending or automatic download and shows the floating welfare and
 * activity views. Until that first successful load appInfo is null, so most click paths check it
 * first. Publishing comments is gated by canComment. Danmu input works only after a player is
 * registered through setVideoPlayer.
 */
package com.brivivia.android.ui2.gamedetail;

import config.AppConfig;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import module.ModuleNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailBinding;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.fragment.GameCommentListFragment;
import com.brivivia.android.ui.fragment.GameTradeListFragment;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.ViewPagerIndicator;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.DanmuController;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;
import com.bumptech.glide.Glide;

import app.dialog.ShareDialog;

import app.core.AppNavigator;
import app.core.CountdownManager;
import app.core.UserPreferences;

import e3.PendingDownload;

import account.UserManager;

import tracking.ActionTracker;
import analytics.Analytics;

import utils.ActivityUtils;
import util.AppUtils;

import stats.DownloadTracker;
import stats.GameDetailTracker;
import stats.StatsTracker;

import log.Logger;

import display.ImmersiveHelper;
import display.ViewUtils;

import j1.GameDetailData;

import java.util.ArrayList;
import java.util.HashMap;

import lifecycle.AppActivityTracker;

import toast.ToastUtils;

import dialog.ConfirmDialog;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import install.InstallManager;
import widget.ScrollHelper;

import image.GlideOptions;

import w2.GameDetailPresenter;

import y2.PageTracker;

public class GameDetailActivity
        extends BaseTitleActivity<GameDetailPresenter>
        implements GameDetailPresenter.DetailView, View.OnClickListener, GameCommentListFragment.PageTabHost {

    public static final String TAG = GameDetailActivity.class.getSimpleName();

    /***
     * 游戏appId
     */
    public String appId;

    /**
     * Filled by onDetailLoaded; the share tap does nothing while it is still null.
     */
    public ShareInfo shareInfo;

    /***
     * 游戏AppInfo
     */
    public AppInfo appInfo;

    /**
     * Inflated in createContentView; every view in this screen is reached through it.
     */
    public AppActivityGameDetailBinding binding;

    /***
     * 标签标题
     */
    public String[] tabTitles = new String[]{"详情", "社区", "交易"};
    /**
     * Used in review or SDK mode, where the trade fragment is not created, so the indicator shows
     * two titles for two pages.
     */
    public String[] tabTitlesNoTrade = new String[]{"详情", "社区"};

    public String appName;

    /**
     * Pages in pager order: detail, community, then trade when present. A tab index, a pager
     * position and an index in this list are the same number.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /***
     * 详情Fragment
     */
    public GameDetailFragment detailFragment;

    /***
     * 评论列表Fragment
     */
    public GameCommentListFragment commentFragment;
    /***
     * 交易列表Fragment
     */
    public GameTradeListFragment tradeFragment;

    /***
     * 当前tab位置
     */
    public int tabIndex = 0;

    /***
     * 状态栏高度
     */
    public int statusBarHeight;

    public ViewPagerAdapter pagerAdapter;

    /**
     * Wraps layoutContent and switches it between loading, error-with-retry and content states for
     * the detail request.
     */
    public ScrollHelper scrollHelper;

    /***
     * 请求进度
     */
    public ProgressDialog progressDialog;

    /**
     * Set through setVideoPlayer; the danmu menu entry, the send button and the menu's danmu row
     * all depend on it being non-null.
     */
    public VideoPlayerView videoPlayerView;

    /**
     * Holds the last comment menu opened from layoutPublic, so choosing the danmu entry can
     * dismiss it.
     */
    public PopupWindow popupWindow = null;

    /***
     * 进入详情来源
     */
    public String source;
    /***
     * 是否自动下载
     */
    public boolean autoDownload;

    /***
     * 是否深色顶部
     */
    public boolean darkHeader = true;

    /***
     * 倒计时监听
     */
    public CountdownManager.TimerListener countdownListener;

    /**
     * 4秒内连续长按下载按钮3次时复制信息
     */
    public long lastClickTime;
    /**
     * Counts long presses since lastClickTime, which is set only when a new window starts. The 4
     * second window is therefore measured from the first press, not from the latest one.
     */
    public int clickCount;

    @Override
    public View createContentView() {
        // The binding is stored before its root is handed back, so every later method can reach
        // views through it.
        binding = AppActivityGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageName("游戏详情页");

        ImmersiveHelper.setImmersive(this, true);
        // Read by initViews to size the top bar, so it must be measured before that call.
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);

        // initParams must run first because setupViewPager passes appId to the fragments and opens
        // tabIndex. loadDetail runs last because its callbacks write into detailFragment and
        // commentFragment.
        initParams();
        initViews();
        setupViewPager();

        loadDetail();

        setTitleBarVisible(false);
        ActionTracker.onEvent("OPEN_GAME_DETAIL", appId, appName);

        GameDetailTracker.onEnter();
    }

    public final void initParams() {
        // Missing string extras leave these fields null; a missing tab index opens the first page
        // and autoDownload defaults to false.
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        source = getIntent().getStringExtra("KEY_SOURCE");
        autoDownload = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD", false);
    }

    public final void initViews() {
        // The screen is immersive, so the top bar is drawn under the status bar and grows by its
        // height. For example, at density 3 the 49dp bar is 147px, and with a 72px status bar it
        // becomes 219px.
        binding.layoutTop.getLayoutParams().height = AppUtils.dpToPx(49) + statusBarHeight;

        // 返回
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Not cancelable by back or outside touch; it is shown while a danmu is being sent and is
        // closed by the player's send callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        scrollHelper = new ScrollHelper(binding.layoutContent);
    }

    public final void setupViewPager() {
        binding.viewTab.setTextDpSize(16);
        binding.viewTab.setTextSelectDpSize(18);
        // The same mode check decides whether the trade fragment is added below, which keeps the
        // title count equal to the page count.
        if (ViewUtils.isReviewMode() || ViewUtils.isSdkMode()) {
            binding.viewTab.setTitles(tabTitlesNoTrade);
        } else {
            binding.viewTab.setTitles(tabTitles);
        }
        setTabStyle(true);
        binding.viewTab.setOnIndicatorItemClickListener(new ViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setCurrentTab(position);
            }
        });

        // Fragment titles always come from tabTitles, whichever title array the indicator shows.
        detailFragment = GameDetailFragment.newInstance(appId, tabTitles[0], getPageSource());
        commentFragment = GameCommentListFragment.newInstance(appId, tabTitles[1], getPageSource());

        fragments.add(detailFragment);
        fragments.add(commentFragment);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (!ViewUtils.isReviewMode() && !ViewUtils.isSdkMode()) {
            tradeFragment = GameTradeListFragment.newInstance(appId, tabTitles[2], getPageSource());
            fragments.add(tradeFragment);
        }

        pagerAdapter.setFragments(fragments);
        // 设置viewpager
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);

        // Keeps the indicator in step with swipes. On selection it records tabIndex and restyles
        // the header.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.viewTab.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                binding.viewTab.selectIndex(position);
                // Only the detail page follows darkHeader; the community and trade pages always
                // get the light style.
                if (position == 0) {
                    setTabStyle(darkHeader);
                } else {
                    setTabStyle(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the page asked for by the intent extra, which defaults to the detail page.
        setCurrentTab(tabIndex);
    }

    public final void setupButton() {
        // Requires appInfo to be set; it is called only from onDetailLoaded after the assignment.
        // The comment entry appears only when typeId is 2 and commentStatus is 1.
        binding.layoutPublic.setVisibility(appInfo.getTypeId() == 2 && appInfo.getCommentStatus() == 1 ? View.VISIBLE : View.GONE);

        //下载按钮
        binding.bigMagicButton.setTag(appInfo);
        binding.bigMagicButton.refreshState();
        binding.bigMagicButton.setButtonOnClickCallBack(new BaseMagicButton.ButtonOnClickCallBack() {
            @Override
            public void onClick(View v) {
                int currState = binding.bigMagicButton.getState();
                // Only a click in the subscribe state logs this extra event here. Clicks in the
                // download states reach onDownloadButtonClick through the state callback set next.
                if (currState == BaseMagicButton.STATE_SUBSCRIBE) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appID", appInfo.getAppId());
                    map.put("appName", appInfo.getAppName());
                    map.put("lastPositionSub", source);
                    Analytics.logEventWithParams("NEW_ACTION_CLICK_GAME_DETAIL_SUBSCRIBE", map);
                }
            }
        });
        binding.bigMagicButton.setDownLoadButtonStateCallBack(() -> onDownloadButtonClick());
        binding.bigMagicButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a first press at 0 s starts the window with count 1, and presses at 1 s
                // and 2.5 s reach 3, so the link is copied. Presses at 0 s, 3.9 s and 4.1 s do not
                // copy: 4.1 s exceeds 4000 ms from the first press, so the count restarts at 1.
                if (currentTimeMillis - lastClickTime > 4000) {
                    lastClickTime = currentTimeMillis;
                    clickCount = 1;
                } else if (++clickCount >= 3) {
                    // Zeroing the start time makes the next long press open a fresh window.
                    lastClickTime = 0;
                    if (appInfo != null && !TextUtils.isEmpty(appInfo.getDownloadUrl())) {
                        ActivityUtils.copyToClipboard(appInfo.getDownloadUrl());
                        ToastUtils.show("复制成功");
                    } else {
                        ToastUtils.show("复制失败");
                    }
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    /**
     * Intentionally empty page lifecycle hooks.
     */
    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageEnd() {

    }

    /**
     * Lets other code move the indicator by a pixel offset without going through pager scroll
     * events.
     */
    public void updateIndicator(int position, int positionOffsetPixels) {
        binding.viewTab.updateOffset(position, positionOffsetPixels);
    }

    public BigMagicButton getBigMagicButton() {
        return binding.bigMagicButton;
    }

    public NoScrollViewPager getViewPager() {
        return binding.viewPager;
    }

    /** The comment tab asks to be shown (its own tab is its business). */
    @Override
    public void switchPageTab(int page, int tab) {
        setCurrentTab(page);
    }

    /**
     * Also writes tabIndex directly, because setTabStyle reads it and onPageSelected may not fire
     * when the page is already current.
     */
    public void setCurrentTab(int index) {
        binding.viewPager.setCurrentItem(index);
        tabIndex = index;
    }

    /**
     * Dark style: black top bar, white tab text (dimmed white for unselected tabs), white back
     * arrow and light status bar icons. The light style swaps these. selectIndex re-applies the
     * new colours to the current tab.
     */
    public void setTabStyle(boolean isDark) {
        {
            // 顶部
            int color = isDark ? getResources().getColor(R.color.ppx_view_black) : getResources().getColor(R.color.ppx_view_white);
            binding.layoutTop.setBackgroundColor(color);
        }
        {
            // 标签
            int colorN = isDark ? getResources().getColor(R.color.ppx_text_white_64) : getResources().getColor(R.color.ppx_text_hint);
            int colorS = isDark ? getResources().getColor(R.color.ppx_text_white) : getResources().getColor(R.color.ppx_text_title);
            binding.viewTab.setColorTextNormal(colorN);
            binding.viewTab.setColorTextSelected(colorS);
            binding.viewTab.selectIndex(tabIndex);
        }
        {
            int color = isDark ? getResources().getColor(R.color.ppx_view_white) : getResources().getColor(R.color.ppx_view_black);
            // 返回键箭头
            binding.backIcon.setColorFilter(color);
            // 状态栏
            ImmersiveHelper.setLightStatusBar(this, !isDark);
        }
    }

    /**
     * Logs the click with the entry source, then may show the install guide card.
     */
    private void onDownloadButtonClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", appInfo.getAppId());
        map.put("appName", appInfo.getAppName());
        map.put("lastPositionSub", source);
        Analytics.logEventWithParams("NEW_ACTION_GAME_DETAIL_CLICK_DOWNLOAD", map);
        showInstallGuide();
    }

    /**
     * The guide is skipped once the user has closed it (the choice is stored in preferences),
     * before details load, or when no guide URL is configured.
     */
    public final void showInstallGuide() {
        // 不显示引导
        if (UserPreferences.getInstance().isCloseInstallGuide()) {
            return;
        }
        if (appInfo == null || TextUtils.isEmpty(AppConfig.playGuideUrl)) {
            return;
        }
        final View view = binding.installGuideCard;
        view.setVisibility(View.VISIBLE);
        // The card slides up 36dp from its layout position while fading from 70% to full opacity.
        // Both run together over 500 ms and slow down toward the end.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view,
                "translationY", 0, -AppUtils.dpToPx(36));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.7f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.start();

        // Listeners are set again on every show; each set replaces the previous one, so they do
        // not stack.
        binding.installGuideText.setOnClickListener(v -> onStartToPlayClick(v));
        binding.layoutInstallGuideClose.setOnClickListener(v -> closeInstallGuide(v));
    }

    private void closeInstallGuide(View v) {
        binding.installGuideCard.setVisibility(View.GONE);
        // Persisting the flag keeps the guide hidden on every later download tap, in this and
        // future sessions.
        UserPreferences.getInstance().setCloseInstallGuide(true);
    }

    /**
     * Static and ignores its view; it opens the configured guide page.
     */
    public static void onStartToPlayClick(View v) {
        AppNavigator.openWebPage(AppConfig.playGuideUrl);
    }

    /**
     * Nothing is shown in review or SDK mode or without a configured image. The image is loaded
     * first, and the dialog opens only if the activity is still alive and visible when the image
     * is ready. If not, it is dropped and not retried.
     */
    public final void showNewbieWelfareDialog() {
        if (ViewUtils.isReviewMode() || ViewUtils.isSdkMode()) {
            return;
        }
        String imgUrl = AppConfig.newbieDialogImageUrl;
        Logger.debug("gamedetail", "=====新人福利提示弹窗===,imgUrl=" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).diskCacheStrategy(GlideOptions.DEFAULT).into(new CustomTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable bg, @Nullable Transition<? super Drawable> transition) {
                    if (ActivityUtils.isActivityAlive(GameDetailActivity.this) && ActivityUtils.isVisible(GameDetailActivity.this)) {
                        Logger.debug("gamedetail", "=====新人福利提示弹窗,显示，bg=" + bg);
                        NewbieWelfareDialog dialog = new NewbieWelfareDialog(GameDetailActivity.this, bg);
                        dialog.show();
                    } else {
                        Logger.debug("gamedetail", "=====新人福利提示弹窗,界面不可见");
                    }
                }

                // Nothing keeps the drawable after the dialog is built, so there is nothing to
                // release here.
                @Override
                public void onLoadCleared(@Nullable Drawable bg) {

                }
            });

        }
    }

    /**
     * 新人福利图标显示
     */
    public final void showNewbieWelfare() {
        if (ViewUtils.isSdkMode()) {
            return;
        }
        // Also called one second after load, by which time the activity may no longer be running.
        if (!ActivityUtils.isRunning(this)) {
            return;
        }
        // Hidden first so that the float stays hidden whenever the configuration lacks an image.
        binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
        Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,福利对象=" + AppConfig.newbieWelfareFloat);
        if (AppConfig.newbieWelfareFloat != null && !TextUtils.isEmpty(AppConfig.newbieWelfareFloat.getImageUrl())) {
            Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,图片=" + AppConfig.newbieWelfareFloat.getImageUrl());
            binding.layoutFloatViewTrialTask.setVisibility(View.VISIBLE);
            // Must follow the visibility change, because setupCountdown returns early when the
            // float is not visible.
            setupCountdown();

            Glide.with(this).load(AppConfig.newbieWelfareFloat.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT).into(binding.trialTaskIcon);

            binding.trialTaskIcon.setOnClickListener(v -> onNewbieWelfareClick(v));
            binding.trialTaskViewClose.setOnClickListener(v -> onNewbieWelfareClose(v));
        }
    }

    /**
     * 设置倒计时
     */
    public final void setupCountdown() {
        // 没显示，不用
        if (binding.layoutFloatViewTrialTask.getVisibility() != View.VISIBLE) {
            return;
        }
        // A logged-in user with no time left loses the float at once. A logged-out user skips this
        // check and still gets the countdown listener.
        if (UserManager.isLoggedIn()) {
            if (CountdownManager.getInstance().getRemainingSecondsValue() <= 0) {
                Logger.debug(CountdownManager.TAG, "游戏详情页。已登录。倒计时参数<=0,不显示新人福利");
                binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
                return;
            }
        }
        // 监听倒计时
        countdownListener = new CountdownManager.TimerListener() {
            @Override
            public void onTimerTick(long finishLeftTime, String leftTimeText) {
                // Ticks arriving while the page is stopped or hidden are ignored; the text is
                // refreshed by the next tick seen while visible.
                if (!ActivityUtils.isRunning(GameDetailActivity.this)) {
                    return;
                }
                if (!ActivityUtils.isVisible(GameDetailActivity.this)) {
                    return;
                }
                // A tick with no time left hides the float even if onTimerFinish has not been
                // called.
                if (finishLeftTime <= 0) {
                    binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
                    return;
                }
                binding.welfareTimerText.setVisibility(View.VISIBLE);
                binding.welfareTimerText.setText(leftTimeText);
            }

            @Override
            public void onTimerFinish() {
                binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
            }
        };
        CountdownManager.getInstance().addListener(countdownListener);
    }

    private void onNewbieWelfareClick(View v) {
        // Logged-out users are sent to login and the float stays visible for the next tap.
        if (!UserManager.isLoggedIn()) {
            Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,点击,去登陆");
            ToastUtils.show("请先登录");
            AppNavigator.openLogin();
            return;
        }
        Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,点击,已登陆,判断福利对象：" + AppConfig.newbieWelfareFloat);
        // The jump needs both the float image and the jump target. If the configuration changed
        // since the float was shown, the float is hidden instead.
        if (AppConfig.newbieWelfareFloat != null && !TextUtils.isEmpty(AppConfig.newbieWelfareFloat.getImageUrl()) && AppConfig.newbieWelfareJump != null) {
            Analytics.logEvent("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            JumpInfo jumpInfo = AppConfig.newbieWelfareJump;
            // The source is written into the shared JumpInfo held by AppConfig itself, not into a
            // copy made here.
            jumpInfo.setSource("游戏详情进入新人福利H5界面");
            AppNavigator.jump(jumpInfo);
            ModuleNavigator.onModuleEvent(getPageName(), getPrePageName(), "悬浮按钮-新人福利", "点击跳转");
        } else {
            binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
        }
    }

    private void onNewbieWelfareClose(View v) {
        binding.layoutFloatViewTrialTask.setVisibility(View.GONE);
        ModuleNavigator.onModuleEvent(getPageName(), getPrePageName(), "悬浮按钮-新人福利", "点击关闭");
    }


    /**
     * 显示活动图标
     */
    public final void showActivityFloatView() {
        if (ViewUtils.isSdkMode()) {
            return;
        }
        final HomeFloatInfo floatInfo = AppConfig.activityFloat;
        // No float is shown in SDK mode or without an image. onDetailLoaded also calls this only
        // when activityStatus is 1.
        if (floatInfo == null || TextUtils.isEmpty(floatInfo.getImageUrl())) {
            return;
        }
        binding.layoutFloatViewActivity.setVisibility(View.VISIBLE);
        // 设置图片
        Glide.with(this).load(floatInfo.getImageUrl()).into(binding.floatViewActivityIcon);
        binding.floatViewActivityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.jump(floatInfo.getJumpInfo());
                // Passes appInfo, which onDetailLoaded set before calling showActivityFloatView.
                StatsTracker.onFloatClick(appInfo, floatInfo);
                ModuleNavigator.onModuleEvent(getPageName(), getPrePageName(), "悬浮按钮-活动", "点击跳转");
            }
        });
        binding.floatViewActivityClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutFloatViewActivity.setVisibility(View.GONE);
                ModuleNavigator.onModuleEvent(getPageName(), getPrePageName(), "悬浮按钮-活动", "点击关闭");
            }
        });
    }

    /**
     * Returns true when the comment editor may open. Each blocking branch shows a dialog
     * explaining why, some with an action button.
     */
    public boolean canComment() {
        if (appInfo == null) {
            return false;
        }
        String pkgName = appInfo.getPackageName();
        // The button state is recalculated from appInfo here rather than read from the on-screen
        // button.
        int btnState = BaseMagicButton.calcState(appInfo, false);
        switch (btnState) {
            // For these three states the dialog's action performs a click on the download button,
            // so it starts the same flow as a user tap.
            case 3:
            case 6:
            case 15: {
                return checkCommentAllowed("你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。", "下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.bigMagicButton != null) {
                            // 点击下载按钮
                            binding.bigMagicButton.performClick();
                        }
                    }
                });
            }
            // This state gets a message only, with no action button.
            case 4: {
                // 下载中，不能评论
                return checkCommentAllowed("游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。", null, null);
            }
            // The same state splits on whether InstallManager reports the package as installing.
            // Only the not-installing branch offers a button, which clicks the download button.
            case 8: {
                if (InstallManager.getInstance().isInstalling(pkgName)) {
                    return checkCommentAllowed("游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。", null, null);
                } else {
                    return checkCommentAllowed("你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。", "安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.bigMagicButton != null) {
                                // 点击下载按钮
                                binding.bigMagicButton.performClick();
                            }
                        }
                    });
                }
            }
            // Unlike the states above, this one blocks even when the global setting allows
            // comments. Its action subscribes through the button.
            case 10: {
                // 未预约，不能评论
                showCommentDialog("游戏开放下载前暂无法评论，你可先预约游戏，游戏开放下载后，我们将有消息通知你。", "预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.bigMagicButton != null) {
                            // 点击预约按钮
                            binding.bigMagicButton.doSubscribe();
                        }
                    }
                });
                return false;
            }
            // Always blocked, with a message and only the close button.
            case 11: {
                showCommentDialog("游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。", null, null);
                return false;
            }
            // Any other state allows commenting.
            default: {
                break;
            }
        }

        return true;
    }

    /**
     * A global allow-comment value of 1 lets the user through without any dialog. Any other value
     * shows the given message and blocks.
     */
    public final boolean checkCommentAllowed(String msg, String btnText, View.OnClickListener clickListener) {
        int commentSetting = SdkGlobalConfig.getInstance().getAllowComment();
        boolean allowed = commentSetting == 1;
        if (allowed) {
            return true;
        }
        showCommentDialog(msg, btnText, clickListener);
        return false;
    }

    public final void showCommentDialog(String msg, String btnText, View.OnClickListener clickListener) {
        // The dialog is attached to whichever activity the tracker reports as current, not
        // necessarily this one.
        ConfirmDialog dialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity(), msg);
        dialog.setTitle("写评价提示");
        dialog.setNegativeText("关闭");
        // With an empty or null button text only the close button appears, so a null listener is
        // never attached.
        if (!TextUtils.isEmpty(btnText)) {
            dialog.setPositiveButton(btnText, clickListener);
        }
        dialog.show();
    }

    /**
     * Builds and shows a new menu on every call. The caller keeps the returned window so it can be
     * dismissed later.
     */
    public final PopupWindow showCommentMenu() {
        //加载布局
        View view = LayoutInflater.from(GameDetailActivity.this).inflate(R.layout.app_game_detail_comment_pop_menu, null);
        // Width and height wrap the layout; the window is created focusable.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置点击事件
        view.findViewById(R.id.layout_public_danmu).setOnClickListener(this);
        view.findViewById(R.id.layout_public_comment).setOnClickListener(this);
        view.findViewById(R.id.layout_public_strategy).setOnClickListener(this);
        // The Q&A row is always hidden in this menu.
        view.findViewById(R.id.layout_public_qa).setVisibility(View.GONE);

        // 设置透明背景
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setTouchable(true);
            int bgColor = Color.parseColor("#00000000");
            popupWindow.setBackgroundDrawable(new PaintDrawable(bgColor));
        }

        // The negative offset places the menu above the anchor. Example: 160dp lifts it for two
        // rows, and when the danmu row is shown it becomes 200dp to fit the extra row.
        int yOff = -ViewUtils.dpToPx(160F);

        if (videoPlayerView != null && videoPlayerView.isDanmuEnabled()) {
            view.findViewById(R.id.layout_public_danmu).setVisibility(View.VISIBLE);
            yOff = -ViewUtils.dpToPx(200F);
        } else {
            view.findViewById(R.id.layout_public_danmu).setVisibility(View.GONE);
        }

        // Anchored to layoutPublic, shifted 2dp to the right.
        popupWindow.showAsDropDown(binding.layoutPublic, ViewUtils.dpToPx(2F), yOff);
        return popupWindow;
    }

    @Override
    @OnClick
    public void onClick(View v) {

        // One handler serves the menu rows set in showCommentMenu and the other views whose ids
        // are listed here, by switching on the view id.
        switch (v.getId()) {
            case R.id.btn_start_to_play:
                if (appInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(appInfo.getH5Url())) {
                    AppNavigator.openWebPage(appInfo.getH5Url());
                }
                break;
            case R.id.layout_share:
                // 分享
                if (shareInfo != null) {
                    ShareDialog.show(this, shareInfo);
                }
                break;
            case R.id.layout_public:
                // Stored so the danmu entry can dismiss this menu before opening the input panel.
                popupWindow = showCommentMenu();
                break;
            case R.id.layout_public_danmu: {
                // 弹幕
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }

                // 关闭菜单
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // 判断下是否有视频播放器
                if (videoPlayerView == null) {
                    Logger.info("========发送弹幕，拉键盘失败,mVideoPlayerView = null");
                    return;
                }

                // 弹幕输入字符限制
                binding.bottomInput.setFilters(videoPlayerView.getDanmuContentFilter());
                binding.bottomInput.setHint("最多可输入" + videoPlayerView.getDanmuContentLimit() + "个字");

                binding.layoutBottomInput.setVisibility(View.VISIBLE);
                binding.bottomInput.requestFocus();
                // The keyboard is requested 500 ms after the panel is made visible and focused,
                // rather than in the same step.
                binding.layoutBottomInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                    }
                }, 500);

                break;
            }
            case R.id.layout_public_strategy:
                if (appInfo == null) {
                    return;
                }
                // Strategy requires loaded details and a logged-in user, checked in that order.
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // 游戏攻略
                AppNavigator.toStrategy(appInfo.getAppId());
                break;
            case R.id.layout_public_qa:
                if (appInfo == null) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // 问答
                AppNavigator.openQaPost(appInfo.getAppId(), "");
                break;
            case R.id.layout_public_comment:
                // Login is checked before canComment, so logged-out users never see the comment
                // dialogs.
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                // 评价
                //先做控制流程，再跳转
                if (canComment()) {
                    // The publish event is logged only when the editor actually opens.
                    AppNavigator.openCommentPublish(1, appId, null, null);
                    ActionTracker.onEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                }
                break;
            // Tapping the panel's own layout hides it along with the keyboard, keeping any typed
            // text.
            case R.id.layout_bottom_input:
                binding.layoutBottomInput.setVisibility(View.GONE);
                hideKeyboard();
                break;
            // 发送弹幕
            case R.id.tv_bottom_send:
                String content = binding.bottomInput.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // The player is checked first: the progress dialog is not cancelable and is
                    // dismissed only by the player's onSendResult callback set in setVideoPlayer.
                    if (videoPlayerView == null) {
                        Logger.info("========发送弹幕失败,mVideoPlayerView = null");
                        return;
                    }
                    progressDialog.setMessage("正在发送...");
                    progressDialog.show();
                    Logger.info("========发送弹幕");
                    videoPlayerView.sendDanmu(content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null is ignored, and registering the same player again changes nothing, so its listener and
     * danmu info are not set twice.
     */
    public void setVideoPlayer(VideoPlayerView view) {
        if (view == null) {
            return;
        }
        if (videoPlayerView != view) {
            videoPlayerView = view;
            // Danmu info is passed only when details are already loaded. A player set before that
            // keeps no video id from this screen.
            if (appInfo != null) {
                videoPlayerView.setDanmuInfo(appInfo.getVideoId(), appId);
            }
            videoPlayerView.setOnDanmuSendListener(new DanmuController.OnDanmuSendListener() {
                @Override
                public void onSendResult(boolean success) {
                    // The dialog closes on either result. Only success clears the text and hides
                    // the panel, so after a failure the user can resend as is.
                    progressDialog.dismiss();

                    if (success) {
                        binding.bottomInput.setText("");
                        binding.layoutBottomInput.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadStart() {
        // Hides the body and bottom bar while loading, so no button can act on missing appInfo.
        if (scrollHelper != null) {
            scrollHelper.showLoading();
        }
        binding.layoutContent.setVisibility(View.GONE);
        binding.layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        // Callbacks that arrive after the activity is gone are dropped.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (scrollHelper != null) {
            scrollHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats the same request for the same appId.
                    loadDetail();
                }
            });
        }
    }

    @Override
    public void onDetailLoaded(GameDetailData detailInfo) {
        // A result arriving after the activity is gone is ignored, so no views or fragments are
        // touched.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (scrollHelper != null) {
            scrollHelper.showContent();
        }
        // appInfo must be assigned before setupButton, the float views and the downloads below,
        // all of which read it.
        appInfo = detailInfo.getAppInfo();
        shareInfo = detailInfo.getShareInfo();
        StatsTracker.onDetailShow(appInfo, getPageName());
        GameDetailTracker.setAppInfo(appInfo);

        // 更新详情界面
        detailFragment.setGameDetailData(detailInfo);

        // 主体内容
        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.layoutBottom.setVisibility(View.VISIBLE);

        // 初始化按钮
        setupButton();

        // 评论列表界面
        if (commentFragment != null) {
            // The comment page receives only the score part of the data.
            commentFragment.showScore(appInfo.getScoreInfo());
        }


        // 从渠道投放页面点击下载过来的
        if (PendingDownload.pending != null) {
            BaseMagicButton.startDownload(appInfo);
            PendingDownload.pending = null;
            DownloadTracker.onDownload(appInfo, "渠道投放自动下载", getPrePageName(), getPageName());
            showNewbieWelfareDialog();
        }

        if (appInfo != null) {
            // The welfare float appears one second after the content is shown. showNewbieWelfare
            // checks again that the activity is still running.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNewbieWelfare();
                }
            }, 1000);

            // 显示活动按钮
            if (appInfo.getActivityStatus() == 1) {
                showActivityFloatView();
            }
        }

        // 自动下载
        if (autoDownload) {
            BaseMagicButton.startDownload(appInfo);
            DownloadTracker.onDownload(appInfo, "自动下载", getPrePageName(), getPageName());
        }

        // Recorded once content is in place, keyed by the game id.
        PageTracker.getInstance().onPageOpen(this, appId);
    }

    @Override
    public void reportPageDuration() {
        super.reportPageDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", appId);
        map.put("appName", appName);
        map.put("duration", String.valueOf(stayDuration));
        Analytics.logEventWithParams("NEW_ACTION_DURATION_GAME_DETAIL", map);
    }

    @Override
    public void onDestroy() {
        // The exit is tracked with the last loaded appInfo, which is null if details never loaded,
        // before the base teardown runs.
        GameDetailTracker.onExit(appInfo);
        super.onDestroy();
        // Unregisters the countdown listener from the singleton so it stops calling into this
        // destroyed screen.
        CountdownManager.getInstance().removeListener(countdownListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatsTracker.onPageResume();
        if (appInfo != null) {
            // Once details are loaded, each resume sets the tracker's app info again, matching
            // what onDetailLoaded did.
            GameDetailTracker.setAppInfo(appInfo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the stop with appInfo, which may still be null if details never loaded.
        StatsTracker.onPageStop(appInfo);
    }

    /***
     * 请求详情
     */
    public final void loadDetail() {
        // Used both by onCreate and by the error view's retry. Results arrive through the
        // DetailView callbacks above.
        presenter.loadGameDetail(appId);
    }

    @Override
    public GameDetailPresenter createPresenter() {
        // The presenter receives this activity as its DetailView.
        return new GameDetailPresenter(this);
    }
}
