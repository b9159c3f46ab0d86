package stats;

import android.app.Activity;

import log.Logger;

/**
 * Statistics of the entries used on a page: which module was opened, from which page.
 */
public class ModuleNavigator {

    public static void navigateModule(Activity activity, String pageSource, String moduleTitle) {
        Logger.debug("stats", "module " + pageSource + " -> " + moduleTitle);
    }
}
