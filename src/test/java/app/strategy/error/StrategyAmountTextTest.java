package app.strategy.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.display.DisplayTextKt;

/**
 * The amount and percent texts of the trading-bot pages: grouped digits with the unit, "--" for a
 * missing amount, a sign only where asked, and ratios shown as percents.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyAmountTextTest {

    @Test
    public void amountTexts() {
        DcaStrategyCalculator calc = DcaStrategyCalculator.INSTANCE;
        assertEquals("1,234.5 USDT", calc.toAmount(1234.5, "USDT", 4, true, false, -1));
        assertEquals("1,234.5000 USDT", calc.toAmount(1234.5, "USDT", 4, false, false, -1));
        assertEquals("-- USDT", calc.toAmount(null, "USDT", 4, true, false, -1));
        assertEquals("--", calc.toAmount(null, null, 4, true, false, -1));
        // "+" only for a positive amount; a negative precision keeps every digit.
        assertEquals("+12.3", calc.toAmount(12.3, "", 2, true, true, -1));
        assertEquals("0", calc.toAmount(0.0, "", 2, true, true, -1));
        assertEquals("0.123456789", calc.toAmount(0.123456789, null, -1, true, false, -1));
    }

    @Test
    public void percentTexts() {
        assertEquals("+12.34%", DisplayTextKt.strategyPercentText(0.1234, 2, false, true, false));
        assertEquals("-5.00%", DisplayTextKt.strategyPercentText(-0.05, 2, false, true, false));
        assertEquals("12.3%", DisplayTextKt.strategyPercentText(0.12345, 1, false, false, false));
        assertEquals("+12.35%", DisplayTextKt.strategyPercentText(0.12345, 2, true, true, false));
        assertEquals("--", DisplayTextKt.strategyPercentText(null, 2, false, true, false));
    }
}
