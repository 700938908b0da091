package com.selnenor.app.ui.trade.strategy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The futures DCA bot's minimum investment, as the create dialog asks it
 * (StrategyDialogParams for a FuturesDCA item): the larger of the geometric sum of the first order
 * and its adds and the adds priced at their stepped prices, over 90% of the leverage, never under
 * 50 USDT; no price or leverage gives 0.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesDcaCalculatorTest {

    private static final double EPS = 1e-6;

    @Test
    public void twoAddsDoublingTheAmountAtTenTimesLeverage() {
        // first order 1 x 100 = 100; adds 200 and 400 (at 98 and 97 for a long); 700 / (10 x 0.9)
        double min = FuturesDcaCalculator.INSTANCE.getFuturesDcaMinInvest(
                1.0, 100.0, 2.0, 0.02, 1.5, "LONG", 2, 10.0);
        assertEquals(700.0 / 9.0, min, EPS);
    }

    @Test
    public void withoutAddsOnlyTheFirstOrderCounts() {
        // 10 x 100 = 1000 over 2 x 0.9
        double min = FuturesDcaCalculator.INSTANCE.getFuturesDcaMinInvest(
                10.0, 100.0, 2.0, 0.02, 1.5, "SHORT", 0, 2.0);
        assertEquals(1000.0 / 1.8, min, EPS);
    }

    @Test
    public void smallResultsAreRaisedToTheMinimum() {
        double min = FuturesDcaCalculator.INSTANCE.getFuturesDcaMinInvest(
                0.01, 100.0, 2.0, 0.02, 1.5, "LONG", 2, 10.0);
        assertEquals(FuturesDcaCalculator.MIN_FUTURES_DCA_INVESTMENT, min, 0.0);
    }

    @Test
    public void noPriceOrLeverageGivesZero() {
        assertEquals(0.0, FuturesDcaCalculator.INSTANCE.getFuturesDcaMinInvest(
                1.0, 0.0, 2.0, 0.02, 1.5, "LONG", 2, 10.0), 0.0);
        assertEquals(0.0, FuturesDcaCalculator.INSTANCE.getFuturesDcaMinInvest(
                1.0, 100.0, 2.0, 0.02, 1.5, "LONG", 2, 0.0), 0.0);
    }
}
