/*
 * Reads the active network from the system's connectivity service and reports whether it is
 * connected, whether it is Wi-Fi, and a coarse mobile generation label; each public method fetches
 * the active network afresh.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * The phone's network: whether there is one and of what kind.
 */
public class NetworkUtils {

    /**
     * Null when the connectivity service is unavailable or no network is active, so every caller
     * checks for null first.
     */
    private static NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = active();
        // A Wi-Fi network that is present but not connected gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "2G", "3G", "4G", or "" when unknown or offline. */
    public static String getNetworkTypeName() {
        NetworkInfo info = active();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Wi-Fi is decided by type before the mobile subtype is looked at.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Subtypes not listed here, such as 1xRTT, IDEN or NR, fall to the default and give "",
        // even while connected.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "";
        }
    }
}
