package tracking;

import log.Logger;

/**
 * Records the user's actions for the usage statistics.
 */
public class ActionTracker {

    public static void track(String action) {
        Logger.debug("ActionTracker", action);
    }
}
