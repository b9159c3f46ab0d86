package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK (no registry serves it): a user's profile, as the user sets
 * their own; a field left unset (null) is not changed.
 */
public class V2TIMUserFullInfo {
    String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }
}
