/*
 * Holds the logged-in user's profile, balances, membership flags and account lists, and moves it
 * between four formats. Server JSON is mapped by Gson in parseGson through the keys in the
 * @SerializedName annotations. toString writes, and parseJson reads, a separate JSON subset keyed
 * mostly by camelCase field names, so those two methods pair with each other and not with the
 * server format. The Parcel constructor and writeToParcel carry every instance field across Intent
 * or Bundle boundaries and must keep the same field order. toReportJson builds a small
 * identification payload that mixes user fields with channel values taken from AppUtils.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.google.gson.Gson;

import util.AppUtils;

import java.util.List;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

/**
 * 当前登录用户的基本信息
 */

public class UserInfo implements Parcelable {
    /**
     * Codes stored in sex. The field starts as SEX_MEN, so Gson leaves a user whose JSON lacks sex
     * at 2. parseJson instead uses optInt, which gives 0 for a missing key, and 0 matches neither
     * constant.
     */
    public static final int SEX_MEN = 2;
    public static final int SEX_WOMEN = 1;

    // 普通登录
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    // 手机登录
    public static final int LOGIN_TYPE_PHONE = 1;

    /**
     * Codes for supercardStatus. Nothing in this class compares the field against them, and the
     * default 0 matches none of the three.
     */
    public static final int STATUS_EXPIRE = 3; // 3-过期
    public static final int STATUS_VALID = 2; // 2-有效
    public static final int STATUS_UNOPEN = 1; // 1-未开通
    /**
     * 唯一标识
     */
    @SerializedName("userid")
    private String userId = "0";

    /**
     * 用户名
     */
    @SerializedName(alternate = "showname", value = "username")
    private String userName = "";

    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickName = "";

    /**
     * 登录令牌
     */
    @SerializedName("token")
    private String token = "";

    /**
     * 性别 1-女 2-男
     */
    @SerializedName("sex")
    private int sex = SEX_MEN;

    /**
     * 绑定的手机号码
     */
    @SerializedName("phone")
    private String bindPhoneNum = "";

    /**
     * 头像地址
     */
    @SerializedName("headurl")
    private String userHeadUrl = "";

    /**
     * 绑币数量
     */
    @SerializedName("coin")
    private double coin;

    /**
     * 黑币数量、点券数量
     */
    @SerializedName("blackcoin")
    private double blackCoin;
    /**
     * 是否是vip 1-是
     */
    @SerializedName("vip")
    private int isVip;

    /**
     * vip名称
     */
    @SerializedName("vipname")
    private String vipName;

    /**
     * 是否实名注册 1-是
     */
    @SerializedName("isreg")
    private int isIdentityReg;

    /**
     * 实名注册姓名
     */
    @SerializedName("name")
    private String cardName;

    /**
     * 实名注册身份证号码
     */
    @SerializedName("idcard")
    private String cardNumber;

    /**
     * 实名注册生日
     */
    @SerializedName("birth")
    private String birthdate;

    /**
     * A second token string, kept apart from token. It goes through Gson, parseJson, toString and
     * the parcel, but not through toReportJson.
     */
    @SerializedName("apptoken")
    private String appToken;

    /**
     * 登录类型  0-账号登录 1-手机快捷登录
     */
    @SerializedName("type")
    private int loginType;

    /**
     * 省份
     */
    @SerializedName("province")
    private String province;

    /**
     * 城市
     */
    @SerializedName("city")
    private String city;

    /**
     * 账户余额金额
     */
    @SerializedName("money")
    private String money;

    /**
     * 金币转换百分比
     */
    @SerializedName("coinshare")
    private float coinShare;

    /**
     * 是否是运营号  0-否，1-是
     */
    @SerializedName("official")
    private int official;

    /**
     * 是否是代理号  0-否，1-是
     */
    @SerializedName("agents")
    private int isAgents;

    /**
     * 当前登录用户的渠道号
     */
    @SerializedName("userchannelid")
    private String userChannelId;

    /**
     * 是否显示福利tips
     */
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;

    /**
     * 今日签到是否赠送积分
     */
    @SerializedName("isgivingscore")
    private int isGivingScore;

    /**
     * 积分
     */
    @SerializedName("score")
    private int score;


    /**
     * 小号列表
     */
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;

    /**
     * 提现账号
     */
    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;

    /**
     * 勋章
     */
    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    /**
     * 是否是新手用户   0-否 1-是
     */
    @SerializedName("isnewuser")
    private int isNewUser;

