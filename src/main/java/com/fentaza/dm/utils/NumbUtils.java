package com.fentaza.dm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number display.
 */
public class NumbUtils {

    /**
     * The value without trailing zeros, e.g. 1.50 gives "1.5" and 2.0 gives "2".
     */
    public static String displayDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The value rounded half up to the given decimals, e.g. (1.005, 2) gives "1.01" and (3, 2)
     * gives "3.00".
     */
    public static String displayDouble(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
