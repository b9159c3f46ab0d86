package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK (no registry serves it): a member of a group.
 */
public class V2TIMGroupMemberInfo implements Serializable {
    String userID;
    String nickName;
    String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
