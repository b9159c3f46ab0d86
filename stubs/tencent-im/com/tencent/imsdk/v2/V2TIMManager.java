package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK (no registry serves it): a small in-process IM service holding
 * groups, their members and messages, and each user's conversation settings (pinned, receive
 * option). One class holds what the SDK spreads over its managers; results come back on the main
 * thread, as the SDK's do. The service side (groups and members the app's backend makes, and
 * messages other users sent) is filled with createGroup, addMember and importMessage.
 */
public class V2TIMManager {
    public static final String GROUP_TYPE_PUBLIC = "Public";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private static class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberInfo> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, String> nickNames = new HashMap<>();
    private final Set<String> pinned = new HashSet<>();
    private final Map<String, Integer> recvOpts = new HashMap<>();
    /** user/group: how many of the group's messages the user has read. */
    private final Map<String, Integer> readCounts = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    private int sdkAppID;
    private String loginUser;
    private long nextMsgID = 1;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only keeps the id and reports whether it is positive. Unlike the SDK, nothing starts and no
     * connection is made.
     */
    public boolean initSDK(Context context, int sdkAppID) {
        this.sdkAppID = sdkAppID;
        return sdkAppID > 0;
    }

    /**
     * Any non-empty userSig is accepted, and the user is logged in at once with no server round
     * trip. The real SDK has the IM server check the userSig against the sdkAppID, and a bad or
     * expired one fails.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, 6013, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, 70001, "userSig is empty");
        } else {
            loginUser = userID;
            ok(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Sets the logged-in user's own profile: the name their messages and membership show. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        if (info.nickName != null) {
            nickNames.put(loginUser, info.nickName);
            for (Group group : groups.values()) {
                if (group.members.containsKey(loginUser)) {
                    group.members.get(loginUser).nickName = info.nickName;
                }
            }
        }
        ok(callback);
    }

    /**
     * Joins at once, and the message argument is never used. In the real SDK, joining a Public
     * group by default waits for the owner or an admin to approve, with message sent as the
     * request note.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
        } else if (group == null) {
            fail(callback, 10010, "group not found");
        } else if (group.members.containsKey(loginUser)) {
            fail(callback, 10013, "already a group member");
        } else {
            addMember(groupID, loginUser, null);
            ok(callback);
            notifyChanged();
        }
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Group group : joinedGroups()) {
            group.info.recvOpt = recvOpt(group.info.groupID);
            list.add(group.info);
        }
        ok(callback, list);
    }

    public void getGroupMemberList(String groupID, V2TIMValueCallback<List<V2TIMGroupMemberInfo>> callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, 10010, "group not found");
        } else {
            ok(callback, new ArrayList<>(group.members.values()));
        }
    }

    /** The user's group conversations: pinned ones first, then by their last message, newest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        ok(callback, conversations());
    }

    /** The user's unread messages in the groups whose messages they receive (not muted). */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = 0;
        for (V2TIMConversation c : conversations()) {
            total += c.recvOpt == V2TIMMessage.V2TIM_RECEIVE_MESSAGE ? c.unreadCount : 0;
        }
        ok(callback, total);
    }

    /** The user has read the group's messages so far. */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (!isMember(groupID)) {
            fail(callback, 10007, "not a group member");
            return;
        }
        int count = groups.get(groupID).messages.size();
        Integer before = readCounts.put(loginUser + "/" + groupID, count);
        ok(callback);
        if (before == null || before != count) {
            notifyChanged();
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String groupID = conversationID.replaceFirst("^group_", "");
        if (!isMember(groupID)) {
            fail(callback, 10007, "not a group member");
            return;
        }
        if (isPinned) {
            pinned.add(loginUser + "/" + groupID);
        } else {
            pinned.remove(loginUser + "/" + groupID);
        }
        ok(callback);
        notifyChanged();
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        if (!isMember(groupID)) {
            fail(callback, 10007, "not a group member");
            return;
        }
        recvOpts.put(loginUser + "/" + groupID, opt);
        ok(callback);
        notifyChanged();
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.text = text;
        return message;
    }

    public V2TIMMessage createImageMessage(String imageUrl) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        message.imageUrl = imageUrl;
        return message;
    }

    public V2TIMMessage createVideoMessage(String snapshotUrl, int duration) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        message.snapshotUrl = snapshotUrl;
        message.duration = duration;
        return message;
    }

    /**
     * The message is stored at once, stamped with the device clock in seconds, and is seen only
     * inside this process. The SDK instead sends it through the IM server.
     */
    public void sendMessage(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!isMember(groupID)) {
            fail(callback, 10007, "not a group member");
            return;
        }
        importMessage(groupID, message, loginUser, System.currentTimeMillis() / 1000);
        ok(callback, message);
    }

    /** A group's messages older than lastMsg (all when null), newest first, at most count. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Group group = groups.get(groupID);
        List<V2TIMMessage> list = new ArrayList<>();
        if (group != null) {
            int end = lastMsg == null ? group.messages.size() : indexOf(group, lastMsg.msgID);
            for (int i = end - 1; i >= 0 && list.size() < count; i--) {
                list.add(group.messages.get(i));
            }
        }
        ok(callback, list);
    }

    /**
     * The group's messages that match any keyword (in the text, or the sender's id) and fall in
     * [fromTime, toTime) seconds (-1: unbounded), newest first. No keyword matches every message.
     */
    public void searchLocalMessages(String groupID, List<String> keywords, long fromTime, long toTime,
                                    V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, 10010, "group not found");
            return;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        for (int i = group.messages.size() - 1; i >= 0; i--) {
            V2TIMMessage m = group.messages.get(i);
            if ((fromTime < 0 || m.timestamp >= fromTime) && (toTime < 0 || m.timestamp < toTime) && matches(m, keywords)) {
                list.add(m);
            }
        }
        ok(callback, list);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    // ---- the service side: what the app's backend and other users put into the IM service ----

    /** Forgets every group, user and setting (a fresh service). */
    public void reset() {
        groups.clear();
        nickNames.clear();
        pinned.clear();
        recvOpts.clear();
        readCounts.clear();
        listeners.clear();
        loginUser = null;
    }

    /**
     * Unlike the SDK's createGroup, this takes no callback and makes no one a member, where the
     * SDK makes the caller the owner. An existing groupID is replaced here along with its members
     * and messages, where the SDK reports an error.
     */
    public void createGroup(String groupType, String groupID, String groupName, String faceUrl) {
        Group group = new Group();
        group.info.groupID = groupID;
        group.info.groupName = groupName;
        group.info.faceUrl = faceUrl;
        groups.put(groupID, group);
    }

    /** Adds a user to a group; a null nickname keeps the one the user had. */
    public void addMember(String groupID, String userID, String nickName) {
        if (nickName != null) {
            nickNames.put(userID, nickName);
        }
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = userID;
        member.nickName = nickNames.getOrDefault(userID, userID);
        groups.get(groupID).members.put(userID, member);
    }

    /** Stores a message a member sent at a time (seconds). */
    public void importMessage(String groupID, V2TIMMessage message, String sender, long timestamp) {
        Group group = groups.get(groupID);
        message.msgID = String.valueOf(nextMsgID++);
        message.groupID = groupID;
        message.sender = sender;
        message.nickName = nickNames.getOrDefault(sender, sender);
        message.timestamp = timestamp;
        int at = group.messages.size();
        while (at > 0 && group.messages.get(at - 1).timestamp > timestamp) {
            at--;
        }
        group.messages.add(at, message);
        notifyChanged();
    }

    // ---- inside ----

    private boolean isMember(String groupID) {
        Group group = groups.get(groupID);
        return loginUser != null && group != null && group.members.containsKey(loginUser);
    }

    private int recvOpt(String groupID) {
        return recvOpts.getOrDefault(loginUser + "/" + groupID, V2TIMMessage.V2TIM_RECEIVE_MESSAGE);
    }

    private List<Group> joinedGroups() {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (loginUser != null && group.members.containsKey(loginUser)) {
                list.add(group);
            }
        }
        return list;
    }

    private List<V2TIMConversation> conversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        for (Group group : joinedGroups()) {
            V2TIMConversation c = new V2TIMConversation();
            c.groupID = group.info.groupID;
            c.conversationID = "group_" + c.groupID;
            c.showName = group.info.groupName;
            c.faceUrl = group.info.faceUrl;
            c.pinned = pinned.contains(loginUser + "/" + c.groupID);
            c.recvOpt = recvOpt(c.groupID);
            c.lastMessage = group.messages.isEmpty() ? null : group.messages.get(group.messages.size() - 1);
            for (int i = readCounts.getOrDefault(loginUser + "/" + c.groupID, 0); i < group.messages.size(); i++) {
                c.unreadCount += loginUser.equals(group.messages.get(i).sender) ? 0 : 1;
            }
            list.add(c);
        }
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(time(b), time(a)));
        return list;
    }

    private static long time(V2TIMConversation c) {
        return c.lastMessage == null ? 0 : c.lastMessage.timestamp;
    }

    private static int indexOf(Group group, String msgID) {
        for (int i = 0; i < group.messages.size(); i++) {
            if (group.messages.get(i).msgID.equals(msgID)) {
                return i;
            }
        }
        return group.messages.size();
    }

    private static boolean matches(V2TIMMessage m, List<String> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String k : keywords) {
            if (!TextUtils.isEmpty(k) && (k.equals(m.sender) || (m.text != null && m.text.contains(k)))) {
                return true;
            }
        }
        return false;
    }

    private void notifyChanged() {
        if (loginUser == null) {
            return;
        }
        List<V2TIMConversation> list = conversations();
        main.post(() -> {
            for (V2TIMConversationListener l : new ArrayList<>(listeners)) {
                l.onConversationChanged(list);
            }
        });
    }

    private void ok(V2TIMCallback callback) {
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    private <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            main.post(() -> callback.onSuccess(value));
        }
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }

    private <T> void fail(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }
}
