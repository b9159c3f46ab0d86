package com.brivivia.android.common.core;

/**
 * The app's in-app broadcast actions.
 */
public class Actions {

    /** A game was picked in the sale search; extras "appid", "appname", "search_for_key". */
    public static final String SEARCH_SALE_APP_SUCCESS = "com.brivivia.android.SEARCH_SALE_APP_SUCCESS";
    /** Show the market's listings of one game; extra "appInfo". */
    public static final String MARKET_SEARCH_THIS_APP = "com.brivivia.android.MARKET_SEARCH_THIS_APP";
    /** A role was bought; extra "goodsId". */
    public static final String BUY_ROLE_SUCCESS = "com.brivivia.android.BUY_ROLE_SUCCESS";
    /** An alt account was recycled or redeemed. */
    public static final String RECYCLE_OR_REDEMPTION_ALT_SUCCESS = "com.brivivia.android.RECYCLE_OR_REDEMPTION_ALT_SUCCESS";
    /** A role of the user's was picked to sell or transfer; extras "appInfo", "roleInfo", "search_for_key". */
    public static final String SELECT_ALT_ROLE_SUCCESS = "com.brivivia.android.SELECT_ALT_ROLE_SUCCESS";
}
