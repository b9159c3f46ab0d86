package helper;

/**
 * Whether the app's user is logged in to IM in this session.
 */
public class ImSession {

    public static boolean loggedIn;

    public static void setLoggedIn(boolean loggedIn) {
        ImSession.loggedIn = loggedIn;
    }
}
