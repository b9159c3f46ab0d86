package display;

import com.brivivia.framework.base.BaseApplication;

import java.util.Locale;

/**
 * Screen measures and display formats for the views.
 */
public class ViewUtils {

    /** dp to pixels on this screen. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** A size in bytes as the user reads it: 1.5M, 820K, 12B. */
    public static String formatFileSize(long bytes) {
        if (bytes >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fG", bytes / (1024f * 1024 * 1024));
        } else if (bytes >= 1024L * 1024) {
            return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024));
        } else if (bytes >= 1024) {
            return (bytes / 1024) + "K";
        }
        return bytes + "B";
    }
}
