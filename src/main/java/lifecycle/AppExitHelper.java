package lifecycle;

import log.Logger;

/**
 * The app's exit: what runs before the process ends.
 */
public class AppExitHelper {

    private static final AppExitHelper INSTANCE = new AppExitHelper();

    public static AppExitHelper getInstance() {
        return INSTANCE;
    }

    /** Lets go of the app's running parts before exit; killProcess says the process ends next. */
    public void release(boolean killProcess) {
        Logger.debug("AppExitHelper", "release, killProcess=" + killProcess);
    }
}
