package jump;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.core.AppNavigator;

/**
 * Follows a jump by its type. Types known here: 63, the app's page of recycling alt accounts.
 */
public class JumpExecutor {

    public static final int TYPE_RECYCLE_ALT_ACCOUNT = 63;

    public static void execute(JumpInfo jumpInfo) {
        if (jumpInfo.getType() == TYPE_RECYCLE_ALT_ACCOUNT) {
            AppNavigator.openRecycleAltAccount(0);
        }
    }
}
