package utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseApplication;

/**
 * Helpers about the app and its screens.
 */
public class ActivityUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        return BaseApplication.getAppContext().getApplicationInfo()
                .loadLabel(BaseApplication.getAppContext().getPackageManager()).toString();
    }

    /** The activity can still show things: not finishing or destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The fragment is on an alive activity and has its view. */
    public static boolean isFragmentAvailable(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getView() != null && isAlive(fragment.getActivity());
    }
}
