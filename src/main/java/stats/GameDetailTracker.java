package stats;

import com.brivivia.sdk.common.entity.AppInfo;

import log.Logger;

/**
 * Records the visits of game pages (entered, which game, left) in the app's log.
 */
public class GameDetailTracker {

    private static final String TAG = "GameDetailTracker";
    private static String appId;

    public static void onEnter() {
        Logger.debug(TAG, "enter game page");
    }

    public static void setAppInfo(AppInfo app) {
        appId = app != null ? app.getAppId() : null;
        Logger.debug(TAG, "showing " + appId);
    }

    public static void onExit(AppInfo app) {
        Logger.debug(TAG, "exit game page " + (app != null ? app.getAppId() : appId));
        appId = null;
    }
}
