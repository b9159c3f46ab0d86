package display;

import com.brivivia.framework.base.BaseApplication;

/**
 * Screen measures and device helpers for the views.
 */
public class ViewUtils {

    /** dp to pixels on this screen. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }
}
