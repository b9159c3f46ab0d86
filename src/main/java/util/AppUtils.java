package util;

import android.text.Html;
import java.math.BigDecimal;
import java.math.RoundingMode;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.brivivia.framework.base.BaseApplication;

/**
 * App-wide helpers.
 */
public class AppUtils {

    /** The channel this package was built for (manifest meta-data CHANNEL_ID). */
    public static int getChannelId() {
        return getMetaInt("CHANNEL_ID");
    }

    /** The ad channel this package was built for (manifest meta-data TOUTIAO_CHANNEL_ID). */
    public static int getToutiaoChannelId() {
        return getMetaInt("TOUTIAO_CHANNEL_ID");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** An int meta-data value of the application in the manifest, 0 when absent. */
    public static int getMetaInt(String name) {
        try {
            Context context = BaseApplication.getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null ? meta.getInt(name) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getString(int resId) {
        return BaseApplication.getAppContext().getString(resId);
    }

    public static CharSequence formatHtml(String html) {
        return Html.fromHtml(html);
    }

    public static int dp2px(float dp) {
        return (int) (dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** An amount in yuan as shown: at most two decimals, no trailing zeros (90, 64.8). */
    public static String formatMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Cash can't pay an amount below one fen, such as an order a coupon covers in full. */
    public static boolean isCashUnsupported(double price) {
        return price < 0.01;
    }

    /** A text with simple HTML marks (colours, line breaks) made displayable. */
    public static CharSequence formatText(String text) {
        return Html.fromHtml(text == null ? "" : text);
    }
}
