package account;

import app.core.UserPreferences;

/**
 * Clears the accounts remembered on this device: the logged-in user and the last login.
 */
public class AccountCacheCleaner {

    /** True when the cache was cleared. */
    public static boolean clear() {
        UserManager.clearLoginInfo();
        UserPreferences.getInstance().setLastLoginUserJson("");
        return true;
    }
}
