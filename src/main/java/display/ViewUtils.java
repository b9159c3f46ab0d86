package display;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;

/**
 * Screen measures and device helpers for the views.
 */
public class ViewUtils {

    /** dp to pixels on this screen. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Where an older version kept the same package: the app's external downloads folder. */
    public static String getAlternateFilePath(String path) {
        File dir = BaseApplication.getAppContext().getExternalFilesDir("downloads");
        return dir == null || path == null ? null : new File(dir, new File(path).getName()).getAbsolutePath();
    }

    /** Opens the installed app of this package. */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The package in an apk file, null when it can't be read. */
    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }

    /** The installed package of this name, null when there is none. */
    public static PackageInfo findPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Opens the URL in the phone's browser. */
    public static void openBrowser(String url) {
        BaseApplication.getAppContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static int getOsCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
