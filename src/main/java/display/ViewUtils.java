package display;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public class ViewUtils {

    /** dp in pixels of this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
