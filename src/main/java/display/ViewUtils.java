package display;

import android.content.Context;
import android.content.Intent;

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
}
