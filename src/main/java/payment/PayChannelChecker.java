package payment;

import android.content.pm.PackageManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * Which pay channels this device can pay by: Alipay always (in its app or on the web), WeChat
 * only with the WeChat app installed.
 */
public class PayChannelChecker {

    public static boolean isAlipayEnabled() {
        return true;
    }

    public static boolean isWechatPayEnabled() {
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
