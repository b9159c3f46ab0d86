package tracking;

import java.util.Arrays;

import log.Logger;

/**
 * Records the user's actions (an action name and the ids it concerns) in the app's log.
 */
public class ActionTracker {

    public static void onEvent(String action, String... values) {
        Logger.debug("ActionTracker", action + " " + Arrays.toString(values));
    }

    public static void trackAction(String action) {
        trackAction(action, null);
    }

    public static void trackAction(String action, String value) {
        Logger.debug("ActionTracker", value == null ? action : action + " " + value);
    }

    public static void trackPage(String page) {
        Logger.debug("action", "page " + page);
    }
}
