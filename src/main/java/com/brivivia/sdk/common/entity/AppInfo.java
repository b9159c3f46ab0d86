/*
 * Holds one game entry as Gson maps it from server JSON, with each field bound to a JSON key, and
 * carries it between Android components as a Parcelable. fromJson and parseAppInfoList build
 * entries from text and swallow parse errors, returning null or an empty list. The Parcel
 * constructor and writeToParcel must handle fields in the same order and with the same types, so
 * the two lists always change together. createQuickenCopy clones an entry, swaps its download
 * identity for the quicken package, and links back to the source through otherAppInfo. Fields
 * without a key annotation, such as filePath, virtualProgress and animKey, are set through setters
 * and still cross the Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements Cloneable so that clone can call Object.clone, which copies each field reference as
 * it is; lists and nested objects therefore end up shared between an entry and its copies.
 */
public class AppInfo implements Parcelable, Cloneable {
    public static final int STATE_NOT_ONLINE = 0;  // 游戏状态枚举
    public static final int STATE_ONLINE = 1;
    public static final int STATE_TEST = 2;
    public static final int STATE_OFF_THE_LINE = 3;
    public static final int STATE_CAN_ORDER = 4;
    public static final int TYPE_ID_H5 = 2;  // 游戏类型, 2h5
    public static final int WARM_UP_STATE_CAN_ORDER = 0;  // 是否有预约标记, 0可预约
    public static final int WARM_UP_STATE_HAS_ORDERED = 1; // 1已预约

    /**
     * On a quicken copy this is replaced with quickenAppId, while the source id stays reachable
     * through otherAppInfo.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("typeid")
    private int typeId;   // 游戏类型, 2h5
    @SerializedName("classname")
    private String className;
    @SerializedName("traitclassname")
    private String traitClassName;
    /**
     * Read from the key packageaddress; createQuickenCopy overwrites it with quickenDownloadUrl on
     * the copy.
     */
    @SerializedName("packageaddress")
    private String downloadUrl;
    @SerializedName("filehash")
    private String fileHash;
    @SerializedName("state")
    private int state; //状态, 是否可预约可下载
    @SerializedName("icon")
    private String icon;
    @SerializedName("summary")
    private String summary;
    @SerializedName("platform")
    private int platform;
    @SerializedName("apptype")
    private int appType;
    @SerializedName("appname")
    private String appName;
    @SerializedName("margename")
    private String margeName;
    @SerializedName("packagename")
    private String packageName;
    /**
     * Kept as a long so package sizes above Integer.MAX_VALUE fit; a quicken copy takes
     * quickenSize instead.
     */
    @SerializedName("packagebytes")
    private long size;
    @SerializedName("versioncode")
    private int versionCode;
    @SerializedName("versionname")
    private String versionName;
    @SerializedName("oldversionname")
    private String oldVersionName;
    /**
     * tag and tags are two distinct JSON keys mapped to two separate lists, written to the Parcel
     * in this order.
     */
    @SerializedName("tag")
    private List<TagInfo> tagList;
    @SerializedName("tags")
    private List<TagInfo> tagsList;
    @SerializedName("weltag")
    private String welTag;
    @SerializedName("welcolor")
    private String welColor;
    @SerializedName("ratiotip")
    private List<String> rebateTag;
    @SerializedName("simpledesc")
    private String simpleIntro;
    @SerializedName("introduce")
    private String introduce;
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;
    @SerializedName("simplefuli")
    private String simpleCouponIntro;
    @SerializedName("introducefuli")
    private String couponIntro;
    @SerializedName("download")
    private int downloadNum;
    @SerializedName("updatecontent")
    private String updateContent;
    /**
     * Stored exactly as received; getOpenTimeMillis treats it as seconds and scales it by 1000.
     */
    @SerializedName("opentime")
    private long openTime;
    @SerializedName("updatetime")
    private long updateTime;
    @SerializedName("acttype")
    private int actType;
    @SerializedName("serverlist")
    private List<ServerInfo> serverList;
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> simpleVipInfos;
    @SerializedName("fanliusernum")
    private int rebateUserNum;
    @SerializedName("totaluser")
    private int totalUserNum;
    @SerializedName("serverclass")
    private int serverClass;
    @SerializedName("iswdapp")
    private int isWdApp;
    @SerializedName("qq")
    private String qq;
    @SerializedName("qqurl")
    private String qqChatUrl;
    @SerializedName("qqtip")
    private String qqTip;
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos;
    @SerializedName("sharedata")
    private ShareInfo shareInfo;
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos;
    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos;
    @SerializedName("warmupstate")
    private int warmUpState; // 是否有预约标记, 0可预约
    @SerializedName("warmups")
    private int warmUpCount;  // 预约人数
    @SerializedName("media_source")
    private String mediaSource;
    @SerializedName("media_height")
    private String mediaHeight;
    @SerializedName("media_width")
    private String mediaWidth;
    @SerializedName("media_thumb_h")
    private String mediaThumbLandscape;
    @SerializedName("media_thumb_l")
    private String mediaThumbPortrait;
    @SerializedName("coupon")
    private CouponInfo couponInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;
    @SerializedName("isrebate")
    private int isRebate;
    @SerializedName("support_coupon")
    private int isSupportCoupon; // 是否支持满减券
    /**
     * Has no key annotation, so Gson matches it by its field name; it is set through setFilePath
     * and travels in the Parcel.
     */
    private String filePath;
    private int virtualProgress;
    /**
     * Every instance gets a new random UUID here before any constructor body runs; the Parcel
     * constructor then overwrites it with the sender's value, and clone copies the same string.
     */
    private String animKey = UUID.randomUUID().toString();
    @SerializedName("warmuptime")
    private String warmUpTime;  // 预约时间

