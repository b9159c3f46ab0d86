package sdk;

/**
 * The attribution SDK as this app sets it up: what the debug page shows of it.
 */
public class SdkInfo {

    private static String channelId = "";

    /** Whether the SDK's set-up checks passed. */
    public static String getCheckInfo() {
        return "channel " + channelId;
    }

    public static String getConfigInfo() {
        return "report from box";
    }
}
