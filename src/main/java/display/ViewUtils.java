package display;

import com.brivivia.android.ThisApplication;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import java.io.File;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;
import api.ApiRequest;
import config.AppConfig;
import task.RequestExecutor;
import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import common.PayConfig;

/**
 * Screen measures and what this build shows.
 */
public class ViewUtils {

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whether the compliance control of the global config is on. */
    public static boolean isHeguiChannel() {
        return SdkGlobalConfig.getInstance().getControlFlag() == 1;
    }

    /** Whether this build hides game gifts (set by the server's config). */
    public static boolean shouldHideGifts() {
        return PayConfig.getInstance().isHideGifts();
    }

    /** Shows text underlined, as a link. */
    public static void setUnderlineText(TextView view, String text) {
        view.setText(text);
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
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

    public interface LoadCallback {
        void onFail();

        void onSuccess();
    }

    /** The api of the provinces and their cities. */
    public static final int API_REGIONS = 15144;

    /** Loads the provinces and cities into AppConfig, then tells callback (on the main thread). */
    public static void loadRegionData(LoadCallback callback) {
        RequestExecutor.execute(() -> new ApiRequest(API_REGIONS).send(), request -> {
            if (!request.isSuccess()) {
                callback.onFail();
                return;
            }
            JsonObject data = new Gson().fromJson(request.getData(), JsonObject.class);
            AppConfig.provinceList = new Gson().fromJson(data.get("provinces"), new TypeToken<List<String>>() {
            }.getType());
            AppConfig.cityMap = new Gson().fromJson(data.get("cities"), new TypeToken<Map<String, List<String>>>() {
            }.getType());
            callback.onSuccess();
        });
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

    /** Review mode: the app as the store reviews it (no trade, no welfare pop-ups). */
    public static boolean isReviewMode() {
        return ThisApplication.isReviewMode();
    }

    /** The app runs inside a game as its SDK (no trade, no floating icons). */
    public static boolean isSdkMode() {
        return SdkGlobalConfig.getInstance().getSpecialShieldGamebox() == 1;
    }

    /** Sensitive functions (rebates) are hidden by the compliance control. */
    public static boolean isHideSensitiveFunction() {
        return isHeguiChannel();
    }

    /** The channel that hides rebates from its users. */
    public static boolean isYhMob() {
        return SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1;
    }

    /** A size in bytes as text: "512B", "3.5KB", "120.0MB", "1.2GB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.ROOT, "%.1f%s", size, units[unit]);
    }

    /** Whether the review home page (MockActivity) is showing: it hides Q&A, recharge gifts and gift details. */
    public static boolean isMockActive() {
        return com.brivivia.android.ui.activity.MockActivity.sActive;
    }

    /** The screen's width and height in pixels, as the main page took them (ScreenHelper.init). */
    public static int[] getScreenSize() {
        return new int[]{screen.ScreenHelper.width, screen.ScreenHelper.height};
    }

    /** A new install: no launch has yet reached the end of the main page's splash. */
    public static boolean isNewUserInstall() {
        return app.core.UserPreferences.getInstance().getFirstInstallDate() == 0;
    }

    /** The launch has reached the main page: the install date is kept, so later runs are not new installs. */
    public static void clearPendingLaunch() {
        if (isNewUserInstall()) {
            app.core.UserPreferences.getInstance().setFirstInstallDate(System.currentTimeMillis());
        }
    }
}
