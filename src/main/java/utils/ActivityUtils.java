package utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;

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

    /**
     * Whether a screen can still be worked on: an activity not finishing or destroyed, a fragment
     * added to a live activity, a context whose activity (if any) is alive. Null is not.
     */
    public static boolean isAlive(Object target) {
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            return fragment.isAdded() && isAlive(fragment.getActivity());
        }
        while (target instanceof ContextWrapper && !(target instanceof Activity)) {
            Context base = ((ContextWrapper) target).getBaseContext();
            if (base == target) {
                break;
            }
            target = base;
        }
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return target != null;
    }

    /** Puts text on the clipboard. */
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