    @SerializedName("show_thumb")
    private int showThumb;
    @SerializedName("give_coupon")
    private int giveCoupon;

    @SerializedName("h5url")
    private String h5Url;
    /**
     * These four quicken fields supply the id, url, hash and size of the entry built by
     * createQuickenCopy; an empty quickenAppId means no copy is made.
     */
    @SerializedName("jiasu_packageaddress")  // 加速下载的包
    private String quickenDownloadUrl;
    @SerializedName("jiasu_packagebytes")
    private long quickenSize;
    @SerializedName("jiasu_appid")
    private String quickenAppId;
    @SerializedName("jiasu_filehash")
    private String quickenFileHash;

    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList;

    /**
     * Set by createQuickenCopy on the copy to point at the source entry; it is the first value in
     * the Parcel stream.
     */
    private AppInfo otherAppInfo;  // 缓存普通下载

    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;
    @SerializedName("discount_desc")
    private String discountDesc;
    @SerializedName("discount")
    private float discount;
    @SerializedName("first_discount")
    private float firstDiscount; // 游戏首冲券折扣

    @SerializedName("video_source")
    private String videoLiveSource;
    @SerializedName("video_desc")
    private String videoLiveDesc;
    @SerializedName("video_icon")
    private String videoLiveIcon;

    @SerializedName("dynamic_opening")
    private int dynamicOpening;
    @SerializedName("is_task")
    private int isHasTryTask;
    @SerializedName("recommend_desc")
    private String recommendDesc;
    @SerializedName("user_recommend")
    private String userRecommend;
    @SerializedName("game_features")
    private String gameFeatures;

    @SerializedName("open_server_tag")
    private String openServerTag;
    @SerializedName("like_num")
    private int likeNum;  // 点赞数
    @SerializedName("comment_num")
    private int commentNum;  // 评论数
    @SerializedName("is_like")
    private int isLike;  // 是否点过赞了
    @SerializedName("preheating_text")
    private String preheatingText;  // 预热话术
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig;

    @SerializedName("version_features")
    private String versionFeatures;
    @SerializedName("suffix_label")
    private String gameSuffixLabel;  //　游戏后缀标签
    @SerializedName("game_title")
    private String gameTitle;  // 游戏标题

    @SerializedName("is_original_recycle")
    private int isOrgRecycle;   // 是否为原包回收的游戏
    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon;
    @SerializedName("original_recycle_label")
    private String orgRecycleLabel;
    @SerializedName("original_recycle_content")
    private String orgRecycleContent;  // 内容说明

