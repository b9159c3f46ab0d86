package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK (no registry serves it): one group message. Its element
 * (text, image or video) is held in plain fields.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String msgID;
    String groupID;
    String sender;
    String nickName;
    String faceUrl;
    long timestamp;
    int elemType;
    String text;
    String imageUrl;
    String snapshotUrl;
    int duration;

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    /** A video's length in seconds. */
    public int getDuration() {
        return duration;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
