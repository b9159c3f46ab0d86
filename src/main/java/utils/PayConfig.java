package utils;

import com.brivivia.framework.base.BaseApplication;

import prefs.BasePrefs;

/**
 * Settings the server's config hands the app, kept across launches: the tips line and whether
 * gifts are hidden.
 */
public class PayConfig extends BasePrefs {

    private static final String KEY_TIPS = "tips";
    private static final String KEY_HIDE_GIFTS = "hide_gifts";

    private static PayConfig instance;

    private PayConfig() {
        super(BaseApplication.getAppContext(), "pay_config");
    }

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }

    public String getTips() {
        return getString(KEY_TIPS, "");
    }

    public void setTips(String tips) {
        putString(KEY_TIPS, tips);
    }

    public boolean isHideGifts() {
        return getBoolean(KEY_HIDE_GIFTS, false);
    }

    public void setHideGifts(boolean hide) {
        putBoolean(KEY_HIDE_GIFTS, hide);
    }
}
