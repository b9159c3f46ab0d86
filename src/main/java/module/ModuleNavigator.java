package module;

import log.Logger;

/**
 * Records the taps on a page's modules for the usage statistics.
 */
public class ModuleNavigator {

    /** A tap on module label of page, which was opened from source. */
    public static void recordClick(String page, String source, String label) {
        Logger.debug("ModuleNavigator", "click " + page + " / " + label + " (from " + source + ")");
    }
}
