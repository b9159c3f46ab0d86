package stats;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import log.Logger;

/**
 * Records page statistics (which row of which list was opened) in the app's log.
 */
public class StatsTracker {

    public static void trackRankGameClick(String pageName, String rankTitle, int position) {
        Logger.debug("StatsTracker", "rank click " + pageName + "/" + rankTitle + " #" + position);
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
