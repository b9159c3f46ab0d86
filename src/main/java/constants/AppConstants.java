package constants;

/**
 * Fixed values of the app.
 */
public class AppConstants {

    /** The api of the box's info: the mine config, with the settings page's links. */
    public static final int GAME_INFO = 15101;
}
