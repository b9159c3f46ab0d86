package com.brivivia.sdk.common.core;

/**
 * The in-app broadcasts about the user.
 */
public class SDKActions {

    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.action.USER_INFO_CHANGED";
}
