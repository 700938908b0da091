/*
 * Adds to the shared route map, keyed by each screen's class name, a lambda that opens the screen
 * from a caller. Most routes hand over only a currency code. The finance result and the two
 * lending screens get objects built below. The adjust-LTV route first applies a small product
 * config and only then starts the screen, because the loan it passes names its currencies by the
 * codes that config defines.
 */
package com.selnenor.app.screens;

import com.selnenor.app.core.config.ProductConfigManager3;
import com.selnenor.app.manager.lending.item.LoanActiveOrder;
import com.selnenor.app.ui.asset.LendingCurrencyDetailActivity;
import com.selnenor.app.ui.asset.SpotMarginCurrencyDetailActivity;
import com.selnenor.app.ui.asset.SupplyCurrencyDetailActivity;
import com.selnenor.app.ui.asset.UsrmodelContractActivity;
import com.selnenor.app.ui.asset.UsrmodelSpotActivity;
import com.selnenor.app.ui.finance.FinanceResultActivity;
import com.selnenor.app.ui.lending.AdjustLTVActivity;
import com.selnenor.app.ui.lending.repay.LendingRepayActivity;
import com.selnenor.app.ui.meme.MemeCoinDetailActivity;

import java.util.Map;

/** The routes of the screens of the rest of ui (asset, finance, lending, meme, ...) and the other packages that need data from their caller. */
final class OtherRoutes {

    private OtherRoutes() {
    }

    /**
     * Each put replaces any entry already held for that class name.
     */
    static void add(Map<String, ScreensOpenTest.Route> routes) {
        routes.put(LendingCurrencyDetailActivity.class.getName(), caller -> LendingCurrencyDetailActivity.start(caller, "USDT"));
        routes.put(SpotMarginCurrencyDetailActivity.class.getName(), caller -> SpotMarginCurrencyDetailActivity.start(caller, "BTC"));
        routes.put(UsrmodelContractActivity.class.getName(), caller -> UsrmodelContractActivity.start(caller, "USDT"));
        routes.put(UsrmodelSpotActivity.class.getName(), caller -> UsrmodelSpotActivity.start(caller, "BTC"));
        routes.put(SupplyCurrencyDetailActivity.class.getName(), caller -> SupplyCurrencyDetailActivity.start(caller, "USDT"));
        routes.put(FinanceResultActivity.class.getName(), caller -> FinanceResultActivity.start(caller, financeResult(), true));
        // The config must be applied before start, so that codes 1 and 2 in the loan resolve to
        // currencies when the screen opens.
        routes.put(AdjustLTVActivity.class.getName(), caller -> {
            loadLoanCurrencies();
            AdjustLTVActivity.Companion.start(caller, loanOrder());
        });
        routes.put(LendingRepayActivity.class.getName(), caller -> LendingRepayActivity.Companion.start(caller, loanOrder()));
        routes.put(MemeCoinDetailActivity.class.getName(), caller -> MemeCoinDetailActivity.Companion.start(caller, "PEPE", 41));
    }

    /** A fixed-term subscription result, as the earn transfer-in page builds it. */
    private static FinanceResultActivity.FinanceResult financeResult() {
        // Each call builds a new result, so the items put here never pile up across routes.
        FinanceResultActivity.FinanceResult result = new FinanceResultActivity.FinanceResult();
        result.type = FinanceResultActivity.TYPE_FIXED;
        result.productId = 1001L;
        result.orderId = 5001L;
        result.currency = "USDT";
        result.items.put("Subscription amount", "100 USDT");
        result.items.put("Subscription date", "2024-05-01");
        return result;
    }

    /** The currencies of the loan below, in the product config that the app loads before any lending page. */
    private static void loadLoanCurrencies() {
        // Defines two currencies by code: 1 is BTC, and 2 is USDT, which is flagged as a stable
        // coin.
        ProductConfigManager3.getInstance().applyProductConfig("{\"currencies\":["
                + "{\"code\":1,\"currency\":\"BTC\",\"displayCurrency\":\"BTC\",\"name\":\"Bitcoin\",\"valueScale\":8},"
                + "{\"code\":2,\"currency\":\"USDT\",\"displayCurrency\":\"USDT\",\"name\":\"Tether\",\"valueScale\":8,\"stableCoin\":1}]}");
    }

    /** An active USDT loan against BTC collateral. */
    private static LoanActiveOrder loanOrder() {
        // Loan currency 2 and collateral currency 1 refer to USDT and BTC in the config above. The
        // LTV levels rise in order: current 0.55, initial 0.6, margin call 0.75 and liquidation
        // 0.85. The APR of 0.0438 is the hourly rate of 0.000005 times the 8760 hours in a year.
        LoanActiveOrder order = new LoanActiveOrder();
        order.loanId = "L1001";
        order.loanStatus = "Active";
        order.loanCurrency = 2;
        order.collateralCurrency = 1;
        order.principalRq = "1000";
        order.principalWithDiscountRq = "0";
        order.cumInterestRq = "1.5";
        order.collateralRq = "0.05";
        order.initLtv = "0.6";
        order.ltvRr = "0.55";
        order.poolInitLtvRr = "0.6";
        order.marginCallL1LtvRr = "0.75";
        order.poolLiqLtvRr = "0.85";
        order.liqPrice = "30000";
        order.hourlyInterestRateRr = "0.000005";
        order.hourlyDiscountedInterestRateRr = "0.000005";
        order.apr = "0.0438";
        order.createTime = 1714521600000L;
        return order;
    }
}
