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

    /** The logged-in user, null when nobody is. */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static String getUserId() {
        return userInfo != null ? userInfo.getUserId() : "";
    }

    public static boolean isLoggedIn() {
        return userInfo != null;
    }
}
