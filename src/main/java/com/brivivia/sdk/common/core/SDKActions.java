package com.brivivia.sdk.common.core;

/**
 * The in-app broadcasts the account layer sends.
 */
public class SDKActions {
    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
}
