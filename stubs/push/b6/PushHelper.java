package b6;

import android.content.Context;

/**
 * Stand-in for the app's push-service wrapper: push is a service that can't be had here, so
 * nothing registers for messages.
 */
public class PushHelper {

    public static void init(Context context, boolean agreed) {
    }
}
