package tracking;

import log.Logger;

/**
 * User-action statistics: pages opened and named actions, logged.
 */
public class ActionTracker {

    public static void trackPage(String page) {
        Logger.debug("action", "page " + page);
    }

    public static void trackAction(String action) {
        Logger.debug("action", action);
    }
}
