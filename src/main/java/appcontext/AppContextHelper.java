package appcontext;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import util.AppUtils;

/**
 * The app as the SDK pages see it: the platform's id of the app that hosts them, and its context.
 */
public class AppContextHelper {

    /** The host app's id (manifest meta-data APP_ID). */
    public static int getAppId() {
        return AppUtils.getMetaInt("APP_ID");
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }
}
