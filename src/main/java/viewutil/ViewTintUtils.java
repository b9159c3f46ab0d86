package viewutil;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

/**
 * Tints: a logged-out avatar is greyed (applyTint) until the user logs in (clearTint); a user's
 * avatar (loadAvatar).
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

    /** The user's avatar in view, round; the frame around it shows where the view draws one. */
    public static void loadAvatar(ImageView view, String headUrl, String frameUrl) {
        Glide.with(view).load(TextUtils.isEmpty(headUrl) ? null : headUrl).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).circleCrop().into(view);
    }
}
