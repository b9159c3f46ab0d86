package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/** Stand-in for the Tencent chat UI kit (no registry serves it): a message as the chat shows it. */
public class TUIMessageBean implements Serializable {

    private V2TIMMessage v2TIMMessage;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    /** The line the chat shows for the message. */
    public String getExtra() {
        V2TIMMessage m = v2TIMMessage;
        if (m == null) {
            return "";
        }
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            default:
                return m.getText();
        }
    }
}
