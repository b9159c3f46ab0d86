/*
 * Stores per-user, per-game download flags in one private preferences file: an auto-download
 * choice, a check flag and an auto-start flag. Every key is built from a prefix, the user id
 * current at call time and the game id, so switching user reads and writes a separate set of
 * flags.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

import prefs.BasePrefs;

import account.UserManager;

/**
 * WIFI下自动下载记录
 */

public class WifiAutoDownloadPrefs extends BasePrefs {

    public static WifiAutoDownloadPrefs instance;

    public static synchronized WifiAutoDownloadPrefs getInstance() {
        if (instance == null) {
            Context mApp = BaseApplication.getAppContext();
            instance = new WifiAutoDownloadPrefs(mApp, "btgo_wifi_auto_download");
        }
        return instance;
    }

    public WifiAutoDownloadPrefs(Context ctx, String prefsName) {
        super(ctx, prefsName);
    }

    public boolean isAutoDownload(String gameId) {
        // Example: user 42 and game 7 give the key "wifi_auto_download_prefix_u42_7".
        return getBoolean("wifi_auto_download_prefix_u" + UserManager.getUserId() + "_" + gameId, false);
    }

    public void setAutoDownload(String gameId, boolean isAuto) {
        putBoolean("wifi_auto_download_prefix_u" + UserManager.getUserId() + "_" + gameId, isAuto);
    }

    public boolean hasAutoDownload(String gameId) {
        try {
            // contains tells a stored false apart from a key never written, which getBoolean with
            // its false default cannot; any exception while reading counts as not set.
            SharedPreferences prefs = getPrefs();
            return prefs.contains("wifi_auto_download_prefix_u" + UserManager.getUserId() + "_" + gameId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void removeAutoDownload(String gameId) {
        // Clears only this flag; the check and auto-start flags for the same game stay stored.
        remove("wifi_auto_download_prefix_u" + UserManager.getUserId() + "_" + gameId);
    }


    public boolean isAutoDownloadCheck(String gameId) {
        return getBoolean("wifi_auto_download_check_prefix_u" + UserManager.getUserId() + "_" + gameId, false);
    }

    public void setAutoDownloadCheck(String gameId, boolean isAuto) {
        putBoolean("wifi_auto_download_check_prefix_u" + UserManager.getUserId() + "_" + gameId, isAuto);
    }

    public boolean hasAutoDownloadCheck(String gameId) {
        SharedPreferences prefs = getPrefs();
        return prefs.contains("wifi_auto_download_check_prefix_u" + UserManager.getUserId() + "_" + gameId);
    }

    /**
     * wifi下自动开始下载
     */
    public boolean isAutoStartDownload(String gameId) {
        return getBoolean("wifi_auto_start_download_prefix_u" + UserManager.getUserId() + "_" + gameId, false);
    }

    public void setAutoStartDownload(String gameId, boolean isAuto) {
        putBoolean("wifi_auto_start_download_prefix_u" + UserManager.getUserId() + "_" + gameId, isAuto);
    }

    public final SharedPreferences getPrefs() {
        // Opens the file under the same name getInstance gives the base class.
        return getContext().getSharedPreferences("btgo_wifi_auto_download", Context.MODE_PRIVATE);
    }

}
