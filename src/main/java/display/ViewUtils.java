package display;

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
    /** A size in bytes as the user reads it: 1.5M, 820K, 12B. */
    public static String formatFileSize(long bytes) {
        if (bytes >= 1024L * 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fG", bytes / (1024f * 1024 * 1024));
        } else if (bytes >= 1024L * 1024) {
            return String.format(java.util.Locale.US, "%.1fM", bytes / (1024f * 1024));
        } else if (bytes >= 1024) {
            return (bytes / 1024) + "K";
        }
        return bytes + "B";
    }
}
