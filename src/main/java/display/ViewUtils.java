package display;

import com.brivivia.android.ThisApplication;

import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import common.PayConfig;

/**
 * Screen measures and what this build shows.
 */
public class ViewUtils {

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whether the compliance control of the global config is on. */
    public static boolean isHeguiChannel() {
        return SdkGlobalConfig.getInstance().getControlFlag() == 1;
    }

    /** Whether this build hides game gifts (set by the server's config). */
    public static boolean shouldHideGifts() {
        return PayConfig.getInstance().isHideGifts();
    }

    /** Review mode: the app as the store reviews it (no trade, no welfare pop-ups). */
    public static boolean isReviewMode() {
        return ThisApplication.isReviewMode();
    }

    /** The app runs inside a game as its SDK (no trade, no floating icons). */
    public static boolean isSdkMode() {
        return SdkGlobalConfig.getInstance().getSpecialShieldGamebox() == 1;
    }

    /** Sensitive functions (rebates) are hidden by the compliance control. */
    public static boolean isHideSensitiveFunction() {
        return isHeguiChannel();
    }

    /** The channel that hides rebates from its users. */
    public static boolean isYhMob() {
        return SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1;
    }

    /** A size in bytes as text: "512B", "3.5KB", "120.0MB", "1.2GB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.ROOT, "%.1f%s", size, units[unit]);
    }

    /**
     * Whether the review home page (MockActivity) is showing, read by name: it hides Q&A,
     * recharge gifts and gift details. MockActivity is not in this build yet, so false.
     */
    public static boolean isMockActive() {
        try {
            return Class.forName("com.brivivia.android.ui.activity.MockActivity").getField("sActive").getBoolean(null);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Shows text underlined, as a link. */
    public static void setUnderlineText(TextView view, String text) {
        view.setText(text);
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
