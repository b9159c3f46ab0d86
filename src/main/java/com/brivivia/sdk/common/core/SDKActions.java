package com.brivivia.sdk.common.core;

/**
 * The in-app broadcasts of the SDK pages.
 */
public class SDKActions {

    /** The user's details (phone, balances) changed. */
    public static final String USER_INFO_CHANGED = "com.brivivia.sdk.USER_INFO_CHANGED";

    /** A payment earned a rebate. */
    public static final String GET_REBATE = "com.brivivia.sdk.GET_REBATE";
}
