package common;

import com.brivivia.sdk.common.entity.OtherConfigInfo;
import account.UserManager;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;

import appcontext.AppContextHelper;
import prefs.BasePrefs;
import util.AppUtils;

/**
 * The SDK side's kept settings: the privacy consent and its version.
 */
public class PayConfig extends BasePrefs {

    private static final String PREFS_NAME = "sdk_pay_config";
    private static final String PRIVACY_AGREED = "PRIVACY_AGREED";
    private static final String PRIVACY_VERSION = "PRIVACY_VERSION";
    private static final String HIDE_GIFTS = "hide_gifts";

    private static PayConfig instance;

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }

    private PayConfig() {
        super(BaseApplication.getAppContext(), PREFS_NAME);
    }

    /** The licence tips of the global config, shown under the splash. */
    public String getTips() {
        return SdkGlobalConfig.getInstance().getLicenseTips();
    }

    public boolean isPrivacyAgreed() {
        return getBoolean(PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        putBoolean(PRIVACY_AGREED, agreed);
    }

    public int getPrivacyVersion() {
        return getInt(PRIVACY_VERSION, 0);
    }

    public void setPrivacyVersion(int version) {
        putInt(PRIVACY_VERSION, version);
    }

    public boolean isHideGifts() {
        return getBoolean(HIDE_GIFTS, false);
    }

    private static final String LAST_PAY_TYPE = "LAST_PAY_TYPE";
    private static final String PENDING_REBATE = "PENDING_REBATE";
    private static final String SHOW_DOWNLOAD_TIP = "SHOW_DOWNLOAD_TIP";

    /** The pay type of the last payment, 0 when none. */
    public int getLastPayType() {
        return getInt(LAST_PAY_TYPE, 0);
    }

    public void setLastPayType(int payType) {
        putInt(LAST_PAY_TYPE, payType);
    }

    /** The rebate amount a payment just earned, to be applied for. */
    public void setPendingRebate(String amount) {
        putString(PENDING_REBATE, amount);
    }

    public boolean isShowDownloadTip() {
        return getBoolean(SHOW_DOWNLOAD_TIP, true);
    }

    public int getChannelId() {
        return AppUtils.getChannelId();
    }

    public int getAppId() {
        return AppContextHelper.getAppId();
    }

    /** The ad click id the app was installed from, "" when none. */
    public String getTgClkId() {
        return getString("tg_clk_id", "");
    }

    /** The device id; the app reads none, so "". */
    public String getImei() {
        return "";
    }

    public long getLastAppStartTime() {
        return getLong("last_app_start_time", 0);
    }

    public void setLastAppStartTime(long time) {
        putLong("last_app_start_time", time);
    }

    /** Remembers the newest comment message the user has seen. */
    public void markCommentRead(String commentId) {
        putString("read_comment_id", commentId);
    }

    public String getReadCommentId() {
        return getString("read_comment_id", "");
    }

    /** The VIP service may invite users to get in touch: the global config's service switch is on. */
    public boolean isContactEnabled() {
        OtherConfigInfo config = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        return config != null && config.getCustomerServiceSwitch() == 1;
    }

    /** The user has not been invited to get in touch today. */
    public boolean isContactShowable() {
        return !today().equals(getString("contact_shown_day_" + UserManager.getUserId(), ""));
    }

    /** The user was invited to get in touch today. */
    public void setContactShown() {
        putString("contact_shown_day_" + UserManager.getUserId(), today());
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
    }
}
