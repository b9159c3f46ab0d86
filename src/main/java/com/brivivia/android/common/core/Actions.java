package com.brivivia.android.common.core;

/**
 * The app's in-app broadcasts.
 */
public class Actions {

    /** The user's assets changed: the mine tab reloads its data. */
    public static final String GET_MINE_INFO = "com.brivivia.android.action.GET_MINE_INFO";
}