    @SerializedName("support_dianquan")
    private int isSupportDianquan;  //　该游戏支持的货币类型
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin;
    @SerializedName("support_coin")
    private int isSupportCoin;

    @SerializedName("popular_rank")
    private int popularRank;
    @SerializedName("download_rank")
    private int downloadRank;
    @SerializedName("coupon_money")
    private long couponMoney;

    @SerializedName("cpname")
    private String cpNameStr;
    @SerializedName("authinfo")
    private String authInfoStr;
    @SerializedName("privacy")
    private String privacyStr;
    @SerializedName("giftnum")
    private String giftNumStr;

    @SerializedName("showbuoy")
    private int showBuoy;  // 是否显示游戏内悬浮球
    @SerializedName("playerobj")
    private PlayObj playobj;

    @SerializedName("screen_type")
    private int screenOrientation;  // 游戏横屏竖屏
    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo;  // 游戏礼包VIP信息
    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo;  // 游戏排行信息

    @SerializedName("opentime_tag")
    private String openTimeStr;
    @SerializedName("online_time")
    private String onlineTime;

    @SerializedName("groupinfo")
    private GameChatGroupInfo groupInfo;

    @SerializedName("game_filing_number")
    private String gameFilingNumber; // 游戏备案号

    /**
     * Game-page fields, kept on this page only (not parceled): whether players may comment (1),
     * whether the game runs an activity (1, shows the activity float), its video for danmu, and
     * its boss bill (shown when isBossBill is 1: the bill for the dialog, its icon and tips).
     */
    @SerializedName("comment_status")
    private int commentStatus;
    @SerializedName("activity_status")
    private int activityStatus;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("is_boss_bill")
    private int isBossBill;
    @SerializedName("boss_bill")
    private String bossBill;
    @SerializedName("boss_bill_icon")
    private String bossBillIcon;
    @SerializedName("boss_bill_tips")
    private String bossBillTips;

    /**
     * Gson calls a no-arg constructor when one exists, so parsed entries also get their field
     * initializers, including the random animKey, before the JSON values are filled in.
     */
    public AppInfo() {
    }

