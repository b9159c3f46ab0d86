package analytics;

import java.util.Map;

import log.Logger;

/**
 * Analytics events, with or without parameters, logged.
 */
public class Analytics {

    public static void trackEvent(String event) {
        Logger.debug("analytics", event);
    }

    public static void trackEventWithParams(String event, Map<?, ?> params) {
        Logger.debug("analytics", event + " " + params);
    }
}
