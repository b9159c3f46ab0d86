package account;

import com.brivivia.sdk.common.user.UserInfo;

import util.AppUtils;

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

    public static String getToken() {
        return userInfo != null ? userInfo.getToken() : "";
    }

    /** The bound phone, empty when none. */
    public static String getPhone() {
        return userInfo != null ? userInfo.getBindPhoneNum() : "";
    }

    public static double getCoinBalance() {
        return userInfo != null ? userInfo.getCoin() : 0;
    }

    public static double getVoucherBalance() {
        return userInfo != null ? userInfo.getDianquan() : 0;
    }

    public static double getBlackGoldBalance() {
        return userInfo != null ? userInfo.getBlackCoin() : 0;
    }

    public static double getWelfareBalance() {
        return userInfo != null ? userInfo.getWelfareCoin() : 0;
    }

    public static String getCoinBalanceText() {
        return AppUtils.formatMoney(getCoinBalance());
    }

    public static String getVoucherBalanceText() {
        return AppUtils.formatMoney(getVoucherBalance());
    }

    public static String getBlackGoldBalanceText() {
        return AppUtils.formatMoney(getBlackGoldBalance());
    }

    public static String getWelfareBalanceText() {
        return AppUtils.formatMoney(getWelfareBalance());
    }
}
