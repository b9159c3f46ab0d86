package redpoint;

import app.core.UserPreferences;

/**
 * Clears the red points that a user has seen.
 */
public class RedPointHelper {

    /** The VIP service entry was opened: its red point stays off for this user. */
    public static void clearVipServiceRedPoint() {
        UserPreferences.getInstance().resetVipPersonalCenterRedPoint();
    }
}
