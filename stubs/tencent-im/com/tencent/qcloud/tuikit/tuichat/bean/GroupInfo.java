package com.tencent.qcloud.tuikit.tuichat.bean;

/** Stand-in for the Tencent chat UI kit (no registry serves it): a group chat and the user's settings for it. */
public class GroupInfo extends ChatInfo {

    private String faceUrl;
    private boolean topChat;
    private boolean messageReceiveOption;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    /** True when the group's messages come without notifying. */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }
}
