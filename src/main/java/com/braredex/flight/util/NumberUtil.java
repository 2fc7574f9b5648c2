package com.braredex.flight.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts of money written for display.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * The amount rounded to two decimals with trailing zeros dropped: "12.50" gives "12.5",
     * "3.000" gives "3"; text that is no number comes back unchanged, null as "0".
     */
    public static String format(String amount) {
        BigDecimal value = parse(amount);
        if (value == null) {
            return amount == null ? "0" : amount;
        }
        // HALF_UP makes "2.345" give "2.35". stripTrailingZeros turns "100.00" into 1E+2, which
        // toPlainString writes back as "100".
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // Checked separately so that any amount rounding to zero, such as "0.00" or "-0.001",
        // gives "0".
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    /**
     * The amount with exactly two decimals: "12.5" gives "12.50"; text that is no number comes
     * back unchanged, null as "0.00".
     */
    public static String formatMoney(String amount) {
        BigDecimal value = parse(amount);
        if (value == null) {
            return amount == null ? "0.00" : amount;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal parse(String amount) {
        if (amount == null) {
            return null;
        }
        try {
            // Trimmed so " 12 " parses; BigDecimal also accepts exponent forms such as "1E3".
            return new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
