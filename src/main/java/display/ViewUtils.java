package display;

import com.brivivia.framework.base.BaseApplication;

/**
 * Sizes on the screen.
 */
public class ViewUtils {

    /** dp to whole pixels on this screen. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }
}
