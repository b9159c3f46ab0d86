package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the one-tap phone login SDK's (com.mobile.auth.gatewayauth) result listener:
 * results come as JSON text {code, msg}.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
