package stats;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import log.Logger;

/**
 * Records page statistics (which row of which list was opened) in the app's log.
 */
public class StatsTracker {

    public static void trackRankGameClick(String pageName, String rankTitle, int position) {
        Logger.debug("StatsTracker", "rank click " + pageName + "/" + rankTitle + " #" + position);
    }

    public static void trackClick(String name) {
        Logger.debug("stats", "click " + name);
    }

    /** Forgets the user the statistics were kept for (on logout). */
    public static void reset() {
        Logger.debug("stats", "reset");
    }

    public static void onDetailShow(AppInfo app, String pageName) {
        Logger.debug("StatsTracker", "detail " + (app != null ? app.getAppId() : null) + " on " + pageName);
    }

    public static void onPageResume() {
        Logger.debug("StatsTracker", "page resumed");
    }

    public static void onPageStop(AppInfo app) {
        Logger.debug("StatsTracker", "page stopped " + (app != null ? app.getAppId() : null));
    }

    public static void onFloatClick(AppInfo app, HomeFloatInfo floatInfo) {
        Logger.debug("StatsTracker", "float click on " + (app != null ? app.getAppId() : null) + " " + floatInfo.getImageUrl());
    }

    /** Sends what is recorded so far. */
    public static void flush() {
        Logger.debug("StatsTracker", "flush");
    }

    /** The user's welfare changed (a pack was claimed): what is counted for them is out of date. */
    public static void update() {
        Logger.debug("StatsTracker", "update");
    }

    public static void onEnterSaveMoneyCard() {
        Logger.debug("StatsTracker", "save money card page");
    }

    /** A card was bought from entrance (null when the page was opened without one). */
    public static void onBuySaveMoneyCard(String entrance, SaveMoneyCardInfo card) {
        Logger.debug("StatsTracker", "save money card bought from " + entrance + " " + (card != null ? card.getCardId() : ""));
    }
}
