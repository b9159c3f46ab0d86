package com.brivivia.android.common.core;

/**
 * Names of the app's in-app broadcasts.
 */
public class Actions {

    /** The app's global config should be loaded again (a claim changed what it shows). */
    public static final String REFRESH_APP_GLOBAL_CONFIG = "com.brivivia.android.REFRESH_APP_GLOBAL_CONFIG";

    /** The "mine" page should load the user's info again (points, coupons changed). */
    public static final String GET_MINE_INFO = "com.brivivia.android.GET_MINE_INFO";
}
