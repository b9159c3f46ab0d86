package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.JumpInfo;

import toast.ToastUtils;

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

    /** The login page: phone number and SMS code, with links to the others. */
    public static void openLogin() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** The customer service center; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceCenterActivity")
                .putExtra("KEY_SOURCE", source));
    }

    /** A web page, in the browser; title and source name it for the pages that show one. */
    public static void openWebPage(String url, String title, String source) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A tab of the main screen. */
    public static void openMainTab(int tabId) {
        start(intentFor("com.brivivia.android.ui.activity.MainActivity").putExtra("tabId", tabId));
    }

    /** Where a link of the app's own pages leads; a link to a web page opens it. */
    public static void jump(JumpInfo jumpInfo) {
        if (jumpInfo != null && !TextUtils.isEmpty(jumpInfo.getJumpUrl())) {
            openWebPage(jumpInfo.getJumpUrl(), jumpInfo.getJumpTitle(), null);
        }
    }

    /** A feedback form of one type (8: reports and complaints), under its title. */
    public static void openFeedback(int typeId, String title) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitIssueActivity")
                .putExtra("KEY_TYPE_ID", String.valueOf(typeId))
                .putExtra("KEY_TITLE", title));
    }

    /** One comment with its replies. */
    public static void openCommentDetail(String commentId) {
        start(intentFor("com.brivivia.android.ui.activity.CommentDetailActivity")
                .putExtra("KEY_COMMENT_ID", commentId));
    }

    /**
     * The page that posts a comment of a type (1 a game's rating, 2 a strategy's comment) on
     * contentId, or a reply to toCommentId with hint as its prompt.
     */
    public static void openCommentPublish(int type, String contentId, String toCommentId, String hint) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitCommentActivity")
                .putExtra("KEY_COMMENT_TYPE", type)
                .putExtra("KEY_CONTENT_ID", contentId)
                .putExtra("KEY_TO_COMMENT_ID", toCommentId)
                .putExtra("KEY_REPLY_HINT", hint));
    }

    /** Writing a strategy for a game. */
    public static void toStrategy(String appId) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitStrategyActivity")
                .putExtra("KEY_CONTENT_ID", appId));
    }

    /** One strategy with its comments. */
    public static void openStrategyDetail(String strategyId) {
        start(intentFor("com.brivivia.android.ui.activity.StrategyDetailActivity")
                .putExtra("KEY_STRATEGY_ID", strategyId));
    }

    /** A question of a game's Q&A with its answers. */
    public static void openQaDetail(String appId, String qaId) {
        start(intentFor("com.brivivia.android.ui.activity.QaDetailActivity")
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** Asking about a game (no qaId) or answering question qaId. */
    public static void openQaPost(String appId, String qaId) {
        start(intentFor("com.brivivia.android.ui.activity.SubmitQAActivity")
                .putExtra("KEY_APP_ID", appId)
                .putExtra("KEY_QA_ID", qaId));
    }

    /** The user's questions (tab 0) and answers (tab 1). */
    public static void openQuestion(int tabIndex) {
        start(intentFor("com.brivivia.android.ui.activity.MyQaActivity").putExtra("key_tab_index", tabIndex));
    }

    /** A user's home page, and the user's past reports: pages this app doesn't have. */
    public static void openUserHome(String userId) {
        ToastUtils.show("该页面暂未开放");
    }

    public static void openReportList() {
        ToastUtils.show("该页面暂未开放");
    }
}
