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
}
