package n5;

import android.app.Activity;

import analytics.Analytics;

/**
 * Counts the app's starts: a start is counted once, until the main page is up (reset).
 */
public class LaunchTracker {

    private static boolean counted;

    public static void register(Activity activity) {
        if (!counted) {
            counted = true;
            Analytics.logEvent("APP_LAUNCH");
        }
    }

    /** The main page is up: the next start is counted again. */
    public static void reset() {
        counted = false;
    }
}
