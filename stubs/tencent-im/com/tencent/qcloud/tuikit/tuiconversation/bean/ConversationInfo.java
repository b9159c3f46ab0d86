package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/** Stand-in for the Tencent chat UI kit (no registry serves it): one row of the conversation list. */
public class ConversationInfo implements Serializable {

    private final V2TIMConversation conversation;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** The group's id. */
    public String getId() {
        return conversation.getGroupID();
    }

    public String getTitle() {
        return conversation.getShowName();
    }

    public String getIconUrl() {
        return conversation.getFaceUrl();
    }

    public boolean isTop() {
        return conversation.isPinned();
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }
}
