package stats;

import log.Logger;

/**
 * Reports what the user taps in a page's modules (banners, entries) to the app's log of events.
 */
public class ModuleNavigator {

    private static final String TAG = "ModuleNavigator";

    public static void reportBannerClick(String module, String page, String name, String title, String id, int position) {
        Logger.debug(TAG, "banner " + page + "/" + module + "/" + name + " " + title + " id=" + id + " at " + position);
    }

    public static void reportItemClick(String module, String page, String title) {
        Logger.debug(TAG, "item " + page + "/" + module + " " + title);
    }
}
