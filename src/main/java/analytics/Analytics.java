package analytics;

import java.util.Arrays;
import java.util.Map;

import log.Logger;

/**
 * Records analytics events with their values or parameters; here they go to the debug log.
 */
public class Analytics {

    public static void onEvent(String event, String... values) {
        Logger.debug("Analytics", event + " " + Arrays.toString(values));
    }

    public static void onEventWithParams(String event, Map<String, String> params) {
        Logger.debug("Analytics", event + " " + params);
    }
}
