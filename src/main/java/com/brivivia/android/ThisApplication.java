package com.brivivia.android;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

import account.UserManager;
import app.core.UserPreferences;

/**
 * The app's Application, named in the manifest.
 */
public class ThisApplication extends BaseApplication {

    private static ThisApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        UserManager.restore();
    }

    public static ThisApplication getInstance() {
        return instance;
    }

    /**
     * Review mode: the config asks for the privacy or protocol flow and the channel package check
     * has not been passed, the case in which the start-up shows the review main page.
     */
    public static boolean isReviewMode() {
        OtherConfigInfo info = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        return info != null && (info.getShowPrivacyFlag() == 1 || info.getShowProtocolFlag() == 1)
                && !UserPreferences.getInstance().isPassedChannelPackage();
    }
}
