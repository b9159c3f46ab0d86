package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK (no registry serves it): a group as the user sees it. */
public class V2TIMGroupInfo implements Serializable {
    String groupID;
    String groupName;
    String faceUrl;
    int recvOpt;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The user's receive option for the group (V2TIMMessage.V2TIM_RECEIVE_*). */
    public int getRecvOpt() {
        return recvOpt;
    }
}
