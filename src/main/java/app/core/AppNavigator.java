package app.core;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSearchConfigInfo;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.JumpInfo;

import chatjump.ChatJumpParam;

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

    private static final String IM_GROUP = "com.brivivia.android.ui2.im_group.";

    /** The login page. */
    public static void openLogin() {
        start(intentFor("com.brivivia.android.ui.activity.LoginByPhoneActivity"));
    }

    /** Real-name verification, which the settings page holds. */
    public static void openRealNameAuth() {
        start(intentFor("com.brivivia.android.ui.activity.SettingActivity"));
    }

    /** The service center; source is the page it was opened from. */
    public static void startServiceCenter(String source) {
        start(intentFor("com.brivivia.android.ui.activity.AppServiceCenterActivity"));
    }

    /** Where a jump leads. JumpInfo carries no target yet, so there is nowhere to go. */
    public static void jump(JumpInfo jumpInfo) {
    }

    /** The user's group chats (the recommended ones while there are none). */
    public static void openMyGroupList() {
        start(intentFor(IM_GROUP + "MyGroupListActivity"));
    }

    /** A group's chat: by id and name, or by its conversation, at the param's message. */
    public static void openGroupChat(ChatJumpParam param) {
        start(intentFor(IM_GROUP + "GroupChatActivity").putExtra("INTENT_CHAT_JUMP_PARAM", param));
    }

    public static void openGroupChat(String groupId, String groupName) {
        ChatJumpParam param = new ChatJumpParam();
        param.setGroupId(groupId);
        param.setGroupName(groupName);
        openGroupChat(param);
    }

    /** A group's settings for the user (pin, not disturb) and its entries. */
    public static void toGroupSetting(GroupSettingConfigInfo configInfo) {
        start(intentFor(IM_GROUP + "GroupSettingActivity").putExtra("INTENT_GROUP_SETTING_INFO", configInfo));
    }

    /** A group's information: its members. */
    public static void openGroupInfo(String groupId) {
        start(intentFor(IM_GROUP + "GroupUserListActivity").putExtra("INTENT_GROUP_ID", groupId));
    }

    /** Picks a member of a group, then searches the group's messages by that member. */
    public static void openGroupMemberSearch(String groupId, String groupName) {
        start(intentFor(IM_GROUP + "GroupUserListActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName).putExtra("INTENT_IS_CHOOSE_USER", true));
    }

    /** Invites someone to a group: shares an invitation through the apps that can send text. */
    public static void startGroupInvite(String groupId, String groupName) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "邀请你加入群聊「" + groupName + "」，群号 " + groupId);
        start(Intent.createChooser(send, "邀请新成员"));
    }

    /** A group's notices; those since insertTime (ms) are new. */
    public static void openGroupNotice(String groupId, long insertTime) {
        start(intentFor(IM_GROUP + "GroupNoticeListActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_INSERT_TIME", insertTime));
    }

    public static void startGroupNoticeDetail(String groupId, GroupNoticeInfo noticeInfo) {
        start(intentFor(IM_GROUP + "GroupNoticeDetailActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NOTICE_INFO", noticeInfo));
    }

    /** A group's messages by one member. */
    public static void startGroupChatSearch(GroupSearchConfigInfo configInfo) {
        start(intentFor(IM_GROUP + "SearchGroupUserMsgListActivity").putExtra("INTENT_GROUP_SEARCH_CONFIG_INFO", configInfo));
    }

    /** Searches a group's messages by a keyword or a day. */
    public static void openGroupMsgSearch(String groupId, String groupName) {
        start(intentFor(IM_GROUP + "GroupMsgSearchActivity").putExtra("INTENT_GROUP_ID", groupId)
                .putExtra("INTENT_GROUP_NAME", groupName));
    }

    /** A group's images and videos, by day. */
    public static void openGroupMediaHistory(String groupId) {
        start(intentFor(IM_GROUP + "SearchImageVideoMsgActivity").putExtra("INTENT_GROUP_ID", groupId));
    }
}
