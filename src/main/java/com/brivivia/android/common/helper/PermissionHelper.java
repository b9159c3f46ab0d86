/*
 * Asks UserPreferences whether the launch-time request was made before and hands the answer to a
 * callback. It also opens the system notification settings or app details page for the current
 * app. One shared instance serves every caller.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import app.core.UserPreferences;

/**
 * Decides how the launch-time permission request is made.
 */
public class PermissionHelper {

    public interface RequestCallback {
        /** needShowTips: the user has not been asked on a launch before, so explain first. */
        void onRequest(boolean needShowTips);
    }

    /**
     * Created once when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void request(RequestCallback callback) {
        // The callback runs at once on the calling thread; this method only reads the flag and
        // does not record that a request was made.
        callback.onRequest(!UserPreferences.getInstance().hasRequestPermissionOnLaunch());
    }

    public static void openNotificationSettings(Activity activity) {
        // The package name tells the settings screen which app's notification switches to show.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    public static void openSystemPermissions(Activity activity) {
        // A "package:" URI built from the app's own name opens that app's details page, where the
        // user can grant permissions by hand.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
