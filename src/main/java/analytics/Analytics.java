package analytics;

import java.util.Map;

import log.Logger;

/**
 * Reports named events, with their values, to the app's log of events.
 */
public class Analytics {

    public static void onEvent(String event) {
        Logger.debug("Analytics", event);
    }

    public static void onEvent(String event, Map<String, String> values) {
        Logger.debug("Analytics", event + " " + values);
    }
}
