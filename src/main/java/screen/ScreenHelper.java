package screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, taken from the main page when it opens.
 */
public class ScreenHelper {

    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
