package net;

import android.content.Context;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseApplication;

/**
 * The server environment: 0 online, 1 online test, 2 test (switched in DebugActivity). Each has
 * its base URL in the url_environments array; the system property brivivia.base_url, when set,
 * points every environment at another server, such as one on this machine.
 */
public class UrlEnvironment {

    public static final String BASE_URL_PROPERTY = "brivivia.base_url";

    private static final String PREFS_NAME = "url_environment";
    private static final String KEY_TYPE = "type";

    public static int getType() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_TYPE, 0);
    }

    public static void setType(int type) {
        BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(KEY_TYPE, type).commit();
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url != null) {
            return url;
        }
        return BaseApplication.getAppContext().getResources()
                .getStringArray(R.array.url_environments)[getType()];
    }
}
