package display;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.format.Formatter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import java.util.Map;
import api.ApiRequest;
import config.AppConfig;
import task.RequestExecutor;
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

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.getLongVersionCode() : 0;
    }

    /** A byte count as text, such as "12.3 MB". */
    public static String formatSize(long bytes) {
        return Formatter.formatFileSize(BaseApplication.getAppContext(), bytes);
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public interface LoadCallback {
        void onFail();

        void onSuccess();
    }

    /** The api of the provinces and their cities. */
    public static final int API_REGIONS = 15144;

    /** Loads the provinces and cities into AppConfig, then tells callback (on the main thread). */
    public static void loadRegionData(LoadCallback callback) {
        RequestExecutor.execute(() -> new ApiRequest(API_REGIONS).send(), request -> {
            if (!request.isSuccess()) {
                callback.onFail();
                return;
            }
            JsonObject data = new Gson().fromJson(request.getData(), JsonObject.class);
            AppConfig.provinceList = new Gson().fromJson(data.get("provinces"), new TypeToken<List<String>>() {
            }.getType());
            AppConfig.cityMap = new Gson().fromJson(data.get("cities"), new TypeToken<Map<String, List<String>>>() {
            }.getType());
            callback.onSuccess();
        });
    }
}
