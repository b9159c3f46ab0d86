package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;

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

    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** A text with simple HTML marks (colours, line breaks) made displayable. */
    public static CharSequence formatText(String text) {
        return Html.fromHtml(text == null ? "" : text);
    }
}
