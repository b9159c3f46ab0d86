package stats;

import log.Logger;

/**
 * Records page statistics (which row of which list was opened) in the app's log.
 */
public class StatsTracker {

    public static void trackRankGameClick(String pageName, String rankTitle, int position) {
        Logger.debug("StatsTracker", "rank click " + pageName + "/" + rankTitle + " #" + position);
    }
}
