package constants;

/**
 * Fixed values of the app.
 */
public class AppConstants {

    /** The api of the box's info: the mine config, with the settings page's links. */
    public static final int GAME_INFO = 15101;

    /** The 1折淘号 page's banner picture and its rules (HTML), from the server's config. */
    public static String fleaMarketBannerUrl;
    public static String fleaMarketRule;

    /** What a buyer is told before paying: for a player's listing and for a self-run one. */
    public static String buyNotice;
    public static String selfTradeBuyNotice;

    /** The kind of rename after a purchase, as the rename api takes it: a shop buy, a self-run buy. */
    public static int renameTypeShop = 1;
    public static int renameTypeSelfTrade = 2;
}
