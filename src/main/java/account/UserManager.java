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

    /** The phone number bound to the account. */
    public static String getPhone() {
        return userInfo != null ? userInfo.getBindPhoneNum() : "";
    }

    /** A user who may not trade: one in teen mode. */
    public static boolean isRestricted() {
        return userInfo != null && userInfo.getYoungModState() == 1;
    }

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public static String getToken() {
        return userInfo != null ? userInfo.getToken() : "";
    }

    /** The balances, as the pages show them: 福利币, 点券 and 金币. */
    public static String getWelfareCoin() {
        return userInfo != null ? utils.PriceFormatter.format(userInfo.getWelfareCoin()) : "0";
    }

    public static String getCouponBalance() {
        return userInfo != null ? utils.PriceFormatter.format(userInfo.getDianquan()) : "0";
    }

    public static String getCoinBalance() {
        return userInfo != null ? utils.PriceFormatter.format(userInfo.getCoin()) : "0";
    }

    /** The logged-in user, or null. */
    public static UserInfo getUserInfo() {
        return userInfo;
    }
}
