package analytics;

import java.util.Map;

import log.Logger;

/**
 * Records analytics events with their parameters in the app's log.
 */
public class Analytics {

    public static void onEventWithParams(String event, Map<String, String> params) {
        Logger.debug("Analytics", event + " " + params);
    }
}
