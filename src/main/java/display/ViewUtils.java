package display;

import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Screen measures and small view chores.
 */
public class ViewUtils {

    /** dp in pixels of this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Shows text underlined, as a link. */
    public static void setUnderlineText(TextView view, String text) {
        view.setText(text);
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
