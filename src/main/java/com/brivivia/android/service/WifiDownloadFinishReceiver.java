/*
 * On a broadcast naming a download by its fileKey, installs the finished file and reports an
 * install event, or shows a toast when the task is missing, unfinished or its file is gone.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tracking.ActionTracker;

import display.ViewUtils;

import download.DownloadTask;

import utils.FileUtils;
import toast.ToastUtils;

import download.DownloadRepository;

import install.InstallManager;

public class WifiDownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String fileKey = intent.getStringExtra("fileKey");
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("appName");

        DownloadTask downloadTask = DownloadRepository.getTask(fileKey);
        // 状态5且安装文件仍存在时才安装
        if (downloadTask != null && downloadTask.getState() == DownloadTask.STATE_FINISHED
                && (FileUtils.exists(downloadTask.getFilePath()) || FileUtils.exists(ViewUtils.getAlternateFilePath(downloadTask.getFilePath())))){
            // Prefers the task's own file path and falls back to the alternate path; the condition
            // above ensures one of the two existed when it was checked.
            String filePath = FileUtils.exists(downloadTask.getFilePath()) ? downloadTask.getFilePath() : ViewUtils.getAlternateFilePath(downloadTask.getFilePath());
            InstallManager.getInstance().install(filePath);

            onEvent(appId,appName);
        } else {
            ToastUtils.show("安装文件已删除，请重新下载");
        }
    }

    /**
     * 上报下载安装事件
     */
    private void onEvent(String id, String name) {
        // Reports the install under a fixed event name, together with the app ID and name taken
        // from the intent extras.
        ActionTracker.onEvent("ACTION_DOWNLOAD_INSTALL", id, name);
    }
}
