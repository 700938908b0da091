/*
 * Arithmetic, rounding and text formatting for money-like numbers, done through BigDecimal so that
 * decimal inputs such as 0.1 keep their decimal value instead of their binary approximation. Most
 * entry points turn NaN or infinite input into 0 or an empty string, and unparsable text into a
 * default, rather than throwing. Rounding helpers differ only in mode: safeFixed truncates toward
 * zero, safeFixedHalfUp rounds half up, and safeFixedUp rounds away from zero. Higher-level
 * formatters such as roundPrice, simplifyNumber and floorStr build on divide, multiply and the
 * safeFixed family.
 */
package app.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class DecimalUtils {

    // 0 到 8 位小数的格式
    public static final String decimalPatterns[] = {
        "#",
        "#.0",
        "#.00",
        "#.000",
        "#.0000",
        "#.00000",
        "#.000000",
        "#.0000000",
        "#.00000000",
    };

    public static String reverse(String text) {
        return new StringBuilder(text).reverse().toString();
    }

    /**
     * Appends the separator after every length-th character counted from the left, never after the
     * last one: ("1234567", 3, ",") gives "123,456,7". length must be positive, since zero makes
     * the modulo throw ArithmeticException.
     */
    public static String insertSeparator(String raw, int length, String separator) {

        char[] strNumbers = raw.toCharArray();
        StringBuilder sbNumberFormat = new StringBuilder();

        for (int i = 0; i < strNumbers.length; i++) {

            if ((i + 1) % length == 0) {

                sbNumberFormat.append(strNumbers[i]);

                if (i != strNumbers.length - 1) {
                    sbNumberFormat.append(separator);
                }
            } else {
                sbNumberFormat.append(strNumbers[i]);
            }
        }

        return sbNumberFormat.toString();
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal string, so add(0.1, 0.2) returns
     * 0.3 rather than 0.30000000000000004.
     */
    public static double add(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return 0;
        }

        BigDecimal A = BigDecimal.valueOf(a);
        BigDecimal B = BigDecimal.valueOf(b);
        return A.add(B).doubleValue();
    }

    /**
     * Grouping is counted from the right by reversing, grouping from the left, then reversing
     * back: "1234567" becomes "7654321", then "765,432,1", then "1,234,567".
     */
    public static String insertSeparatorFromRight(String raw, int length, String separator) {
        return reverse(insertSeparator(reverse(raw), length, separator));
    }

    /**
     * Throws NumberFormatException on malformed text; parsing goes through BigDecimal, so forms
     * like "1e3" are accepted.
     */
    public static double toDouble(String val) {
        BigDecimal bigDecimal = new BigDecimal(val);
        return bigDecimal.doubleValue();
    }

    public static double divide(double a, double b) {
        // 避免无法被BigDecimal计算的情况
        // 避免divideByZero，只要保证有效的位数，不需要那么多有效的小数位，否则会引起Arithmetic error
        if (Double.isNaN(a) || Double.isNaN(b) || Double.isInfinite(a) || Double.isInfinite(b) || b == 0) {
            return 0;
        }

        BigDecimal A = BigDecimal.valueOf(a);
        BigDecimal B = BigDecimal.valueOf(b);
        // ROUND_HALF_UP 向“最接近的”数字舍入，如果与两个相邻数字的距离相等, 则为向上舍入的舍入模式
        return A.divide(B, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * toPlainString avoids exponent notation: 1e-7 becomes "0.00000010", which the trim reduces to
     * "0.0000001".
     */
    public static String doubleToString(double a) {
        if (Double.isNaN(a) || Double.isInfinite(a)) {
            return "";
        }
        BigDecimal A = BigDecimal.valueOf(a);
        return removeExtraZeroAtEnd(A.toPlainString());
    }

    /**
     * Divides by 10^precision, so enlarge2Raw(12345, 2) returns 123.45. Only NaN is mapped to zero
     * here.
     */
    public static BigDecimal enlarge2Raw(double precise, int precision) {
        if (Double.isNaN(precise)) {
            return BigDecimal.ZERO;
        }

        BigDecimal BigPrecise = BigDecimal.valueOf(precise);
        BigDecimal divisor = BigDecimal.valueOf(Math.pow(10, precision));
        return BigPrecise.divide(divisor);
    }

    /**
     * Scales raw down by 10^precision and then truncates: floorStr(12345, 2, 1) computes 123.45
     * and returns "123.4".
     */
    public static String floorStr(double raw, int precision, int maxDecimals) {
        double precise = divide(raw, Math.pow(10, precision));
        return safeFixed(precise, maxDecimals);
    }

    /**
     * Thresholds compare the signed value, so any negative number takes the unsuffixed branch.
     * Example: 1234567 with maxDecimal 2 becomes 1.234567, truncated to "1.23M".
     */
    public static String formatDisplayNum(double raw, int maxDecimal) {
        if (maxDecimal < 0) {
            maxDecimal = 2;
        }
        if (raw >= Math.pow(10, 9)) {
            return safeFixed(raw / Math.pow(10, 9), maxDecimal) + "B";
        } else if (raw >= Math.pow(10, 6)) {
            return safeFixed(raw / Math.pow(10, 6), maxDecimal) + "M";
        } else if (raw >= Math.pow(10, 3)) {
            return safeFixed(raw / Math.pow(10, 3), maxDecimal) + "K";
        } else {
            return safeFixed(raw, maxDecimal);
        }
    }

    public static String formatDouble(double raw, int maxDecimals) {
        return safeFixed(raw, maxDecimals);
    }

    /**
     * Cuts the text from the two-argument form instead of rounding: (12345, 3, 1) gives "12.345",
     * then end = 2 + 1 + 1, so the result is "12.3". With maxDecimals 0 it gives "12".
     */
    public static String formatDoubleFromLong(long raw, int precision, int maxDecimals) {
        String dst = formatDoubleFromLong(raw, precision);
        if (maxDecimals >= precision) {
            // 大于等于 precision 不需要特殊处理
            return dst;
        }
        int index = dst.indexOf(".");
        if (index == -1) {
            return dst;
        }
        if (maxDecimals < 1) {
            // 小于1，则直接返回整数吧
            return dst.substring(0, index);
        } else {
            int end = index + maxDecimals + 1;
            return dst.substring(0, end);
        }
    }

    /**
     * Places a decimal point precision digits from the right of the integer's digits, working on
     * the magnitude and restoring the sign afterwards. Example: -5 with precision 3 pads to "005"
     * and returns "-0.005".
     */
    public static String formatDoubleFromLong(long raw, int precision) {
        String dst = String.valueOf(raw);
        if (precision == 0) {
            return dst;
        }
        String prefix = "";
        String suffix = "";
        if (raw < 0) {
            // The sign is stripped first so that the digit count and zero padding see only the
            // magnitude.
            dst = dst.substring(1);
            prefix = "-";
        }

        int len = dst.length() - precision;

        if (len == 0) {
            // 例如 123, precision = 3, 等于0.123
            prefix = prefix + "0.";
            suffix = dst;
        } else if (len < 0) {
            // 例如 123, precision = 4, 需要变成0.0123
            int count = Math.abs(len);
            StringBuilder sb = new StringBuilder();
            sb.append(dst);
            for (int i = 0; i < count; i++) {
                sb.insert(0, "0");
            }
            sb.insert(0, "0.");
            suffix = sb.toString();
        } else {
            // 例如 12345  precision = 2, 需要变成123.45
            prefix = prefix + dst.substring(0, len);
            suffix = "." + dst.substring(len);
        }

        return prefix + suffix;
    }

    /**
     * Only the integer part gets commas, while the fraction is copied unchanged: "-1234567.89"
     * returns "-1,234,567.89". Text that fails isNumber is returned as is.
     */
    public static String formatNumberComma3(String numStr) {

        if (!isNumber(numStr)) return numStr;

        String isNegative = "";
        if (numStr.startsWith("-")) {
            isNegative = "-";
            numStr = numStr.replaceFirst("-", "");
        }

        String[] intDec = numStr.split("\\.");// 取整和小数
        if (intDec == null || intDec.length < 2) {
            return isNegative + insertSeparatorFromRight(numStr, 3, ",");
        }

        String intNumber = intDec[0];

        String formatInt = insertSeparatorFromRight(intNumber, 3, ",");
        return isNegative + formatInt + "." + intDec[1];

    }

    /**
     * getMinUnitDouble(4) returns 0.0001, and getMinUnitStr(4) renders it as "0.0001".
     */
    public static double getMinUnitDouble(int precision) {
        return divide(1, Math.pow(10.0, precision));
    }

    public static String getMinUnitStr(int precision) {
        return safeFixed(getMinUnitDouble(precision), precision);
    }

    /**
     * Accepts anything Double.parseDouble accepts, which includes forms such as "NaN", "Infinity"
     * and "1e3". Null and empty text are rejected before parsing.
     */
    public static boolean isNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            double number = Double.parseDouble(value);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same as the double form, for a long factor such as a price scale.
     */
    public static double multiply(double a, long b) {
        return multiply(a, (double) b);
    }

    /**
     * multiply(0.1, 3) returns 0.3 exactly, because each operand goes through its decimal string.
     */
    public static double multiply(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return 0;
        }

        BigDecimal A = BigDecimal.valueOf(a);
        BigDecimal B = BigDecimal.valueOf(b);
        return A.multiply(B).doubleValue();
    }

    /**
     * The product's scale is the sum of the operand scales, and no zeros are trimmed: (1.5, 2)
     * returns "3.00".
     */
    public static String multiplyToString(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return "";
        }

        BigDecimal A = BigDecimal.valueOf(a);
        BigDecimal B = BigDecimal.valueOf(b);
        return A.multiply(B).toPlainString();
    }

    /**
     * Because parsing goes through BigDecimal, "NaN" and "Infinity" fail here and return 0, as do
     * null, empty or malformed text.
     */
    public static double parseDoubleSafe(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return 0;
        }
        try {
            return toDouble(raw);
        } catch (Exception ignore) {
            return 0;
        }
    }

    public static double percent(double ratio) {
        return multiply(ratio, 100);
    }

    /**
     * Trimming runs only when a '.' appears after the first character, so integers like "100" keep
     * their zeros. The lazy pattern anchored at the end still removes the whole trailing run of
     * zeros: "1.500" becomes "1.5", and "100.0" becomes "100." and then "100".
     */
    public static String removeExtraZeroAtEnd(String raw) {
        if (raw == null) {
            return "";
        }
        if (raw.indexOf(".") > 0) {
            // 正则表达
            raw = raw.replaceAll("0+?$", ""); //去掉后面无用的零
            raw = raw.replaceAll("[.]$", ""); //如小数点后面全是零则去掉小数点
        }
        return raw;
    }

    /**
     * Truncates the price down to a whole number of ticks: price 123.456 with tick 0.01 gives
     * 12345 units, then "123.45". If the price is below one tick, or the tick is zero so that
     * divide returns 0, the tick itself is returned as text.
     */
    public static String roundPrice(double price, double priceTickSize, int priceScale) {
        // The long cast drops the fraction toward zero, so negative prices move up toward zero.
        long units = (long) divide(price, priceTickSize);
        if (units == 0) {
            // 使用最小单位
            return doubleToString(priceTickSize);
        }
        price = multiply(units, priceTickSize);
        return safeFixed(price, priceScale);
    }

    /**
     * Works like roundPrice but returns a double. A size under one tick returns sizeTickSize
     * rather than zero.
     */
    public static double roundSize(double size, double sizeTickSize, int sizeScale) {
        long units = (long) divide(size, sizeTickSize);
        if (units == 0) {
            // 数量为0时，使用最小单位
            return sizeTickSize;
        }
        double adjustSize = multiply(units, sizeTickSize);
        return safeFixedDouble(adjustSize, sizeScale);
    }

    // 防止字符串设置原始 Bigdecimal 为null或异常
    public static BigDecimal safeBigDecimal(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(raw);
        } catch (Exception ignore) {}
        return BigDecimal.ZERO;
    }

    public static double safeDouble(String raw, double defaultValue) {
        if (!TextUtils.isEmpty(raw)) {
            try {
                return toDouble(raw);
            } catch (Exception ignore) {}
        }
        return defaultValue;
    }

    public static String safeFixed(double v, int maxDecimals) {
        return safeFixed(v, maxDecimals, false);
    }

    /**
     * ROUND_DOWN truncates toward zero: -1.239 at 2 decimals gives "-1.23". Trailing zeros are
     * kept unless removeExtraZero is set, so 1.5 at 3 decimals gives "1.500" or "1.5". A negative
     * maxDecimals falls back to 2.
     */
    public static String safeFixed(double v, int maxDecimals, boolean removeExtraZero) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "";
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        BigDecimal decimal = BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_DOWN);
        if (removeExtraZero) {
            return removeExtraZeroAtEnd(decimal.toPlainString());
        }
        return decimal.toPlainString();
    }

    public static double safeFixedDouble(double v, int maxDecimals) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return 0;
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        return BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_DOWN)
            .doubleValue();
    }

    // default scale 2, ROUND_HALF_UP
    public static String safeFixedHalfUp(double v, int maxDecimals) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "";
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        return BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_HALF_UP)
            .toPlainString();
    }

    // helper for double
    public static double safeFixedHalfUpDouble(double v, int maxDecimals) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return 0;
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        return BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_HALF_UP)
            .doubleValue();
    }

    /**
     * ROUND_UP moves away from zero whenever digits are dropped: 1.231 gives "1.24" and -1.231
     * gives "-1.24".
     */
    public static String safeFixedUp(double v, int maxDecimals) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "";
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        return BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_UP)
            .toPlainString();
    }

    // helper for double
    public static double safeFixedUpDouble(double v, int maxDecimals) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return 0;
        }
        if (maxDecimals < 0) {
            maxDecimals = 2;
        }
        return BigDecimal
            .valueOf(v)
            .setScale(maxDecimals, BigDecimal.ROUND_UP)
            .doubleValue();
    }

    /**
     * Any text that is not a plain integer, such as "1.5", or that is out of int range, returns
     * defaultValue.
     */
    public static int safeInt(String raw, int defaultValue) {
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Integer.parseInt(raw);
            } catch (Exception ignore) {}
        }
        return defaultValue;
    }

    public static long safeLong(String raw, long defaultValue) {
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Long.parseLong(raw);
            } catch (Exception ignore) {}
        }
        return defaultValue;
    }


    public static String simplifyNumber(double value, int decimals) {
        return simplifyNumber(value, decimals, true);
    }

    /**
     * The K, M and B branches always truncate to 2 decimals whatever decimals is. The flag only
     * decides whether trailing zeros are trimmed from small values, and rounding is always down.
     * Example: -2500 gives "-2.50K".
     */
    public static String simplifyNumber(double value, int decimals, boolean halfUpRound) {
        double absValue = Math.abs(value);
        if (absValue >= Math.pow(10, 9)) {
            return safeFixed(value / Math.pow(10, 9), 2) + "B";
        } else if (absValue >= Math.pow(10, 6)) {
            return safeFixed(value / Math.pow(10, 6), 2) + "M";
        } else if (absValue >= Math.pow(10, 3)) {
            return safeFixed(value / Math.pow(10, 3), 2) + "K";
        } else if (absValue < Math.pow(10, 3)) {
            String plain = safeFixed(value, decimals);
            return halfUpRound ? removeExtraZeroAtEnd(plain) : plain;
        }
        // Reached only for NaN, because every comparison with NaN is false.
        return "";
    }

    /**
     * decimals applies to the suffixed forms and smallValueDecimals to values under 1000, which
     * always have trailing zeros trimmed. A NaN input falls through to "".
     */
    public static String simplifyNumber(double value, int decimals, int smallValueDecimals) {
        double absValue = Math.abs(value);
        if (absValue >= Math.pow(10, 9)) {
            return safeFixed(value / Math.pow(10, 9), decimals) + "B";
        } else if (absValue >= Math.pow(10, 6)) {
            return safeFixed(value / Math.pow(10, 6), decimals) + "M";
        } else if (absValue >= Math.pow(10, 3)) {
            return safeFixed(value / Math.pow(10, 3), decimals) + "K";
        } else if (absValue < Math.pow(10, 3)) {
            return removeExtraZeroAtEnd(safeFixed(value, smallValueDecimals));
        }
        return "";
    }

    public static double safeDouble(String value) {
       return parseDoubleSafe(value);
    }

    public static String safeFixed(String value, int maxDecimals) {
        return safeFixed(value, maxDecimals, false);
    }

    public static String safeFixed(String value, int maxDecimals, boolean removeExtraZero) {
        // Unparsable text becomes 0 first, so ("abc", 2) returns "0.00".
        return safeFixed(parseDoubleSafe(value), maxDecimals, removeExtraZero);
    }
    /**
     * Same as the double form, for whole counts.
     */
    public static String simplifyNumberByHalfUp(long value, int decimals, int halfUpRoundDecimals) {
        return simplifyNumberByHalfUp((double) value, decimals, halfUpRoundDecimals);
    }

    /**
     * Suffixed forms keep trailing zeros while small values have them trimmed: 1235000 with
     * decimals 2 gives 1.235, which rounds to "1.24M".
     */
    public static String simplifyNumberByHalfUp(double value, int decimals, int halfUpRoundDecimals) {
        double absValue = Math.abs(value);
        if (absValue >= Math.pow(10, 9)) {
            return safeFixedHalfUp(value / Math.pow(10, 9), decimals) + "B";
        } else if (absValue >= Math.pow(10, 6)) {
            return safeFixedHalfUp(value / Math.pow(10, 6), decimals) + "M";
        } else if (absValue >= Math.pow(10, 3)) {
            return safeFixedHalfUp(value / Math.pow(10, 3), decimals) + "K";
        } else if (absValue < Math.pow(10, 3)) {
            String plain = safeFixedHalfUp(value, halfUpRoundDecimals);
            return removeExtraZeroAtEnd(plain);
        }
        return "";
    }

    public static double subtract(double a, double b) {
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return 0;
        }
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Treats the last character as a K or M suffix: "1.5K" gives 1500, and "2m" gives 2000000.
     * Without a known suffix the whole string is parsed, so "123" gives 123. Text like "5B", null
     * or empty text ends in an exception and returns 0.0.
     */
    public static double transferToNum(String val){
        try {
            double num = Double.parseDouble(val.substring(0, val.length() - 1));
            if (val.endsWith("K") || val.endsWith("k")){
                return num * 1000;
            }
            if (val.endsWith("M") || val.endsWith("m")){
                return num * 1000 * 1000;
            }
            return Double.parseDouble(val);
        }catch (Exception ignore){
            return 0.0;
        }
    }


}
