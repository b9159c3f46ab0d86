package p3;

import com.google.gson.annotations.SerializedName;

/**
 * A recent message of a game's group chat, as its card rolls them.
 */
public class ChatMessage {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("content")
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
