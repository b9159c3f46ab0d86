package utils;

import com.brivivia.framework.base.BaseApplication;

import appcontext.AppContextHelper;
import prefs.BasePrefs;
import util.AppUtils;

/**
 * The app's identity as the server and the games see it (channel, app id, ad click id) and a few
 * remembered marks: the last app-start report and the newest comment message read.
 */
public class PayConfig extends BasePrefs {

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

    public int getChannelId() {
        return AppUtils.getChannelId();
    }

    public int getAppId() {
        return AppContextHelper.getAppId();
    }

    /** The ad click id the app was installed from, "" when none. */
    public String getTgClkId() {
        return getString("tg_clk_id", "");
    }

    /** The device id; the app reads none, so "". */
    public String getImei() {
        return "";
    }

    public long getLastAppStartTime() {
        return getLong("last_app_start_time", 0);
    }

    public void setLastAppStartTime(long time) {
        putLong("last_app_start_time", time);
    }

    /** Remembers the newest comment message the user has seen. */
    public void markCommentRead(String commentId) {
        putString("read_comment_id", commentId);
    }

    public String getReadCommentId() {
        return getString("read_comment_id", "");
    }
}
