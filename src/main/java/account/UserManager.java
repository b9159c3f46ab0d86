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

    public static boolean isLoggedIn() {
        return userInfo != null;
    }

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }
}
