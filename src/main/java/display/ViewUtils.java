package display;

import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import common.PayConfig;

/**
 * Screen measures and what this build shows.
 */
public class ViewUtils {

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whether the compliance control of the global config is on. */
    public static boolean isHeguiChannel() {
        return SdkGlobalConfig.getInstance().getControlFlag() == 1;
    }

    /** Whether this build hides game gifts (set by the server's config). */
    public static boolean shouldHideGifts() {
        return PayConfig.getInstance().isHideGifts();
    }

    /** Shows text underlined, as a link. */
    public static void setUnderlineText(TextView view, String text) {
        view.setText(text);
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
