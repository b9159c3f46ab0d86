package phone;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

/**
 * The debug switch that makes the app behave as on a phone under restriction (control flag 1).
 */
public class PhoneRegStateHelper {

    private static final String PREFS_NAME = "phone_reg_state";
    private static final String KEY_ENABLED = "enabled";

    public static boolean isEnabled() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isRestricted() {
        return isEnabled();
    }
}
