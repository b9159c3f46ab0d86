package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /** The channel this package was built for (manifest meta-data CHANNEL_ID). */
    public static int getChannelId() {
        return getMetaInt("CHANNEL_ID");
    }

    /** The ad channel this package was built for (manifest meta-data TOUTIAO_CHANNEL_ID). */
    public static int getToutiaoChannelId() {
        return getMetaInt("TOUTIAO_CHANNEL_ID");
    }

    /** An int meta-data value of the application in the manifest, 0 when absent. */
    public static int getMetaInt(String name) {
        try {
            Context context = BaseApplication.getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null ? meta.getInt(name) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whether a package of this name is installed on the phone. */
    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName() {
        try {
            Context context = BaseApplication.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode() {
        try {
            Context context = BaseApplication.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The channel id as text. */
    public static String getChannel() {
        return String.valueOf(getChannelId());
    }

    /** The phone's IMEI, "" where the system does not give it out. */
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
