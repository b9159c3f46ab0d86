package account;

import java.math.BigDecimal;
import util.AppUtils;
import android.content.Intent;
import android.text.TextUtils;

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

    public static String getUserName() {
        return userInfo != null ? userInfo.getUserName() : "";
    }

    public static String getNickname() {
        return userInfo != null ? userInfo.getNickName() : "";
    }

    public static String getAvatar() {
        return userInfo != null ? userInfo.getUserHeadUrl() : "";
    }

    /** The frame drawn around the user's avatar. */
    public static String getUserHeadFrame() {
        return userInfo != null ? userInfo.getHeadFrameUrl() : "";
    }

    /** The user's grade, 0 when logged out. */
    public static int getGradeLevel() {
        return userInfo != null ? userInfo.getLevel() : 0;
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

    /** Forgets the logged-in user, also for the app's next start, and tells the app (SDKActions.LOGOUT_SUCCESS), as a logout does. */
    public static void clearLoginInfo() {
        userInfo = null;
        UserPreferences.getInstance().setLastLoginUserJson(null);
        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS));
    }

    /** At the app's start: the user still logged in when it last ran, as their login kept them. */
    public static void restore() {
        String json = UserPreferences.getInstance().getLastLoginUserJson();
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
    }

    /** Logs the user out and tells the app (SDKActions.LOGOUT_SUCCESS). */
    public static void logout() {
        clearLoginInfo();
    }

    /** 点券, the balance the checkout's 点券 channel spends (getVoucherBalance). */
    public static String getTicketCount() {
        return userInfo != null ? amount(userInfo.getDianquan()) : "0";
    }

    /** 金币 (coins). */
    public static String getGoCoinCount() {
        return userInfo != null ? amount(userInfo.getCoin()) : "0";
    }

    /** 积分 (points). */
    public static String getPointCount() {
        return userInfo != null ? String.valueOf(userInfo.getScore()) : "0";
    }

    public static String getWelfareCoinCount() {
        return userInfo != null ? amount(userInfo.getWelfareCoin()) : "0";
    }

    /** 1 while the user is a VIP, else 0. */
    public static int getVipState() {
        return getVipLevel() > 0 ? 1 : 0;
    }

    /** The VIP level, 0 for none. */
    public static int getVipLevel() {
        return userInfo != null ? userInfo.getIsVip() : 0;
    }

    /** Where the user's IP address is (province and city). */
    public static String getIpAddress() {
        return userInfo != null ? userInfo.getIpCity() : "";
    }

    public static String getUserChannelId() {
        return userInfo != null ? userInfo.getUserChannelId() : "";
    }

    public static String getAdChannelId() {
        return userInfo != null ? userInfo.getAdChannelId() : "";
    }

    /** The user's record as text, for the debug page. */
    public static String getUserInfoText() {
        return String.valueOf(userInfo);
    }

    private static String amount(double value) {
        return Double.isNaN(value) ? "0" : BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String getBindPhone() {
        return userInfo != null ? userInfo.getBindPhoneNum() : "";
    }

    /** How the account was made (the server's "type"): 0 by account, 1 by phone, 3 by a third party. */
    public static int getRegisterType() {
        return userInfo != null ? userInfo.getLoginType() : 0;
    }

    /** How the password is changed: 1 through the bound phone (phone-made accounts have none to give), else by the old one. */
    public static int getPwdModifyType() {
        return getRegisterType() == 1 ? 1 : 0;
    }

    /** A user who may not trade: one in teen mode. */
    public static boolean isRestricted() {
        return userInfo != null && userInfo.getYoungModState() == 1;
    }

    /** The state of the login session (0 once the main page is gone). */
    public static int loginState;

    public static void setLoginState(int state) {
        loginState = state;
    }
}
