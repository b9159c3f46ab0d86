package stats;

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
}
