package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import account.UserManager;

/**
 * Opens the app's screens, each by an explicit Intent with the extras that screen reads.
 */
public class AppNavigator {

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getAppContext().startActivity(intent);
    }

    private static Intent intentFor(String activityClassName) {
        Context context = BaseApplication.getAppContext();
        return new Intent().setClassName(context, activityClassName);
    }

    /** A game's detail page; source is the page it was opened from. */
    public static void openGameDetail(String appId, String appName, String source) {
        start(intentFor("com.brivivia.android.ui2.gamedetail.GameDetailActivity")
                .putExtra("key_app_id", appId)
                .putExtra("key_app_name", appName)
                .putExtra("KEY_SOURCE", source));
    }

    /** The games tab of the main screen, at its sub-tab. */
    public static void openGamesPage(int subTabId, String source) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity")
                .putExtra("tabId", 2)
                .putExtra("subTabId", subTabId)
                .putExtra("KEY_SOURCE", source));
    }

    public static void openLogin() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** The customer-service centre; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceCenterActivity"));
    }

    public static void openFaq() {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceqFaqActivity"));
    }

    /** The feedback form of a category. */
    public static void openFeedback(int typeId, String title) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitIssueActivity")
                .putExtra("KEY_TYPE_ID", String.valueOf(typeId))
                .putExtra("KEY_TITLE", title));
    }

    /** The user's own feedback. */
    public static void openMyFeedbackList() {
        start(intentFor("com.brivivia.android.ui.activity.MyIssueListActivity"));
    }

    /** Human service: its web page when the service info names one, else the service chat. */
    public static void openHumanService() {
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (info != null && !TextUtils.isEmpty(info.getHumanServiceUrl())) {
            openWebView(info.getHumanServiceUrl(), false);
            return;
        }
        Unicorn.openServiceActivity(BaseApplication.getAppContext(), "在线人工客服",
                new ConsultSource(null, "客服中心", UserManager.getUserId()));
    }

    /** A web page; the app has no web page screen of its own, so the browser shows it. */
    public static void openWebView(String url, boolean showTitle) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Where a tap on a message or banner leads: its page, when it has one. */
    public static void handleJump(JumpInfo jump) {
        if (jump != null && !TextUtils.isEmpty(jump.getJumpUrl())) {
            openWebView(jump.getJumpUrl(), true);
        }
    }

    /** Applying for the rebates of the user's recharges. */
    public static void startRebateApply() {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateListActivity"));
    }

    public static void startRebateHistory() {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateHistoryActivity"));
    }

    /** One rebate application of the history. */
    public static void startRebateRecordDetail(RebateRecordInfo record) {
        start(intentFor("com.brivivia.android.ui.activity.AppRebateApplyDetailActivity").putExtra("KEY_DATA", record));
    }
}
