package config;

/**
 * The app's runtime config, filled from the server's config at start-up.
 */
public class AppConfig {

    /** HTML of the teen-mode page's explanation. */
    public static String youngModeHtml;

    /** HTML of how to get the teen-mode password back. */
    public static String youngModeFindPwdHtml;
}
