package model;

import com.google.gson.annotations.SerializedName;

/** A member of a group, as the backend lists it. */
public class GroupMember {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("nickname")
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
