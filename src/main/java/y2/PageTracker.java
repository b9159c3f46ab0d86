package y2;

import android.app.Activity;

import log.Logger;

/**
 * Records which page showed which content (a game's page and its game) in the app's log.
 */
public class PageTracker {

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void onPageOpen(Activity page, String contentId) {
        Logger.debug("PageTracker", page.getClass().getSimpleName() + " shows " + contentId);
    }
}
