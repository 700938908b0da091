/*
 * Formats lending amounts, interest figures and rate values as display strings. Amount formatting
 * gets a decimal precision from the currency looked up by its numeric code. Each String overload
 * parses its input with safeDouble and hands it to the double version. The "Up" variants first
 * pass the value through NumberUtils.safeFixedUpDouble at that same precision. The rate formatters
 * take no currency and use fixed precisions instead.
 */
package lending;

import app.product.CurrencyInfo;
import app.util.NumberUtils;
import app.util.currency.CurrencyUtils;
import app.util2.NumberUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LendingAmountFormatter {
    @NotNull
    public static final String formatAsset(double format, int currencyCode) {
        // An unknown code gives a null CurrencyInfo, and null is then passed on as the currency,
        // so getAssetDisplayPrecision alone picks the precision for that case.
        CurrencyInfo currency = CurrencyUtils.getCurrenciesByCode(currencyCode);
        return NumberUtilsKt.formatDouble(format, CurrencyUtils.getAssetDisplayPrecision(currency != null ? currency.currency : null));
    }

    @NotNull
    public static final String formatAssetAndRemoveZero(double format, int currencyCode) {
        // Trailing zeros are removed only after formatting at full currency precision, so the kept
        // digits never exceed that precision.
        return NumberUtilsKt.removeExtraZeroAtEnd(formatAsset(format, currencyCode));
    }

    public static final double formatAssetDoubleUp(double format, int currencyCode) {
        CurrencyInfo currency = CurrencyUtils.getCurrenciesByCode(currencyCode);
        // This is the only formatter that returns a double rather than a String. It applies the
        // same precision that formatAssetUp uses.
        int digits = CurrencyUtils.getAssetDisplayPrecision(currency != null ? currency.currency : null);
        return NumberUtils.safeFixedUpDouble(format, digits);
    }

    @NotNull
    public static final String formatAssetUp(double format, int currencyCode) {
        CurrencyInfo currency = CurrencyUtils.getCurrenciesByCode(currencyCode);
        int digits = CurrencyUtils.getAssetDisplayPrecision(currency != null ? currency.currency : null);
        // digits is computed once and used both for safeFixedUpDouble and for formatDouble, so the
        // adjusted value and the printed decimals always agree.
        return NumberUtilsKt.formatDouble(NumberUtils.safeFixedUpDouble(format, digits), digits);
    }

    @NotNull
    public static final String formatAssetUpAndRemoveZero(double format, int currencyCode) {
        return NumberUtilsKt.removeExtraZeroAtEnd(formatAssetUp(format, currencyCode));
    }

    @NotNull
    public static final String formatInterest(double format, int currencyCode) {
        CurrencyInfo currency = CurrencyUtils.getCurrenciesByCode(currencyCode);
        int digits = CurrencyUtils.getAssetDisplayPrecision(currency != null ? currency.currency : null);
        // projected is the smallest positive step shown at this precision, 1 / 10^digits. With
        // digits 4 it is 0.0001, so an interest of 0.00003 returns "< " plus 0.0001 formatted at 4
        // digits, instead of showing as zero.
        double projected = NumberUtilsKt.divide(1.0d, Math.pow(10.0d, digits));
        // Only strictly positive values below the step take this branch. Zero, negative values and
        // values at or above the step fall through to normal formatting.
        if (format > 0.0d && format < projected) {
            return "< " + NumberUtilsKt.formatDouble(projected, digits);
        }
        return NumberUtilsKt.removeExtraZeroAtEnd(NumberUtilsKt.formatDouble(format, digits));
    }

    @NotNull
    public static final String formatPercentAnnualRate(double format) {
        double value = NumberUtilsKt.percent(format);
        // A positive percent below 0.01 is shown as the text "< 0.01" rather than as a two-decimal
        // number. Zero and negative values are formatted normally.
        if (value > 0.0d && value < 0.01d) {
            return "< 0.01";
        }
        return NumberUtilsKt.formatDouble(value, 2);
    }

    @NotNull
    public static final String formatPercentHourlyRate(double format) {
        // The hourly rate uses 6 decimals and the LTV rate below uses 2. Neither has the "< "
        // floor that the annual rate has.
        return NumberUtilsKt.safeFixedUp(NumberUtilsKt.percent(format), 6);
    }

    @NotNull
    public static final String formatPercentLtvRate(double format) {
        return NumberUtilsKt.safeFixedUp(NumberUtilsKt.percent(format), 2);
    }

    @NotNull
    public static final String formatPrice(double format, int currencyCode) {
        return formatAsset(format, currencyCode);
    }

    @NotNull
    public static final String formatVePTAsset(double format) {
        // The PT currency code is looked up by symbol on every call, and that currency's precision
        // is then used.
        return formatAsset(format, CurrencyUtils.getCurrencyCode("PT"));
    }

    @NotNull
    public static final String formatAssetAndRemoveZero(@Nullable String formatAssetAndRemoveZero, int defaultValue) {
        return formatAssetAndRemoveZero(NumberUtilsKt.safeDouble(formatAssetAndRemoveZero), defaultValue);
    }

    @NotNull
    public static final String formatAssetUpAndRemoveZero(@Nullable String formatAssetUpAndRemoveZero, int defaultValue) {
        return formatAssetUpAndRemoveZero(NumberUtilsKt.safeDouble(formatAssetUpAndRemoveZero), defaultValue);
    }

    @NotNull
    public static final String formatAvailableNum(double format, int currencyCode) {
        return formatAsset(format, currencyCode);
    }

    @NotNull
    public static final String formatCollateralNum(double format, int currencyCode) {
        // Collateral goes through the Up path, while available and loan amounts use plain
        // formatAsset.
        return formatAssetUp(format, currencyCode);
    }

    @NotNull
    public static final String formatLoanNum(double format, int currencyCode) {
        return formatAsset(format, currencyCode);
    }

    @NotNull
    public static final String formatPrice(@Nullable String formatPrice, int defaultValue) {
        // defaultValue is passed on as the currency code. The call reaches the String formatAsset
        // overload, which does the parsing.
        return formatAsset(formatPrice, defaultValue);
    }

    @NotNull
    public static final String formatVePTAsset(@Nullable String formatVePTAsset) {
        return formatAsset(NumberUtilsKt.safeDouble(formatVePTAsset), CurrencyUtils.getCurrencyCode("PT"));
    }

    @NotNull
    public static final String formatAvailableNum(@Nullable String formatAvailableNum, int defaultValue) {
        return formatAsset(formatAvailableNum, defaultValue);
    }

    @NotNull
    public static final String formatInterest(@Nullable String formatInterest, int defaultValue) {
        return formatInterest(NumberUtilsKt.safeDouble(formatInterest), defaultValue);
    }

    @NotNull
    public static final String formatAsset(@Nullable String formatAsset, int defaultValue) {
        return formatAsset(NumberUtilsKt.safeDouble(formatAsset), defaultValue);
    }

    public static final double formatAssetDoubleUp(@Nullable String formatAssetDoubleUp, int defaultValue) {
        return formatAssetDoubleUp(NumberUtilsKt.safeDouble(formatAssetDoubleUp), defaultValue);
    }

    @NotNull
    public static final String formatAssetUp(@Nullable String formatAssetUp, int defaultValue) {
        return formatAssetUp(NumberUtilsKt.safeDouble(formatAssetUp), defaultValue);
    }

    @NotNull
    public static final String formatPercentHourlyRate(@Nullable String formatPercentHourlyRate) {
        return formatPercentHourlyRate(NumberUtilsKt.safeDouble(formatPercentHourlyRate));
    }

    @NotNull
    public static final String formatPercentLtvRate(@Nullable String formatPercentLtvRate) {
        return formatPercentLtvRate(NumberUtilsKt.safeDouble(formatPercentLtvRate));
    }

    @NotNull
    public static final String formatVePTAssetAndRemoveZero(@Nullable String formatVePTAssetAndRemoveZero) {
        // Formats at PT precision first, then trims trailing zeros from the result.
        return NumberUtilsKt.removeExtraZeroAtEnd(formatVePTAsset(formatVePTAssetAndRemoveZero));
    }

    @NotNull
    public static final String formatPercentAnnualRate(@Nullable String formatPercentAnnualRate) {
        return formatPercentAnnualRate(NumberUtilsKt.safeDouble(formatPercentAnnualRate));
    }
}
