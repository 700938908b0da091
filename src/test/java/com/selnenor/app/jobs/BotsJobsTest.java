package com.selnenor.app.jobs;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.main.StrategyMarketplaceFragment;
import com.selnenor.app.ui.trade.strategy.main.StrategySearchActivity;
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The strategy bot jobs from the program's start against the exchange stand-in: BTCUSDT trades
 * at 62,510 (the seed) until a test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BotsJobsTest {

    @Test
    public void marketplaceShowsSharedBotsWithTheirReturnAndSearchFindsThemByOwner() {
        AppRun run = AppRun.registered("bots@example.com", "Abcdefg1!");
        run.exchange.signUpOnWeb("lead@example.com", "Abcdefg1!");
        run.exchange.credit("lead@example.com", "contract", "USDT", "5000");
        run.exchange.sharesGridBot("lead@example.com", "GridKing", "BTCUSDT", "LONG", "5", "1000");
        // 2 % up at 5x: +10 %
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.clickText(run.app.getString(R.string.bot_marketplace));
        RecyclerView list = run.fragment(StrategyMarketplaceFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(list, "GridKing");
        String row = run.rows(list);
        assertTrue(row, row.contains("+10.00%") && row.contains("BTCUSDT Perp") && row.contains("5X"));

        run.click(R.id.ivSearch);
        run.await(StrategySearchActivity.class);
        run.type(R.id.edtSearch, "gridk");
        run.awaitText("+10.00%");
        run.type(R.id.edtSearch, "nobody");
        run.waitFor("no match", () -> !run.screenText().contains("GridKing"));
    }
}
