package account;

import util.AppUtils;
import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.core.UserPreferences;
import broadcast.LocalBroadcastHelper;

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

    /** The logged-in user, or null. */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public static String getNickname() {
        return userInfo != null ? userInfo.getNickName() : "";
    }

    public static String getAvatar() {
        return userInfo != null ? userInfo.getUserHeadUrl() : "";
    }

    /** The phone number bound to the account. */
    public static String getPhone() {
        return userInfo != null ? userInfo.getBindPhoneNum() : "";
    }

    public static String getToken() {
        return userInfo != null ? userInfo.getToken() : "";
    }

    /**
     * A login (UserInfo.LOGIN_TYPE_*) succeeded: keeps the user, stores them and the way they
     * logged in, adds them to this device's accounts and tells the app (LOGIN_SUCCESS).
     */
    public static void login(UserInfo info, int loginType) {
        info.setLoginType(loginType);
        saveUserInfo(info);
        UserPreferences.getInstance().setLastLoginType(loginType);
        UserPreferences.getInstance().setLastLoginUserJson(new Gson().toJson(info));
        AccountCacheCleaner.saveUser(info);
        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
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

    /** A user who may not trade: one in teen mode. */
    public static boolean isRestricted() {
        return userInfo != null && userInfo.getYoungModState() == 1;
    }
}
