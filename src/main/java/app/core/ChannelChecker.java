/*
 * Answers build questions from two sources: the running application's package name, read from
 * ThisApplication.getInstance() on each call, and a channel name fixed in the code as
 * "ZheKouShiDai". Each single-channel check lowercases that fixed name and compares it with one
 * lowercase name, and the grouped checks combine those results with && and ||.
 */
package app.core;

import android.text.TextUtils;

import com.brivivia.android.ThisApplication;

import java.util.Locale;

public class ChannelChecker {

    public static boolean isEnabled() {
        return true;
    }

    /**
     * 判断是否为默认渠道
     * @return true 是默认渠道，false：不是默认渠道
     */
    public static boolean isDefaultChannel() {
        // A variant package is never the default channel. Otherwise the result is also false with
        // the fixed name, because isZhekoushidai is true and is negated in the chain below.
        if (isVariantPackage()) {
            return false;
        }
        return !isLingdianYizhe()
                && !isBthezi()
                && !isZhekoushidai()
                && !isZhangyu();
    }

    /**
     * 是否为变体包
     * @return true : 是变体包，false:不是变体包
     */
    public static boolean isVariantPackage(){
        // With no application instance or an empty package name the build counts as not a variant,
        // so early callers get false.
        if (ThisApplication.getInstance() == null || TextUtils.isEmpty(ThisApplication.getInstance().getPackageName())) {
            return false;
        }

        // A substring test: ".variant" anywhere in the package name matches, not only as a suffix.
        return ThisApplication.getInstance().getPackageName().contains(".variant");
    }

    public static boolean isQuwanChannel() {
        return ("ZheKouShiDai".toLowerCase(Locale.ROOT).equals("quwan"))
                || ("ZheKouShiDai".toLowerCase(Locale.ROOT).equals("quwan15"));
    }

    public static boolean isYinghe() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("yinghe");
    }

    public static boolean isYiqiwan() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("yiqiwan");
    }

    public static boolean isSuqu() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("suqu");
    }

    public static boolean isLingdianYizhe() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("lingdianyizhe");
    }

    public static boolean isBthezi() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("bthezi");
    }

    public static boolean isBtgo() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("btgo");
    }

    public static boolean isDuoyu() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("duoyu");
    }

    public static boolean isLingdian() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("lingdian");
    }

    public static boolean isYouyo() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("youyo");
    }

    public static boolean isZhongzhong() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("zhongzhong");
    }

    public static boolean isZhangyu() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("zhangyu");
    }

    public static boolean isZhongwan() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("zhongwan");
    }

    public static boolean isTestChannel() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("test");
    }

    public static boolean isDebugChannel() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("debug");
    }

    /**
     * "ZheKouShiDai" lowercased is exactly "zhekoushidai", so this is the single-channel check
     * that returns true; Locale.ROOT keeps the lowercasing the same whatever the device language.
     */
    public static boolean isZhekoushidai() {
        return "ZheKouShiDai".toLowerCase(Locale.ROOT).equals("zhekoushidai");
    }


    //判断任意指定渠道
    public static boolean isAnyChannel() {
        // The || chain stops at the first true check, here the last one, isZhekoushidai, so this
        // returns true.
        return isQuwanChannel() ||
                isYinghe() ||
                isYiqiwan() ||
                isSuqu() ||
                isLingdianYizhe() ||
                isBthezi() ||
                isZhekoushidai();
    }

    public static boolean isZhongOrDuoyu() {
        // None of these four names equals "zhekoushidai", so this returns false.
        return isZhongzhong() ||
                isDuoyu() ||
                isZhongwan()||
                isLingdian();
    }

    /** A lite build: its package name has ".lite". */
    public static boolean isLiteChannel() {
        return ThisApplication.getInstance() != null && ThisApplication.getInstance().getPackageName().contains(".lite");
    }

    /** A build customised for one customer: the variant package. */
    public static boolean isCustomChannel() {
        return isVariantPackage();
    }

    /** The partner channels that share this package. */
    public static boolean isPartnerChannel() {
        return isZhongOrDuoyu();
    }

    /** A white-label build: the app under another package name. */
    public static boolean isWhiteLabelChannel() {
        // A prefix test, so any package name beginning with the app's base package name is not
        // white-label; no instance gives false.
        return ThisApplication.getInstance() != null && !ThisApplication.getInstance().getPackageName().startsWith("com.brivivia.android");
    }

    /** Prices and balances are in 点券 (the btgo channel's currency) rather than 金币. */
    public static boolean isCouponMode() {
        return isBtgo();
    }
}
