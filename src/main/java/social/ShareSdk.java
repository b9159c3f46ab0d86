/*
 * Every public method goes through share. It checks that the target package is installed and, if
 * so, starts a plain-text ACTION_SEND aimed at that package, with title, content and url joined by
 * newlines. WeChat and timeline use the same package, as do QQ and Qzone, so each pair behaves the
 * same way. When the app is missing, a toast names it. The callback, if given, and the return
 * value both say whether the intent was started.
 */
package social;

import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

import toast.ToastUtils;
import util.AppUtils;

/**
 * Shares a link to WeChat, QQ or Weibo by handing the text to that app; false when the app is not
 * on the phone.
 */
public class ShareSdk {

    /** Hears whether a share went out. */
    public interface ShareCallback {
        /**
         * shared is true once the intent has gone to the installed app, not when the user has
         * finished sharing.
         */
        void onShareResult(boolean shared);
    }

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WEIBO = "com.sina.weibo";

    public static boolean shareToWeChat(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return share(WECHAT, "微信", title, content, url, callback);
    }

    public static boolean shareToWeChatTimeline(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return share(WECHAT, "微信", title, content, url, callback);
    }

    public static boolean shareToQQ(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return share(QQ, "QQ", title, content, url, callback);
    }

    public static boolean shareToQzone(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return share(QQ, "QQ", title, content, url, callback);
    }

    public static boolean shareToSinaWeibo(String title, String content, String url, String imageUrl, ShareCallback callback) {
        return share(WEIBO, "微博", title, content, url, callback);
    }

    private static boolean share(String packageName, String appName, String title, String content, String url, ShareCallback callback) {
        boolean shared = AppUtils.isAppInstalled(packageName);
        if (shared) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName)
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity is started from the application context, which needs the
            // FLAG_ACTIVITY_NEW_TASK flag set above.
            BaseApplication.getAppContext().startActivity(intent);
        } else {
            ToastUtils.show("未检测到" + appName + "客户端，请安装后重试。");
        }
        // A null callback is allowed; the result is still returned.
        if (callback != null) {
            callback.onShareResult(shared);
        }
        return shared;
    }
}
