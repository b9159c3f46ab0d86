package app.core;

/**
 * What the host game's SDK asked the app to do when it opened it.
 */
public class SdkIntentHandler {

    /**
     * The SDK opened a page with its own logged-in user, skipping the app's login; the page runs
     * its pending action once and clears this.
     */
    public static boolean skipLoginFlag;
}
