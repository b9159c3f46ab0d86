/*
 * Decides whether an app update dialog is shown at once, or only after a silent download ends.
 * checkUpdate saves the activity and UpdateInfo for later, then returns early if a dialog is
 * already showing or the check is a manual one. Otherwise an already finished download or a
 * non-wifi network leads straight to the dialog, while wifi or an unknown network starts a
 * download and registers this object as a DownloadObserver listener. When that download finishes
 * or fails, the observer is removed and showUpdateDialog runs with the saved info, so the fields
 * set by checkUpdate must still hold then.
 */
package app.core;

import android.app.Activity;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.sdk.common.entity.AppInfo;

import download.DownloadHelper;

import utils.ActivityUtils;

import log.Logger;

import download.DownloadTask;

import java.lang.ref.SoftReference;

import lifecycle.AppActivityTracker;

import utils.FileUtils;
import utils.NetworkUtils;

import download.DownloadObserver;
import download.DownloadRepository;

/**
 * APP更新助手
 */
public class UpdateManager implements DownloadObserver.Listener {

    public static UpdateManager instance;

    /**
     * Last info passed to checkUpdate; showUpdateDialog shows nothing while it is null.
     */
    public UpdateInfo mUpdateInfo;
    /**
     * Soft reference so the manager does not keep the activity alive; when it is cleared, the
     * tracked current activity is used instead.
     */
    public SoftReference<Activity> mActivityRef;
    /**
     * Most recent dialog; it is checked with isShowing so that a second dialog is not opened over
     * the first.
     */
    public UpdateAppDialog mUpdateDialog;
    /**
     * Set once a silent download has started, and cleared on finish or error through
     * unregisterDownloadObserver.
     */
    public DownloadObserver downloadObserver;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }

        return instance;
    }

    /**
     * 检测更新
     *
     * @param updateInfo 更新对象
     */
    public void checkUpdate(final Activity activity, final boolean silentDownload, final UpdateInfo updateInfo) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        // Saved before the early returns, so even a call that stops because a dialog is showing
        // replaces the stored activity and info.
        mActivityRef = new SoftReference<Activity>(activity);
        mUpdateInfo = updateInfo;
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        } else if (!silentDownload) {
            Logger.debug("UpdateApp", "用户手动更新显示更新弹窗");
            showUpdateDialog();
            return;
        }
        // With no AppInfo in the update, a silent check ends here with nothing shown.
        AppInfo updateApp = updateInfo.getAppInfo();
        if (updateApp != null) {
            String key = updateApp.getFileHash();
            boolean isDownloaded = false;
            DownloadTask task = DownloadRepository.getTask(key);
            // Only the recorded path is tested here; the alternate path that GameInstallHelper
            // also accepts is not.
            if (task != null && task.getState() == DownloadTask.STATE_FINISHED && FileUtils.exists(task.getFilePath())) {
                isDownloaded = true;
            }
            Logger.debug("UpdateApp", "hepler ===key=" + key + "===isDownloaded=" + isDownloaded);
            if (isDownloaded) {//已下载，显示更新弹窗，提示免流量升级
                Logger.debug("UpdateApp", "===已下载,显示更新弹窗，提示免流量升级");
                showUpdateDialog();
                return;
            }

            String netType = NetworkUtils.getNetworkTypeName();
            // Silent download runs on wifi and also when the network type is unknown (""). Any other
            // network shows the dialog instead.
            if (netType.isEmpty() || "wifi".equalsIgnoreCase(netType)) {// 网络不可用、wifi环境
                Logger.debug("UpdateApp", "===wifi环境静默下载");

                //静默更新
                DownloadHelper.startDownload(
                        updateApp,
                        "",
                        new DownloadHelper.OnStartListener() {
                            @Override
                            public void onStart() {
                                // The observer is registered only after the download has started.
                                // unregisterDownloadObserver unregisters it.
                                downloadObserver = new DownloadObserver(UpdateManager.this);
                                downloadObserver.register();
                            }
                        }
                );
            } else {//非wifi环境，显示更新弹窗
                Logger.debug("UpdateApp", "===非wifi环境显示更新弹窗");
                showUpdateDialog();
            }
        }
    }

    /**
     * 显示更新版本弹窗
     */
    public final void showUpdateDialog() {
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }
        Activity activity = null;
        // Falls back to the tracked current activity when the saved one was reclaimed or never
        // set.
        if (mActivityRef != null && mActivityRef.get() != null) {
            activity = mActivityRef.get();
        } else {
            activity = AppActivityTracker.getInstance().getCurrentActivity();
        }

        Logger.debug("UpdateApp", "=== 显示更新弹窗,mUpdateInfo=" + mUpdateInfo + ",activity=" + activity);
        if (mUpdateInfo == null || activity == null) {
            return;
        }
        // A finishing or destroyed activity gets no dialog, and the saved info stays for a later
        // call.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        // Errors while creating or showing the dialog are printed, not thrown, so the caller gets
        // no sign of failure.
        try {
            Logger.debug("UpdateApp", "=== 显示更新弹窗 show ===");
            mUpdateDialog = new UpdateAppDialog(activity, mUpdateInfo);
            mUpdateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadProgress(DownloadTask downloadTask, int status) {
        // Only the finished state acts; progress callbacks with any other status are ignored.
        if (status == DownloadTask.STATE_FINISHED) {
            Logger.debug("UpdateApp", "===onProgressChanged finished ");
            unregisterDownloadObserver();
            showUpdateDialog();
        }

    }

    @Override
    public void onDownloadError(DownloadTask downloadTask, int errorCode) {
        // An error also removes the observer and shows the dialog, so a failed silent download
        // still reaches the user.
        Logger.debug("UpdateApp", "=== onError：" + errorCode);
        unregisterDownloadObserver();
        showUpdateDialog();
    }

    public final void unregisterDownloadObserver() {
        // Nulling the field makes a second call do nothing, so finish and error paths may both
        // call this.
        if (downloadObserver != null) {
            downloadObserver.unregister();
            downloadObserver = null;
        }
    }
}
