/*
 * Stores app-wide settings as booleans in a BasePrefs file, reached through a lazily created
 * singleton bound to the application context. Each setting is a getter and setter pair over a
 * fixed key with its own default. The game recommendation flag is keyed per user instead, by
 * putting UserManager.getUserId() in front of its key, so switching users reads a different value.
 */
package app.core;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import prefs.BasePrefs;

import account.UserManager;

/**
 * 设置配置文件
 */
public class SettingPreferences extends BasePrefs {

    // 配置数据存储的xml文件名--设置   ------- 自动删除/自动安装/接收通知栏信息
    private static final String PREFS_NAME = "btgo_setting";

    // 是否安装完成后自动删除安装包
    private static final String ATUO_DELETE_AFTER_INSTALL = "atuo_delete_after_install";

    // 是否自动安装
    private static final String ATUO_INSTALL = "atuo_install";

    // 是否仅仅 wifi下下载
    private static final String ONLY_WIFI_DOWNLOAD = "only_wifi_download";

    // 是否开启游戏推荐
    private static final String GAME_RECOMMEND = "game_recommend";

    // 是否已经显示过声明文件
    private static final String HAS_SHOWED_LICENCE = "has_showed_licence";

    // 是否登出
    private static final String USER_LOGOUT = "user_logout";

    // ===========================================================
    // Fields
    // ===========================================================

    public static SettingPreferences instance;

    // ===========================================================
    // Constructors
    // ===========================================================
    public SettingPreferences(Context context, String fileName) {
        // The file name picks the preferences file, so instances built with other names share no
        // values with the singleton.
        super(context, fileName);
    }

    public static synchronized SettingPreferences getInstance() {
        if (instance == null) {
            // Built with the application context, so the singleton never holds on to an activity.
            instance = new SettingPreferences(BaseApplication.getAppContext(), PREFS_NAME);
        }
        return instance;
    }

    // ===========================================================
    // Public Methods
    // ===========================================================

    public boolean isAutoDeleteAfterInstall() {
        // Defaults to true, so this setting reads as enabled until it is explicitly set to false.
        return getBoolean(ATUO_DELETE_AFTER_INSTALL, true);
    }

    public void setAutoDeleteAfterInstall(boolean autoDeleteAfterinstall) {
        putBoolean(ATUO_DELETE_AFTER_INSTALL, autoDeleteAfterinstall);
    }

    public boolean isAutoInstall() {
        // Also defaults to true when nothing has been stored.
        return getBoolean(ATUO_INSTALL, true);
    }

    public void setAutoInstall(boolean autoInstall) {
        putBoolean(ATUO_INSTALL, autoInstall);
    }

    public boolean isOnlyWifiDownload() {
        // Defaults to true, so a fresh install reads as wifi-only until changed.
        return getBoolean(ONLY_WIFI_DOWNLOAD, true);
    }

    public void setOnlyWifiDownload(boolean onlyWifiDownload) {
        putBoolean(ONLY_WIFI_DOWNLOAD, onlyWifiDownload);
    }

    public boolean isGameRecommendEnabled() {
        // Example: for user id 123 the key is "123game_recommend"; a user with no stored value
        // reads true.
        return getBoolean(UserManager.getUserId()+GAME_RECOMMEND, true);
    }

    public void setGameRecommendEnabled(boolean gameRecommend) {
        // Writes under the current user's key only, leaving other users' values untouched.
        putBoolean(UserManager.getUserId()+GAME_RECOMMEND, gameRecommend);
    }

    public boolean hasShowedLicence() {
        // False until set, so on a fresh install the licence reads as not yet shown.
        return getBoolean(HAS_SHOWED_LICENCE, false);
    }

    public void setHasShowedLicence(boolean hasShowedLicence) {
        putBoolean(HAS_SHOWED_LICENCE, hasShowedLicence);
    }

    public boolean isUserLogout(){
        // Defaults to false until setUserLogout writes a value.
        return getBoolean(USER_LOGOUT, false);
    }

    public void setUserLogout(boolean logout){
        putBoolean(USER_LOGOUT, logout);
    }
}
