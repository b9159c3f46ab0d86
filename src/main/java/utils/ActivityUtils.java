package utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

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

    /** Whether a context (or the activity it wraps) is still usable: not finishing or destroyed. */
    public static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Whether a fragment is still on an activity that is alive. */
    public static boolean isAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && isAlive(fragment.getActivity());
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
