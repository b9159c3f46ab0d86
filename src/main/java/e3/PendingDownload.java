package e3;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * A game a channel landing page asked to download: the game's page starts it once it is shown.
 */
public class PendingDownload {

    public static AppInfo pending;
}
