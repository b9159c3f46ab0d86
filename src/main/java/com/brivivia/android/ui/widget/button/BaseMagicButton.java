package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import api.ApiRequest;
import app.core.AppNavigator;
import app.core.GameInstallHelper;
import account.UserManager;
import download.DownloadRepository;
import download.DownloadTask;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * A game's action button, the game (AppInfo) being its tag. Its state says what a tap does:
 * open the installed game, install its finished download, download it (or wait while it
 * downloads), or, while the game is not out, pre-order it (10) or nothing more once pre-ordered
 * (11). A tap is first reported to the ButtonOnClickCallBack. While shown, it follows its game's
 * download.
 */
public class BaseMagicButton extends AppCompatButton implements DownloadRepository.Listener {

    public static final int STATE_OPEN = 1;
    public static final int STATE_DOWNLOAD = 3;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_INSTALL = 8;
    public static final int STATE_SUBSCRIBE = 10;
    public static final int STATE_SUBSCRIBED = 11;

    /** The pre-order api: the caller pre-orders appid; data is the game's pre-order count. */
    public static final int API_SUBSCRIBE = 15120;

    public interface ButtonOnClickCallBack {
        void onClick(View v);
    }

    /** A tap that starts the game's download. */
    public interface DownLoadButtonStateCallBack {
        void onDownload();
    }

    private int state = STATE_DOWNLOAD;
    private ButtonOnClickCallBack clickCallBack;
    private DownLoadButtonStateCallBack downloadCallBack;

    public BaseMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this::onButtonClick);
    }

    /**
     * What a tap on the game's button does now. A game not out yet (can-order state, or an open
     * time still ahead) is pre-ordered or waits, unless ignoreSubscribe; an installed game opens;
     * any other downloads.
     */
    public static int calcState(AppInfo app, boolean ignoreSubscribe) {
        if (app == null) {
            return STATE_DOWNLOAD;
        }
        boolean notOut = app.getState() == AppInfo.STATE_CAN_ORDER
                || (app.getState() != AppInfo.STATE_ONLINE && app.getOpenTimeMillis() > System.currentTimeMillis());
        if (notOut && !ignoreSubscribe) {
            return app.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED ? STATE_SUBSCRIBED : STATE_SUBSCRIBE;
        }
        if (launchIntent(app) != null) {
            return STATE_OPEN;
        }
        if (GameInstallHelper.isInstallFileReady(app)) {
            return STATE_INSTALL;
        }
        return DownloadRepository.isDownloading(app.getFileHash()) ? STATE_DOWNLOADING : STATE_DOWNLOAD;
    }

    private static Intent launchIntent(AppInfo app) {
        if (app.getPackageName() == null || app.getPackageName().isEmpty()) {
            return null;
        }
        PackageManager pm = BaseApplication.getAppContext().getPackageManager();
        return pm.getLaunchIntentForPackage(app.getPackageName());
    }

    public AppInfo getAppInfo() {
        return getTag() instanceof AppInfo ? (AppInfo) getTag() : null;
    }

    /** Works out the state for the game of the tag and shows it. */
    public void refreshState() {
        state = calcState(getAppInfo(), false);
        switch (state) {
            case STATE_OPEN:
                setText("打开");
                break;
            case STATE_DOWNLOADING:
                setText("下载中");
                break;
            case STATE_INSTALL:
                setText("安装");
                break;
            case STATE_SUBSCRIBE:
                setText("预约");
                break;
            case STATE_SUBSCRIBED:
                setText("已预约");
                break;
            default:
                setText("下载");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DownloadRepository.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        DownloadRepository.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTaskChanged(DownloadTask task, int state) {
        if (getAppInfo() != null && task.getFileHash().equals(getAppInfo().getFileHash())) {
            refreshState();
        }
    }

    @Override
    public void onListChanged() {
    }

    public int getState() {
        return state;
    }

    public void setButtonOnClickCallBack(ButtonOnClickCallBack callBack) {
        this.clickCallBack = callBack;
    }

    public void setDownLoadButtonStateCallBack(DownLoadButtonStateCallBack callBack) {
        this.downloadCallBack = callBack;
    }

    private void onButtonClick(View v) {
        if (clickCallBack != null) {
            clickCallBack.onClick(v);
        }
        AppInfo app = getAppInfo();
        if (app == null) {
            return;
        }
        switch (state) {
            case STATE_SUBSCRIBE:
                doSubscribe();
                break;
            case STATE_SUBSCRIBED:
                ToastUtils.show("已预约，游戏上线后将通知你");
                break;
            case STATE_OPEN:
                Intent launch = launchIntent(app);
                if (launch == null) {
                    refreshState();
                    break;
                }
                getContext().startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case STATE_DOWNLOADING:
                ToastUtils.show("正在下载中");
                break;
            case STATE_INSTALL:
                GameInstallHelper.reinstallApp(app, null);
                break;
            default:
                if (downloadCallBack != null) {
                    downloadCallBack.onDownload();
                }
                startDownload(app);
        }
    }

    /** A tap on a game whose download task exists: the task goes on (resumed when paused). */
    public static void handleDownloadTask(String fileHash, String packageName, boolean byUser) {
        download.DownloadHelper.resume(fileHash);
    }

    /** Hands the game to the download manager. */
    public static void startDownload(AppInfo app) {
        download.DownloadHelper.addTask(app);
    }

    /** Pre-orders the game of the tag for the logged-in user (login first otherwise). */
    public void doSubscribe() {
        AppInfo app = getAppInfo();
        if (app == null) {
            return;
        }
        if (!UserManager.isLoggedIn()) {
            ToastUtils.show("请先登录");
            AppNavigator.openLogin();
            return;
        }
        RequestExecutor.execute(() -> new ApiRequest(API_SUBSCRIBE).addParam("appid", app.getAppId()).send(), request -> {
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            app.setWarmUpState(AppInfo.WARM_UP_STATE_HAS_ORDERED);
            app.setWarmUpCount(Integer.parseInt(request.getData()));
            if (getAppInfo() == app) {
                refreshState();
            }
            ToastUtils.show("预约成功");
        });
    }
}
