package lifecycle;

import log.Logger;
import account.UserManager;
import app.core.CountdownManager;

/**
 * Leaving the app: what is let go before the process ends, and the user handed over by a game
 * SDK.
 */
public class AppExitHelper {

    private static final AppExitHelper INSTANCE = new AppExitHelper();

    public static AppExitHelper getInstance() {
        return INSTANCE;
    }

    /** Forgets the user of an earlier SDK hand-off, so the new one logs in. */
    public void resetSdkUser() {
        UserManager.saveUserInfo(null);
    }

    /** Stops the app's timers; with stopTimers false nothing is let go. */
    public void exitProcess(boolean stopTimers) {
        if (stopTimers) {
            CountdownManager.getInstance().release();
        }
    }}