    /**
     * 用户在该App登录是否是新用户    0-否 1-是
     */
    @SerializedName("isappnewuser")
    private int isAppNewUser;

    /**
     * 是否显示vip图标  0-不显示  1-显示
     */
    @SerializedName("showvipicon")
    private int showVipIcon;

    /**
     * 未成年是否处于保护状态  0-否 1-是
     */
    @SerializedName("young_mod")
    private int youngModState;

    /**
     * 用户广告渠道号
     */
    @SerializedName("adchannelid")
    private String adChannelId;

    /**
     * An extra user id read from key uid_toutiao. toReportJson sends it with the other identifiers
     * and turns null into an empty string.
     */
    @SerializedName("uid_toutiao")
    private String uidToutiao;

    /**
     * 礼包券
     */
    @SerializedName("welfare_coin")
    private double welfareCoin;

    /**
     * 待审核修改的用户昵称
     */
    @SerializedName("audit_nickname")
    private String auditNickname;

    /**
     * 待审核修改的用户头像
     */
    @SerializedName("audit_headurl")
    private String auditHeadurl;

    /**
     * 是否可修改过昵称  0-否 1-是
     */
    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;

    /**
     * 是否可修改过头像  0-否 1-是
     */
    @SerializedName("allow_update_head")
    private int allowUpdateHead;

    /**
     * 是否需弹偏好设置 0-否 1-是
     */
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;

    /**
     * 是否是官方认证  0-否   1-是
     */
    @SerializedName("is_official_user")
    private int isOfficialCertification;

    /**
     * 官方认证头像
     */
    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;

    /**
     * 官方认证内容
     */
    @SerializedName("official_user_title")
    private String officialCertificationContent;

    /**
     * 个人资料背景图
     */
    @SerializedName("banner")
    private String banner;

    /**
     * 最近一次登陆ip
     */
    @SerializedName("last_ip")
    private String lastIp;

    /**
     * 连续登录天数
     */
    @SerializedName("login_days")
    private int loginDays;

    /**
     * ip地址的省份城市
     */
    @SerializedName("ip_city")
    private String ipCity;

    /**
     * 电券数量
     */
    @SerializedName("dianquan")
    private double dianquan;

    /**
     * 年卡状态
     * 1 未开通
     * 2 有效
     * 3 过期
     */
    @SerializedName("supercard_status")
    private int supercardStatus;

    /**
     * 年卡过期时间  时间戳
     */
    @SerializedName("supercard_expire_time")
    private long supercardExpireTime;

    /**
     * Icon URL read from key head_border_icon. It goes through Gson, parseJson, toString and the
     * parcel.
     */
    @SerializedName("head_border_icon")
    private String headFrameUrl;

    /** The user's grade (level) and the experience points towards it. */
    private int level;
    private int exp;

    /**
     * Icon URL read from key title_icon.
     */
    @SerializedName("title_icon")
    private String userTitleUrl;

