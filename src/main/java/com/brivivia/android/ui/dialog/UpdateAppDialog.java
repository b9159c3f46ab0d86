/*
 * Shows the update's version and content. On "立即更新" it looks up a download task by the package's
 * file hash: a finished task whose file still exists is installed, and anything else starts a new
 * download with a toast.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import download.DownloadHelper;
import download.DownloadRepository;
import download.DownloadTask;
import install.InstallManager;
import toast.ToastUtils;
import utils.FileUtils;
import widget.BaseConfirmDialog;

/**
 * The offer of a newer version: what it brings, and "立即更新", which installs its package when it
 * is already fetched (silently, on WiFi) and otherwise starts fetching it.
 */
public class UpdateAppDialog extends BaseConfirmDialog {

    private final UpdateInfo info;

    public UpdateAppDialog(Activity activity, UpdateInfo info) {
        super(activity);
        this.info = info;
        setTitle("发现新版本 " + info.getVersion());
        setCancelText("以后再说");
        setPositiveButton("立即更新", v -> update());
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.app_dialog_update, null);
        ((TextView) view.findViewById(R.id.tv_update_content)).setText(info.getContent());
        return view;
    }

    private void update() {
        AppInfo app = info.getAppInfo();
        // Without package info the button does nothing.
        if (app == null) {
            return;
        }
        DownloadTask task = DownloadRepository.getTask(app.getFileHash());
        // All three checks are needed. A finished task whose file was deleted falls through and is
        // downloaded again rather than installed from a missing path.
        if (task != null && task.getState() == DownloadTask.STATE_FINISHED && FileUtils.exists(task.getFilePath())) {
            InstallManager.getInstance().install(task.getFilePath());
            return;
        }
        DownloadHelper.addTask(app);
        ToastUtils.show("正在下载新版本");
    }
}
