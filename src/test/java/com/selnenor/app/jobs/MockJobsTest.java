package com.selnenor.app.jobs;

import static com.selnenor.app.jobs.FuturesJobsTest.futures;
import static com.selnenor.app.jobs.FuturesJobsTest.market;
import static com.selnenor.app.jobs.FuturesJobsTest.marketLong;
import static com.selnenor.app.jobs.FuturesJobsTest.page;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.mocktrading.FaucetActivity;
import com.selnenor.app.ui.mocktrading.MockTradingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mock trading, in a process of its own as a new install (FuturesJobsTest's helpers). */
@RunWith(RobolectricTestRunner.class)
public class MockJobsTest {

    /** The faucet's mock USDT trades BTCMUSDT on the mock books; the live account keeps its own. */
    @Test
    public void mockFuturesOrderTradesTheMockBalanceAndLeavesTheLiveAccount() {
        AppRun run = futures();
        run.click(R.id.mockTradingView);
        run.await(MockTradingActivity.class);
        run.awaitText("0.0000 MUSDT");
        // the first visit's guide points at the faucet in the header, over it, until its Got it is tapped
        run.click(R.id.okBtn);
        run.click(R.id.faucetLayout);
        run.await(FaucetActivity.class);
        run.click(R.id.balanceReceiveTv);
        run.awaitToast("Trade successful claimed");
        // the daily claim adds 1,000 once a day
        run.waitFor("the daily claim open", () -> run.view(R.id.dayReceiveTv).isEnabled());
        run.click(R.id.dayReceiveTv);
        run.awaitText("$11000.0000");
        run.waitFor("the daily claim closed", () -> !run.view(R.id.dayReceiveTv).isEnabled());
        run.back();
        run.await(MockTradingActivity.class);
        market(run, "11,000.0000 MUSDT");
        // 11,000 from the faucet less 0.1 x 62,510 / 10 and the fee
        marketLong(run, "0.1");
        run.awaitRow(page(run, 0), "625.1000");
        run.awaitText("10,371.1494 MUSDT");
        // the mock market moves as the live one does: 1,000 up gains the long 100 MUSDT, 15.99 % of its 625.1 margin
        // (the row's PnL itself shows in MUSDT or, in some runs, in USD: "+100")
        run.exchange.movePrice("BTCMUSDT", "63510");
        run.awaitRow(page(run, 0), "(+15.99%)");
        // the positions' header sums the rows' PnL in USD (MUSDT, a stable coin, at 1 USD)
        run.waitFor("the total PnL", () -> run.text(R.id.tv_total_pnl).equals("+100.00 USD"));
        // the pair picker's sort heads stand above its pairs; BTCMUSDT chosen there stays the pair
        run.click(R.id.chooseSymbolLayout);
        View picker = run.view(R.id.slideLayout);
        RecyclerView pairs = picker.findViewById(R.id.recyclerView);
        run.waitFor("the pairs", () -> pairs.isShown() && pairs.getChildCount() > 0 && picker.getLeft() == 0);
        assertTrue("the sort heads head the pairs", MarketJobsTest.above(picker.findViewById(R.id.slideMarketTitleLayout), pairs));
        run.clickRow(pairs, "BTCMUSDT");
        run.await(MockTradingActivity.class);

        // in mock the balance row transfers nothing (the faucet funds it); its back to live asks before it quits
        run.click(R.id.transferLayout);
        assertNull(run.dialog());
        run.click(R.id.backToLiveLayout);
        run.clickText("Place Order Yes");
        run.await(MainTabActivity.class);
        run.awaitText("10,000.0000 USDT");
        assertTrue(run.rows(page(run, 0)).isEmpty());
    }
}
