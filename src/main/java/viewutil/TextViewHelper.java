package viewutil;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small text helpers for the views.
 */
public class TextViewHelper {

    /** Shows text, or hides the view when there is none. */
    public static void setTextOrGone(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
