/*
 * Carries the group chat to open and what travels with it, as a Serializable object. When a
 * conversation is attached, its id and title replace the stored group id and name in the getters,
 * so the setters for those two matter only while no conversation is set.
 */
package chatjump;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;

/**
 * Which group chat to open (by id and name, or by its conversation), what comes with it, and the
 * message to show.
 */
public class ChatJumpParam implements Serializable {

    private String groupId;
    private String groupName;
    private String extraInfo;
    private V2TIMMessage targetMessage;
    private ConversationInfo conversationInfo;

    public String getGroupId() {
        // An attached conversation wins over groupId: after setGroupId("a") and then
        // setConversationInfo(c), this returns c.getId(), not "a".
        return conversationInfo != null ? conversationInfo.getId() : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        // Uses the same precedence as getGroupId: a set conversation's title hides whatever
        // setGroupName stored.
        return conversationInfo != null ? conversationInfo.getTitle() : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public V2TIMMessage getTargetMessage() {
        return targetMessage;
    }

    public void setTargetMessage(V2TIMMessage targetMessage) {
        this.targetMessage = targetMessage;
    }

    /**
     * Passing null makes groupId and groupName the getters' source again.
     */
    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }
}
