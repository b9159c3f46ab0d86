package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/** Stand-in for the Tencent chat UI kit (no registry serves it): the chat a chat screen shows. */
public class ChatInfo implements Serializable {

    private String id;
    private String chatName;
    private V2TIMMessage locateMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** The message the chat opens at, or null for the latest. */
    public V2TIMMessage getLocateMessage() {
        return locateMessage;
    }

    public void setLocateMessage(V2TIMMessage locateMessage) {
        this.locateMessage = locateMessage;
    }
}
