package config;

/**
 * The app's runtime config, filled from the server's config at start-up; until then a switch is
 * off and a text empty.
 */
public class AppConfig {

    /** Selling roles on the market: 1 open; otherwise sellAccountNotice (or a toast) says why not. */
    public static int sellAccountSwitch;
    public static String sellAccountNotice;

    /** The market's rules page. */
    public static String tradeRuleUrl;

    /** Notices shown to a seller before listing and to a buyer before paying (HTML). */
    public static String sellerNotice;
    public static String tradeTips;

    /** How a bought role is used (shown on a bought listing). */
    public static String usageGuide;

    /** Self-run trades (1 on): a listing of goods type 0 is then bought as the platform's own. */
    public static int selfTradeSwitch;

    /** The WeChat pay row of a checkout: 1 shown. */
    public static int wechatPaySwitch;

    /** The rules of recycling alt accounts (HTML); the recycle page's "规则" shows it. */
    public static String recycleRuleText;

    /** The recycle page's sub tabs (普通/新游): 1 shown. */
    public static int recycleSubTabSwitch;
}
