package display;

import com.brivivia.framework.base.BaseApplication;

import utils.PayConfig;

/**
 * Helpers about sizes on screen and what this build shows.
 */
public class ViewUtils {

    /** dp in pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whether this build hides game gifts (set by the server's config). */
    public static boolean shouldHideGifts() {
        return PayConfig.getInstance().isHideGifts();
    }
}
