package config;

/**
 * The app's runtime config, filled from the server's config at start-up.
 */
public class AppConfig {

    /** The players' rules page, linked from a game's comments. */
    public static String PLAYER_RULE_URL;

    /** The rules of rating a game, shown on the rating page. */
    public static String commentRule;

    /** The strategy-collection campaign's tips page and its award text (HTML). */
    public static String collectStrategyTipsUrl;
    public static String collectStrategyAwardTips;
}
