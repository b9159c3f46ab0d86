package tracking;

import log.Logger;

/**
 * Counts the user's actions (taps on entries, page opens) by name, in the app's log of events.
 */
public class ActionTracker {

    public static void trackAction(String action) {
        Logger.debug("ActionTracker", action);
    }
}
