package viewutil;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tints: a logged-out avatar is greyed (applyTint) until the user logs in (clearTint).
 */
public class ViewTintUtils {

    public static void applyTint(ImageView view) {
        view.setColorFilter(Color.LTGRAY);
    }

    public static void clearTint(ImageView view) {
        view.clearColorFilter();
    }

    public static void setTintColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
