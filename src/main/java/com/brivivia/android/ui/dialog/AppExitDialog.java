package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Context;

import app.core.UserPreferences;
import dialog.ConfirmDialog;
import lifecycle.AppActivityTracker;
import utils.ActivityUtils;

/**
 * Asks before the app exits, at most once a day; other back presses exit by pressing twice.
 */
public class AppExitDialog extends ConfirmDialog {

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }

    public AppExitDialog(Context context, ExitListener listener) {
        super(context, "确定要退出吗？");
        setPositiveButton("退出", v -> listener.onConfirm());
        setNegativeButton("取消", v -> listener.onCancel());
    }

    /** Shows the dialog over the current page if it was not shown today; false when not shown. */
    public static boolean showIfNeeded(ExitListener listener) {
        UserPreferences prefs = UserPreferences.getInstance();
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (prefs.getExitAppDialogTime() >= prefs.getTodayStartTime() || !ActivityUtils.isActivityAlive(activity)) {
            return false;
        }
        prefs.setExitAppDialogTime(System.currentTimeMillis());
        new AppExitDialog(activity, listener).show();
        return true;
    }
}
