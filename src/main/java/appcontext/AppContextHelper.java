package appcontext;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import util.AppUtils;

/**
 * The app as the SDK pages see it: the platform's id of the app that hosts them.
 */
public class AppContextHelper {

    private static int appId = -1;

    /** Reads the host app's id once. */
    public static void init() {
        appId = AppUtils.getMetaInt("APP_ID");
    }

    /** The host app's id (manifest meta-data APP_ID). */
    public static int getAppId() {
        if (appId < 0) {
            init();
        }
        return appId;
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }
}
