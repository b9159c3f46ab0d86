/*
 * Holds one process-wide set of SDK settings: nested entity objects such as service, control and
 * welfare info, plus flat flags, texts, URLs and category arrays, each stored through a setter and
 * read back through a getter. getInstance lazily creates one shared instance, while the public
 * constructors build separate instances that are not the shared one. Some getters derive their
 * values: the four document URLs fall back to pages under the environment base URL when unset, and
 * the control getters return defaults when no ControlInfo is stored. The class is Parcelable, and
 * its write and read steps must visit the fields in exactly the same order.
 */
package com.brivivia.sdk.common.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import util.ArrayUtils;

import net.UrlEnvironment;

import phone.PhoneRegStateHelper;

public class SdkGlobalConfig implements Parcelable {

    /**
     * Backs getInstance; it stays null until the first call, and nothing in this class resets it.
     */
    private static SdkGlobalConfig sGlobalConfig;

    /**
     * Synchronized on the class so that two threads calling at once cannot both see null and
     * create two instances; later calls return the same object, whatever its fields hold by then.
     */
    public synchronized static SdkGlobalConfig getInstance() {
        if (sGlobalConfig == null) {
            sGlobalConfig = new SdkGlobalConfig();
        }
        return sGlobalConfig;
    }

    /**
     * Changed only by setInit or restored from a parcel; nothing in this class sets it to true on
     * its own.
     */
    private boolean isInit;
    private ServiceInfo mServiceInfo;

    private RebateIntroInfo mRebateIntroInfo;

    /**
     * Source for every getControl* method; it may be null until setControlInfo is called or a
     * parcel restores it, and the getters then fall back to defaults.
     */
    private ControlInfo mControlInfo;
    private AltIntroInfo altIntro;
    private ChlConfInfo chlConfInfo;

    /**
     * Public and also exposed through a getter and a setter; both routes write the same field with
     * no checks.
     */
    public UserWelfareConfigInfo userWelfareConfigInfo;

    /**
     * Same type as userWelfareConfigInfo but a separate slot, parceled directly after it.
     */
    public UserWelfareConfigInfo serviceWelfareConfigInfo;

    public BtgoAppInfo btgoAppInfo;

    private GivingScoreInfo givingScoreInfo;


    // 福利界面是否显示优惠券入口
    public boolean isShowWelfareCoupon;

    // 福利页面提示文案
    private String welfareTips;

    // 其他零散的配置
    private OtherConfigInfo otherScatteredConfigInfo;

    private String licenseTips;
    //虚拟支付上报延迟时间
    private int virtualPayReportDelayTime;
    //道具屏蔽
    private int specialShieldProperty;
    //盒子屏蔽
    private int specialShieldGamebox;

    //客服屏蔽
    private int specialShieldService;

    //代金券屏蔽
    private int specialshieldMoneyCard;

    private GameCloudConfigInfo gameCloudConfigInfo;
    // 隐私弹窗类型
    private int privacyCode;

    /**
     * When null or empty, getProtocolUrl builds a default from the base URL instead; privacyUrl,
     * protocolChildUrl and sdkUrl follow the same rule in their getters.
     */
    private String protocolUrl;

    private String privacyUrl;

    private String protocolChildUrl;
    private String sdkUrl;
    // 灰色模式开关
    private int isGrayMode;


    private String sdkExchangeCodeTip;

    private String moneyCardTitle;

    private String moneyCardSubTitle;

    // 游戏玩法分类
    private String[] gamePlayClassify;

    // 题材分类
    private String[] subjectClassify;

    // 是否自动登录，默认 1
    private int isAutoLogin = 1;

    // 推广游戏信息（JSON）
    private String promotionGameInfoJson;

    private int allowComment;

    /** How new accounts may sign up; 2: not from the login page (its register link is hidden). */
    private int registerMode;

    public int getRegisterMode() {
        return registerMode;
    }

