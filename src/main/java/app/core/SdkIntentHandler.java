package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.JumpInfo;

import account.UserManager;

/**
 * What the host game's SDK asked the app to do when it opened it.
 */
public class SdkIntentHandler {

    private static final SdkIntentHandler INSTANCE = new SdkIntentHandler();

    /**
     * The SDK opened a page with its own logged-in user, skipping the app's login; the page runs
     * its pending action once and clears this.
     */
    public static boolean skipLoginFlag;

    private static boolean fromSdk;
    private String pendingJump;

    public static SdkIntentHandler getInstance() {
        return INSTANCE;
    }

    /** The app was opened by the SDK (its start-up popups stay away). */
    public static boolean isFromSdk() {
        return fromSdk;
    }

    /**
     * Takes an SDK hand-off (extra "from" = "sdk"): its page ("jumpdata") opens now for a
     * logged-in user, else after the login. False for any other intent.
     */
    public boolean handleIntent(Activity activity, Intent intent) {
        if (intent == null || !TextUtils.equals(intent.getStringExtra("from"), "sdk")) {
            return false;
        }
        fromSdk = true;
        pendingJump = intent.getStringExtra("jumpdata");
        if (UserManager.isLoggedIn()) {
            runPendingJump();
        }
        return true;
    }

    /** Opens the SDK's page once, if one waits. */
    public void runPendingJump() {
        String jump = pendingJump;
        pendingJump = null;
        if (!TextUtils.isEmpty(jump)) {
            AppNavigator.jump(JumpInfo.parse(jump));
        }
    }
}
