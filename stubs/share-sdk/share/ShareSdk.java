package share;

/**
 * Stand-in for the app's wrapper of the WeChat, QQ and Weibo share SDKs, which no registry
 * serves: with no such SDK here nothing is shared, so each call answers false (not shared).
 */
public class ShareSdk {

    /** Told how a share ended. */
    public interface ShareCallback {
        void onShareResult(boolean success);
    }

    public static boolean shareToWeixin(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return false;
    }

    public static boolean shareToWeixinCircle(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return false;
    }

    public static boolean shareToQQ(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return false;
    }

    public static boolean shareToQzone(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return false;
    }

    public static boolean shareToSinaWeibo(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return false;
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Sets up sharing: nothing to set up without the SDK. */
    public static void init() {
    }
}
