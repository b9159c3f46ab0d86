package warning;

import log.Logger;

/**
 * Remembers how the last checkout's order ended, until the checkout is left.
 */
public class PayWarning {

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
