package stats;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import log.Logger;

/**
 * Reports what the user taps in a page's modules (banners, entries) to the app's log of events.
 */
public class ModuleNavigator {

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
