package com.brivivia.sdk.common.core;

/**
 * Actions of the in-app broadcasts (broadcast.LocalBroadcastHelper) about the user's state.
 */
public class SDKActions {

    /** A user has logged in; UserManager holds them already. */
    public static final String LOGIN_SUCCESS = "com.brivivia.sdk.action.LOGIN_SUCCESS";

    /** The user has logged out. */
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";

    /** The logged-in user's info (phone, teen mode...) has changed. */
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.action.USER_INFO_CHANGED";

    /** A paid order may now be claimed for a rebate. */
    public static final String GET_REBATE = "com.brivivia.sdk.action.GET_REBATE";}
