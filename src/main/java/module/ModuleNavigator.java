package module;

import android.app.Activity;
import log.Logger;

/**
 * Records the taps on a page's modules for the usage statistics.
 */
public class ModuleNavigator {

    /** A tap on module label of page, which was opened from source. */
    public static void recordClick(String page, String source, String label) {
        Logger.debug("ModuleNavigator", "click " + page + " / " + label + " (from " + source + ")");
    }


    private static final String TAG = "ModuleNavigator";

    public static void reportBannerClick(String module, String page, String name, String title, String id, int position) {
        Logger.debug(TAG, "banner " + page + "/" + module + "/" + name + " " + title + " id=" + id + " at " + position);
    }

    public static void reportItemClick(String module, String page, String title) {
        Logger.debug(TAG, "item " + page + "/" + module + " " + title);
    }

    public static void navigateModule(Activity activity, String pageSource, String moduleTitle) {
        Logger.debug("stats", "module " + pageSource + " -> " + moduleTitle);
    }
}
