package viewutil;

import com.brivivia.sdk.common.entity.ScoreInfo;
import android.widget.LinearLayout;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.TagInfo;
import java.util.Locale;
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

    /** The game's labels in tagLayout; without labels, its summary in infoView instead. */
    public static void showTags(LinearLayout tagLayout, TextView infoView, AppInfo appInfo) {
        tagLayout.removeAllViews();
        boolean any = appInfo.getTagList() != null && !appInfo.getTagList().isEmpty();
        if (any) {
            for (TagInfo tag : appInfo.getTagList()) {
                TextView text = new TextView(tagLayout.getContext());
                text.setText(tag.getName());
                text.setPadding(0, 0, 12, 0);
                tagLayout.addView(text);
            }
        }
        tagLayout.setVisibility(any ? View.VISIBLE : View.GONE);
        infoView.setVisibility(any ? View.GONE : View.VISIBLE);
        infoView.setText(appInfo.getSummary());
    }

    /** "3.5折" for a discount below 10; hidden otherwise. */
    public static void showDiscount(TextView discountView, float discount) {
        boolean shown = discount > 0 && discount < 10;
        discountView.setVisibility(shown ? View.VISIBLE : View.GONE);
        discountView.setText(shown ? String.format(Locale.CHINA, "%.1f折", discount) : "");
    }

    /** A game's score in scoreView; scoreLayout hidden while it has none ("", "0", "0.0"). */
    public static void showScore(View scoreLayout, TextView scoreView, AppInfo app) {
        ScoreInfo score = app != null ? app.getScoreInfo() : null;
        String text = score != null ? score.getScore() : null;
        boolean none = TextUtils.isEmpty(text) || "0".equals(text) || "0.0".equals(text);
        scoreLayout.setVisibility(none ? View.GONE : View.VISIBLE);
        scoreView.setText(none ? "" : text);
    }

    /** Shows text, or hides the view when there is none. */
    public static void setTextOrGone(TextView view, String text) {
        view.setText(text);
        view.setVisibility(android.text.TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
