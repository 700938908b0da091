package com.selnenor.app.jobs;

import app.config.TradeConfig;
import app.market2.MarketManager;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.mocktrading.FaucetActivity;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The spot trading jobs from the program's start against the exchange stand-in: mock trading
 * on its own account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SpotJobsTest {

    private static final String EMAIL = "spot.trader@example.com";

    @Test
    public void mockTradingClaimsTheFaucetOnItsOwnAccount() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        run.tab(2);
        run.click(R.id.mockTradingView);
        run.await(MockTradingActivity.class);
        run.awaitText("BTCMUSDT");
        run.click(R.id.faucetLayout);
        run.await(FaucetActivity.class);
        // the refill of a mock balance under 1,000 is claimed once, then waits three days
        run.click(R.id.balanceReceiveTv);
        run.awaitToast("Trade successful claimed");
        run.waitFor("the claim used", () -> !run.view(R.id.balanceReceiveTv).isEnabled());
        // leaving mock trading takes the app back to the live exchange
        run.back();
        run.back();
        run.clickText("Place Order Yes");
        run.await(MainTabActivity.class);
        run.waitFor("the live market", () -> !TradeConfig.isInMockTrading()
                && MarketManager.getInstance().getSpotItemModel("sBTCUSDT") != null);
    }
}
