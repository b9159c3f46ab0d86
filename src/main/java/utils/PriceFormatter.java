package utils;

import java.math.BigDecimal;

/**
 * Prices as the user reads them: up to two decimals, with no trailing zeros (12.50 is "12.5",
 * 6.0 is "6").
 */
public class PriceFormatter {

    public static String format(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
