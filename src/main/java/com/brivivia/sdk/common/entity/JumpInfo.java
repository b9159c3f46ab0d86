package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a type of screen, a page address and its title.
 */
public class JumpInfo implements Parcelable {

    /** The page type (AppNavigator.jump tells them apart). */
    @SerializedName("type")
    private int type;

    /** The page's argument: a game id, a URL... */
    @SerializedName("param")
    private String param;

    /** A web page's address and title, for the page types that open one. */
    @SerializedName("jump_url")
    private String jumpUrl;

    @SerializedName("jump_title")
    private String jumpTitle;

    /** The page the tap was made on; set by the app, not sent by the server. */
    private String source;

    /** For reports, set by the app: what kind of item the tap was on, its id and the page. */
    private String sourceType;
    private String sourceId;
    private String pageName;

    public JumpInfo() {
    }

    protected JumpInfo(Parcel in) {
        type = in.readInt();
        param = in.readString();
        jumpUrl = in.readString();
        jumpTitle = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(param);
        dest.writeString(jumpUrl);
        dest.writeString(jumpTitle);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParam() {
        return param;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpTitle() {
        return jumpTitle;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** A link's jump data (JSON); null when it isn't any. */
    public static JumpInfo parse(String json) {
        try {
            return new Gson().fromJson(json, JumpInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Jump types that open an app page (more after TYPE_EXCHANGE_CODE); any other type opens the url. */
    public static final int TYPE_SUBSCRIBE_GAMES = 6;
    public static final int TYPE_MESSAGE_CENTER = 7;
    public static final int TYPE_BIND_BANK_CARD = 8;
    public static final int TYPE_BOSS_BILL = 9;
    /** The app's page of recycling alt accounts. */
    public static final int TYPE_RECYCLE_ALT_ACCOUNT = 63;

    @SerializedName("referer")
    private String referer;

    public String getPageSource() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    @SerializedName("source_name")
    private String sourceName;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** The page's object: a game's appid... */
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
    public static final int TYPE_NEWBIE_WELFARE = 10;
    public static final int TYPE_LOTTERY = 11;
    public static final int TYPE_EXCHANGE_CODE = 12;
    /**
     * 13 the games a user plays, 14 the strategies a user saved (param: the user's id, none for
     * the user's own), 15 the discount report form, 16 the downloads, 17 the best games (param:
     * their tab config), 18 a topic's games (param: its id, jump_title: its title), 19 the new
     * games to pre-order, 20 the recharge rankings, 21 the legend games' new servers, 22 the game
     * search, 23 the user's group chats, 24 the strategy-collection campaign, 25 a welfare tips
     * page (param: 0 share for a reward, 1 contact service; jump_title: its title), 26 the video
     * feed, 27 the 1折 account market, 28 the game search of a transfer to another game, 29 a
     * game activity's page (jump_url: the page, param: the activity's JSON), 30 the user's
     * treasure draws (param: the tab, v1.TreasureRecordTab), 31 the user's gifts, 32 the user's
     * coupons, 33 the service centre.
     */
    public static final int TYPE_PLAYING_GAMES = 13;
    public static final int TYPE_FAVOR_STRATEGIES = 14;
    public static final int TYPE_REPORT_DISCOUNT = 15;
    public static final int TYPE_DOWNLOAD_MANAGER = 16;
    public static final int TYPE_BEST_GAMES = 17;
    public static final int TYPE_THEME_DETAIL = 18;
    public static final int TYPE_NEW_GAME_ORDERS = 19;
    public static final int TYPE_RECHARGE_RANKINGS = 20;
    public static final int TYPE_CHUANQI_OPEN_SERVERS = 21;
    public static final int TYPE_SEARCH = 22;
    public static final int TYPE_MY_GROUPS = 23;
    public static final int TYPE_COLLECT_STRATEGY = 24;
    public static final int TYPE_WELFARE_TIPS = 25;
    public static final int TYPE_VIDEO_LIST = 26;
    public static final int TYPE_FLEA_MARKET = 27;
    public static final int TYPE_TRANSFER_GAME = 28;
    public static final int TYPE_GAME_ACTIVITY = 29;
    public static final int TYPE_TREASURE_RECORD = 30;
    public static final int TYPE_MY_GIFTS = 31;
    public static final int TYPE_MY_COUPONS = 32;
    public static final int TYPE_SERVICE_CENTER = 33;
}
