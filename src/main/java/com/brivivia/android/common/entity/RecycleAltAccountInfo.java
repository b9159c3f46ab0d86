package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game and the user's alt accounts in it that can be recycled, or were and can be redeemed.
 */
public class RecycleAltAccountInfo {

    /** The game the alt accounts are in. */
    public static class GameInfo {
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("icon")
        private String icon;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }
    }

    @SerializedName("game_info")
    private GameInfo gameInfo;
    @SerializedName("alt_list")
    private List<AltAccountInfo> altList;

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public List<AltAccountInfo> getAltList() {
        return altList;
    }
}
