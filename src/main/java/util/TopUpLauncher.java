package util;

import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

/**
 * Opens the account pages reached from a top-up or trade: binding a phone.
 */
public class TopUpLauncher {

    /** Binding a phone number to the account (its screen is not in this source). */
    public static void openBindPhone() {
        Context context = BaseApplication.getAppContext();
        context.startActivity(new Intent().setClassName(context, "com.brivivia.android.ui.activity.BindPhoneActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
