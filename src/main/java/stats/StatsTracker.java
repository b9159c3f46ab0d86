package stats;

import log.Logger;

/**
 * Click statistics: each tracked click is logged under its page-qualified name.
 */
public class StatsTracker {

    public static void trackClick(String name) {
        Logger.debug("stats", "click " + name);
    }
}
