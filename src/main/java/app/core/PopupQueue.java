/*
 * Runs the startup popups of the main screen one at a time. The single instance fills popups in a
 * fixed order, from the permission request to the recommendation hand-off, and each execute()
 * copies that list into currentQueue and posts queueRunner. queueRunner polls on a Handler created
 * on the calling thread's looper, asks the head PopupItem to try showing while no queued dialog is
 * visible, and removes it once it is done and its dialog is gone. Items talk through shared flags:
 * the return-task and channel-gift items silence the festival item, and the last item sets canShow
 * so GameRecommendScheduler may start its timer.
 */
package app.core;

import config.AppConfig;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.ChannelGiftDialog;
import app.dialog.ContactDialog;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import appcontext.AppContextHelper;

import app.guide.GameGuideConfig;

import account.UserManager;

import utils.ActivityUtils;
import common.PayConfig;

import log.Logger;

import display.ViewUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import app.api.FestivalRepository;

import lifecycle.AppActivityTracker;

import app.widget.DialogUtils;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import task.RequestExecutor;

import image.GlideOptions;

public class PopupQueue {
    /**
     * Log tag, also used by GameRecommendScheduler.
     */
    public static final String TAG = "b1";

    /**
     * 是否已经显示渠道礼包弹窗.
     */
    private static boolean channelGiftShown;

    /**
     * Field initializers run before this body, so popups already holds an empty list when the add
     * methods append to it; the call order here is the order in which items are tried.
     */
    public PopupQueue() {
        // In review mode, nothing is added, so execute() builds an empty queue and
        // postQueueRunner() only clears it.
        if (ViewUtils.isReviewMode()) {
            return;
        }
        addPermissionRequest();
        addChannelGiftPopup();
        addReturnTaskPopup();
        addNewbieWelfare();
        addContactPopup();
        addFestivalPopup();
        addSpecialRecommendPopup();
    }

