package constants;

/**
 * Texts and codes of the market that the server's config fills in at start-up.
 */
public class AppConstants {

    /** The 1折淘号 page's banner picture and its rules (HTML). */
    public static String fleaMarketBannerUrl;
    public static String fleaMarketRule;

    /** What a buyer is told before paying: for a player's listing and for a self-run one. */
    public static String buyNotice;
    public static String selfTradeBuyNotice;

    /** The kind of rename after a purchase, as the rename api takes it: a shop buy, a self-run buy. */
    public static int renameTypeShop = 1;
    public static int renameTypeSelfTrade = 2;
}
