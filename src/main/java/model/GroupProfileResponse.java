package model;

import com.brivivia.android.ui2.im_group.bean.GroupProfileInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group's profile from the backend: the group, its rule text, members, the ids of the notices
 * the user has not read and the time of the latest notice.
 */
public class GroupProfileResponse {
    @SerializedName("profile")
    private GroupProfileInfo profile;
    @SerializedName("notice")
    private String notice;
    @SerializedName("members")
    private List<GroupMember> members;
    @SerializedName("unread_ids")
    private List<String> unreadIds;
    @SerializedName("notice_time")
    private ChatTimeInfo noticeTime;

    public GroupProfileInfo getProfile() {
        return profile;
    }

    public String getNotice() {
        return notice;
    }

    public List<GroupMember> getMembers() {
        return members;
    }

    public List<String> getUnreadIds() {
        return unreadIds;
    }

    public ChatTimeInfo getNoticeTime() {
        return noticeTime;
    }
}
