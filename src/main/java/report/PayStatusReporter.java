package report;

import log.Logger;

/**
 * Reports how a payment ended (3/4: cancelled/failed in the first group of pay types, 7/8 in the
 * second) to the usage statistics.
 */
public class PayStatusReporter {

    public static void report(int status) {
        Logger.debug("PayStatusReporter", "pay status " + status);
    }
}
