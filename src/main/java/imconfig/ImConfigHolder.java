package imconfig;

/**
 * The IM login in use (empty while logged out of IM).
 */
public class ImConfigHolder {
    public static String userId;
    public static String userSig;
    public static int sdkAppId;
}
