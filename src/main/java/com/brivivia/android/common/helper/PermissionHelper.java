package com.brivivia.android.common.helper;

import app.core.UserPreferences;

/**
 * Decides how the launch-time permission request is made.
 */
public class PermissionHelper {

    public interface RequestCallback {
        /** needShowTips: the user has not been asked on a launch before, so explain first. */
        void onRequest(boolean needShowTips);
    }

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void request(RequestCallback callback) {
        callback.onRequest(!UserPreferences.getInstance().hasRequestPermissionOnLaunch());
    }
}