    /**
     * Reads the JSON that toString writes, not the server format. Each absent key falls back to
     * the opt default: an empty string for text, 0 for int and long, and NaN for double. Because a
     * fresh object is filled through setters, those defaults replace field initializers such as
     * userId "0". Any exception, including malformed or null input, makes the method return null
     * instead of a partial object.
     */
    public static UserInfo parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            UserInfo userInfo = new UserInfo();
            // Keys must match the names toString writes. For example, toString writes "userId" and
            // this reads it back, while the server's "userid" key would not be found here and
            // userId would become "".
            userInfo.setUserId(jsonObject.optString("userId"));
            userInfo.setUserName(jsonObject.optString("userName"));
            userInfo.setNickName(jsonObject.optString("nickName"));
            userInfo.setToken(jsonObject.optString("token"));
            // With no sex key this stores 0, not SEX_MEN.
            userInfo.setSex(jsonObject.optInt("sex"));
            userInfo.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));
            userInfo.setUserHeadUrl(jsonObject.optString("userHeadUrl"));
            // optDouble gives NaN, not 0, when coin is missing. The same holds for welfareCoin and
            // dianquan below.
            userInfo.setCoin(jsonObject.optDouble("coin"));
            userInfo.setIsVip(jsonObject.optInt("isVip"));
            userInfo.setVipName(jsonObject.optString("vipName"));
            userInfo.setIsIdentityReg(jsonObject.optInt("isIdentityReg"));
            userInfo.setCardName(jsonObject.optString("cardName"));
            userInfo.setCardNumber(jsonObject.optString("cardNumber"));
            userInfo.setBirthdate(jsonObject.optString("birthdate"));
            userInfo.setAppToken(jsonObject.optString("appToken"));
            userInfo.setLoginType(jsonObject.optInt("loginType"));
            userInfo.setProvince(jsonObject.optString("province"));
            userInfo.setCity(jsonObject.optString("city"));
            userInfo.setOfficial(jsonObject.optInt("official"));
            userInfo.setIsAgents(jsonObject.optInt("isAgents"));
            userInfo.setUserChannelId(jsonObject.optString("userChannelId"));
            userInfo.setIsNewUser(jsonObject.optInt("isNewUser"));
            userInfo.setIsAppNewUser(jsonObject.optInt("isAppNewUser"));
            userInfo.setAdChannelId(jsonObject.optString("adChannelId"));
            userInfo.setUidToutiao(jsonObject.optString("uidToutiao"));
            userInfo.setWelfareCoin(jsonObject.optDouble("welfareCoin"));
            // From here on the keys switch to snake_case, matching what toString writes for these
            // fields, which is also their @SerializedName key.
            userInfo.setAuditNickname(jsonObject.optString("audit_nickname"));
            userInfo.setAuditHeadurl(jsonObject.optString("audit_headurl"));
            userInfo.setAllowUpdateNickname(jsonObject.optInt("allow_update_nickname"));
            userInfo.setAllowUpdateHead(jsonObject.optInt("allow_update_head"));
            userInfo.setIsPopupPreferences(jsonObject.optInt("is_popup_preferences"));
            userInfo.setIsOfficialCertification(jsonObject.optInt("is_official_user"));
            userInfo.setOfficialCertificationImgUrl(jsonObject.optString("official_user_icon"));
            userInfo.setOfficialCertificationContent(jsonObject.optString("official_user_title"));
            userInfo.setBanner(jsonObject.optString("banner"));
            userInfo.setLastIp(jsonObject.optString("last_ip"));
            userInfo.setLoginDays(jsonObject.optInt("login_days"));
            userInfo.setIpCity(jsonObject.optString("ip_city"));
            userInfo.setDianquan(jsonObject.optDouble("dianquan"));
            userInfo.setSupercardStatus(jsonObject.optInt("supercard_status"));
            // The expiry value is copied as a long with no unit conversion; a missing key gives 0.
            userInfo.setSupercardExpireTime(jsonObject.optLong("supercard_expire_time"));
            userInfo.setHeadFrameUrl(jsonObject.optString("head_border_icon"));
            userInfo.setLevel(jsonObject.optInt("level"));
            userInfo.setExp(jsonObject.optInt("exp"));
            userInfo.setUserTitleUrl(jsonObject.optString("title_icon"));
            return userInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a compact identity payload: user ids, names, the user's channel and new-user flags, a
     * fixed brand string, and two channel ids. Null user strings become empty strings, so those
     * keys are always present; the int flags are written as they are. If anything throws, it
     * returns Object.toString output (class name and hash) instead of JSON, so callers cannot rely
     * on getting parseable text.
     */
    public String toReportJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("brandName", "examplebrand");
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            // Both channel ids come from AppUtils at call time, not from fields of this object.
            // They sit next to userChannelId, which is the per-user value.
            jsonObject.put("channelId", AppUtils.getChannelId());
            jsonObject.put("toutiaoChannelId", AppUtils.getToutiaoChannelId());
            return jsonObject.toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    /**
     * This is a JSON dump using the keys parseJson reads. It omits blackCoin, money, coinShare, score, the
     * welfare and giving flags, showVipIcon, youngModState and the lists, so those do not survive
     * a toString and parseJson round trip.
     */
    @Override
    public String toString() {
        // Only some strings are null-guarded. For unguarded ones such as vipName, JSONObject.put
        // with a null value removes the key. parseJson then treats the key as missing and stores
        // an empty string, so null does not survive the round trip.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("token", token == null ? "" : token);
            jsonObject.put("sex", sex);
            jsonObject.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);
            jsonObject.put("userHeadUrl", userHeadUrl == null ? "" : userHeadUrl);
            jsonObject.put("coin", coin);
            jsonObject.put("isVip", isVip);
            jsonObject.put("vipName", vipName);
            jsonObject.put("isIdentityReg", isIdentityReg);
            jsonObject.put("cardName", cardName);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("birthdate", birthdate);
            jsonObject.put("appToken", appToken);
            jsonObject.put("loginType", loginType);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("official", official);
            jsonObject.put("isAgents", isAgents);
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("welfareCoin", welfareCoin);
            jsonObject.put("audit_nickname", auditNickname == null ? "" : auditNickname);
            jsonObject.put("audit_headurl", auditHeadurl == null ? "" : auditHeadurl);
            jsonObject.put("allow_update_nickname", allowUpdateNickname);
            jsonObject.put("allow_update_head", allowUpdateHead);
            jsonObject.put("is_popup_preferences", isPopupPreferences);
            jsonObject.put("is_official_user", isOfficialCertification);
            jsonObject.put("official_user_icon", officialCertificationImgUrl);
            jsonObject.put("official_user_title", officialCertificationContent);
            jsonObject.put("banner", banner);

            jsonObject.put("last_ip", lastIp);
            jsonObject.put("login_days", loginDays);
            jsonObject.put("ip_city", ipCity);
            jsonObject.put("dianquan", dianquan);
            jsonObject.put("supercard_status", supercardStatus);
            jsonObject.put("supercard_expire_time", supercardExpireTime);
            jsonObject.put("head_border_icon", headFrameUrl);
            jsonObject.put("level", level);
            jsonObject.put("exp", exp);
            jsonObject.put("title_icon", userTitleUrl);

            return jsonObject.toString();
        } catch (Exception e) {
            // On any exception this returns Object's class-name-and-hash text, which parseJson
            // cannot parse and would answer with null.
            return super.toString();
        }
    }

    /**
     * Gson calls this no-arg constructor, so field initializers (userId "0", empty name strings,
     * sex SEX_MEN) stay in place for keys missing from server JSON.
     */
    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel holds no field names,
     * so adding, removing or reordering a field on only one side shifts every later read onto the
     * wrong value or type.
     */
    public UserInfo(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        nickName = in.readString();
        token = in.readString();
        sex = in.readInt();
        bindPhoneNum = in.readString();
        userHeadUrl = in.readString();
        coin = in.readDouble();
        blackCoin = in.readDouble();
        isVip = in.readInt();
        vipName = in.readString();
        isIdentityReg = in.readInt();
        cardName = in.readString();
        cardNumber = in.readString();
        birthdate = in.readString();
        appToken = in.readString();
        loginType = in.readInt();
        province = in.readString();
        city = in.readString();
        money = in.readString();
        coinShare = in.readFloat();
        official = in.readInt();
        isAgents = in.readInt();
        userChannelId = in.readString();
        isShowWelfareTips = in.readInt();
        isGivingScore = in.readInt();
        score = in.readInt();
        // createTypedArrayList returns null when the writer recorded a null list. So these three
        // lists can be null after unparcelling, just as after parseJson, which never sets them.
        subAccountInfos = in.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = in.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = in.readInt();
        isAppNewUser = in.readInt();
        showVipIcon = in.readInt();
        youngModState = in.readInt();
        adChannelId = in.readString();
        uidToutiao = in.readString();
        welfareCoin = in.readDouble();
        auditNickname = in.readString();
        auditHeadurl = in.readString();
        allowUpdateNickname = in.readInt();
        allowUpdateHead = in.readInt();
        isPopupPreferences = in.readInt();
        isOfficialCertification = in.readInt();
        officialCertificationImgUrl = in.readString();
        officialCertificationContent = in.readString();
        banner = in.readString();
        lastIp = in.readString();
        loginDays = in.readInt();
        ipCity = in.readString();
        dianquan = in.readDouble();
        supercardStatus = in.readInt();
        supercardExpireTime = in.readLong();
        headFrameUrl = in.readString();
        level = in.readInt();
        exp = in.readInt();
        userTitleUrl = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Bundle or Intent; it
     * hands each parcel to the constructor above.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with UserInfo(Parcel). The flags argument is not
        // used.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(bindPhoneNum);
        dest.writeString(userHeadUrl);
        dest.writeDouble(coin);
        dest.writeDouble(blackCoin);
        dest.writeInt(isVip);
        dest.writeString(vipName);
        dest.writeInt(isIdentityReg);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(birthdate);
        dest.writeString(appToken);
        dest.writeInt(loginType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(money);
        dest.writeFloat(coinShare);
        dest.writeInt(official);
        dest.writeInt(isAgents);
        dest.writeString(userChannelId);
        dest.writeInt(isShowWelfareTips);
        dest.writeInt(isGivingScore);
        dest.writeInt(score);
        // writeTypedList writes -1 for a null list, which the reader turns back into null.
        // Otherwise it writes a count followed by each element through that element's own
        // writeToParcel.
        dest.writeTypedList(subAccountInfos);
        dest.writeTypedList(bankAccountInfoList);
        dest.writeTypedList(medalList);
        dest.writeInt(isNewUser);
        dest.writeInt(isAppNewUser);
        dest.writeInt(showVipIcon);
        dest.writeInt(youngModState);
        dest.writeString(adChannelId);
        dest.writeString(uidToutiao);
        dest.writeDouble(welfareCoin);
        dest.writeString(auditNickname);
        dest.writeString(auditHeadurl);
        dest.writeInt(allowUpdateNickname);
        dest.writeInt(allowUpdateHead);
        dest.writeInt(isPopupPreferences);
        dest.writeInt(isOfficialCertification);
        dest.writeString(officialCertificationImgUrl);
        dest.writeString(officialCertificationContent);
        dest.writeString(banner);
        dest.writeString(lastIp);
        dest.writeInt(loginDays);
        dest.writeString(ipCity);
        dest.writeDouble(dianquan);
        dest.writeInt(supercardStatus);
        dest.writeLong(supercardExpireTime);
        dest.writeString(headFrameUrl);
        dest.writeInt(level);
        dest.writeInt(exp);
        dest.writeString(userTitleUrl);
    }

    /**
     * json字符串转对象
     */
    public static UserInfo parseGson(String json) {
        // Maps the server format through the @SerializedName keys, including the alternate
        // showname for userName, and fills the three lists with their entity types. A null or
        // empty string returns null. Malformed JSON throws Gson's JsonSyntaxException instead of
        // returning null as parseJson does.
        return new Gson().fromJson(json, UserInfo.class);
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public void setOfficialCertificationContent(String officialCertificationContent) {
        this.officialCertificationContent = officialCertificationContent;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setOfficialCertificationImgUrl(String officialCertificationImgUrl) {
        this.officialCertificationImgUrl = officialCertificationImgUrl;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it by callers change
     * this object too.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * The balance is kept as the string received and never converted to a number in this class.
     */
    public String getMoney() {
        return money;
    }

    /**
     * score has no place in parseJson or toString, so a value set here survives only Gson and
     * parcel copies.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * No range check: any int is stored, though only SEX_MEN and SEX_WOMEN are named.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getOfficial() {
        return official;
    }

    /**
     * Stored as given. This class never compares the expiry with the current time or with
     * supercardStatus.
     */
    public void setSupercardExpireTime(long supercardExpireTime) {
        this.supercardExpireTime = supercardExpireTime;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Any int is accepted; only 1 to 3 have STATUS_ constants.
     */
    public void setSupercardStatus(int supercardStatus) {
        this.supercardStatus = supercardStatus;
    }

    public int getScore() {
        return score;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns 2 for a Gson-built user without a sex key, but 0 for one built by parseJson without
     * it.
     */
    public int getSex() {
        return sex;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    public int getShowVipIcon() {
        return showVipIcon;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    /**
     * May be null when no list was parsed or parcelled, so callers must check before iterating.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getSupercardStatus() {
        return supercardStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setWelfareCoin(double welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    /**
     * "0" on a freshly constructed object, but "" after parseJson with no userId key.
     */
    public String getUserId() {
        return userId;
    }

    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTitleUrl() {
        return userTitleUrl;
    }

    public double getWelfareCoin() {
        return welfareCoin;
    }

    public int getYoungModState() {
        return youngModState;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    public void setAuditHeadurl(String auditHeadurl) {
        this.auditHeadurl = auditHeadurl;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    /**
     * The stored list is returned as is, possibly null; only Gson and the parcel ever fill it.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * blackCoin has no setter here and is filled only by Gson or a parcel. parseJson and toString
     * do not carry it, so it reads 0 after that round trip.
     */
    public double getBlackCoin() {
        return blackCoin;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setDianquan(double dianquan) {
        this.dianquan = dianquan;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Goes with level; both are plain ints with no bound enforced here.
     */
    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    /**
     * NaN when the object came from parseJson and the dianquan key was absent.
     */
    public double getDianquan() {
        return dianquan;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    public void setIsAppNewUser(int isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setIsOfficialCertification(int isOfficialCertification) {
        this.isOfficialCertification = isOfficialCertification;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public int getIsAgents() {
        return isAgents;
    }

    /**
     * This class has no matching getter; the value leaves the object only through writeToParcel.
     */
    public void setIsShowWelfareTips(int isShowWelfareTips) {
        this.isShowWelfareTips = isShowWelfareTips;
    }

    public int getIsAppNewUser() {
        return isAppNewUser;
    }

    /**
     * Stored unchanged. The field's comment gives 1 as VIP, and getIsVip returns exactly what was
     * set.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