    /**
     * 添加新人福利提示弹窗
     */
    private void addNewbieWelfare() {
        // These checks run once, when the single instance is built, so an early return leaves the
        // item out of every later pass.
        if (ViewUtils.isHeguiChannel()) {
            return;
        }
        if (GameGuideConfig.info != null) {
            Logger.info(TAG, "=====> 新人福利提示弹窗 有游戏引流配置。不显示噢。info=" + GameGuideConfig.info);
            return;
        }
        if (UserPreferences.getInstance().getLastLoginType() != -1) {
            Logger.info(TAG, "=====> 新人福利提示弹窗.已经登录过,不显示。");
            return;
        }
        if (UserManager.isLoggedIn()) {
            Logger.info(TAG, "=====> 新人福利提示弹窗.已登录状态下，不显示");
            return;
        }
        Logger.info(TAG, "=====> 新人福利提示弹窗.未登录状态下，显示");

        String imgUrl = AppConfig.newbieDialogImageUrl;
        // Preloading when the queue is built lets the later load in doCheckShow be served from
        // Glide's cache.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(BaseApplication.getAppContext())
                    .load(imgUrl).diskCacheStrategy(GlideOptions.DEFAULT)
                    .preload();
        }
        popups.add(new PopupItem("新人福利提示弹窗") {
            private NewbieWelfareDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                final String imgUrl = AppConfig.newbieDialogImageUrl;
                Logger.info(TAG, "=====> 新人福利提示弹窗====，doCheckShow， imgUrl=" + imgUrl);
                // As a blocking item it never reaches the four-second timeout in tryShow, so the
                // queue waits until one of the markDone calls below runs.
                if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(BaseApplication.getAppContext())
                            .load(imgUrl).diskCacheStrategy(GlideOptions.DEFAULT)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resourceDrawable,
                                                            @Nullable Transition<? super Drawable> transition) {
                                    // Checked again when the image arrives, since the activity may
                                    // have been hidden or covered during the load.
                                    if (canShowInActivity(activity)) {
                                        Logger.info(TAG, "=====> 新人福利提示弹窗，resourceBig=" + resourceDrawable);
                                        dialog = new NewbieWelfareDialog(activity, resourceDrawable);
                                        dialog.show();
                                        dialogShowing = true;
                                        UserPreferences.getInstance().setNewbieWelfareDialogTime(null, System.currentTimeMillis());
                                    } else {
                                        Logger.info(TAG, "=====> 新人福利提示弹窗,界面不可见或者正在显示别的，不显示");
                                    }
                                    markDone();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    markDone();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholderDrawable) {

                                }
                            });
                } else {
                    markDone();
                }

            }

            @Override
            public boolean isDialogVisible() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isBlockingQueue() {
                return true;
            }

            @Override
            public boolean isDismissOnCancel() {
                return false;
            }
        });
    }


    public static boolean canShowPopup(Activity activity) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return false;
        }
        if (!ActivityUtils.isVisible(activity)) {
            return false;
        }

        //引导页就绪
        if (MainActivity.splashShowing || MainActivity.welfareGuideShowing) {
            return false;
        }
        return true;
    }

    private void addChannelGiftPopup() {
        // Without ChannelChecker enabled the item is not queued, and the festival item skips its
        // channel-gift check too.
        if (!ChannelChecker.isEnabled()) {
            return;
        }
        popups.add(new PopupItem("渠道礼包弹窗") {
            private ChannelGiftDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.info(TAG, "=====渠道礼包弹窗==== doCheckShow ");
                ChannelGiftConfig config = AppConfig.channelGiftConfig;
                // The preference flag is reset right after showing, so the gift appears once per
                // time the flag is set; a missing or invalid config just finishes the item.
                boolean can = UserPreferences.getInstance().isChannelGiftDialogConfig() && config != null && config.isValid();
                if (can) {
                    Activity act = AppActivityTracker.getInstance().getCurrentActivity();
                    dialog = new ChannelGiftDialog(act, config.getImageUrl(), config.getTitle());
                    dialog.show();
                    Logger.info(TAG, "=====渠道礼包弹窗==== act=" + act + ",config=" + config);
                    UserPreferences.getInstance().resetChannelGiftDialogConfig();
                    // Read by the festival item, which stays silent once the gift has shown.
                    channelGiftShown = true;
                    dialogShowing = true;
                }
                // Calling markDone right after show() does not end the item: isCompleted also
                // needs the dialog dismissed, so the queue holds here until then.
                markDone();
            }

            @Override
            public boolean isDialogVisible() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isBlockingQueue() {
                return false;
            }

            @Override
            public boolean isDismissOnCancel() {
                return true;
            }
        });
    }

    private void addReturnTaskPopup() {
        popups.add(new PopupItem("回归任务弹窗") {
            private UserReturnTaskDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.info(TAG, "=====回归任务弹窗==== doCheckShow ");
                // Shown once per user id and only for a positive amount: the first-show flag is
                // cleared before the dialog opens.
                if (AppConfig.returnTaskInfo != null && AppConfig.returnTaskInfo.getAmount() > 0
                        && UserPreferences.getInstance().isFirstShowReturnBackDialog(UserManager.getUserId())) {
                    UserPreferences.getInstance().setFirstShowReturnBackDialog(UserManager.getUserId(), false);
                    Logger.info(TAG, "=====回归任务弹窗=" + AppConfig.returnTaskInfo);
                    dialog = new UserReturnTaskDialog(activity, AppConfig.returnTaskInfo);
                    dialog.show();
                    // Tells the festival item a login-time popup already appeared; only
                    // execute(true) clears it.
                    loginPopupShown = true;
                    dialogShowing = true;
                }
                markDone();
            }

            @Override
            public boolean isDialogVisible() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isBlockingQueue() {
                return false;
            }

            @Override
            public boolean isDismissOnCancel() {
                return true;
            }
        });
    }

    private void addContactPopup() {
        popups.add(new PopupItem("建联弹窗") {
            private ContactDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.info(TAG, "=====建联弹窗==== doCheckShow");
                if (UserManager.isLoggedIn()) {
                    VipServiceConfigInfo serviceConfInfo = null;
                    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                        serviceConfInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceInfo();
                    }
                    // Any missing piece skips the dialog: no VIP service config, show type 1, no
                    // image URL, or contact disabled or not showable in PayConfig.
                    if (serviceConfInfo == null || serviceConfInfo.getShowType() == 1 || TextUtils.isEmpty(serviceConfInfo.getImageUrl())
                            || !PayConfig.getInstance().isContactEnabled() || !PayConfig.getInstance().isContactShowable()) {

                        Logger.info(TAG, "=====建联弹窗==== 不满足显示条件");
                        markDone();
                        return;
                    }
                    Logger.info(TAG, "=====建联弹窗==== 用户已登录，已满足显示条件");
                    if (!ActivityUtils.isActivityValid(activity) || !ActivityUtils.isVisible(activity)) {
                        markDone();
                        return;
                    }
                    Logger.info(TAG, "=====建联弹窗==== mainActivity 可视。");
                    dialog = new ContactDialog(activity);
                    // The dialog is created before the bitmap loads but shown only if the activity
                    // is still valid and visible when it arrives; this item blocks the queue, so
                    // the runner waits for the load to report.
                    Glide.with(AppContextHelper.getAppContext()).asBitmap().load(serviceConfInfo.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (ActivityUtils.isActivityValid(activity) && ActivityUtils.isVisible(activity)) {
                                        DialogUtils.showDialog(dialog);
                                    }
                                    markDone();
                                }


                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    markDone();
                                }
                            });

                } else {
                    Logger.info(TAG, "=====建联弹窗==== 用户未登录，不显示");
                    markDone();
                }
            }

            @Override
            public boolean isDialogVisible() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isBlockingQueue() {
                return true;
            }

            @Override
            public boolean isDismissOnCancel() {
                return true;
            }
        });
    }

    static boolean isChannelGiftShown() {
        return channelGiftShown;
    }

    /**
     * Once any item sets this, queueRunner polls every 1000 ms instead of 500; nothing here sets
     * it back to false.
     */
    private boolean dialogShowing = false;

    // 待执行的队列
    private Handler handler;
    /**
     * Working copy of popups for the current pass; null before the first pass and again after the
     * last item is removed.
     */
    private List<PopupItem> currentQueue;
    /**
     * Cleared by execute() and set only by the recommendation item; GameRecommendScheduler posts
     * nothing while it is false.
     */
    private boolean canShow = false;
    /**
     * Built once per instance; each pass copies the references, so the same PopupItem objects are
     * reused in every pass.
     */
    private List<PopupItem> popups = new LinkedList<>();

    // 检查延迟任务
    private Runnable queueRunner = new Runnable() {
        // A null or empty queue returns false, so the runner tries no item.
        private boolean noDialogVisible() {
            if (currentQueue == null || currentQueue.size() <= 0) {
                return false;
            }
            for (PopupItem pItem : currentQueue) {
                if (pItem == null) {
                    continue;
                }
                if (pItem.isDialogVisible()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void run() {
            try {
                // A null queue ends the polling loop.
                if (currentQueue == null) {
                    handler.removeCallbacks(queueRunner);
                    return;
                }
                // 队列有内容且没有显示中的弹窗
                if (isPopupAllowed() && noDialogVisible()) {

                    try {
                        final PopupItem popup = currentQueue.get(0);
                        // After a first full pass, items whose isDismissOnCancel() is false are
                        // removed untried: in a later pass the permission, newbie and festival
                        // items drop out, while channel gift, return task, contact and
                        // recommendation are tried again.
                        if ((queueFinished && !popup.isDismissOnCancel())
                                || popup.tryShow()) {
                            Logger.info(TAG, "=====remove:" + popup.getName());
                            // Clears started, done and startTime so the shared item can run again
                            // in a later pass.
                            popup.reset();
                            currentQueue.remove(popup);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                        currentQueue.remove(0);
                    }
                    // Emptying the queue marks the pass finished, which also keeps later
                    // execute(false) calls from building a new queue.
                    if (currentQueue.size() == 0) {
                        currentQueue = null;
                        queueFinished = true;
                        Logger.info(TAG, "run: 执行完毕");
                    }
                }
                // Polling continues while MainActivity is current or items remain.
                if (isInMainActivity() || currentQueue.size() > 0) {
                    handler.postDelayed(this, dialogShowing ? 1000 : 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private boolean queueFinished;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls build only one.
     */
    public static synchronized PopupQueue getInstance() {
        if (instance == null) {
            instance = new PopupQueue();
        }
        return instance;
    }

    /**
     * 申请权限弹窗。
     */
    private void addPermissionRequest() {
        // Queued only while the preference says the launch permission request has not been made.
        if (UserPreferences.getInstance().hasRequestPermissionOnLaunch()) {
            return;
        }
        popups.add(new PopupItem("申请权限") {
            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.info(TAG, "=====> 申请权限  doCheckShow ");
                // Set before navigating so isDialogVisible reports true at once; the item cannot
                // complete, and the queue waits, until this flag is cleared.
                PermissionRequestActivity.isRunning = true;
                AppNavigator.openPermissionSettings();
                markDone();
                dialogShowing = true;
            }

            @Override
            public boolean isDialogVisible() {
                return PermissionRequestActivity.isRunning;
            }

            @Override
            public boolean isBlockingQueue() {
                return false;
            }

            @Override
            public boolean isDismissOnCancel() {
                return false;
            }
        });
    }

    /**
     * A queue built empty, as in review mode, is dropped without posting; otherwise the pending
     * runner is removed before posting, so one polling loop runs per instance.
     */
    private void postQueueRunner() {
        if (currentQueue != null && currentQueue.size() == 0) {
            currentQueue = null;
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(queueRunner);
        handler.post(queueRunner);
    }

    /**
     * Since && binds before ||, a new queue is built on the first call or on any login success; a
     * call during a running pass keeps its queue and restarts polling, and a non-login call after
     * a finished pass does nothing. Starting a pass clears canShow and cancels the recommendation
     * timer until the queue reaches its last item.
     */
    public void execute(boolean isFromLoginSuccess) {
        Logger.info(TAG, "excute:isFromLoginSuccess=" + isFromLoginSuccess);
        if (currentQueue == null && !queueFinished || isFromLoginSuccess) {
            currentQueue = new LinkedList<>(popups);
        }
        Logger.info(TAG, "excute: 执行完毕了么=" + queueFinished);
        if (currentQueue != null) {
            resetLoginPopupShown(isFromLoginSuccess);
            canShow = false;
            GameRecommendScheduler.cancel();
            Logger.info(TAG, "查看队列:");
            for (PopupItem popupItem : currentQueue) {
                Logger.info(TAG, "name=" + popupItem.getName());
            }
            postQueueRunner();
        }
    }

    private boolean isInMainActivity() {
        return AppActivityTracker.getInstance().getCurrentActivity() instanceof MainActivity;
    }

    /**
     * One popup's progress: started marks the first doCheckShow call, done is set by markDone, and
     * the queue removes the item only when done is set and its dialog is not visible; an item that
     * never calls markDone is finished only by the timeout in tryShow, and only if it does not
     * block the queue.
     */
    public abstract static class PopupItem {
        public String name;
        public long startTime;
        public boolean started;
        public boolean done;

        public PopupItem(String name) {
            this.name = name;
        }

        /**
         * Outside MainActivity, or while canShowPopup fails, it returns false without starting, so
         * the head item waits. The first allowed call runs doCheckShow; for a non-blocking item
         * started at time t and not yet done, the first poll after t + 4000 ms marks it done.
         */
        public boolean tryShow() {
            final Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
            if (activity instanceof MainActivity) {
                if (!canShowInActivity(activity)) {
                    return false;
                }
                if (!started) {
                    startTime = System.currentTimeMillis();
                    started = true;
                    doCheckShow((MainActivity) activity);
                } else {
                    // 超过4秒仍未完成且不阻塞队列时，视为完成
                    if (System.currentTimeMillis() - startTime > 4000L && !isBlockingQueue()) {
                        markDone();
                    }
                }
                return isCompleted();
            }
            return false;
        }

        public String getName() {
            return name;
        }

        public void reset() {
            started = false;
            done = false;
            startTime = 0L;
        }

        public abstract void doCheckShow(MainActivity activity);

        public void markDone() {
            this.done = true;
        }

        /**
         * A dialog still on screen keeps the item in the queue until it is dismissed.
         */
        public boolean isCompleted() {
            return done && !isDialogVisible();
        }

        public abstract boolean isDialogVisible();

        public abstract boolean isBlockingQueue();

        /**
         * False means the item is skipped in every pass after the first finished one.
         */
        public abstract boolean isDismissOnCancel();
    }

    //region --------------- 节假日活动弹窗 ----------------
    private void addFestivalPopup() {
        popups.add(new PopupItem("节假日活动弹窗") {
            private FestivalPopDialog dialog;

            @Override
            public void doCheckShow(final MainActivity activity) {
                Logger.info(TAG, "=====节假日活动弹窗==== doCheckShow ");
                // Stays silent when a login-time popup or the channel gift already appeared.
                if (UserManager.isLoggedIn() && isLoginPopupShown()) {
                    markDone();
                    return;
                }

                if (ChannelChecker.isEnabled() && isChannelGiftShown()) {
                    markDone();
                    return;
                }

                // The result comes back through RequestExecutor's callback; since this item blocks
                // the queue, the runner waits until one of the markDone calls below runs.
                RequestExecutor.execute(new RequestExecutor.Task<FestivalRepository.Result>() {
                    @Override
                    public FestivalRepository.Result run() {
                        Logger.info(TAG, "=====节假日活动弹窗  发起请求=====");
                        return new FestivalRepository().fetch();
                    }
                }, new RequestExecutor.Callback<FestivalRepository.Result>() {
                    @Override
                    public void onResult(FestivalRepository.Result mResult) {
                        if (mResult.isSuccess()) {
                            Logger.info(TAG, "=====节假日活动弹窗  请求结束=====");
                            // Comparing yyyy-MM-dd strings in the default time zone limits the
                            // dialog to one show per calendar day: a stored time earlier the same
                            // day formats to the same string and ends the item.
                            Format simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            long currentTimeStamp = System.currentTimeMillis();
                            FestivalPopInfo festivalPopInfo = mResult.getInfo();
                            long lastShowFestivalTimeStamp = UserPreferences.getInstance().getFestivalDialogTime();
                            if (FestivalPopDialog.showing
                                    || festivalPopInfo == null
                                    || TextUtils.equals(simpleDateFormat.format(lastShowFestivalTimeStamp), simpleDateFormat.format(currentTimeStamp))) {
                                markDone();
                                return;
                            }
                            Logger.info(TAG, "=====节假日活动弹窗  festivalPopInfo=" + festivalPopInfo);
                            Logger.info(TAG, "=====节假日活动弹窗  加载大图");
                            Glide.with(BaseApplication.getAppContext()).load(festivalPopInfo.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT)
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            Logger.info(TAG, "=====节假日活动弹窗  加载大图完成====");
                                            if (canShowInActivity(activity)) {
                                                Logger.info(TAG, "=====节假日活动弹窗，界面可见时，展示=====");
                                                dialog = new FestivalPopDialog(activity, resource, festivalPopInfo);
                                                dialog.show();
                                                dialogShowing = true;
                                            }
                                            markDone();
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            markDone();
                                        }
                                    });
                        } else {
                            markDone();
                        }
                    }
                });
            }

            @Override
            public boolean isDialogVisible() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isBlockingQueue() {
                return true;
            }

            @Override
            public boolean isDismissOnCancel() {
                return false;
            }
        });
    }

    static boolean isLoginPopupShown() {
        return loginPopupShown;
    }

    /**
     * 是否已经显示了登录弹窗。
     */
    private static boolean loginPopupShown;

    /**
     * Only a login-success pass clears the flag; other passes keep it.
     */
    private void resetLoginPopupShown(boolean from) {
        if (from) {
            loginPopupShown = false;
        }
    }

    /**
     * 展示专属推荐弹窗
     */
    private void addSpecialRecommendPopup() {
        popups.add(new PopupItem("专属推荐弹窗") {
            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.info(TAG, "=====专属推荐弹窗 =====doCheckShow isCanShow=" + isCanShow());
                if (!isCanShow()) {
                    // canShow is set before schedule() because schedule() returns early while
                    // isCanShow() is false; if canShow is already true, no second schedule is
                    // made.
                    canShow = true;
                    GameRecommendScheduler.schedule();
                }
                // The item is done at once and reports no dialog, so it is removed on this poll.
                dialogShowing = true;
                markDone();
            }

            @Override
            public boolean isDialogVisible() {
                return false;
            }

            @Override
            public boolean isBlockingQueue() {
                return false;
            }

            @Override
            public boolean isDismissOnCancel() {
                return true;
            }
        });
    }

    private static boolean canShowInActivity(Activity activity) {
        return canShowPopup(activity);
    }

    private static PopupQueue instance;

    /**
     * The runner tries no item until the preference says the main pager guide was shown; polling
     * goes on meanwhile.
     */
    public boolean isPopupAllowed() {
        return UserPreferences.getInstance().isMainPagerGuideShowed();
    }

    public boolean isCanShow() {
        return canShow;
    }
}
