package app.leverage;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.TradeConfig;

/**
 * The contract calculator's rules for linear (USDT) and inverse (coin) contracts: PnL from the
 * open and close values, initial margin and ROE, average entry price, and the take-profit /
 * stop-loss price for a wanted ROE.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPricingTest {

    @Test
    public void pnlFromOpenAndCloseValues() {
        // The calculator passes (open value, close value, isShort).
        assertEquals(100.0, ContractPricing.LinearContract.getUnrealizedPnl(2000, 2100, false), 1e-9);
        assertEquals(-100.0, ContractPricing.LinearContract.getUnrealizedPnl(2000, 2100, true), 1e-9);
        // Inverse values are in coin: 100 contracts of 1 USD are 0.002 at 50000 and 0.0025 at 40000.
        assertEquals(-0.0005, ContractPricing.ReverseContract.getUnrealizedPnl(0.002, 0.0025, false), 1e-12);
        assertEquals(0.0005, ContractPricing.ReverseContract.getUnrealizedPnl(0.002, 0.0025, true), 1e-12);
    }

    @Test
    public void marginAndRoe() {
        assertEquals(100 + 1000 * TradeConfig.DEFAULT_TAKER_FEE,
                ContractPricing.LinearContract.getInitialMargin(1000, 0, 10), 1e-9);
        assertEquals(100.6, ContractPricing.ReverseContract.getInitialMargin(1000, 0, 10), 1e-9);
        assertEquals(0.0, ContractPricing.LinearContract.getInitialMargin(1000, 0, 0), 0.0);
        assertEquals("25.00%", ContractPricing.LinearContract.formatRoe(5, 20));
        assertEquals("0.00%", ContractPricing.LinearContract.formatRoe(5, 0));
    }

    @Test
    public void averageEntryPrice() {
        assertEquals(175.0, ContractPricing.LinearContract.getAveragePrice(Arrays.asList(100.0, 200.0), Arrays.asList(1.0, 3.0)), 1e-9);
        assertEquals(150.0, ContractPricing.ReverseContract.getAveragePrice(Arrays.asList(100.0, 200.0), Arrays.asList(100.0, 200.0)), 1e-9);
        assertEquals(-1.0, ContractPricing.LinearContract.getAveragePrice(Collections.<Double>emptyList(), Collections.<Double>emptyList()), 0.0);
        assertEquals(-1.0, ContractPricing.ReverseContract.getAveragePrice(Arrays.asList(100.0, 0.0), Arrays.asList(1.0, 1.0)), 0.0);
    }

    @Test
    public void targetPriceForRoe() {
        // Open 100 at 10x, 50% ROE: 5% away from the open price (linear); inverse divides instead.
        assertEquals(95.0, ContractPricing.LinearContract.getTargetPriceByRate(100, 10, 50, true), 1e-9);
        assertEquals(105.0, ContractPricing.LinearContract.getTargetPriceByRate(100, 10, 50, false), 1e-9);
        assertEquals(1000 / 10.5, ContractPricing.ReverseContract.getPriceAtMarginRate(100, 10, 50, true), 1e-9);
        assertEquals(1000 / 9.5, ContractPricing.ReverseContract.getPriceAtMarginRate(100, 10, 50, false), 1e-9);
        // No ROE, leverage under 1, or an inverse short ROE the price can't reach: -1.
        assertEquals(-1.0, ContractPricing.LinearContract.getTargetPriceByRate(100, 10, 0, true), 0.0);
        assertEquals(-1.0, ContractPricing.LinearContract.getTargetPriceByRate(100, 0.5, 50, true), 0.0);
        assertEquals(-1.0, ContractPricing.ReverseContract.getPriceAtMarginRate(100, 10, 1000, false), 0.0);
    }

    @Test
    public void liquidationEquityTerms() {
        // Linear and inverse adjust the equity with opposite signs; a non-positive base gives -1.
        assertEquals(9.0, ContractPricing.LinearContract.adjustEquity(10, 2, 3, true), 0.0);
        assertEquals(11.0, ContractPricing.LinearContract.adjustEquity(10, 2, 3, false), 0.0);
        assertEquals(11.0, ContractPricing.ReverseContract.adjustEquity(10, 2, 3, true), 0.0);
        assertEquals(-1.0, ContractPricing.LinearContract.safeRatio(5, 0), 0.0);
        assertEquals(2.5, ContractPricing.ReverseContract.safeRatio(5, 2), 0.0);
    }
}
