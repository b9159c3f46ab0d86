package module;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import android.app.Activity;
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

    public static void navigateModule(Activity activity, String pageSource, String moduleTitle) {
        Logger.debug("stats", "module " + pageSource + " -> " + moduleTitle);
    }

    /** An action (tap, close) on a module of a page reached from prePage. */
    public static void onModuleEvent(String page, String prePage, String module, String action) {
        Logger.debug(TAG, "module " + page + "/" + module + " " + action + " from " + prePage);
    }

    /** A tap on a gift's button (btn) in a module. */
    public static void reportGiftClick(String module, String page, String name, String btn, GiftInfo gift, AppInfo app) {
        Logger.debug(TAG, "gift click " + page + "/" + module + " " + name + "/" + btn + " " + gift.getGiftId() + " of " + (app != null ? app.getAppId() : null));
    }

    /** A gift claimed (success) or not in a module. */
    public static void reportGiftReceive(String module, String page, String name, boolean success, GiftInfo gift, AppInfo app) {
        Logger.debug(TAG, "gift receive " + page + "/" + module + " " + name + " " + success + " " + gift.getGiftId() + " of " + (app != null ? app.getAppId() : null));
    }

    public static void reportCouponClick(String module, String page, String name, String btn, CouponInfo coupon, AppInfo app) {
        Logger.debug(TAG, "coupon click " + module + "/" + page + "/" + name + "/" + btn + " " + coupon.getCouponId() + " " + (app != null ? app.getAppId() : ""));
    }

    public static void reportCouponReceive(String module, String page, String name, boolean success, CouponInfo coupon, AppInfo app) {
        Logger.debug(TAG, "coupon receive " + module + "/" + page + "/" + name + " " + success + " " + coupon.getCouponId() + " " + (app != null ? app.getAppId() : ""));
    }
}
