package viewutil;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;

/**
 * Text views that show only when they have something to say.
 */
public class TextViewHelper {

    /** Shows text, or hides the view when the text is empty. */
    public static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** A game's discount ("3.5折"); hidden when it has none (0, or 10 and over). */
    public static void showDiscount(TextView view, float discount) {
        if (discount <= 0 || discount >= 10) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText((discount == (int) discount ? String.valueOf((int) discount) : String.valueOf(discount)) + "折");
    }

    /** A game's score in scoreView; scoreLayout hidden while it has none ("", "0", "0.0"). */
    public static void showScore(View scoreLayout, TextView scoreView, AppInfo app) {
        ScoreInfo score = app != null ? app.getScoreInfo() : null;
        String text = score != null ? score.getScore() : null;
        boolean none = TextUtils.isEmpty(text) || "0".equals(text) || "0.0".equals(text);
        scoreLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        scoreView.setText(none ? "" : text);
    }
}
