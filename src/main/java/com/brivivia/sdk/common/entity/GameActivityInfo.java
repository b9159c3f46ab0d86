/*
 * Holds one game activity, filled by Gson either through the static parse method or as part of a
 * larger response, and carried between components as a Parcelable. Along with its scalar fields it
 * nests two Parcelables: a JumpInfo for the tap target and a GameInfo that holds only the game id.
 * Both nested objects go last in the parcel, and each is rebuilt through its own class loader.
 * Every field is read-only after parsing.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * An activity a game runs: its title and time, its state (status 1 not open yet, 2 open, its
 * button then leading to linkUrl, or to the service centre without one), where a tap on it leads
 * and the game it belongs to.
 */
public class GameActivityInfo implements Parcelable {

    /** The game an activity belongs to. */
    public static class GameInfo implements Parcelable {

        /**
         * Only game_id is read from the game_info object; any other keys there are ignored by
         * Gson.
         */
        @SerializedName("game_id")
        private String gameId;

        public GameInfo() {
        }

        /**
         * Reads the single string that writeToParcel writes; a null id comes back null.
         */
        protected GameInfo(Parcel in) {
            gameId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gameId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
            @Override
            public GameInfo createFromParcel(Parcel in) {
                return new GameInfo(in);
            }

            @Override
            public GameInfo[] newArray(int size) {
                return new GameInfo[size];
            }
        };

        public String getGameId() {
            return gameId;
        }
    }

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("time_text")
    private String timeText;

    /**
     * An int, so a missing status key gives 0, which is neither 1 nor 2 and so falls outside both
     * states in the class comment.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("button_text")
    private String buttonText;

    /**
     * May be null or absent; the class comment notes the button then leads to the service centre
     * instead.
     */
    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("jump_info")
    private JumpInfo jumpInfo;

    @SerializedName("game_info")
    private GameInfo gameInfo;

    public GameActivityInfo() {
    }

    /** An activity from its JSON (as the activity page is handed it), or null. */
    public static GameActivityInfo parse(String json) {
        // Builds a new Gson on each call. Malformed JSON makes Gson throw JsonSyntaxException, a
        // RuntimeException, which is caught here and turned into null. A null or empty string also
        // gives null from Gson without throwing, so callers must check for null in every failure
        // case.
        try {
            return new Gson().fromJson(json, GameActivityInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads four strings around the status int, in writeToParcel's order, then the two nested
     * objects; any reordering would shift later fields.
     */
    protected GameActivityInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        timeText = in.readString();
        status = in.readInt();
        buttonText = in.readString();
        linkUrl = in.readString();
        // Reads jumpInfo before gameInfo, matching the write order, each with its own class
        // loader; either may be null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        gameInfo = in.readParcelable(GameInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(timeText);
        dest.writeInt(status);
        dest.writeString(buttonText);
        dest.writeString(linkUrl);
        // Passes this call's flags to both nested Parcelables; a null for either is recorded and
        // read back as null.
        dest.writeParcelable(jumpInfo, flags);
        dest.writeParcelable(gameInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel in) {
            return new GameActivityInfo(in);
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeText() {
        return timeText;
    }

    public int getStatus() {
        return status;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
