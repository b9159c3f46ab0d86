package config;

/**
 * Settings the server hands the app at start-up.
 */
public class AppConfig {

    /** The word the game search offers in its empty box (searched when the box is left empty). */
    public static String searchHint = "";
}
