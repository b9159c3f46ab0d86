package tracker;

import android.app.Activity;

import log.Logger;

/**
 * Records the pages the user views, for the app's statistics; here they go to the debug log.
 */
public class PageTracker {

    public static void onPageResume(Activity activity) {
        Logger.debug("PageTracker", "resume " + activity.getClass().getSimpleName());
    }
}
