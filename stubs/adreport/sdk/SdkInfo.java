package sdk;
import log.Logger;

/**
 * Stand-in for the ad-attribution reporting SDK wrapper: an ad service, not rebuilt here.
 */
public class SdkInfo {

    public static void init() {
    }

    private static String channelId = "";
    private static boolean reportFromBox;
    private static int payType;
    private static int currencyAmount;

    public static void setChannelId(String id) {
        channelId = id;
    }

    /** Reports made for a game, through the app. */
    public static void setReportFromBox(boolean fromBox) {
        reportFromBox = fromBox;
    }

    public static void setPayType(int type) {
        payType = type;
    }

    public static void setCurrencyAmount(int amount) {
        currencyAmount = amount;
    }

    public static void reportLogin(boolean success) {
        report("login success=" + success);
    }

    public static void reportRegister(boolean success) {
        report("register success=" + success);
    }

    public static void reportCheckOut(boolean success, int amount) {
        report("check_out success=" + success + " amount=" + amount);
    }

    public static void reportPurchase(int type, boolean success, int amount) {
        report("purchase payType=" + type + " success=" + success + " amount=" + amount);
    }

    public static void reportUpdateLevel(int level) {
        report("update_level level=" + level);
    }

    public static void reportAppStart() {
        report("app_start");
    }

    /** The reporting set-up: the channel and whether reports are a game's. */
    public static String getCheckInfo() {
        return "channel=" + channelId + ", fromBox=" + reportFromBox;
    }

    /** The last purchase's pay type and amount. */
    public static String getConfigInfo() {
        return "payType=" + payType + ", currencyAmount=" + currencyAmount;
    }

    private static void report(String event) {
        Logger.debug("sdkstatis", "report " + event + " [" + getCheckInfo() + "]");
    }
}
