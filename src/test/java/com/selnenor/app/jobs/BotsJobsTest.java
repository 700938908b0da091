package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bot.ui.StrategyOverviewFragment;
import app.kline.model.StrategyOrder;
import app.strategy.StrategyDetailFragment;
import app.strategy.share.StrategyShareDialog;
import app.wallet.popup.SelectItem;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageListActivity;
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageStrategyCreateActivity;
import com.selnenor.app.ui.trade.strategy.create.BaseStrategyCreateFragment;
import com.selnenor.app.ui.trade.strategy.create.FuturesGridCreateFragment;
import com.selnenor.app.ui.trade.strategy.create.RecommendListFragment;
import com.selnenor.app.ui.trade.strategy.create.SpotDcaCreateFragment;
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateManualFuturesDCAFragment;
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateCommonActivity;
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateManualSpotGridFragment;
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog;
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailActivityNew;
import com.selnenor.app.ui.trade.strategy.detail.overview.StrategyDetailOverviewFragment;
import com.selnenor.app.ui.trade.strategy.detail.pending.FuturesDCACycleDetailActivity;
import com.selnenor.app.ui.trade.strategy.detail.pending.PendingCycleFragment;
import com.selnenor.app.ui.trade.strategy.detail.pending.SpotDCACycleListDetailActivity;
import com.selnenor.app.ui.trade.strategy.detail.pending.SpotDcaPendingFragment;
import com.selnenor.app.ui.trade.strategy.leadbots.LeadBotDashboardFragment;
import com.selnenor.app.ui.trade.strategy.leadbots.StrategyLeadBotDashboardActivity;
import com.selnenor.app.ui.trade.strategy.leadbots.StrategyLeadBotsProfitDetailActivity;
import com.selnenor.app.ui.trade.strategy.list.StrategyActiveFragment;
import com.selnenor.app.ui.trade.strategy.list.StrategyListActivityNew;
import com.selnenor.app.ui.trade.strategy.list.StrategyListFragment;
import com.selnenor.app.ui.trade.strategy.main.SmartPickFragment;
import com.selnenor.app.ui.trade.strategy.main.StrategyMarketplaceFragment;
import com.selnenor.app.ui.trade.strategy.main.StrategySearchActivity;
import com.selnenor.app.ui.trade.strategy.main.StrategyTradingMainActivity;
import com.selnenor.app.ui.trade.strategy.profile.StrategyProfileActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.selnenor.view.kline.AbstractKLineData;

import java.util.Arrays;
import java.util.List;

