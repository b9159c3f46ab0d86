package payment;

import utils.ActivityUtils;

/**
 * Which pay channels the checkout offers.
 */
public class PayChannelChecker {

    /** Alipay pays through its own pages, so it needs no app on the phone. */
    public static boolean isAlipayEnabled() {
        return true;
    }

    /** WeChat Pay needs the WeChat app. */
    public static boolean isWechatEnabled() {
        return ActivityUtils.isAppInstalled("com.tencent.mm");
    }

    /** The platform's coins. */
    public static boolean isCoinEnabled() {
        return true;
    }

    /** The platform's vouchers. */
    public static boolean isVoucherEnabled() {
        return true;
    }
}
