package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.Locale;

/**
 * New games. In the new-game style each row counts down, from the server's time, to the game's
 * launch; other styles show the game's summary.
 */
public class NewGameListAdapter extends AppRowAdapter {

    public static final int TYPE_NEW_GAME = 1;

    private int style;
    private long serverTime = System.currentTimeMillis() / 1000;

    public void setStyle(int style) {
        this.style = style;
    }

    /** The server's time, in seconds, the countdowns run from. */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence describe(AppInfo appInfo, int position) {
        if (style != TYPE_NEW_GAME) {
            return appInfo.getSummary();
        }
        return countdownText(appInfo.getOpenTime() - serverTime);
    }

    /** "距上线 1天 02:03:04" for a game still to come, "已上线" for one already out. */
    public static String countdownText(long seconds) {
        if (seconds <= 0) {
            return "已上线";
        }
        long days = seconds / 86400;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return "距上线 " + (days > 0 ? days + "天 " : "") + clock;
    }
}
