package account;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * The logged-in user.
 */
public class UserManager {

    private static UserInfo userInfo;

    public static void saveUserInfo(UserInfo info) {
        userInfo = info;
    }

    public static String getUserId() {
        return userInfo != null ? userInfo.getUserId() : "";
    }

    /** The logged-in user, or null. */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean isLoggedIn() {
        return userInfo != null;
    }
}
