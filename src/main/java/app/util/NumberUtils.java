package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The number helpers under the name most callers use: every DecimalUtils method, plus parsing with
 * a fallback and plain rounding.
 */
public class NumberUtils extends DecimalUtils {

    /**
     * The number in the text, or defaultValue when it is null, blank or not a number.
     */
    public static double parseDouble(String raw, double defaultValue) {
        return safeDouble(raw, defaultValue);
    }

    /**
     * Rounds half up to the given number of decimals, e.g. 2.5 with scale 0 gives 3.
     */
    public static double setScale(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
