package n5;

import android.app.Activity;

import analytics.Analytics;

/**
 * Counts the app's starts.
 */
public class LaunchTracker {

    public static void register(Activity activity) {
        Analytics.logEvent("APP_LAUNCH");
    }
}
