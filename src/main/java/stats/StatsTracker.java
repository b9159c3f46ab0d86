package stats;

import log.Logger;

/**
 * Click statistics: each tracked click is logged under its page-qualified name.
 */
public class StatsTracker {

    public static void trackClick(String name) {
        Logger.debug("stats", "click " + name);
    }

    /** Forgets the user the statistics were kept for (on logout). */
    public static void reset() {
        Logger.debug("stats", "reset");
    }
}
