package module;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import log.Logger;

/**
 * Records the taps on a page's modules for the usage statistics.
 */
public class ModuleNavigator {

    /** A tap on module label of page, which was opened from source. */
    public static void recordClick(String page, String source, String label) {
        Logger.debug("ModuleNavigator", "click " + page + " / " + label + " (from " + source + ")");
    }


    private static final String TAG = "ModuleNavigator";

    public static void reportBannerClick(String module, String page, String name, String title, String id, int position) {
        Logger.debug(TAG, "banner " + page + "/" + module + "/" + name + " " + title + " id=" + id + " at " + position);
    }

    public static void reportItemClick(String module, String page, String title) {
        Logger.debug(TAG, "item " + page + "/" + module + " " + title);
    }

    public static void reportGiftClick(String pageId, String page, String module, String button, GiftInfo gift, AppInfo app) {
        Logger.debug(TAG, "gift click " + pageId + "/" + page + "/" + module + "/" + button + " " + gift.getGiftId() + " " + appId(app));
    }

    public static void reportCouponClick(String pageId, String page, String module, String button, CouponInfo coupon, AppInfo app) {
        Logger.debug(TAG, "coupon click " + pageId + "/" + page + "/" + module + "/" + button + " " + coupon.getCouponId() + " " + appId(app));
    }

    public static void reportGiftReceive(String pageId, String page, String module, boolean success, GiftInfo gift, AppInfo app) {
        Logger.debug(TAG, "gift receive " + pageId + "/" + page + "/" + module + " " + success + " " + gift.getGiftId() + " " + appId(app));
    }

    public static void reportCouponReceive(String pageId, String page, String module, boolean success, CouponInfo coupon, AppInfo app) {
        Logger.debug(TAG, "coupon receive " + pageId + "/" + page + "/" + module + " " + success + " " + coupon.getCouponId() + " " + appId(app));
    }

    private static String appId(AppInfo app) {
        return app != null ? app.getAppId() : "";
    }
}
