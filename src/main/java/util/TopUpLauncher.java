package util;

import android.content.Intent;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.ui.activity.SdkRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkRebateMainActivity;
import com.brivivia.sdk.ui.activity.ServiceDialogActivity;
import app.core.AppNavigator;

/**
 * Opens the app's pages from the SDK's.
 */
public class TopUpLauncher {

    public static void openCustomerService() {
        AppNavigator.startServiceCenter("SDK");
    }

    public static void launchBindPhone() {
        AppNavigator.openBindPhone();
    }

    public static void launchLogin() {
        AppNavigator.openLogin();
    }

    private static void start(Intent intent) {
        BaseApplication.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static Intent intentFor(Class<?> activity) {
        return new Intent(BaseApplication.getAppContext(), activity);
    }

    /** The rebate page of game appId, where the rebate of info's recharge is applied for again. */
    public static void launch(RebateInfo info, String appId) {
        start(intentFor(SdkRebateMainActivity.class).putExtra("KEY_APP_ID", appId));
    }

    /** The rebate page of the host game. */
    public static void openRebate() {
        start(intentFor(SdkRebateMainActivity.class));
    }

    public static void openRebateHistory() {
        start(intentFor(SdkRebateHistoryActivity.class));
    }

    public static void openRebateDetail(RebateRecordInfo record) {
        AppNavigator.startRebateRecordDetail(record);
    }

    /** Binding a phone to the account. */
    public static void openBindPhone() {
        start(intentFor(com.brivivia.sdk.ui.activity.BindPhoneActivity.class));
    }

    /** Changing the bound phone. */
    public static void openPhoneManage() {
        start(intentFor(com.brivivia.sdk.ui.activity.SdkReBindPhoneActivity.class));
    }

    /** Suggests the box app after a payment: its download page. */
    public static void showDownloadAppTip(DownloadAppTipInfo info) {
        AppNavigator.openWebView(info.getUrl(), true);
    }

    public static void toBindPhone() {
        AppNavigator.openBindPhone();
    }
}
