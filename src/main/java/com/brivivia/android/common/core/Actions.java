package com.brivivia.android.common.core;

/**
 * The app's in-app broadcast actions.
 */
public class Actions {

    /** The app's global config should be loaded again (a claim changed what it shows). */
    public static final String REFRESH_APP_GLOBAL_CONFIG = "com.brivivia.android.REFRESH_APP_GLOBAL_CONFIG";
    /** The user's own data changed: the mine page reloads it. */
    public static final String GET_MINE_INFO = "com.brivivia.android.GET_MINE_INFO";
    /** A comment was praised; extra "commentInfo" is the comment. */
    public static final String PRAISE_COMMENT_SUCCESS = "com.brivivia.android.PRAISE_COMMENT_SUCCESS";
    /** A comment, reply or strategy was posted. */
    public static final String SEND_COMMENT_SUCCESS = "com.brivivia.android.SEND_COMMENT_SUCCESS";
    /** A question or answer was posted. */
    public static final String SUBMIT_QA_SUCCESS = "com.brivivia.android.SUBMIT_QA_SUCCESS";
    /** A gift was claimed; extra "giftInfo" is the gift, now holding its code. */
    public static final String GET_GIFT_SUCCESS = "com.brivivia.android.GET_GIFT_SUCCESS";
    /** A coupon was claimed; extras "appId" (its game, "" for none) and "quota". */
    public static final String GET_COUPON_SUCCESS = "com.brivivia.android.GET_COUPON_SUCCESS";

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
