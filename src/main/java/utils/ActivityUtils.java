package utils;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Helpers about the app and its screens.
 */
public class ActivityUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        return BaseApplication.getAppContext().getApplicationInfo()
                .loadLabel(BaseApplication.getAppContext().getPackageManager()).toString();
    }

    /** Fills the global config from the global-config reply (api 802) kept as JSON. */
    public static void bindConfig(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        Gson gson = new Gson();
        SdkGlobalConfig config = SdkGlobalConfig.getInstance();
        config.setPrivacyCode(data.has("privacy_code") ? data.get("privacy_code").getAsInt() : 0);
        config.setLicenseTips(data.has("license_tips") ? data.get("license_tips").getAsString() : null);
        config.setOtherScatteredConfigInfo(gson.fromJson(data.get("other_config"), OtherConfigInfo.class));
        config.setControlInfo(gson.fromJson(data.get("control"), ControlInfo.class));
        config.setInit(true);
    }

    /** The status bar's height in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Puts text on the clipboard. */
    public static void copyText(String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }
}
