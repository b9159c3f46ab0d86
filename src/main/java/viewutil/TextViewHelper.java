package viewutil;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Text views that show only when they have something to say.
 */
public class TextViewHelper {

    /** Shows text, or hides the view when the text is empty. */
    public static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Shows text, or hides the view when there is none. */
    public static void setTextOrGone(TextView view, String text) {
        view.setText(text);
        view.setVisibility(android.text.TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
