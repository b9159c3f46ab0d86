package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK (no registry serves it): the user's conversation in one group. */
public class V2TIMConversation implements Serializable {
    String conversationID;
    String groupID;
    String showName;
    String faceUrl;
    boolean pinned;
    int recvOpt;
    V2TIMMessage lastMessage;
    int unreadCount;

    public String getConversationID() {
        return conversationID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isPinned() {
        return pinned;
    }

    /** 0 receive, 1 don't receive, 2 receive without notifying. */
    public int getRecvOpt() {
        return recvOpt;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Messages of others since the user last read the group. */
    public int getUnreadCount() {
        return unreadCount;
    }
}
