package util;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.R;

/**
 * The SDK pages' look, from the theme's colours.
 */
public class SubsidyChecker {

    /** The theme's two gradient colours differ. */
    public static boolean hasGradientTheme() {
        return BaseApplication.getAppContext().getColor(R.color.gradient_start)
                != BaseApplication.getAppContext().getColor(R.color.gradient_end);
    }

    /** Buttons are drawn in the theme's gradient. */
    public static boolean hasGradientButton() {
        return hasGradientTheme();
    }

    /** Whether the subsidy's details icon is left out; this app shows it. */
    public static boolean isTipHidden() {
        return false;
    }
}
