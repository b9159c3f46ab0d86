package display;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

/**
 * Screen measures and the app's display modes.
 */
public class ViewUtils {

    public static int dpToPx(int dp) {
        return Math.round(dp * BaseApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    /** Whether the compliance control of the global config is on. */
    public static boolean isHeguiChannel() {
        return SdkGlobalConfig.getInstance().getControlFlag() == 1;
    }
}
