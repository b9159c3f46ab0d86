package display;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;

import com.brivivia.framework.base.BaseApplication;

/**
 * Screen measures, the app's version and sizes as text.
 */
public class ViewUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.getLongVersionCode() : 0;
    }

    /** A byte count as text, such as "12.3 MB". */
    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(BaseApplication.getAppContext(), bytes);
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
