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

    /** What points are and how to get them (the lottery page's rules icon). */
    public static String scoreRuleText;

    /** The points mall's URL. */
    public static String integralMallUrl;
}
