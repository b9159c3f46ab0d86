package tracking;

import log.Logger;

/**
 * Records what the user does (page opened, button tapped), with the id it concerns, for the
 * app's statistics; here they go to the debug log.
 */
public class ActionTracker {

    public static void trackAction(String action) {
        trackAction(action, null);
    }

    public static void trackAction(String action, String value) {
        Logger.debug("ActionTracker", value == null ? action : action + " " + value);
    }
}
