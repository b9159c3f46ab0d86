package utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivivia.framework.base.BaseApplication;

import lifecycle.AppActivityTracker;
import toast.ToastUtils;

/**
 * Helpers about the app and its screens.
 */
public class ActivityUtils {

    /** The app's name as the launcher shows it. */
    public static String getAppName() {
        return BaseApplication.getAppContext().getApplicationInfo()
                .loadLabel(BaseApplication.getAppContext().getPackageManager()).toString();
    }

    /** Closes the soft keyboard of the screen's focused view. */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Whether the app is in front (a screen of it is shown). */
    public static boolean isInApp() {
        return AppActivityTracker.getInstance().getCurrentActivity() != null;
    }

    /** Opens QQ on the group of this join key. */
    public static void joinQQGroup(String key, String group) {
        openQQ("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    /** Opens a QQ chat: the page at url, else with the QQ number qq. */
    public static void openQQChat(String qq, String url) {
        openQQ(url != null && !url.isEmpty() ? url : "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    private static void openQQ(String uri) {
        try {
            BaseApplication.getAppContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastUtils.show("未检测到QQ客户端，请安装后重试。");
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @SuppressLint("HardwareIds")
    public static String getMachineId() {
        String id = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        WifiManager wm = (WifiManager) BaseApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null || wm.getConnectionInfo() == null ? "" : wm.getConnectionInfo().getMacAddress();
    }
}
