package support;

import app.core.UserPreferences;
import android.content.Context;

/**
 * Stand-in for the device-id (OAID) SDK wrapper: no device id can be had here.
 */
public class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public String getOaid() {
        return UserPreferences.getInstance().getString("oaid", "");
    }
}
