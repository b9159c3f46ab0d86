/*
 * Posts delayed work onto the main thread, and holds the outcome of the last payment as static
 * state that reset clears.
 */
package warning;

import log.Logger;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs work later on the main thread.
 */
public class PayWarning {

    /**
     * A single Handler on the main looper, so runnables posted from any thread run on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    private static String orderId;
    private static Boolean paid;

    public static void onPaySuccess(String order) {
        orderId = order;
        paid = true;
        Logger.debug("PayWarning", "paid " + order);
    }

    public static void onPayFailed(String order) {
        orderId = order;
        paid = false;
        Logger.debug("PayWarning", "not paid " + order);
    }

    public static void reset() {
        orderId = null;
        paid = null;
    }
}
