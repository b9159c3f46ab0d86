package utils;

import android.app.Activity;

import com.brivivia.framework.base.BaseApplication;

/**
 * Helpers about the app and its screens.
 */
public class ActivityUtils {

    /** Whether the activity is still there to show things: neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        return BaseApplication.getAppContext().getApplicationInfo()
                .loadLabel(BaseApplication.getAppContext().getPackageManager()).toString();
    }
}
