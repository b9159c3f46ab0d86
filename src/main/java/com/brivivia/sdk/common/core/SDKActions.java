package com.brivivia.sdk.common.core;

/**
 * The in-app broadcasts about the user's account.
 */
public class SDKActions {

    /** The user logged in. */
    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";
}
