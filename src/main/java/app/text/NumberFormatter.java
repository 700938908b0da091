/*
 * Turns a double into display text through a chained configuration. Factory methods wrap a Double,
 * Long or parsed String, and each setter-style method stores one option and returns the same
 * instance. Output is computed only when toBigDecimal or toPlainString is called, so setters may
 * run in any order beforehand. toBigDecimal shifts the value by powers of ten and rounds it.
 * toPlainString builds on that result and either abbreviates large magnitudes or trims zeros and
 * groups digits, then adds a sign.
 */
package app.text;

import androidx.annotation.NonNull;

import app.util.DecimalUtils;

import com.selnenor.app.common.util.StringUtil;

import java.math.BigDecimal;

public class NumberFormatter {
    public boolean removeZeros;
    public boolean useComma3;
    public int scaleDownPower;
    public int scaleUpPower;
    public boolean simplyMode;
    public boolean addSign;
    /**
     * Used only when precision is at least 0. The default truncates toward zero, so 1.239 at
     * precision 2 gives 1.23 unless fixedHalfUP or fixedUP has been called.
     */
    public int roundingMode = BigDecimal.ROUND_DOWN;
    /**
     * A negative value means no rescaling, so the decimal keeps its own scale.
     */
    public int precision = -1;
    public double value;

    public NumberFormatter(double value) {
        this.value = value;
    }

    @NonNull
    public static NumberFormatter of(Double value) {
        return new NumberFormatter(value);
    }

    @NonNull
    public static NumberFormatter of(Long value) {
        return new NumberFormatter(BigDecimal.valueOf(value).doubleValue());
    }

    @NonNull
    public static NumberFormatter of(String value) {
        return new NumberFormatter(DecimalUtils.parseDoubleSafe(value));
    }

    public final BigDecimal toBigDecimal() {
        // NaN and infinities become zero here, so every later step works on a finite number.
        double safeValue = Double.isNaN(value) || Double.isInfinite(value) ? 0.0 : value;
        BigDecimal bigDecimal = BigDecimal.valueOf(safeValue);

        if (scaleDownPower > 0) {
            // The division keeps 10 decimal places, truncated: 1234.5678 with scaleDown(3) becomes
            // 1.2345678000, and any digit past the tenth place is dropped before precision
            // applies.
            bigDecimal = bigDecimal.divide(BigDecimal.TEN.pow(scaleDownPower), 10, BigDecimal.ROUND_DOWN);
        }

        if (scaleUpPower > 0) {
            bigDecimal = bigDecimal.multiply(BigDecimal.TEN.pow(scaleUpPower));
        }

        if (precision >= 0) {
            bigDecimal = bigDecimal.setScale(precision, roundingMode);
        }

        return bigDecimal;
    }

    @NonNull
    public NumberFormatter addNumberSign(boolean addSign) {
        this.addSign = addSign;
        return this;
    }

    @NonNull
    public final String formatSimply(double diff) {
        String suffix = "";
        // The branches pick the largest of 10^9, 10^6 or 10^3 that the value reaches: 1,500,000
        // becomes 1.5, which goes to safeFixed with 2 digits and gets an M suffix. Values under
        // 1000, negatives and NaN return an empty string, so callers must pass a magnitude.
        if (diff >= Math.pow(10, 9)) {
            diff = diff / Math.pow(10, 9);
            suffix = "B";
            return DecimalUtils.safeFixed(diff, 2) + suffix;
        } else if (diff >= Math.pow(10, 6) && diff < Math.pow(10, 9)) {
            diff = diff / Math.pow(10, 6);
            suffix = "M";
            return DecimalUtils.safeFixed(diff, 2) + suffix;
        } else if (diff >= Math.pow(10, 3) && diff < Math.pow(10, 6)) {
            diff = diff / Math.pow(10, 3);
            suffix = "K";
            return DecimalUtils.safeFixed(diff, 2) + suffix;
        } else {
            return "";
        }
    }

    @NonNull
    public NumberFormatter comma3Style() {
        useComma3 = true;
        return this;
    }

    @NonNull
    public NumberFormatter fixedHalfUP() {
        this.roundingMode = BigDecimal.ROUND_HALF_UP;
        return this;
    }

    @NonNull
    public NumberFormatter fixedUP() {
        this.roundingMode = BigDecimal.ROUND_UP;
        return this;
    }

    @NonNull
    public NumberFormatter precision(int precision) {
        this.precision = precision;
        return this;
    }

    @NonNull
    public NumberFormatter removeEndZeros() {
        this.removeZeros = true;
        return this;
    }

    @NonNull
    public NumberFormatter removeEndZeros(boolean enable) {
        this.removeZeros = enable;
        return this;
    }

    @NonNull
    public NumberFormatter scaleDown(int power) {
        this.scaleDownPower = power;
        return this;
    }

    @NonNull
    public NumberFormatter scaleUp(int power) {
        this.scaleUpPower = power;
        return this;
    }

    @NonNull
    public NumberFormatter simplyMode(boolean simplyMode) {
        this.simplyMode = simplyMode;
        return this;
    }

    public double toDouble() {
        return toBigDecimal().doubleValue();
    }

    public String toPlainString() {
        BigDecimal bigDecimal = toBigDecimal();
        String plainStr = bigDecimal.toPlainString();
        double diffD = bigDecimal.doubleValue();
        double absD = Math.abs(diffD);
        // This abbreviated path ignores removeZeros and useComma3. formatSimply receives the
        // magnitude, so the minus sign is put back here: -2500 gives a minus sign plus the K form
        // of 2500.
        if (simplyMode && absD >= 1000) {
            plainStr = formatSimply(absD);
            if (diffD < 0) return "-" + plainStr;
            else return diffD > 0 && addSign ? "+" + plainStr : plainStr;
        }
        if (removeZeros) plainStr = DecimalUtils.removeExtraZeroAtEnd(plainStr);
        if (useComma3) plainStr = StringUtil.formatNumberComma3(plainStr);
        // A negative value already carries its minus sign from toPlainString, and zero never gets
        // a plus.
        return diffD > 0 && addSign ? "+" + plainStr : plainStr;
    }
}
