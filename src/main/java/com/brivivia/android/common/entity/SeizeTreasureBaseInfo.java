/*
 * Holds one treasure-draw entry as Gson maps it from JSON, and passes it through a Parcel. Both
 * Parcel methods keep the order treasureId, issueId, title, luckyCode, status, nickname; five of
 * these are strings, so a mismatch between the two sides would swap values without an error.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A treasure draw the user joined: the treasure and its round (issue), its title, the user's lucky number, and its status (1 ongoing, 2 won, 3 not won).
 * An entry of a round also names who joined (nickname).
 */
public class SeizeTreasureBaseInfo implements Parcelable {

    @SerializedName("treasure_id")
    private String treasureId;

    @SerializedName("issue_id")
    private String issueId;

    @SerializedName("title")
    private String title;

    @SerializedName("lucky_code")
    private String luckyCode;

    @SerializedName("status")
    private int status;

    /**
     * Gson leaves this null when the JSON has no "nickname" key; a null string survives the Parcel
     * round trip through writeString and readString.
     */
    @SerializedName("nickname")
    private String nickname;

    public SeizeTreasureBaseInfo() {
    }

    protected SeizeTreasureBaseInfo(Parcel in) {
        treasureId = in.readString();
        issueId = in.readString();
        title = in.readString();
        luckyCode = in.readString();
        // status is the only int, read between luckyCode and nickname as writeToParcel writes it.
        status = in.readInt();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(treasureId);
        dest.writeString(issueId);
        dest.writeString(title);
        dest.writeString(luckyCode);
        dest.writeInt(status);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild entries from a Parcel; newArray gives an array of nulls.
     */
    public static final Creator<SeizeTreasureBaseInfo> CREATOR = new Creator<SeizeTreasureBaseInfo>() {
        @Override
        public SeizeTreasureBaseInfo createFromParcel(Parcel in) {
            return new SeizeTreasureBaseInfo(in);
        }

        @Override
        public SeizeTreasureBaseInfo[] newArray(int size) {
            return new SeizeTreasureBaseInfo[size];
        }
    };

    public String getTreasureId() {
        return treasureId;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getTitle() {
        return title;
    }

    public String getLuckyCode() {
        return luckyCode;
    }

    public int getStatus() {
        return status;
    }

    public String getNickname() {
        return nickname;
    }
}