    public void setRegisterMode(int registerMode) {
        this.registerMode = registerMode;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as unset. Every "/?" in the base URL is removed
     * before the page path is appended, so a base ending in "/?" gives the base without it plus
     * "/html/protocol_child.html", not a query string followed by a path.
     */
    public String getProtocolChildUrl() {
        if (TextUtils.isEmpty(protocolChildUrl)) {
            return UrlEnvironment.getBaseUrl().replace("/?", "") + "/html/protocol_child.html";
        }
        return protocolChildUrl;
    }

    /**
     * 获取服务协议地址
     */
    public String getProtocolUrl() {
        // Same fallback as getProtocolChildUrl, pointing at protocol.html.
        if (TextUtils.isEmpty(protocolUrl)) {
            return UrlEnvironment.getBaseUrl().replace("/?", "") + "/html/protocol.html";
        }
        return protocolUrl;
    }

    /**
     * 获取隐私政策地址
     */
    public String getPrivacyUrl() {
        // Same fallback as getProtocolChildUrl, pointing at privacy.html.
        if (TextUtils.isEmpty(privacyUrl)) {
            return UrlEnvironment.getBaseUrl().replace("/?", "") + "/html/privacy.html";
        }
        return privacyUrl;
    }

    public String getSdkUrl() {
        if (TextUtils.isEmpty(sdkUrl)) {

            // Same fallback as getProtocolChildUrl, pointing at sdk.html.
            return UrlEnvironment.getBaseUrl().replace("/?", "") + "/html/sdk.html";
        }
        return sdkUrl;
    }

    /**
     * 获取控制标志
     */
    public int getControlFlag() {
        // 受限状态下固定返回 1，否则取控制信息中的值
        return PhoneRegStateHelper.isRestricted() ? 1 : mControlInfo != null ? mControlInfo.getFlag() : 0;
    }

    /**
     * 获取控制标签
     */
    public String getControlLabel() {
        // This and the control getters below read straight from mControlInfo; when it is null they
        // return "" for text and 0 for numbers, so callers need no null check of their own.
        return mControlInfo != null ? mControlInfo.getLabel() : "";
    }

    /**
     * 获取控制标题
     */
    public String getControlTitle() {
        return mControlInfo != null ? mControlInfo.getTitle() : "";
    }

    /**
     * 获取控制内容
     */
    public String getControlContent() {
        return mControlInfo != null ? mControlInfo.getContent() : "";
    }

    /**
     * 获取控制状态码
     */
    public int getControlCode() {
        return mControlInfo != null ? mControlInfo.getCode() : 0;
    }

    /**
     * 获取控制状态码说明
     */
    public String getControlMessage() {
        return mControlInfo != null ? mControlInfo.getMessage() : "";
    }

    /**
     * 获取控制等级
     */
    public int getControlLevel() {
        return mControlInfo != null ? mControlInfo.getLevel() : 0;
    }

    /**
     * 获取控制提示链接
     */
    public String getControlUrl() {
        return mControlInfo != null ? mControlInfo.getUrl() : "";
    }

    /**
     * 获取控制弹窗的类型
     */
    public int getControlType() {
        return mControlInfo != null ? mControlInfo.getType() : 0;
    }

    /**
     * 获取控制频次
     */
    public int getControlCount() {
        return mControlInfo != null ? mControlInfo.getCount() : 0;
    }

    /**
     * 获取控制间隔时间，默认 5
     */
    public int getControlInterval() {
        // Unlike the other numeric control getters, a missing ControlInfo gives 5 here rather than
        // 0.
        return mControlInfo != null ? mControlInfo.getInterval() : 5;
    }

    /**
     * 获取控制模式
     */
    public int getControlMode() {
        return mControlInfo != null ? mControlInfo.getMode() : 0;
    }


    /**
     * Leaves every field at its Java default except isAutoLogin, whose initializer sets it to 1;
     * an object built here is independent of the one getInstance returns.
     */
    public SdkGlobalConfig() {

    }


    public void setSpecialShieldService(int specialShieldService) {
        this.specialShieldService = specialShieldService;
    }

    public void setSpecialshieldMoneyCard(int specialshieldMoneyCard) {
        this.specialshieldMoneyCard = specialshieldMoneyCard;
    }

    public void setWelfareTips(String welfareTips) {
        this.welfareTips = welfareTips;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the parcel carries no field
     * names, so one mismatch shifts every later value into the wrong field. Booleans travel as one
     * byte, and any nonzero byte means true. A nested object, string or array written as null
     * comes back as null. Each nested object is read with its own class's loader so that its
     * Creator can be found.
     */
    public SdkGlobalConfig(Parcel in) {
        isInit = in.readByte() != 0;
        mServiceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
        mRebateIntroInfo = in.readParcelable(RebateIntroInfo.class.getClassLoader());
        mControlInfo = in.readParcelable(ControlInfo.class.getClassLoader());
        altIntro = in.readParcelable(AltIntroInfo.class.getClassLoader());
        chlConfInfo = in.readParcelable(ChlConfInfo.class.getClassLoader());
        userWelfareConfigInfo = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        serviceWelfareConfigInfo = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        btgoAppInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        givingScoreInfo = in.readParcelable(GivingScoreInfo.class.getClassLoader());
        isShowWelfareCoupon = in.readByte() != 0;
        welfareTips = in.readString();
        otherScatteredConfigInfo = in.readParcelable(OtherConfigInfo.class.getClassLoader());
        licenseTips = in.readString();
        virtualPayReportDelayTime = in.readInt();
        specialShieldProperty = in.readInt();
        specialShieldGamebox = in.readInt();
        specialShieldService = in.readInt();
        specialshieldMoneyCard = in.readInt();
        gameCloudConfigInfo = in.readParcelable(GameCloudConfigInfo.class.getClassLoader());
        privacyCode = in.readInt();
        protocolUrl = in.readString();
        privacyUrl = in.readString();
        protocolChildUrl = in.readString();
        sdkUrl = in.readString();
        isGrayMode = in.readInt();
        sdkExchangeCodeTip = in.readString();
        moneyCardTitle = in.readString();
        moneyCardSubTitle = in.readString();
        gamePlayClassify = in.createStringArray();
        subjectClassify = in.createStringArray();
        // Overwrites the initial 1 with the parceled value, so a sender that stored 0 yields 0
        // here.
        isAutoLogin = in.readInt();
        promotionGameInfoJson = in.readString();
        allowComment = in.readInt();
        // registerMode is read last; a new field must be appended after it here and after its
        // write in writeToParcel.
        registerMode = in.readInt();
    }

    /**
     * Writes in the same order the Parcel constructor reads; flags are passed unchanged to every
     * nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isInit is encoded as 1 or 0 so that the constructor's "!= 0" check restores it exactly.
        dest.writeByte((byte) (isInit ? 1 : 0));
        dest.writeParcelable(mServiceInfo, flags);

        dest.writeParcelable(mRebateIntroInfo, flags);
        dest.writeParcelable(mControlInfo, flags);
        dest.writeParcelable(altIntro, flags);
        dest.writeParcelable(chlConfInfo, flags);
        dest.writeParcelable(userWelfareConfigInfo, flags);
        dest.writeParcelable(serviceWelfareConfigInfo, flags);
        dest.writeParcelable(btgoAppInfo, flags);
        dest.writeParcelable(givingScoreInfo, flags);
        dest.writeByte((byte) (isShowWelfareCoupon ? 1 : 0));
        dest.writeString(welfareTips);
        dest.writeParcelable(otherScatteredConfigInfo, flags);

        dest.writeString(licenseTips);
        dest.writeInt(virtualPayReportDelayTime);
        dest.writeInt(specialShieldProperty);
        dest.writeInt(specialShieldGamebox);
        dest.writeInt(specialShieldService);
        dest.writeInt(specialshieldMoneyCard);
        dest.writeParcelable(gameCloudConfigInfo, flags);
        dest.writeInt(privacyCode);
        dest.writeString(protocolUrl);
        dest.writeString(privacyUrl);
        dest.writeString(protocolChildUrl);
        dest.writeString(sdkUrl);
        dest.writeInt(isGrayMode);
        dest.writeString(sdkExchangeCodeTip);
        dest.writeString(moneyCardTitle);
        dest.writeString(moneyCardSubTitle);
        dest.writeStringArray(gamePlayClassify);
        dest.writeStringArray(subjectClassify);
        dest.writeInt(isAutoLogin);
        dest.writeString(promotionGameInfoJson);
        dest.writeInt(allowComment);
        dest.writeInt(registerMode);
    }

    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public RebateIntroInfo getRebateIntroInfo() {
        return mRebateIntroInfo;
    }

    public String getSdkExchangeCodeTip() {
        return sdkExchangeCodeTip;
    }

    public ServiceInfo getServiceInfo() {
        return mServiceInfo;
    }


    public int getSpecialShieldGamebox() {
        return specialShieldGamebox;
    }

    public int getSpecialShieldProperty() {
        return specialShieldProperty;
    }

    public int getSpecialShieldService() {
        return specialShieldService;
    }

    public int getSpecialshieldMoneyCard() {
        return specialshieldMoneyCard;
    }

    /**
     * Returns the stored array itself, not a copy, so element changes made by a caller are seen by
     * every later reader.
     */
    public String[] getSubjectClassify() {
        return subjectClassify;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo() {
        return userWelfareConfigInfo;
    }
    public UserWelfareConfigInfo getServiceWelfareConfigInfo() {
        return serviceWelfareConfigInfo;
    }

    public int getVirtualPayReportDelayTime() {
        return virtualPayReportDelayTime;
    }

    /**
     * Reflects only what setInit or a parcel last stored.
     */
    public boolean isInit() {
        return isInit;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAltIntro(AltIntroInfo altIntro) {
        this.altIntro = altIntro;
    }

    public void setBtgoAppInfo(BtgoAppInfo btgoAppInfo) {
        this.btgoAppInfo = btgoAppInfo;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setChlConfInfo(ChlConfInfo chlConfInfo) {
        this.chlConfInfo = chlConfInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        mControlInfo = controlInfo;
    }

    public AltIntroInfo getAltIntro() {
        return altIntro;
    }

    public void setGameCloudConfigInfo(GameCloudConfigInfo gameCloudConfigInfo) {
        this.gameCloudConfigInfo = gameCloudConfigInfo;
    }

    public BtgoAppInfo getBtgoAppInfo() {
        return btgoAppInfo;
    }

    public void setGivingScoreInfo(GivingScoreInfo givingScoreInfo) {
        this.givingScoreInfo = givingScoreInfo;
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    /**
     * Plain assignment with no side effects; callers decide when the configuration counts as
     * initialized.
     */
    public void setInit(boolean init) {
        isInit = init;
    }

    public ControlInfo getControlInfo() {
        return mControlInfo;
    }

    /**
     * Stores the raw int, which getAutoLogin returns unchanged; before any call the value is 1.
     */
    public void setAutoLogin(int autoLogin) {
        isAutoLogin = autoLogin;
    }

    public void setGrayMode(int grayMode) {
        isGrayMode = grayMode;
    }

    public void setLicenseTips(String licenseTips) {
        this.licenseTips = licenseTips;
    }

    /**
     * ArrayUtils.checkArrays receives the new gamePlayClassify and the current subjectClassify
     * before the assignment, so if it throws, the field keeps its old value.
     */
    public void setGamePlayClassify(String[] gamePlayClassify) {
        ArrayUtils.checkArrays(gamePlayClassify, subjectClassify);
        this.gamePlayClassify = gamePlayClassify;
    }

    /**
     * Mirrors setGamePlayClassify: the check sees the current gamePlayClassify and the new
     * subjectClassify, and the field changes only after the check returns.
     */
    public void setSubjectClassify(String[] subjectClassify) {
        ArrayUtils.checkArrays(gamePlayClassify, subjectClassify);
        this.subjectClassify = subjectClassify;
    }

    public String[] getGamePlayClassify() {
        return gamePlayClassify;
    }

    public void setMoneyCardSubTitle(String moneyCardSubTitle) {
        this.moneyCardSubTitle = moneyCardSubTitle;
    }

    public void setMoneyCardTitle(String moneyCardTitle) {
        this.moneyCardTitle = moneyCardTitle;
    }

    public int getAutoLogin() {
        return isAutoLogin;
    }

    public void setOtherScatteredConfigInfo(OtherConfigInfo otherScatteredConfigInfo) {
        this.otherScatteredConfigInfo = otherScatteredConfigInfo;
    }

    public int getGrayMode() {
        return isGrayMode;
    }

    public void setPrivacyCode(int privacyCode) {
        this.privacyCode = privacyCode;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPromotionGameInfoJson(String promotionGameInfoJson) {
        this.promotionGameInfoJson = promotionGameInfoJson;
    }

    public String getLicenseTips() {
        return licenseTips;
    }

    public void setProtocolChildUrl(String protocolChildUrl) {
        this.protocolChildUrl = protocolChildUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setRebateIntroInfo(RebateIntroInfo rebateIntroInfo) {
        mRebateIntroInfo = rebateIntroInfo;
    }

    public void setSdkExchangeCodeTip(String sdkExchangeCodeTip) {
        this.sdkExchangeCodeTip = sdkExchangeCodeTip;
    }

    public void setSdkUrl(String sdkUrl) {
        this.sdkUrl = sdkUrl;
    }

    public String getMoneyCardSubTitle() {
        return moneyCardSubTitle;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }

    public String getMoneyCardTitle() {
        return moneyCardTitle;
    }

    public void setShowWelfareCoupon(boolean showWelfareCoupon) {
        isShowWelfareCoupon = showWelfareCoupon;
    }

    public OtherConfigInfo getOtherScatteredConfigInfo() {
        return otherScatteredConfigInfo;
    }

    public void setSpecialShieldGamebox(int specialShieldGamebox) {
        this.specialShieldGamebox = specialShieldGamebox;
    }

    public void setSpecialShieldProperty(int specialShieldProperty) {
        this.specialShieldProperty = specialShieldProperty;
    }

    public void setUserWelfareConfigInfo(UserWelfareConfigInfo userWelfareConfigInfo) {
        this.userWelfareConfigInfo = userWelfareConfigInfo;
    }

    public void setServiceWelfareConfigInfo(UserWelfareConfigInfo serviceWelfareConfigInfo) {
        this.serviceWelfareConfigInfo = serviceWelfareConfigInfo;
    }

    public int getPrivacyCode() {
        return privacyCode;
    }

    public void setVirtualPayReportDelayTime(int virtualPayReportDelayTime) {
        this.virtualPayReportDelayTime = virtualPayReportDelayTime;
    }

    /**
     * Lets Android rebuild instances from a parcel; createFromParcel delegates to the Parcel
     * constructor, so each result is a new object, not the shared getInstance one.
     */
    public static final Parcelable.Creator<SdkGlobalConfig> CREATOR = new Creator<SdkGlobalConfig>() {
        @Override
        public SdkGlobalConfig createFromParcel(Parcel source) {
            return new SdkGlobalConfig(source);
        }

        @Override
        public SdkGlobalConfig[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new SdkGlobalConfig[size];
        }
    };
}