    /**
     * Creates a new Gson per call and returns null when parsing throws, for example on malformed
     * JSON or text in an int field, so callers must handle null.
     */
    public static AppInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Expects a JSON array; on any exception it returns a new empty ArrayList instead of null, so
     * a bad payload reads as no entries and the result can still be added to.
     */
    public static List<AppInfo> parseAppInfoList(String data) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type that erasure drops
            // from a plain class literal; without it Gson would fill the list with maps instead of
            // AppInfo objects.
            Type type = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            return new Gson().fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Shallow copy: primitives are duplicated, but lists and nested objects such as tagList or
     * couponInfo are the same instances in both entries, so mutating one list changes the other.
     * The catch cannot fire while the class implements Cloneable, so in practice the result is not
     * null.
     */
    @Override
    public AppInfo clone() {
        AppInfo copy = null;
        try {
            copy = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * 复制加速下载信息
     */
    public AppInfo createQuickenCopy() {
        // TextUtils.isEmpty treats both null and an empty string as absent, so the method returns
        // null unless a quicken id was delivered.
        if (TextUtils.isEmpty(getQuickenAppId()))
            return null;
        // Starting from a clone keeps the name, icon, package name, animKey and every other
        // display field identical to the source.
        AppInfo quickenApp = clone();
        // Only these four download fields change, and the quicken fields themselves remain in the
        // copy. Example: a source with appId "100" and quickenAppId "200" gives a copy whose
        // getAppId is "200" and whose getOtherAppInfo returns the source with "100".
        quickenApp.setAppId(getQuickenAppId());
        quickenApp.setDownloadUrl(getQuickenDownloadUrl());
        quickenApp.setFileHash(getQuickenFileHash());
        quickenApp.setSize(getQuickenSize());
        // The clone first inherits the source's own otherAppInfo; this line replaces it with the
        // source itself and leaves the source unchanged.
        quickenApp.setOtherAppInfo(this);
        return quickenApp;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public int getIsHasTryTask() {
        return isHasTryTask;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    /**
     * Changes only this instance; a clone or quicken copy made earlier keeps its old like count.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public int getPopularRank() {
        return popularRank;
    }

    public int getDownloadRank() {
        return downloadRank;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public String getCpNameStr() {
        return cpNameStr;
    }

    public String getAuthInfoStr() {
        return authInfoStr;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    public String getGiftNumStr() {
        return giftNumStr;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public GiftVipInfo getGiftVipInfo() {
        return giftVipInfo;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getGameFilingNumber() {
        return gameFilingNumber;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them and with matching types, such as
     * readLong for size and readFloat for discount; inserting, removing or retyping a field on
     * only one side shifts every later value and corrupts the entry.
     */
    public AppInfo(Parcel in) {
        // Rebuilds the nested source entry first, recursively through this same constructor; a
        // null written on the other side comes back as null, as on entries that were never given
        // one.
        otherAppInfo =  in.readParcelable(AppInfo.class.getClassLoader());
        appId = in.readString();
        platform = in.readInt();
        appType = in.readInt();
        icon = in.readString();
        appName = in.readString();
        className = in.readString();
        margeName = in.readString();
        traitClassName = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        size = in.readLong();
        fileHash = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        oldVersionName = in.readString();
        // createTypedArrayList needs the element CREATOR and pairs with writeTypedList; a null
        // list that was written comes back as null, not as an empty list.
        tagList = in.createTypedArrayList(TagInfo.CREATOR);
        tagsList = in.createTypedArrayList(TagInfo.CREATOR);
        welTag = in.readString();
        welColor = in.readString();
        // Pairs with writeStringList and yields a new ArrayList of the same strings.
        rebateTag = in.createStringArrayList();
        simpleIntro = in.readString();
        introduce = in.readString();
        // Each nested object is read with its own class loader so its CREATOR can be found when
        // the Parcel is read in another component.
        gameRebateInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        simpleCouponIntro = in.readString();
        summary = in.readString();
        couponIntro = in.readString();
        downloadNum = in.readInt();
        updateContent = in.readString();
        openTime = in.readLong();
        updateTime = in.readLong();
        actType = in.readInt();
        serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        simpleVipInfos = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        rebateUserNum = in.readInt();
        totalUserNum = in.readInt();
        serverClass = in.readInt();
        typeId = in.readInt();
        isWdApp = in.readInt();
        qq = in.readString();
        qqChatUrl = in.readString();
        qqTip = in.readString();
        screenshotInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
        gameActivityInfos = in.createTypedArrayList(GameActivityInfo.CREATOR);
        warmUpState = in.readInt();
        warmUpCount = in.readInt();
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbLandscape = in.readString();
        mediaThumbPortrait = in.readString();
        couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        couponList = in.createTypedArrayList(CouponInfo.CREATOR);
        isRebate = in.readInt();
        isSupportCoupon = in.readInt();
        filePath = in.readString();
        virtualProgress = in.readInt();
        // Overwrites the UUID that the field initializer just generated, so the receiving side
        // sees the sender's key.
        animKey = in.readString();
        state = in.readInt();
        warmUpTime = in.readString();
        showThumb = in.readInt();
        giveCoupon = in.readInt();
        h5Url = in.readString();
        quickenDownloadUrl = in.readString();
        quickenSize = in.readLong();
        quickenAppId = in.readString();
        quickenFileHash = in.readString();
        accountRoleInfoList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        discountDesc = in.readString();
        // Both discount values use readFloat to match writeFloat; reading them as ints would
        // misalign every value after them.
        discount = in.readFloat();
        firstDiscount = in.readFloat();
        videoLiveSource = in.readString();
        videoLiveDesc = in.readString();
        videoLiveIcon = in.readString();
        dynamicOpening = in.readInt();
        isHasTryTask = in.readInt();
        recommendDesc = in.readString();
        userRecommend = in.readString();
        gameFeatures = in.readString();
        openServerTag = in.readString();
        likeNum = in.readInt();
        commentNum = in.readInt();
        isLike = in.readInt();
        preheatingText = in.readString();
        danmuConfig = in.readParcelable(DanmuConfig.class.getClassLoader());
        versionFeatures = in.readString();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
        isOrgRecycle = in.readInt();
        orgRecycleIcon = in.readString();
        orgRecycleLabel = in.readString();
        orgRecycleContent = in.readString();
        isSupportDianquan = in.readInt();
        isSupportWelfareCoin = in.readInt();
        isSupportCoin = in.readInt();
        popularRank = in.readInt();
        downloadRank = in.readInt();
        couponMoney = in.readLong();
        cpNameStr = in.readString();
        authInfoStr = in.readString();
        privacyStr = in.readString();
        giftNumStr = in.readString();
        showBuoy = in.readInt();
        playobj = in.readParcelable(PlayObj.class.getClassLoader());
        screenOrientation = in.readInt();
        giftVipInfo = in.readParcelable(GiftVipInfo.class.getClassLoader());
        appRankInfo = in.readParcelable(AppRankInfo.class.getClassLoader());
        openTimeStr = in.readString();
        onlineTime = in.readString();
        groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        // Last value in the stream; the boss bill block declared after it is never read here and
        // stays at 0 or null after unparceling.
        gameFilingNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole nested source entry, which in turn writes its own otherAppInfo the same
        // way, so a copy's parcel contains the complete source.
        dest.writeParcelable(otherAppInfo, flags);
        dest.writeString(appId);
        dest.writeInt(platform);
        dest.writeInt(appType);
        dest.writeString(icon);
        dest.writeString(appName);
        dest.writeString(className);
        dest.writeString(margeName);
        dest.writeString(traitClassName);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeLong(size);
        dest.writeString(fileHash);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(oldVersionName);
        dest.writeTypedList(tagList);
        dest.writeTypedList(tagsList);
        dest.writeString(welTag);
        dest.writeString(welColor);
        dest.writeStringList(rebateTag);
        dest.writeString(simpleIntro);
        dest.writeString(introduce);
        dest.writeParcelable(gameRebateInfo, flags);
        dest.writeString(simpleCouponIntro);
        dest.writeString(summary);
        dest.writeString(couponIntro);
        dest.writeInt(downloadNum);
        dest.writeString(updateContent);
        dest.writeLong(openTime);
        dest.writeLong(updateTime);
        dest.writeInt(actType);
        dest.writeTypedList(serverList);
        dest.writeTypedList(simpleVipInfos);
        dest.writeInt(rebateUserNum);
        dest.writeInt(totalUserNum);
        dest.writeInt(serverClass);
        dest.writeInt(typeId);
        dest.writeInt(isWdApp);
        dest.writeString(qq);
        dest.writeString(qqChatUrl);
        dest.writeString(qqTip);
        dest.writeTypedList(screenshotInfos);
        dest.writeParcelable(shareInfo, flags);
        dest.writeTypedList(giftInfos);
        dest.writeTypedList(gameActivityInfos);
        dest.writeInt(warmUpState);
        dest.writeInt(warmUpCount);
        dest.writeString(mediaSource);
        dest.writeString(mediaHeight);
        dest.writeString(mediaWidth);
        dest.writeString(mediaThumbLandscape);
        dest.writeString(mediaThumbPortrait);
        dest.writeParcelable(couponInfo, flags);
        dest.writeTypedList(couponList);
        dest.writeInt(isRebate);
        dest.writeInt(isSupportCoupon);
        dest.writeString(filePath);
        dest.writeInt(virtualProgress);
        dest.writeString(animKey);
        dest.writeInt(state);
        dest.writeString(warmUpTime);
        dest.writeInt(showThumb);
        dest.writeInt(giveCoupon);
        dest.writeString(h5Url);
        dest.writeString(quickenDownloadUrl);
        dest.writeLong(quickenSize);
        dest.writeString(quickenAppId);
        dest.writeString(quickenFileHash);
        dest.writeTypedList(accountRoleInfoList);
        dest.writeParcelable(scoreInfo, flags);
        dest.writeString(discountDesc);
        dest.writeFloat(discount);
        dest.writeFloat(firstDiscount);
        dest.writeString(videoLiveSource);
        dest.writeString(videoLiveDesc);
        dest.writeString(videoLiveIcon);
        dest.writeInt(dynamicOpening);
        dest.writeInt(isHasTryTask);
        dest.writeString(recommendDesc);
        dest.writeString(userRecommend);
        dest.writeString(gameFeatures);
        dest.writeString(openServerTag);
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
        dest.writeInt(isLike);
        dest.writeString(preheatingText);
        dest.writeParcelable(danmuConfig, flags);
        dest.writeString(versionFeatures);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
        dest.writeInt(isOrgRecycle);
        dest.writeString(orgRecycleIcon);
        dest.writeString(orgRecycleLabel);
        dest.writeString(orgRecycleContent);
        dest.writeInt(isSupportDianquan);
        dest.writeInt(isSupportWelfareCoin);
        dest.writeInt(isSupportCoin);
        dest.writeInt(popularRank);
        dest.writeInt(downloadRank);
        dest.writeLong(couponMoney);
        dest.writeString(cpNameStr);
        dest.writeString(authInfoStr);
        dest.writeString(privacyStr);
        dest.writeString(giftNumStr);
        dest.writeInt(showBuoy);
        dest.writeParcelable(playobj, flags);
        dest.writeInt(screenOrientation);
        dest.writeParcelable(giftVipInfo, flags);
        dest.writeParcelable(appRankInfo, flags);
        dest.writeString(openTimeStr);
        dest.writeString(onlineTime);
        dest.writeParcelable(groupInfo, flags);
        dest.writeString(gameFilingNumber);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild entries; createFromParcel delegates to
     * the Parcel constructor and newArray returns an array of nulls with the given length.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public String getDiscountDesc() {
        return discountDesc;
    }

    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getFileHash() {
        return fileHash;
    }

    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public List<SimpleVipInfo> getSimpleVipInfos() {
        return simpleVipInfos;
    }

    public GameRebateInfo getGameRebateInfo() {
        return gameRebateInfo;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns the raw server value; the STATE_ constants give names to the values 0 through 4.
     */
    public int getState() {
        return state;
    }

    public String getSummary() {
        return summary;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIcon() {
        return icon;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVirtualProgress() {
        return virtualProgress;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    /**
     * The values 0 and 1 are named by WARM_UP_STATE_CAN_ORDER and WARM_UP_STATE_HAS_ORDERED.
     */
    public int getWarmUpState() {
        return warmUpState;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMargeName() {
        return margeName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMediaThumbLandscape() {
        return mediaThumbLandscape;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getMediaThumbPortrait() {
        return mediaThumbPortrait;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    /**
     * A source entry and its clones or quicken copy return the same string, because clone copies
     * the reference and createQuickenCopy does not replace it.
     */
    public String getAnimKey() {
        return animKey;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public long getOpenTime() {
        return openTime;
    }

    /**
     * Treats openTime as seconds; for example 120 becomes 120000, and an entry without the key
     * gives 0.
     */
    public long getOpenTimeMillis() {
        return openTime * 1000L;
    }

    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    public int getAppType() {
        return appType;
    }

    public String getClassName() {
        return className;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPlatform() {
        return platform;
    }

    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    /**
     * Whether this is empty decides if createQuickenCopy returns a copy or null.
     */
    public String getQuickenAppId() {
        return quickenAppId;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    public long getQuickenSize() {
        return quickenSize;
    }

    public List<String> getRebateTag() {
        return rebateTag;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    /**
     * On a copy made by createQuickenCopy this returns the source entry; otherwise it returns
     * whatever was set, parsed or unparceled, which may be null.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    public float getDiscount() {
        return discount;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Like the getters after it, this returns 0 or null on an entry rebuilt from a Parcel, because
     * writeToParcel skips these fields; read them from an entry parsed from JSON.
     */
    public int getCommentStatus() {
        return commentStatus;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getIsBossBill() {
        return isBossBill;
    }

    public String getBossBill() {
        return bossBill;
    }

    public String getBossBillIcon() {
        return bossBillIcon;
    }

    public String getBossBillTips() {
        return bossBillTips;
    }
}
