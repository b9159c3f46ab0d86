package share;

/**
 * Stand-in for the app's share-SDK wrapper (WeChat, QQ, Weibo SDKs that can't be had here).
 */
public class ShareSdk {

    public static void setDebugMode(boolean debug) {
    }
}
