/*
 * Routes a game to launch, install or download, depending on whether its package is installed and
 * whether a finished download file exists on disk. The file check first looks up a DownloadTask by
 * the game's file hash. If none is stored there, it falls back to the hash of the copy returned by
 * createQuickenCopy. A finished task counts only when its recorded path or the alternate path from
 * ViewUtils exists. checkGameLoginBeforeInstall uses this check to pick the button of a confirm
 * dialog, and reinstallApp repeats it before handing a path to InstallManager or falling back to
 * the game detail page.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;

import util.AppUtils;

import display.ViewUtils;

import download.DownloadTask;

import lifecycle.AppActivityTracker;

import utils.FileUtils;
import toast.ToastUtils;

import dialog.ConfirmDialog;

import download.DownloadRepository;

import install.InstallManager;

/**
 * 游戏安装辅助类
 */
public class GameInstallHelper {

    /**
     * 重新安装游戏
     *
     * @param appInfo 游戏基本信息
     * @param clkFrom 点击来源
     */
    public static void reinstallApp(AppInfo appInfo, String clkFrom) {
        if (appInfo == null) {
            return;
        }
        // May be null; it is used only as a second source of a file hash when no task is stored
        // under the main game's hash.
        AppInfo subApp = appInfo.createQuickenCopy(); //子游戏
        String key = appInfo.getFileHash();
        DownloadTask task = DownloadRepository.getTask(key);
        if (task == null && subApp != null) {
            key = subApp.getFileHash();
        }
        // Looks up again with whichever key was chosen; when the main hash already had a task,
        // this repeats the same lookup.
        task = DownloadRepository.getTask(key);
        // Installable only when the task is finished and either the recorded path or the alternate
        // path exists; a finished task whose files are both gone falls to the else branch.
        if (task != null && task.getState() == DownloadTask.STATE_FINISHED && (FileUtils.exists(task.getFilePath()) || FileUtils.exists(ViewUtils.getAlternateFilePath(task.getFilePath())))) { //文件已存在 直接调安装
            String installPath = task.getFilePath();
            // The recorded path is preferred; the alternate path is taken only when the recorded
            // one is missing, and the condition above guarantees it then exists.
            if (!FileUtils.exists(installPath)) {
                installPath = ViewUtils.getAlternateFilePath(task.getFilePath());
            }
            InstallManager.getInstance().install(installPath);
        } else {
            // Reached for no task, an unfinished task and a deleted file alike; in each case the
            // user is sent to the detail page to download again.
            ToastUtils.show("安装文件已删除，请重新下载");
            AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), clkFrom);
        }
    }

    /**
     * 检查游戏安装文件是否已下载
     *
     * @param appInfo 游戏基本信息
     * @return true=已下载
     */
    public static boolean isInstallFileReady(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        AppInfo subApp = appInfo.createQuickenCopy(); //子游戏
        // Same lookup order and file test as reinstallApp, so a true result here means
        // reinstallApp reaches the install call unless the file is removed in between.
        DownloadTask task = DownloadRepository.getTask(appInfo.getFileHash());
        if (task == null && subApp != null) {
            task = DownloadRepository.getTask(subApp.getFileHash());
        }
        return task != null && task.getState() == DownloadTask.STATE_FINISHED && (FileUtils.exists(task.getFilePath()) || FileUtils.exists(ViewUtils.getAlternateFilePath(task.getFilePath())));
    }

    /**
     * 下载游戏
     *
     * @param appInfo 游戏基本信息
     * @param clkFrom 点击来源
     * @param v       对应的视图
     */
    public static void downloadGameFromDialog(AppInfo appInfo, String clkFrom, View v) {
        // Starts no download itself and only opens the game detail page; appInfo must be non-null
        // here.
        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), clkFrom);
    }

    /**
     * 显示登录提示弹窗
     */
    public static void showLoginDialog(Context context, String message, String buttonText, View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, message);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setMessageBold(true);
        dialog.setMessageTextSize(18);
        // The listener is attached only to the positive button; the negative button gets a label
        // and no listener.
        dialog.setPositiveButton(buttonText, listener);
        dialog.setNegativeButton("取消");
        dialog.show();
    }

    /**
     * 启动游戏
     */
    public static void launchGame(Context context, String packageName, View v) {
        ViewUtils.launchApp(context, packageName);
    }

    /**
     * 重新安装游戏
     */
    public static void reinstallGame(AppInfo appInfo, String clkFrom, View v) {
        GameInstallHelper.reinstallApp(appInfo, clkFrom);
    }

    /**
     * 提示先完成游戏登录，并按游戏状态提供启动、安装或下载入口
     */
    public static void checkGameLoginBeforeInstall(AppInfo appInfo, String clkFrom) {
        // The dialog needs a live activity, so nothing is shown when no activity is tracked as
        // current.
        Context context = AppActivityTracker.getInstance().getCurrentActivity();
        if (context == null || appInfo == null) {
            return;
        }
        String packageName = appInfo.getPackageName();
        // An installed package wins over a ready file: a game that is installed is offered a
        // launch even if its installer is still on disk.
        if (AppUtils.isAppInstalled(packageName)) {
            showLoginDialog(context, "请先完成游戏登录", "启动", v -> launchGame(context, packageName, v));
        } else {
            if (isInstallFileReady(appInfo)) {
                showLoginDialog(context, "请先完成游戏登录", "安装", v -> reinstallGame(appInfo, clkFrom, v));
            } else {
                showLoginDialog(context, "请先完成游戏登录", "下载游戏", v -> downloadGameFromDialog(appInfo, clkFrom, v));
            }
        }
    }
}
