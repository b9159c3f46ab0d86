package pay;

import log.Logger;

/**
 * The end of a payment's flow, once its order has been checked.
 */
public class PayHelper {

    public static void onPayFinished() {
        Logger.debug("PayHelper", "payment checked");
    }
}
