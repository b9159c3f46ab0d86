package tracking;

import java.util.Arrays;

import log.Logger;

/**
 * Records what the user does (an action and the ids it concerns) for the app's statistics; here
 * they go to the debug log.
 */
public class ActionTracker {

    public static void trackAction(String action, String... values) {
        Logger.debug("ActionTracker", action + " " + Arrays.toString(values));
    }
}
