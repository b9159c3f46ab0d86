/*
 * Wraps the V2TIM IM SDK's manager. Each public call starts an SDK request whose callback posts a
 * bus event with a converted result, so screens listen on EventBus instead of holding SDK
 * callbacks. login inits the SDK, then on success sets the nickname, adds the conversation
 * listener and posts the unread count; logout removes that listener. Failed value calls post an
 * IMErrorInfo through Callback; failed settings post their info plus an IMErrorInfo through
 * Result. Searches share one private path that converts messages with toMessageInfo.
 */
package chat;

import android.content.Context;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import bus.EventBus;
import busresult.BusResult;
import imdata.GroupCache;

/**
 * The app's side of the IM SDK: each call runs on the IM and posts its result on the event bus
 * (read with imdata.EventArgs / busresult.BusResults). Any change to the user's groups or
 * conversations is posted as "ACTION_GROUP_CHANGED", with the unread count as "ACTION_UNREAD_COUNT_CHANGE".
 */
public class LoadingHelper {

    /**
     * Held in a static field so logout removes the same instance login added. Each conversation
     * change posts a group change and a fresh unread count.
     */
    private static final V2TIMConversationListener CONVERSATION_LISTENER = list -> {
        EventBus.post("ACTION_GROUP_CHANGED");
        postUnreadCount();
    };

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    public static void login(Context context, String userId, String userSig, int sdkAppId) {
        // The SDK must be initialised before login is called.
        im().initSDK(context, sdkAppId);
        im().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                updateSelfName();
                // The listener is added only after a successful login; a failed login posts its
                // result with no listener in place.
                im().addConversationListener(CONVERSATION_LISTENER);
                postUnreadCount();
                // The login result is posted before the unread count arrives, since that count
                // comes back asynchronously.
                EventBus.post("ACTION_LOGIN_RESULT", new BusResult<>(true, null, ""));
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.post("ACTION_LOGIN_RESULT", new BusResult<>(false, null, desc));
            }
        });
    }

    /** The user's name in the groups is their platform nickname (set again when it changes). */
    public static void updateSelfName() {
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        self.setNickname(UserManager.getNickname());
        im().setSelfInfo(self, null);
    }

    /** Posts the user's unread group messages as "ACTION_UNREAD_COUNT_CHANGE" (imdata.EventArgs.getUnreadCount reads it). */
    private static void postUnreadCount() {
        // A failed count posts nothing, so listeners keep the last count they heard.
        im().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                EventBus.post("ACTION_UNREAD_COUNT_CHANGE", count.intValue());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public static void logout() {
        // Removed before logging out, so no group-change events come from the ending session.
        im().removeConversationListener(CONVERSATION_LISTENER);
        im().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                EventBus.post("ACTION_LOGOUT_RESULT", new BusResult<>(true, null, ""));
            }

            @Override
            public void onError(int code, String desc) {
                EventBus.post("ACTION_LOGOUT_RESULT", new BusResult<>(false, null, desc));
            }
        });
    }

    /** Forgets the listed group ids and counts the user's group conversations again. */
    public static void clearGroupCache() {
        // The cached group ids are dropped before the recount.
        GroupCache.getInstance().setGroupIds(null);
        im().getConversationList(new Callback<List<V2TIMConversation>>("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT", null) {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                int count = 0;
                for (V2TIMConversation c : list) {
                    // Only conversations with a non-empty group id count: 5 conversations of which
                    // 3 are groups post 3.
                    if (c.getGroupID() != null && !c.getGroupID().isEmpty()) {
                        count++;
                    }
                }
                EventBus.post(event, count);
            }
        });
    }

    public static void requestJoinedGroupList() {
        im().getJoinedGroupList(new Callback<List<V2TIMGroupInfo>>("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT", null) {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                List<IMGroupInfo> groups = new ArrayList<>();
                for (V2TIMGroupInfo info : list) {
                    // Each SDK group is wrapped with its id and name, keeping the SDK object too.
                    IMGroupInfo<V2TIMGroupInfo> group = new IMGroupInfo<>();
                    group.setGroupId(info.getGroupID());
                    group.setGroupName(info.getGroupName());
                    group.setGroupInfo(info);
                    groups.add(group);
                }
                EventBus.post(event, groups);
            }
        });
    }

    /** Every message of a group, newest first; the caller keeps the images and videos. */
    public static void loadMediaHistory(String groupId) {
        // An empty tag and null keywords return all messages without filtering.
        search("ACTION_GET_LOCAL_ALL_GROUP_VIDEO_IMAGE_MESSAGE_RESULT", "", groupId, null, -1, -1);
    }

    /**
     * A group's messages that match any keyword (text or sender id) in [fromTime, toTime) seconds
     * (-1: unbounded); the result carries tag. parentKey names a one-to-one chat; groups have none.
     */
    public static void searchMessages(String tag, String groupId, String parentKey, List<String> keywords,
                                      long fromTime, long toTime) {
        search("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT", tag, groupId, keywords, fromTime, toTime);
    }

    private static void search(String event, String tag, String groupId, List<String> keywords, long from, long to) {
        // The error is prefilled with the group id and tag so a failed search still tells
        // listeners which search it was.
        IMErrorInfo error = new IMErrorInfo(0, "", groupId);
        error.setExtData(tag);
        im().searchLocalMessages(groupId, keywords, from, to, new Callback<List<V2TIMMessage>>(event, error) {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                IMSearchResult result = new IMSearchResult();
                result.setGroupId(groupId);
                result.setResultTag(tag);
                // The total is the size of this result list.
                result.setTotalCount(list.size());
                List<IMMessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage m : list) {
                    infos.add(toMessageInfo(m));
                }
                result.setSearchList(infos);
                EventBus.post(event, result);
            }
        });
    }

    public static void setTop(String groupId, boolean isTop) {
        IMTopChatInfo info = new IMTopChatInfo();
        info.setGroupId(groupId);
        // The conversation id is "group_" plus the group id, both in the posted info and in the
        // pin call.
        info.setConversationId("group_" + groupId);
        info.setTop(isTop);
        im().pinConversation("group_" + groupId, isTop, new Result("ACTION_SET_GROUP_CHAT_TOP_RESULT", info, groupId));
    }

    public static void setMute(String groupId, boolean isMute) {
        IMGroupNotDisturbInfo info = new IMGroupNotDisturbInfo();
        info.setGroupId(groupId);
        info.setIsNotDisturb(isMute);
        // Muting keeps receiving messages but without notification; unmuting receives with
        // notification.
        int opt = isMute ? V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        im().setGroupReceiveMessageOpt(groupId, opt, new Result("ACTION_SET_GROUP_NOT_DISTURB_RESULT", info, groupId));
    }

    /** Posts the group's current pin and not-disturb settings, as the results of setting them. */
    public static void requestGroupSetting(String groupId) {
        // A failure posts an IMErrorInfo on the pin event only. When no conversation matches
        // groupId, nothing is posted.
        im().getConversationList(new Callback<List<V2TIMConversation>>("ACTION_SET_GROUP_CHAT_TOP_RESULT", new IMErrorInfo(0, "", groupId)) {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                for (V2TIMConversation c : list) {
                    if (c.getGroupID() != null && c.getGroupID().equals(groupId)) {
                        IMTopChatInfo top = new IMTopChatInfo();
                        top.setGroupId(groupId);
                        top.setConversationId(c.getConversationID());
                        top.setTop(c.isPinned());
                        EventBus.post("ACTION_SET_GROUP_CHAT_TOP_RESULT", top);
                        IMGroupNotDisturbInfo mute = new IMGroupNotDisturbInfo();
                        mute.setGroupId(groupId);
                        mute.setIsNotDisturb(c.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE);
                        EventBus.post("ACTION_SET_GROUP_NOT_DISTURB_RESULT", mute);
                    }
                }
            }
        });
    }

    /** Posts a group's members (a List of IMUserInfo, with the group id) as "ACTION_GET_GROUP_MEMBER_LIST_RESULT". */
    public static void loadGroupMembers(String groupId) {
        String event = "ACTION_GET_GROUP_MEMBER_LIST_RESULT";
        im().getGroupMemberList(groupId, new Callback<List<V2TIMGroupMemberInfo>>(event, new IMErrorInfo(0, "", groupId)) {
            @Override
            public void onSuccess(List<V2TIMGroupMemberInfo> list) {
                List<IMUserInfo> users = new ArrayList<>();
                for (V2TIMGroupMemberInfo m : list) {
                    IMUserInfo user = new IMUserInfo();
                    user.setUserId(m.getUserID());
                    user.setUserName(m.getNickName());
                    user.setUserImg(m.getFaceUrl());
                    users.add(user);
                }
                // Posted with two params: the user list first, then the group id.
                EventBus.post(event, users, groupId);
            }
        });
    }

    /** The app's form of an IM message; times become milliseconds. */
    public static IMMessageInfo<V2TIMMessage> toMessageInfo(V2TIMMessage m) {
        IMMessageInfo<V2TIMMessage> info = new IMMessageInfo<>();
        info.setMsgId(m.getMsgID());
        info.setGroupId(m.getGroupID());
        info.setUserId(m.getSender());
        info.setSenderId(m.getSender());
        info.setNickName(m.getNickName());
        info.setFaceUrl(m.getFaceUrl());
        info.setSelf(m.isSelf());
        // SDK timestamps are seconds: 1,700,000,000 becomes 1,700,000,000,000 ms.
        info.setTimestamp(m.getTimestamp() * 1000L);
        info.setElemType(m.getElemType());
        // Messages from the SDK are marked as sent successfully.
        info.setStatus(IMMessageInfo.MSG_STATUS_SEND_SUCC);
        info.setTextMsgContent(m.getText());
        // Only image messages get an image URL and only video messages get a snapshot and
        // duration; other types keep just the text.
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            IMMessageInfo.IMImageMsgInfo image = new IMMessageInfo.IMImageMsgInfo();
            image.setImgUrl(m.getImageUrl());
            info.setImageMsgContent(image);
        } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            IMMessageInfo.IMVideoMsgInfo<V2TIMMessage> video = new IMMessageInfo.IMVideoMsgInfo<>();
            video.setSnapshotPath(m.getSnapshotUrl());
            video.setDuration(m.getDuration());
            info.setVideoMsgContent(video);
        }
        // The SDK message is kept so callers can reach fields the app's form lacks.
        info.setSdkMessage(m);
        return info;
    }

    /** Posts an IMErrorInfo (the call's error fields filled in) under event when the call fails. */
    private abstract static class Callback<T> implements V2TIMValueCallback<T> {
        final String event;
        final IMErrorInfo error;

        Callback(String event, IMErrorInfo error) {
            this.event = event;
            this.error = error;
        }

        @Override
        public void onError(int code, String desc) {
            // Code and description come from the SDK; the group id and tag come from the error
            // prepared by the caller, or "" when there is none.
            IMErrorInfo e = new IMErrorInfo(code, desc, error == null ? "" : error.getGroupId());
            if (error != null) {
                e.setExtData(error.getExtData());
            }
            EventBus.post(event, e);
        }
    }

    /** Posts the setting's info, with an IMErrorInfo when it failed. */
    private static class Result implements V2TIMCallback {
        final String event;
        final Object info;
        final String groupId;

        Result(String event, Object info, String groupId) {
            this.event = event;
            this.info = info;
            this.groupId = groupId;
        }

        @Override
        public void onSuccess() {
            // A success posts just the info.
            EventBus.post(event, info);
        }

        @Override
        public void onError(int code, String desc) {
            // A failure posts the same info followed by an IMErrorInfo, so listeners tell failure
            // by that second param.
            EventBus.post(event, info, new IMErrorInfo(code, desc, groupId));
        }
    }
}
