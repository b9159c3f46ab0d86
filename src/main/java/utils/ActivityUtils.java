package utils;

import android.annotation.SuppressLint;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import lifecycle.AppActivityTracker;
import toast.ToastUtils;
import android.provider.Settings;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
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
        config.setRegisterMode(data.has("register_mode") ? data.get("register_mode").getAsInt() : 0);
        config.setOtherScatteredConfigInfo(gson.fromJson(data.get("other_config"), OtherConfigInfo.class));
        config.setControlInfo(gson.fromJson(data.get("control"), ControlInfo.class));
        config.setUserWelfareConfigInfo(gson.fromJson(data.get("share_welfare"), UserWelfareConfigInfo.class));
        config.setServiceWelfareConfigInfo(gson.fromJson(data.get("service_welfare"), UserWelfareConfigInfo.class));
        config.setRebateIntroInfo(gson.fromJson(data.get("rebate_intro"), RebateIntroInfo.class));
        config.setInit(true);
    }

    /** The status bar's height in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The fragment is on a live screen. */
    public static boolean isAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && isActivityAlive(fragment.getActivity());
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getCurrentPackageName() {
        return BaseApplication.getAppContext().getPackageName();
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** Starts another app by its package, if it is installed. */
    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void openBrowser(String url) {
        startView(Uri.parse(url));
    }

    /** A QQ chat with the number qq; key is the service account's key. */
    public static void openQqChat(String qq, String key) {
        startView(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&key=" + key));
    }

    /** Joins the QQ group by its key. */
    public static void joinQqGroup(String key, String group) {
        startView(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
    }

    /** The dialler with the number filled in. */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    private static void startView(Uri uri) {
        try {
            BaseApplication.getAppContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            toast.ToastUtils.show("未安装可打开的应用");
        }
    }

    /** The activity is started and not finishing (its views may be updated). */
    public static boolean isRunning(Activity activity) {
        return isActivityAlive(activity) && atLeast(activity, androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** The activity is in front of the user. */
    public static boolean isVisible(Activity activity) {
        return isActivityAlive(activity) && atLeast(activity, androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    private static boolean atLeast(Activity activity, androidx.lifecycle.Lifecycle.State state) {
        return activity instanceof androidx.lifecycle.LifecycleOwner
                && ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(state);
    }

    /** The app has its user (someone is logged in), so user pages (binding a phone) can open. */
    public static boolean isReady() {
        return account.UserManager.isLoggedIn();
    }

    /**
     * Whether a screen can still be worked on: an activity not finishing or destroyed, a fragment
     * added to a live activity, a context whose activity (if any) is alive. Null is not.
     */
    public static boolean isAlive(Object target) {
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            return fragment.isAdded() && isAlive(fragment.getActivity());
        }
        while (target instanceof ContextWrapper && !(target instanceof Activity)) {
            Context base = ((ContextWrapper) target).getBaseContext();
            if (base == target) {
                break;
            }
            target = base;
        }
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return target != null;
    }

    /** Puts text on the clipboard. */
    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Whether the activity is still there to show things: neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether a context (or the activity it wraps) is still usable: not finishing or destroyed. */
    public static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Closes the soft keyboard of the screen's focused view. */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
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

    /** The crown of a user grade (1, 2, 3 and up). */
    public static int getGradeCrownRes(int level) {
        if (level >= 3) {
            return com.brivivia.android.R.drawable.app_ic_grade_crown_3;
        }
        return level == 2 ? com.brivivia.android.R.drawable.app_ic_grade_crown_2 : com.brivivia.android.R.drawable.app_ic_grade_crown_1;
    }
}
