package support;

import app.core.UserPreferences;

/**
 * The device's advertising id (OAID), as last obtained; "" when none was.
 */
public class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return UserPreferences.getInstance().getString("oaid", "");
    }
}
