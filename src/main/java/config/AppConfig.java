package config;

/**
 * Settings the server hands the app at start and pages fill in as they load: the sign-in rules
 * and the welfare help page.
 */
public class AppConfig {

    /** The sign-in rules text, from the last sign-in reply. */
    public static String signRule;

    /** The welfare help page's URL. */
    public static String helpUrl;

    /** HTML of the teen-mode page's explanation. */
    public static String youngModeHtml;

    /** HTML of how to get the teen-mode password back. */
    public static String youngModeFindPwdHtml;

    /** The players' rules page, linked from a game's comments. */
    public static String PLAYER_RULE_URL;

    /** The rules of rating a game, shown on the rating page. */
    public static String commentRule;

    /** The strategy-collection campaign's tips page and its award text (HTML). */
    public static String collectStrategyTipsUrl;
    public static String collectStrategyAwardTips;

    /** What points are and how to get them (the lottery page's rules icon). */
    public static String scoreRuleText;

    /** The points mall's URL. */
    public static String integralMallUrl;
}
