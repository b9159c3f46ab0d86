package com.brivivia.android.ui2.gamedetail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Who is playing a game now (getPlayObj): a line about them (getText) and some of their avatars
 * (getIcons).
 */
public class GamePlayUserInfo {

    public static class PlayObj {
        @SerializedName("text")
        private String text;

        @SerializedName("icons")
        private List<String> icons;

        public String getText() {
            return text;
        }

        public List<String> getIcons() {
            return icons;
        }
    }

    @SerializedName("playerobj")
    private PlayObj playObj;

    public PlayObj getPlayObj() {
        return playObj;
    }
}
