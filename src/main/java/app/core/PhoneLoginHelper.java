package app.core;

import com.brivivia.framework.base.BaseApplication;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * One-tap phone login (the carrier's number check, com.mobile.auth): ready once its SDK finds
 * that this device can use it.
 */
public class PhoneLoginHelper {

    private static final PhoneLoginHelper INSTANCE = new PhoneLoginHelper();

    private boolean sdkInitialized;

    public static PhoneLoginHelper getInstance() {
        return INSTANCE;
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /** Starts the SDK and its check of this device. */
    public void initVerifyHelper() {
        PhoneNumberAuthHelper.getInstance(BaseApplication.getAppContext(), new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                sdkInitialized = true;
            }

            @Override
            public void onTokenFailed(String ret) {
                sdkInitialized = false;
            }
        }).checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }
}
