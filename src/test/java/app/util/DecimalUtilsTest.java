package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rounding and text rules behind the amounts and prices the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class DecimalUtilsTest {

    @Test
    public void roundingModes() {
        // safeFixed cuts toward zero, safeFixedUp rounds away from zero, safeFixedHalfUp rounds half up.
        assertEquals("1.23", DecimalUtils.safeFixed(1.239, 2));
        assertEquals("-1.23", DecimalUtils.safeFixed(-1.239, 2));
        assertEquals("1.24", DecimalUtils.safeFixedUp(1.231, 2));
        assertEquals("-1.24", DecimalUtils.safeFixedUp(-1.231, 2));
        assertEquals("1.24", DecimalUtils.safeFixedHalfUp(1.235, 2));
        assertEquals("1.23", DecimalUtils.safeFixedHalfUp(1.2349, 2));
        // A negative scale means two decimals; NaN gives no text; trailing zeros go on request.
        assertEquals("1.50", DecimalUtils.safeFixed(1.5, -1));
        assertEquals("", DecimalUtils.safeFixed(Double.NaN, 2));
        assertEquals("2", DecimalUtils.safeFixed(2.0, 4, true));
    }

    @Test
    public void textForms() {
        assertEquals("-1,234,567.891", DecimalUtils.formatNumberComma3("-1234567.891"));
        assertEquals("123,456", DecimalUtils.formatNumberComma3("123456"));
        assertEquals("--", DecimalUtils.formatNumberComma3("--"));
        assertEquals("1.23", DecimalUtils.removeExtraZeroAtEnd("1.2300"));
        assertEquals("5", DecimalUtils.removeExtraZeroAtEnd("5.000"));
        assertEquals("100", DecimalUtils.removeExtraZeroAtEnd("100"));
        assertEquals("", DecimalUtils.removeExtraZeroAtEnd(null));
        // No exponent form for small amounts.
        assertEquals("0.0000001", DecimalUtils.doubleToString(1e-7));
        assertEquals("", DecimalUtils.doubleToString(Double.POSITIVE_INFINITY));
        assertEquals("1.23M", DecimalUtils.formatDisplayNum(1234567, 2));
        assertEquals("999.99", DecimalUtils.formatDisplayNum(999.999, 2));
    }

    @Test
    public void arithmeticAndParsing() {
        assertEquals(0.3, DecimalUtils.add(0.1, 0.2), 0.0);
        assertEquals(0.02, DecimalUtils.multiply(0.1, 0.2), 0.0);
        assertEquals(0.0, DecimalUtils.divide(1, 0), 0.0);
        assertEquals(0.3333333333, DecimalUtils.divide(1, 3), 0.0);
        assertEquals(0.0, DecimalUtils.parseDoubleSafe(null), 0.0);
        assertEquals(0.0, DecimalUtils.parseDoubleSafe("abc"), 0.0);
        assertEquals(1000.0, DecimalUtils.parseDoubleSafe("1e3"), 0.0);
        assertEquals(-1.0, DecimalUtils.safeDouble("", -1.0), 0.0);
    }

    @Test
    public void tickRounding() {
        // A price goes down to whole ticks; under one tick it becomes one tick.
        assertEquals("100.35", DecimalUtils.roundPrice(100.37, 0.05, 2));
        assertEquals("0.05", DecimalUtils.roundPrice(0.01, 0.05, 2));
        assertEquals(1.234, DecimalUtils.roundSize(1.2345, 0.001, 3), 0.0);
        assertEquals(0.001, DecimalUtils.roundSize(0.0004, 0.001, 3), 0.0);
    }
}