import strategy.StrategyGridHistoryFragment;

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
        leadSharesGridBot(run);
        // 2 % up at 5x: +10 %
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        // the AI bots' pick opens its create dialog from the card's Create
        RecyclerView picks = run.fragment(SmartPickFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(picks, run.app.getString(R.string.bot_create));
        run.clickInRow(picks, run.app.getString(R.string.bot_create), R.id.createBtn);
        run.waitFor("the create dialog", () -> run.dialog() instanceof StrategyCreateDialog);
        run.dialog().onBackPressed();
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
        run.back();

        // copied from its profile with the typed investment
        run.exchange.credit("bots@example.com", "contract", "USDT", "1000");
        run.await(StrategyTradingMainActivity.class);
        run.clickRow(list, "GridKing");
        run.await(StrategyProfileActivity.class);
        run.waitFor("profile", () -> AppRun.textOf(run.view(R.id.lviBotROI)).contains("+10.00%"));
        run.click(R.id.confirmBtn);
        run.awaitRow(copied(run, "300"), "56,259.0 - 68,761.0");
    }

    @Test
    public void botSearchPulledDownWithAnEmptyBoxStopsRefreshing() {
        AppRun run = AppRun.registered("seeker@example.com", "Abcdefg1!");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.clickText(run.app.getString(R.string.bot_marketplace));
        run.click(R.id.ivSearch);
        run.await(StrategySearchActivity.class);
        SmartRefreshLayout refresh = run.view(R.id.refreshLayout);
        CopyJobsTest.pull(run, run.view(R.id.recyclerView));
        run.waitFor("the refresh closed", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void futuresGridBotRunsWithTheTypedRangeEarnsFromThePriceAndStopsBackToTheWallet() {
        AppRun run = AppRun.registered("grid@example.com", "Abcdefg1!");
        // and an ETHUSDT grid bot of 100 that it runs on the website
        run.exchange.credit("grid@example.com", "contract", "USDT", "100");
        run.exchange.sharesGridBot("grid@example.com", "Grid", "ETHUSDT", "LONG", "5", "100");
        View page = longGridPage(run, "grid@example.com");
        // a lowest price under 10 % of the last is refused, with the limits
        field(run, page, R.id.inputLowestPrice, "5000");
        field(run, page, R.id.inputHighestPrice, "65000");
        field(run, page, R.id.inputGrids, "10");
        field(run, page, R.id.inputInvestment, "500");
        run.click(R.id.btnCreate);
        run.awaitToast(run.app.getString(R.string.bot_lowest_price_limit, "10%", "999,999"));
        field(run, page, R.id.inputLowestPrice, "60000");
        run.pass(600);
        RecyclerView bots = create(run);
        run.awaitRow(bots, "60,000.0 - 65,000.0");
        // the running bots have no filters above them
        assertFalse(run.fragment(StrategyActiveFragment.class).getView().findViewById(R.id.layoutFilter).isShown());
        // its orders on the lines: 6 buys below 62,510 and 5 sells above, each of 500 x 10 over 10 grids at 62,510
        run.clickInRow(bots, "BTCUSDT", R.id.btnDetail);
        run.await(StrategyDetailActivityNew.class);
        run.waitFor("the bot's detail", () -> !run.text(R.id.tvSymbolName).isEmpty());
        run.clickText(run.app.getString(R.string.bot_spotdca_pending_order));
        run.waitFor("its orders", () -> run.text(R.id.buyNumTv).endsWith(": 6") && run.text(R.id.sellNumTv).endsWith(": 5"));
        assertEquals("0.00799872 BTC", run.text(R.id.amountPerGridTv));
        run.back();
        // 10x long from 62,510: 2 % up earns 20 % of the 500 invested
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.awaitRow(bots, "100.0000(20.00%)");

        run.clickInRow(bots, "BTCUSDT", R.id.btnStop);
        run.click(run.dialog().findViewById(R.id.btn_right));
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.pass(600);
        run.clickInRow(bots, "ETHUSDT", R.id.btnStop);
        run.click(run.dialog().findViewById(R.id.btn_right));
        run.clickText(run.app.getString(R.string.meme_history));
        RecyclerView history = run.fragment(StrategyListFragment.class).getView().findViewById(R.id.recycleView);
        run.awaitRow(history, "100.0000");
        // the history's filters head its rows: a finger opens the bot kinds (awaitRow laid the list out at the
        // column's top; a layout pass puts it back under them)
        history.requestLayout();
        View historyPage = run.fragment(StrategyListFragment.class).getView();
        SelectPopMenuSingleView kinds = historyPage.findViewById(R.id.tvBotsFilter);
        run.click(kinds.titleView);
        run.waitFor("the five bot kinds", () -> ((ListView) historyPage.findViewById(R.id.list_view)).getCount() == 5);
        assertTrue("the filters under the rows", MarketJobsTest.above(kinds, history));
        // the futures grid's coin filter offers the account's two coins; ETHUSDT shows its bot alone
        ListView pop = historyPage.findViewById(R.id.list_view);
        pop.performItemClick(null, 0, 0);
        run.click(((SelectPopMenuSingleView) historyPage.findViewById(R.id.tvCurrencyFilter)).titleView);
        run.waitFor("all and the two coins", () -> pop.getCount() == 3);
        for (int i = 0; i < pop.getCount(); i++) {
            if (((SelectItem) pop.getItemAtPosition(i)).extraStr.equals("ETHUSDT")) {
                pop.performItemClick(null, i, i);
            }
        }
        run.waitFor("the ETHUSDT bot alone", () -> run.rows(history).contains("ETHUSDT") && !run.rows(history).contains("BTC"));
        run.back();
        page = createPage(run, R.string.bot_futures_grid, FuturesGridCreateFragment.class);
        // the 1,000 with the BTC bot's 100 profit, and the ETH bot's 100 back
        run.awaitText("1200.0 USDT");
    }

    @Test
    public void futuresGridFillsTheLinesTheMarketCrossesAndItsHistoryShowsTheirProfit() {
        AppRun run = AppRun.registered("lines@example.com", "Abcdefg1!");
        View page = longGridPage(run, "lines@example.com");
        field(run, page, R.id.inputLowestPrice, "61000");
        field(run, page, R.id.inputHighestPrice, "64000");
        field(run, page, R.id.inputGrids, "6");
        field(run, page, R.id.inputInvestment, "420");
        RecyclerView bots = create(run);
        run.awaitRow(bots, "61,000.0 - 64,000.0");
        // down from 62,510 its buys fill at 62,500, 62,000 and 61,500; back up, the 61,500 one's sell at 62,000
        run.exchange.movePrice("BTCUSDT", "61420");
        run.exchange.movePrice("BTCUSDT", "62180");
        RecyclerView history = detailTab(run, bots, R.string.orderHistory, StrategyGridHistoryFragment.class);
        // 0.0111982 BTC a line: 500 apart less both fees
        run.awaitRow(history, "4.76931338");
        // its summary: 2 buys and 4 sells open, 5 fills with its first position, 1 pair
        run.waitFor("the history's summary", () -> (run.text(R.id.pendingOrdersTv) + " " + run.text(R.id.transactionTv) + " "
                + run.text(R.id.arbTv)).equals("6 5 1"));
        // the pair: bought at 61,500, sold at 62,000
        run.clickInRow(history, "4.76931338", R.id.moreTv);
        String pair = AppRun.textOf(run.dialog().getWindow().getDecorView());
        assertTrue(pair, pair.contains("61,500.0") && pair.contains("62,000.0") && pair.contains("0.0111982"));
        run.dialog().onBackPressed();
        // and the bot's grid profit
        run.clickText(run.app.getString(R.string.bots_overview));
        run.awaitRow(run.fragment(StrategyDetailOverviewFragment.class).getView().findViewById(R.id.recyclerView), "4.7693 USDT");
        // up to 62,600 the 62,000 buy's sell at 62,500 fills: the history, pulled, shows that pair's profit too (the
        // pull asked for the next page, empty, and kept the list)
        run.exchange.movePrice("BTCUSDT", "62600");
        run.clickText(run.app.getString(R.string.orderHistory));
        SmartRefreshLayout pull = run.fragment(StrategyGridHistoryFragment.class).getView().findViewById(R.id.refreshLayout);
        run.waitFor("the refresh closed", () -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoRefresh());
        run.awaitRow(history, "4.76259446");
    }

    @Test
    public void sharedBotIsCopiedFromTheRecommendationsWithItsRangeAndTheTypedInvestment() {
        AppRun run = AppRun.registered("copier@example.com", "Abcdefg1!");
        leadSharesGridBot(run);
        run.exchange.credit("copier@example.com", "contract", "USDT", "1000");
        createScreen(run, R.string.bot_futures_grid);
        RecyclerView recommended = run.fragment(RecommendListFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(recommended, "GridKing");
        run.clickInRow(recommended, "GridKing", R.id.copyBtn);
        RecyclerView bots = copied(run, "300");
        // the lead's range: 10 % either side of 62,510
        run.awaitRow(bots, "56,259.0 - 68,761.0");
        // and the lead's 5x, which the symbol's risk limits allow
        assertTrue(run.rows(bots), run.rows(bots).contains(run.app.getString(R.string.placeOrderLong) + " 5X"));
    }

    @Test
    public void sharedSpotDcaBotIsCopiedFromTheRecommendationsWithItsOrdersScaledToTheTypedInvestment() {
        AppRun run = AppRun.registered("dcacopy@example.com", "Abcdefg1!");
        // its own spot DCA bot of 300, a first buy of 100 and 4 safety buys of 50, shared for 10 % of its copies' profit
        View page = filled(run, "dcacopy@example.com", "spot", R.string.bot_spotdca_short, SpotDcaCreateFragment.class,
                R.id.labelValueAvailable, R.id.inputPriceStep, "2", R.id.inputOpenOrderAmount, "100",
                R.id.inputSafetyOrderAmount, "50", R.id.inputMaxAdditionsPerCycle, "4");
        run.click(page.findViewById(R.id.layoutLabelProfitShare).findViewById(R.id.tvRightTop));
        run.click(run.dialog().findViewById(R.id.tvPercent10));
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        create(run);
        createScreen(run, R.string.bot_spotdca_short);
        RecyclerView recommended = run.fragment(RecommendListFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(recommended, "10%");
        run.clickInRow(recommended, "10%", R.id.copyBtn);
        // the least: its safety buys, a sixth of its investment, each of the pair's least order value (1 USDT)
        Dialog copy = run.dialog();
        run.waitFor("the least", () -> AppRun.textOf(copy.getWindow().getDecorView()).contains(run.app.getString(R.string.c2c_min) + ": 6.00000000"));
        run.type(copy.findViewById(R.id.layoutInput).findViewById(R.id.editText), "5");
        run.click(copy.findViewById(R.id.btnConfirm));
        run.awaitToast(run.app.getString(R.string.bot_spotdca_error_input_no_less_than, run.app.getString(R.string.bot_investment), "6.0"));
        run.pass(600);
        RecyclerView bots = copied(run, "150");
        // its orders: the lead's halved
        run.awaitRow(detailTab(run, bots, R.string.bot_bot_details, StrategyOverviewFragment.class), "\n25\n");
        assertTrue(run.screenText(), run.screenText().contains(run.app.getString(R.string.bot_investment) + "\n150\n"));
        run.back();
        run.back();
        // 1,000 less the lead's 300 and the copy's 150
        awaitAvailable(run, createPage(run, R.string.bot_spotdca_short, SpotDcaCreateFragment.class), R.id.labelValueAvailable, "550");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void spotGridBotRunsWithTheTypedRangeOnMoneyFromTheSpotWallet() {
        AppRun run = AppRun.registered("spotgrid@example.com", "Abcdefg1!");
        // at 62,500 it buys for its grids above (250 of the 500) 0.004 BTC
        run.exchange.movePrice("sBTCUSDT", "62500");
        filled(run, "spotgrid@example.com", "spot", R.string.bot_spot_grid, StrategyCreateManualSpotGridFragment.class,
                R.id.availableValueTv, R.id.inputLowPrice, "60000", R.id.inputHighPrice, "65000", R.id.inputGrids, "10",
                R.id.inputInvestment, "500");
        // the day closes on the 1,000 credited: today's spot PnL counts from there
        run.exchange.dayPasses();
        run.click(R.id.btnCreate);
        // ticked, "Do Not Remind Again" turns the confirm off: the futures grid bot below is created without it
        run.click(run.dialog().findViewById(R.id.llCheckbox));
        RecyclerView bots = confirmed(run);
        run.awaitRow(bots, "65,000");
        assertTrue(run.rows(bots), run.rows(bots).contains("60,000"));
        // its detail: its range, and its orders on the lines, 5 buys below 62,500 and 5 sells above
        run.awaitRow(detailTab(run, bots, R.string.bot_bot_details, StrategyOverviewFragment.class), "60,000-65,000 USDT");
        run.clickText(run.app.getString(R.string.bot_spotdca_pending_order));
        run.waitFor("its orders", () -> run.text(R.id.buyNumTv).endsWith(": 5") && run.text(R.id.sellNumTv).endsWith(": 5"));
        run.back();
        run.back();
        View page = createPage(run, R.string.bot_spot_grid, StrategyCreateManualSpotGridFragment.class);
        awaitAvailable(run, page, R.id.availableValueTv, "500");
        // the pair picker lists the spot pairs: a grid of 100 on ETH/USDT beside it
        run.click(R.id.symbolTv);
        RecyclerView pairs = run.dialog().findViewById(R.id.recyclerView);
        assertTrue("the sort heads head the pairs", MarketJobsTest.above(run.dialog().findViewById(R.id.slideMarketTitleLayout), pairs));
        assertFalse(run.rows(pairs), run.rows(pairs).contains("Perp"));
        // ETH/USDT at its last price
        run.clickRow(pairs, "3,118.50");
        run.waitFor("its settings", () -> run.fragment(StrategyCreateManualSpotGridFragment.class).getPlaceOrderConfig().symbol.equals("sETHUSDT"));
        field(run, page, R.id.inputLowPrice, "3000");
        field(run, page, R.id.inputHighPrice, "3300");
        field(run, page, R.id.inputGrids, "10");
        field(run, page, R.id.inputInvestment, "100");
        run.click(R.id.btnCreate);
        bots = landed(run);
        run.awaitRow(bots, "ETH");
        // stopped with no move: its 100 back in the spot wallet
        run.pass(600);
        run.clickInRow(bots, "ETH", R.id.btnStop);
        run.click(run.dialog().findViewById(R.id.btn_right));
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        // and a futures grid bot of 400 beside it: both bots' money counts on the bots home and in the wallet
        filled(run, "spotgrid@example.com", "contract", R.string.bot_futures_grid, FuturesGridCreateFragment.class,
                R.id.availableValueTv, R.id.inputLowestPrice, "60000", R.id.inputHighestPrice, "65000", R.id.inputGrids, "10",
                R.id.inputInvestment, "400");
        run.click(R.id.btnCreate);
        assertNull("a confirm", run.find(R.id.llCheckbox));
        bots = landed(run);
        run.awaitRow(bots, "60,000.00 - 65,000.00");
        // the spot grid's 0.004 BTC, 2 % up, earn 5: the list shows it when it shows again
        run.exchange.movePrice("sBTCUSDT", "63750");
        run.clickInRow(bots, "BTC", R.id.btnDetail);
        run.await(StrategyDetailActivityNew.class);
        run.back();
        run.awaitRow(bots, "5.0000 (1.00%)");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.waitFor("the bots' assets", () -> run.text(R.id.totalInvestmentTv).equals("900.0000"));
        assertTrue("the bots' assets head the page", MarketJobsTest.above(run.view(R.id.totalInvestmentTv), run.view(R.id.tabMarketplace)));
        while (!(run.current() instanceof MainTabActivity)) {
            run.back();
        }
        run.tab(4);
        run.awaitText("2,000.00");
        // the spot wallet's records of the bots' transfers: 1,000 less 500 and 100, and the 100 back; no PnL of them
        run.clickText("Spot Account");
        run.awaitText("Spot pnl today pnl:\n$0.00");
        run.link("app://asset_funds");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, run.app.getString(R.string.bot_transfer_bots));
        run.waitFor("the bots' transfers", () -> run.screenText().contains("+100.00000000\nAccount Balance 500.00000000")
                && run.screenText().contains("-100.00000000\nAccount Balance 400.00000000") && run.screenText().contains("-500.00000000\nAccount Balance 500.00000000"));
    }

    @Test
    public void spotGridTpSlShowsTheLastPriceOfItsPairAsTheMarketMoves() {
        AppRun run = AppRun.registered("gridtpsl@example.com", "Abcdefg1!");
        createPage(run, R.string.bot_spot_grid, StrategyCreateManualSpotGridFragment.class);
        run.waitFor("settings", () -> run.fragment(StrategyCreateManualSpotGridFragment.class).getPlaceOrderConfig() != null);
        // ETH/USDT, which the tickers carry after BTC/USDT
        run.click(R.id.symbolTv);
        run.clickRow(run.dialog().findViewById(R.id.recyclerView), "3,118.50");
        run.waitFor("its settings", () -> run.fragment(StrategyCreateManualSpotGridFragment.class).getPlaceOrderConfig().symbol.equals("sETHUSDT"));
        run.click(R.id.tvTPSLValue);
        View lastPrice = run.dialog().findViewById(R.id.labelValueLastPrice);
        run.exchange.movePrice("sETHUSDT", "3240.5");
        run.waitFor("ETH's new price", () -> AppRun.textOf(lastPrice).contains("3,240.5"));
    }

    @Test
    public void spotDcaBotBuysWithTheTypedOrdersAndTakesTheirTotalFromTheSpotWallet() {
        AppRun run = AppRun.registered("dca@example.com", "Abcdefg1!");
        // at 62,500 the first buy of 100 buys 0.0016 BTC
        run.exchange.movePrice("sBTCUSDT", "62500");
        // a first buy of 100 and 4 safety buys of 50, each 2 % lower, each next one's step and amount 1.2 times the last's
        View page = filled(run, "dca@example.com", "spot", R.string.bot_spotdca_short, SpotDcaCreateFragment.class,
                R.id.labelValueAvailable, R.id.inputPriceStep, "2", R.id.inputOpenOrderAmount, "100",
                R.id.inputSafetyOrderAmount, "50", R.id.inputMaxAdditionsPerCycle, "4");
        run.click(page.findViewById(R.id.layoutLabelSafetyOrderDetails).findViewById(R.id.tvRightTop));
        Dialog multipliers = run.dialog();
        run.type(multipliers.findViewById(R.id.inputPriceStepMultiplier).findViewById(R.id.editText), "1.2");
        run.type(multipliers.findViewById(R.id.inputAmountMultiplier).findViewById(R.id.editText), "1.2");
        run.click(multipliers.findViewById(R.id.btnConfirm));
        // a 10 % stop loss: the chart's preview draws its line 10 % under the 62,500 start
        run.click(page.findViewById(R.id.layoutLabelStopLoss).findViewById(R.id.tvRightTop));
        run.type(run.dialog().findViewById(R.id.inputStopLoss).findViewById(R.id.editText), "10");
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        String stopLoss = run.app.getString(R.string.bot_stop_loss_order);
        run.waitFor("the stop-loss line", () -> previewLine(run, stopLoss) != null);
        assertEquals("56250.00", previewLine(run, stopLoss));
        // the confirm reads the total it sends: 100 and 50 + 60 + 72 + 86.4
        run.click(R.id.btnCreate);
        String confirm = AppRun.textOf(run.dialog().getWindow().getDecorView());
        assertTrue(confirm, confirm.contains(run.app.getString(R.string.copy_investment) + "\n368.4000\n"));
        RecyclerView bots = confirmed(run);
        run.awaitRow(bots, "2.00%");
        // its current cycle's details: the first buy filled at the start and the first safety buy waiting 2 % lower
        RecyclerView cycles = detailTab(run, bots, R.string.bot_spotdca_pending_order, SpotDcaPendingFragment.class);
        run.awaitRow(cycles, "62,500");
        View details = cycles.getChildAt(0).findViewById(R.id.labelValueAction).findViewById(R.id.tvRightTop);
        run.waitFor("the cycle's details", details::isShown);
        run.click(details);
        RecyclerView orders = run.await(SpotDCACycleListDetailActivity.class).findViewById(R.id.recyclerView);
        run.awaitRow(orders, "0.0016 BTC");
        String rows = run.rows(orders);
        assertTrue(rows, rows.contains(run.app.getString(R.string.bot_spotdca_initial_order)) && rows.contains("62,500")
                && rows.contains(run.app.getString(R.string.bot_spotdca_safety_order)) && rows.contains("61,250") && rows.contains("0.00081632 BTC"));
        run.back();
        run.back();
        // past its 1.5 % take-profit the cycle sells there and the next one buys at 63,500
        run.exchange.movePrice("sBTCUSDT", "63500");
        cycles = detailTab(run, bots, R.string.bot_spotdca_pending_order, SpotDcaPendingFragment.class);
        run.awaitRow(cycles, "63,437.5");
        assertTrue(run.rows(cycles), run.rows(cycles).contains("64,452.5") && run.rows(cycles).contains("\n1.5\n"));
        // its details: the orders and multipliers it was made with
        run.clickText(run.app.getString(R.string.bot_bot_details));
        RecyclerView made = run.fragment(StrategyOverviewFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(made, "1.2X");
        assertTrue(run.rows(made), run.rows(made).contains("\n100\n") && run.rows(made).contains("\n50\n"));
        run.back();
        run.back();
        // 100 and 50 + 60 + 72 + 86.4
        awaitAvailable(run, createPage(run, R.string.bot_spotdca_short, SpotDcaCreateFragment.class),
                R.id.labelValueAvailable, "631.6");
    }

    @Test
    public void martingaleBotOpensItsFirstOrderFromTheTypedInvestmentAndStepsAndLeadsWithItsProfitShare() {
        AppRun run = AppRun.registered("martin@example.com", "Abcdefg1!");
        View page = filled(run, "martin@example.com", "contract", R.string.bots_futures_dca,
                StrategyCreateManualFuturesDCAFragment.class, R.id.availableValueTv, R.id.inputPriceDecrease, "3",
                R.id.inputMaxAdditions, "4", R.id.inputTpTarget, "1.5", R.id.inputInvestment, "500");
        // shared for 20 % of its copies' profit, picked on its page
        run.click(page.findViewById(R.id.tvShareProfit));
        run.click(run.dialog().findViewById(R.id.tvPercent20));
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        RecyclerView bots = create(run);
        run.awaitRow(bots, "3.0%");
        // the first order has 100 of the 500 (itself and 4 more of the same) at 10x: 2 % up earns 20, 4 % of the 500
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.awaitRow(bots, "20.0000(4.00%)");
        run.back();
        awaitAvailable(run, createPage(run, R.string.bots_futures_dca, StrategyCreateManualFuturesDCAFragment.class),
                R.id.availableValueTv, "500");
        // the lead bots dashboard lists it with its share, and the smart picks (of a bots home opened anew) under the futures DCA
        while (!(run.current() instanceof MainTabActivity)) {
            run.back();
        }
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        RecyclerView picks = run.fragment(SmartPickFragment.class).getView().findViewById(R.id.recyclerView);
        run.awaitRow(picks, "10X");
        assertTrue(run.rows(picks), run.rows(picks).contains(run.app.getString(R.string.bots_futures_dca_martin)));
        run.click(R.id.layoutLeadBotEntrance);
        run.await(StrategyLeadBotDashboardActivity.class);
        RecyclerView leads = run.fragment(LeadBotDashboardFragment.class).getView().findViewById(R.id.recycleView);
        run.awaitRow(leads, "BTCUSDT");
        assertTrue(run.rows(leads), run.rows(leads).contains("20%"));
    }

    @Test
    public void martingaleBotsCycleDetailsShowItsFirstOrderAndItsTakeProfit() {
        AppRun run = AppRun.registered("cycle@example.com", "Abcdefg1!");
        // at 62,500 the first order's 100 at 10x buys 0.016 BTC
        run.exchange.movePrice("BTCUSDT", "62500");
        RecyclerView bots = bot(run, "cycle@example.com", "contract", R.string.bots_futures_dca,
                StrategyCreateManualFuturesDCAFragment.class, R.id.availableValueTv, R.id.inputPriceDecrease, "3",
                R.id.inputMaxAdditions, "4", R.id.inputTpTarget, "1.5", R.id.inputInvestment, "500");
        run.awaitRow(bots, "3.0%");
        RecyclerView cycles = detailTab(run, bots, R.string.bot_spotdca_pending_order, PendingCycleFragment.class);
        // the current cycle takes its profit 1.5 % above its first order's price
        run.awaitRow(cycles, "63,437.5");
        run.click(cycles.getChildAt(0).findViewById(R.id.labelValueAction).findViewById(R.id.tvRightTop));
        RecyclerView list = run.await(FuturesDCACycleDetailActivity.class).findViewById(R.id.recyclerView);
        run.awaitRow(list, "0.016 BTC");
        String orders = run.rows(list);
        assertTrue(orders, orders.contains(run.app.getString(R.string.bot_open_position_order)) && orders.contains("62,500")
                && orders.contains(run.app.getString(R.string.bot_take_profit_order)) && orders.contains("63,437.5"));
        // its share button shares the bot
        run.click(((CommonTopBar) run.view(R.id.topBar)).getRightImageView());
        assertTrue(String.valueOf(run.dialog()), run.dialog() instanceof StrategyShareDialog);
        run.dialog().onBackPressed();
        // the bot's position size is in its coin
        run.back();
        run.clickText(run.app.getString(R.string.tradePositions));
        run.awaitRow(run.fragment(StrategyDetailFragment.class).getView().findViewById(R.id.recyclerView), "0.016 BTC");
    }

    @Test
    public void shortMartingaleBotsLeastInvestmentCountsItsAddsAboveTheEntry() {
        AppRun run = AppRun.registered("short@example.com", "Abcdefg1!");
        View page = filled(run, "short@example.com", "contract", R.string.bots_futures_dca,
                StrategyCreateManualFuturesDCAFragment.class, R.id.availableValueTv);
        RecyclerView tabs = page.findViewById(R.id.tabLayout);
        tabs.scrollToPosition(1);
        run.clickRow(tabs, run.app.getString(R.string.placeOrderShort));
        field(run, page, R.id.inputPriceDecrease, "3");
        field(run, page, R.id.inputMaxAdditions, "10");
        // 0.001 BTC at 62,510 and ten more each 3 % above it (64,385.3), over 90 % of 10x: 706.363 / 9
        String least = AppRun.textOf(page.findViewById(R.id.inputInvestment).findViewById(R.id.tvEmptyHint));
        assertTrue(least, least.contains(run.app.getString(R.string.c2c_min) + ": 78.5\n"));
    }

    @Test
    public void botDetailTakesMoreInvestmentFromTheWalletAndNewTpSl() {
        AppRun run = AppRun.registered("detail@example.com", "Abcdefg1!");
        RecyclerView bots = bot(run, "detail@example.com", "contract", R.string.bot_futures_grid, FuturesGridCreateFragment.class,
                R.id.availableValueTv, R.id.inputLowestPrice, "60000", R.id.inputHighestPrice, "65000", R.id.inputGrids, "10",
                R.id.inputInvestment, "500");
        run.awaitRow(bots, "60,000.0 - 65,000.0");
        RecyclerView rows = detailTab(run, bots, R.string.bot_bot_details, StrategyOverviewFragment.class);
        run.awaitRow(rows, "500 USDT");
        // the overview's amount per grid is in the coin; the history counts the orders on the grid's 11 lines
        run.clickText(run.app.getString(R.string.bots_overview));
        run.awaitRow(run.fragment(StrategyDetailOverviewFragment.class).getView().findViewById(R.id.recyclerView), " BTC");
        run.clickText(run.app.getString(R.string.orderHistory));
        run.waitFor("the history's summary", () -> run.text(R.id.pendingOrdersTv).equals("11"));
        run.clickText(run.app.getString(R.string.bot_bot_details));
        run.clickInRow(rows, run.app.getString(R.string.bot_investment), R.id.ivEdit);
        Dialog add = run.dialog();
        assertTrue(AppRun.textOf(add.getWindow().getDecorView()), AppRun.textOf(add.getWindow().getDecorView()).contains("500"));
        run.type(add.findViewById(R.id.inputInvestment).findViewById(R.id.editText), "200");
        run.click(add.findViewById(R.id.btnConfirm));
        run.awaitRow(rows, "700 USDT");
        // a user's pause while the refresh it made closes (a refresh asked meanwhile is dropped)
        run.pass(1500);
        run.clickInRow(rows, run.app.getString(R.string.tradeTpsl), R.id.ivEdit);
        Dialog tpsl = run.dialog();
        run.type(tpsl.findViewById(R.id.hintsInputTop).findViewById(R.id.editText), "70000");
        run.type(tpsl.findViewById(R.id.hintsInputBottom).findViewById(R.id.editText), "55000");
        run.click(tpsl.findViewById(R.id.btnConfirm));
        run.awaitRow(rows, "70,000 / 55,000");
        // and the running list shows them
        run.back();
        run.await(StrategyListActivityNew.class);
        run.awaitRow(bots, "70000 / 55000");
        // stopped from its detail, which then shows it stopped
        run.clickInRow(bots, "BTC", R.id.btnDetail);
        run.await(StrategyDetailActivityNew.class);
        run.waitFor("the bot's detail", () -> !run.text(R.id.tvSymbolName).isEmpty());
        run.click(R.id.btnStop);
        run.click(run.dialog().findViewById(R.id.btn_right));
        run.waitFor("the bot stopped", () -> run.text(R.id.tvTime).contains(run.app.getString(R.string.bots_stopped)));
        assertFalse(run.find(R.id.btnStop).isShown());
        assertFalse(String.valueOf(run.toast()), String.valueOf(run.toast()).contains("Strategy not found"));
    }

    @Test
    public void leadBotDashboardShowsTheCopiesAndTheProfitTheyShare() {
        AppRun run = AppRun.registered("leader@example.com", "Abcdefg1!");
        run.exchange.credit("leader@example.com", "contract", "USDT", "5000");
        run.exchange.sharesGridBot("leader@example.com", "GridKing", "BTCUSDT", "LONG", "5", "1000");
        run.exchange.signUpOnWeb("copycat@example.com", "Abcdefg1!");
        run.exchange.credit("copycat@example.com", "contract", "USDT", "2000");
        run.exchange.copiesBot("copycat@example.com", "Copycat", "leader@example.com", "5", "1234");
        // 2 % up at 5x: the copy earns 123.4, of which the lead's share is 10 %
        run.exchange.movePrice("BTCUSDT", "63760.2");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.click(R.id.layoutLeadBotEntrance);
        run.await(StrategyLeadBotDashboardActivity.class);
        run.waitFor("pending share", () -> AppRun.textOf(run.view(R.id.labelValueProfitPending)).contains("12.34"));
        RecyclerView bots = run.fragment(LeadBotDashboardFragment.class).getView().findViewById(R.id.recycleView);
        run.awaitRow(bots, "BTCUSDT");
        run.clickInRow(bots, "BTCUSDT", R.id.btnProfitDetail);
        run.await(StrategyLeadBotsProfitDetailActivity.class);
        run.awaitText("Copycat");
        assertTrue(run.screenText(), run.screenText().contains("12.34"));
        // pushed up past its end, the next page (empty) keeps the copier shown a moment later
        SmartRefreshLayout more = run.view(R.id.refreshLayout);
        run.waitFor("the refresh closed", () -> more.getState() == RefreshState.None);
        push(run, run.view(R.id.recyclerView));
        run.pass(1000);
        assertTrue(run.screenText(), run.screenText().contains("Copycat"));
        // stopped from its detail, the history lists it, and its coin filter offers and narrows to its coin
        run.back();
        run.clickInRow(bots, "BTCUSDT", R.id.btnBotDetail);
        run.await(StrategyDetailActivityNew.class);
        run.waitFor("the bot's detail", () -> !run.text(R.id.tvSymbolName).isEmpty());
        run.click(R.id.btnStop);
        run.click(run.dialog().findViewById(R.id.btn_right));
        run.waitFor("the bot stopped", () -> run.text(R.id.tvTime).contains(run.app.getString(R.string.bots_stopped)));
        run.back();
        run.back();
        run.click(R.id.layoutLeadBotEntrance);
        View history = run.await(StrategyLeadBotDashboardActivity.class).getFragments().get(1).getView();
        run.clickText(run.app.getString(R.string.orderHistory));
        SelectPopMenuSingleView coins = history.findViewById(R.id.tvCurrencyFilter);
        run.waitFor("all and its coin", () -> coins.dataList.size() == 2);
        run.click(coins.titleView);
        ListView pop = history.findViewById(R.id.list_view);
        assertEquals("BTCUSDT", ((SelectItem) pop.getItemAtPosition(1)).extraStr);
        pop.performItemClick(null, 1, 1);
        run.awaitRow(history.findViewById(R.id.recycleView), "BTCUSDT");
    }

    @Test
    public void futuresGridCreatedWithAProfitShareLeadsOnTheLeadBotsDashboard() {
        AppRun run = AppRun.registered("sharer@example.com", "Abcdefg1!");
        // shared for 20 % of its copies' profit, picked on its page: the confirm reads the share, the dashboard lists it
        View page = filled(run, "sharer@example.com", "contract", R.string.bot_futures_grid, FuturesGridCreateFragment.class,
                R.id.availableValueTv, R.id.inputLowestPrice, "60000", R.id.inputHighestPrice, "65000", R.id.inputGrids, "10",
                R.id.inputInvestment, "500");
        run.click(page.findViewById(R.id.layoutLabelProfitShare));
        run.click(run.dialog().findViewById(R.id.tvPercent20));
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        run.click(R.id.btnCreate);
        String confirm = AppRun.textOf(run.dialog().getWindow().getDecorView());
        assertTrue(confirm, confirm.contains("20%"));
        confirmed(run);
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.click(R.id.layoutLeadBotEntrance);
        run.await(StrategyLeadBotDashboardActivity.class);
        RecyclerView bots = run.fragment(LeadBotDashboardFragment.class).getView().findViewById(R.id.recycleView);
        run.awaitRow(bots, "BTCUSDT");
        assertTrue(run.rows(bots), run.rows(bots).contains("20%"));
    }

    @Test
    public void fundingArbitrageBotIsMadeFromItsCoinsRatesWithTheTypedInvestment() {
        AppRun run = arbitrageList("arb@example.com");
        arbitragePage(run, "1,000");
        run.type(run.view(R.id.layoutInvestInput).findViewById(R.id.editText), "500");
        run.click(R.id.btnCreate);
        // keeps asking to confirm (ticked, the box would turn that off for every bot)
        run.click(run.dialog().findViewById(R.id.llCheckbox));
        RecyclerView bots = confirmed(run);
        run.awaitRow(bots, "500");
        run.clickInRow(bots, "500", R.id.btnDetail);
        run.await(StrategyDetailActivityNew.class);
        // the perpetual's 62,510 over the coin's 62,480
        run.awaitText("30.00");
        run.back();
        run.back();
        arbitragePage(run, "500");
    }

    @Test
    public void fundingArbitrageSplitsTheTypedInvestmentByTheLeverageChosenAfterIt() {
        AppRun run = arbitrageList("arblev@example.com");
        arbitragePage(run, "1,000");
        run.type(run.view(R.id.layoutInvestInput).findViewById(R.id.editText), "500");
        // at 10x: 10 / 11 of it to the spot leg
        assertEquals("454.5455 USDT", run.text(R.id.tvEstSpotAmount));
        run.click(R.id.tvFuturesLeverage);
        run.type(run.dialog().findViewById(R.id.edit_contract_leverage), "5");
        run.click(run.dialog().findViewById(R.id.confirmBtn));
        // at 5x: 5 / 6 of it
        assertEquals("416.6667 USDT", run.text(R.id.tvEstSpotAmount));
        assertEquals("83.3333 USDT", run.text(R.id.tvEstFuturesAmount));
    }

    /** A new user with 1,000 USDT on the funding arbitrage's list of coins, past its guide. */
    private static AppRun arbitrageList(String email) {
        AppRun run = AppRun.registered(email, "Abcdefg1!");
        run.exchange.credit(email, "spot", "USDT", "1000");
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.clickRow(run.view(R.id.recyclerStrategyCreateEntrance), run.app.getString(R.string.bots_funding_arbitrage));
        run.await(ArbitrageListActivity.class);
        // the guide, the first time: its three steps
        for (int step = 0; step < 3; step++) {
            run.click(R.id.btnOk);
            run.pass(600);
        }
        return run;
    }

    /** The create page of BTC's funding arbitrage, from the list of coins with their rates, with the money available. */
    private static void arbitragePage(AppRun run, String available) {
        RecyclerView coins = run.await(ArbitrageListActivity.class).findViewById(R.id.recyclerView);
        // 0.01 % each 8 hours: 10.95 % a year
        run.awaitRow(coins, "10.95%");
        // a user's pause: the button takes one tap each 500 ms
        run.pass(600);
        run.clickInRow(coins, "BTC " + run.app.getString(R.string.bots_funding_arbitrage), R.id.btnCreate);
        run.await(ArbitrageStrategyCreateActivity.class);
        run.waitFor("available " + available, () -> run.text(R.id.tvAvailableAmount).contains(available));
    }

    /**
     * With 1,000 USDT in the wallet of the kind ("spot", "contract"), opens a bot's create page, types its
     * fields (id, text, ...), creates the bot and returns the list of running bots it lands on.
     */
    private static RecyclerView bot(AppRun run, String email, String kind, int name, Class<? extends Fragment> type,
            int available, Object... fields) {
        filled(run, email, kind, name, type, available, fields);
        return create(run);
    }

    /** With 1,000 USDT in the wallet of the kind, a bot's create page with its fields (id, text, ...) typed. */
    private static View filled(AppRun run, String email, String kind, int name, Class<? extends Fragment> type,
            int available, Object... fields) {
        run.exchange.credit(email, kind, "USDT", "1000");
        View page = createPage(run, name, type);
        awaitAvailable(run, page, available, "1000");
        // the page waits (a loading dialog) for the symbol's settings, which fill in some fields
        run.waitFor("settings", () -> ((BaseStrategyCreateFragment<?>) run.fragment(type)).getPlaceOrderConfig() != null);
        for (int i = 0; i < fields.length; i += 2) {
            field(run, page, (int) fields[i], (String) fields[i + 1]);
        }
        return page;
    }

    /** With 1,000 USDT in the futures wallet, the manual page of the futures grid's create screen, set to long. */
    private static View longGridPage(AppRun run, String email) {
        run.exchange.credit(email, "contract", "USDT", "1000");
        View page = createPage(run, R.string.bot_futures_grid, FuturesGridCreateFragment.class);
        run.awaitText("1000.0 USDT");
        RecyclerView tabs = page.findViewById(R.id.tabLayout);
        tabs.scrollToPosition(1);
        run.clickRow(tabs, run.app.getString(R.string.placeOrderLong));
        return page;
    }

    /** The list on a tab (its name, its page) of the running BTC bot's detail screen. */
    private static RecyclerView detailTab(AppRun run, RecyclerView bots, int tab, Class<? extends Fragment> page) {
        // a user's tap comes later than the last one on the row (it drops a tap within 500 ms of the last)
        run.pass(500);
        run.clickInRow(bots, "BTC", R.id.btnDetail);
        run.await(StrategyDetailActivityNew.class);
        run.waitFor("the bot's detail", () -> !run.text(R.id.tvSymbolName).isEmpty());
        run.clickText(run.app.getString(tab));
        return run.fragment(page).getView().findViewById(R.id.recyclerView);
    }

    /** Creates the bot the page holds, confirmed, and returns the list of running bots it lands on. */
    private static RecyclerView create(AppRun run) {
        run.click(R.id.btnCreate);
        return confirmed(run);
    }

    /** Confirms the bot in the dialog and returns the list of running bots it lands on. */
    private static RecyclerView confirmed(AppRun run) {
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        return landed(run);
    }

    /** The list of running bots that a created bot lands on. */
    private static RecyclerView landed(AppRun run) {
        run.await(StrategyListActivityNew.class);
        return run.fragment(StrategyActiveFragment.class).getView().findViewById(R.id.recycleView);
    }

    /** Copies the shared bot in the copy dialog with the investment, confirmed, and returns the list of running bots it lands on. */
    private static RecyclerView copied(AppRun run, String investment) {
        run.type(run.dialog().findViewById(R.id.layoutInput).findViewById(R.id.editText), investment);
        run.click(run.dialog().findViewById(R.id.btnConfirm));
        return confirmed(run);
    }

    private static void awaitAvailable(AppRun run, View page, int id, String amount) {
        run.waitFor("available " + amount, () -> AppRun.textOf(page.findViewById(id)).replace(",", "").contains(amount));
    }

    /** GridKing, on the website, runs a 5x long BTCUSDT grid bot of 1,000 USDT and shares it for copying. */
    private static void leadSharesGridBot(AppRun run) {
        run.exchange.signUpOnWeb("lead@example.com", "Abcdefg1!");
        run.exchange.credit("lead@example.com", "contract", "USDT", "5000");
        run.exchange.sharesGridBot("lead@example.com", "GridKing", "BTCUSDT", "LONG", "5", "1000");
    }

    /** A bot's create screen, opened from its entrance on the bots home. */
    private static void createScreen(AppRun run, int name) {
        run.link("app://strategy.main");
        run.await(StrategyTradingMainActivity.class);
        run.clickRow(run.view(R.id.recyclerStrategyCreateEntrance), run.app.getString(name));
        run.await(StrategyCreateCommonActivity.class);
    }

    /** The manual page of a bot's create screen. */
    private static View createPage(AppRun run, int name, Class<? extends Fragment> type) {
        createScreen(run, name);
        run.click(R.id.tvManual);
        return run.fragment(type).getView();
    }

    /** The price of the line of that name that the create screen's chart draws in its preview (null: none). */
    private static String previewLine(AppRun run, String name) {
        AbstractKLineData chart = (AbstractKLineData) ((TradeKLineView) run.view(R.id.smallKlineView)).chartView.getAdapter();
        for (List<StrategyOrder> side : Arrays.asList(chart.getStrategyBuyOrders(), chart.getStrategySellOrders())) {
            for (StrategyOrder line : side == null ? List.<StrategyOrder>of() : side) {
                if (name.equals(line.text)) {
                    return line.priceStr;
                }
            }
        }
        return null;
    }

    /** Pushes a page up from its bottom by a finger, as a user asks for more rows at its end. */
    private static void push(AppRun run, View page) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 21; i++) {
            float y = Math.max(at[1] + page.getHeight() - 5 - 30 * i, 1);
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        run.settle();
    }

    private static void field(AppRun run, View page, int id, String text) {
        run.type(page.findViewById(id).findViewById(R.id.editText), text);
    }
}
