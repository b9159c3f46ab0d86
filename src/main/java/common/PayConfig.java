package common;

import com.brivivia.framework.base.BaseApplication;

import prefs.BasePrefs;

/**
 * The SDK's payment settings kept on the phone: the pay channel last used, the rebate just won
 * by a payment, and whether the download-app tip follows a payment.
 */
public class PayConfig extends BasePrefs {

    private static final String LAST_PAY_TYPE = "LAST_PAY_TYPE";
    private static final String PENDING_REBATE = "PENDING_REBATE";
    private static final String SHOW_DOWNLOAD_TIP = "SHOW_DOWNLOAD_TIP";

    private static PayConfig instance;

    private PayConfig() {
        super(BaseApplication.getAppContext(), "sdk_pay_config");
    }

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }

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
}
