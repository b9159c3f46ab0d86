package com.brivivia.android.ui2.gamedetail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Who is playing a game now (c): a line about them (PlayObj.c) and some of their avatars (e).
 */
public class GamePlayUserInfo {

    public static class PlayObj {
        @SerializedName("text")
        private String text;

        @SerializedName("icons")
        private List<String> icons;

        public String c() {
            return text;
        }

        public List<String> e() {
            return icons;
        }
    }

    @SerializedName("playerobj")
    private PlayObj playObj;

    public PlayObj c() {
        return playObj;
    }
}
