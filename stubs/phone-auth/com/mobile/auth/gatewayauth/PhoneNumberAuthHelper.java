package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the one-tap phone login SDK (com.mobile.auth.gatewayauth), a carrier sign-in
 * service that can't be had here: its environment check always answers that this device can't
 * use it (code 600008), so the app falls back to SMS login.
 */
public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void checkEnvAvailable(int type) {
        listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"one-tap login unavailable\"}");
    }
}
