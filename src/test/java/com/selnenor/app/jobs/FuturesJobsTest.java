package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.date.DateUtils;
import app.wallet.popup.SelectItem;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.selnenor.app.R;
import com.selnenor.app.ui.calculator.CalculatorActivity;
import com.selnenor.app.ui.calculator.CalculatorEntryPriceView;
import com.selnenor.app.ui.calculator.CalculatorPNLView;
import com.selnenor.app.ui.calculator.CalculatorTargetPriceView;
import com.selnenor.app.ui.init.AccountGuideActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.selector.view.ContractListView;
import com.selnenor.app.ui.main.tabcontract.guide.FuturesGuideDialog;
import com.selnenor.app.ui.main.tabcontract.pnl.NewContractPNLView;
import com.selnenor.app.ui.main.tabcontract.trade.ContractPNLActivity;
import com.selnenor.app.ui.trade.contract.ContractModifyMarginActivity;
import com.selnenor.app.ui.trade.contract.ContractOrderDetailActivity;
import com.selnenor.app.ui.trade.contract.setting.ContractConfirmationActivity;
import com.selnenor.app.ui.trade.contract.setting.ContractPairSettingActivity;
import com.selnenor.app.ui.trade.contract.setting.ContractSettingActivity;
import com.selnenor.app.ui.trade.contract.setting.PairPositionModelActivity;
import com.selnenor.app.ui.trade.contract.tabview.ContractOrderTabView;
import com.selnenor.app.ui.trade.contract.tabview.OrderHistoryTab;
import com.selnenor.app.ui.trade.contract.tpsl.PositionTSListView;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.trade.transfer.TransferSuccessActivityNew;
import com.selnenor.app.ui.web.WebViewActivity;

import exchange.Futures;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The futures jobs from the program's start against the exchange stand-in: a new account with
 * 10,000 USDT in its futures wallet trades BTCUSDT (last price 62,510 in the seed) on tab 2.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesJobsTest {

    @Test
    public void marketLongOpensAPositionAndALimitOrderRestsWithItsTpSl() {
        AppRun run = futures();
        leverage(run, "10");
        run.type(R.id.quantityInputView, "0.1");
        tap(run, R.id.longView);

        // entry at the stand-in's price, margin 0.1 x 62,510 / 10
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "62,510.0");
        String position = run.rows(positions);
        assertTrue(position, position.contains("625.1000") && position.contains("0.1") && position.contains("10x"));

        run.click(R.id.tradeTypeLayout);
        run.click(R.id.layoutLimit);
        check(run, R.id.postOnlyBox);
        check(run, R.id.tpslBox);
        run.type(R.id.createTpInputView, "65000");
        run.type(R.id.createSlInputView, "58000");
        limitLong(run, "60000", "0.2");
        openTab(run, "Trade open orders");
        RecyclerView orders = page(run, 1);
        run.awaitRow(orders, "60,000.0");
        String order = run.rows(orders);
        assertTrue(order, order.contains("0/0.2") && order.contains("65,000.0") && order.contains("58,000.0"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void closeAtLimitThenAtMarketMovesThePositionToClosedPositions() {
        AppRun run = futures();
        leverage(run, "10");
        marketLong(run, "0.2");
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "62,510.0");

        closeAtLimit(run, positions, "63510", "0.1");
        openTab(run, "Trade open orders");
        run.awaitRow(page(run, 1), "63,510.0");
        run.exchange.movePrice("BTCUSDT", "63510");
        run.waitFor("the filled close gone from the open orders", () -> run.rows(page(run, 1)).isEmpty());
        openTab(run, "Trade Positions");
        // 0.1 closed 1,000 higher, less the fees of 0.2 bought and 0.1 sold (0.06 %)
        run.awaitRow(positions, "+88.6882");
        // its split: the 1,000 x 0.1 less the fees of its two fills, no funding, and no error
        int toasts = ShadowToast.shownToastCount();
        rowTap(run, positions, R.id.item_pnl_title);
        run.waitFor("its fees", () -> "-11.3118".equals(run.text(R.id.transFeeValueTv)));
        assertEquals("+100.0000 0.0000", run.text(R.id.pnlValueTv) + " " + run.text(R.id.fundingFeeValueTv));
        assertEquals(toasts, ShadowToast.shownToastCount());
        run.dialog().onBackPressed();

        rowTap(run, positions, R.id.btnPosClose);
        run.type(R.id.edit_contract_close_qty, "0.1");
        run.click(R.id.btn_contrat_close_confirm);
        run.waitFor("the position closed", () -> run.rows(positions).isEmpty());
        // the close's summary, once the gif that plays once over it has gone: its PnL over the margin of 0.1 at 10x
        // (29.5757 %, cut to 2 places), and the fees of its three fills
        run.waitFor("the summary's gif gone", () -> run.find(R.id.breakingIv) != null && !run.find(R.id.breakingIv).isShown());
        run.awaitText("+29.57%");
        run.awaitText("184.8776");
        run.awaitText("+15.1224");
        run.click(R.id.closeIv);

        run.click(R.id.img_history);
        openTab(run, "Pnl Close Pos");
        run.awaitRow(page(run, 3), "+184.8776");
        assertFalse("an empty view over the rows", ((View) page(run, 3).getParent().getParent()).findViewById(R.id.emptyLayout).isShown());
        // its fees, and when it closed
        Futures.Book book = Futures.of(run.exchange.state(), run.exchange.state().accountByEmail("futures@example.com"));
        String row = run.rows(page(run, 3));
        assertTrue(row, row.contains("+29.57%") && row.contains("15.1224") && row.contains(DateUtils.formatDate(book.closed.get(0).closeTime, DateUtils.MMddHHmmss)));

        // the last order's detail: its fill, and when it came
        openTab(run, "Trade order history");
        run.click(run.list(run.view(R.id.history_list)).getChildAt(0));
        RecyclerView fills = run.await(ContractOrderDetailActivity.class).findViewById(R.id.recycler_view);
        run.waitFor("its fill", () -> run.list(fills).getChildCount() > 1);
        String fill = AppRun.textOf(fills.getChildAt(1));
        assertTrue(fill, fill.contains(DateUtils.formatDate(book.trades.get(0).time, DateUtils.fullFormate)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void isolatedMarginIsAddedAndRemovedThenReversedAndAllClosed() {
        AppRun run = futures();
        run.click(R.id.leverageModeLayout);
        run.click(R.id.isolatedModeLayout);
        run.click(R.id.switchBtn);
        run.awaitText("Trade Isolated");
        leverage(run, "10");
        marketLong(run, "0.15");
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "937.6500");
        // 0.06 closed from the row, two ticks: the row's actions read its 0.09
        rowTap(run, positions, R.id.btnPosClose);
        run.type(R.id.edit_contract_close_qty, "0.06");
        run.click(R.id.btn_contrat_close_confirm);
        run.awaitRow(positions, "562.5900");
        tick(run, positions, "63,020.0");
        tick(run, positions, "63,470.0");
        rowTap(run, positions, R.id.item_value_title);
        assertEquals("0.09 BTC", run.text(R.id.tv_position_size));
        assertEquals("5,712.3000 USDT", run.text(R.id.tv_position_value));
        run.dialog().onBackPressed();
        // the TP/SL head, left open over two ticks, each brought to it by the ticker beat (each second)
        rowTap(run, positions, R.id.positionTpslLayout);
        for (String price : new String[] {"63520", "63270"}) {
            run.exchange.movePrice("BTCUSDT", price);
            run.pass(1500);
        }
        assertEquals("0.09 BTC", run.text(R.id.sizeTv));
        run.dialog().onBackPressed();

        // the margin of 0.09 at 62,510 and 10x, 562.59, in profit: 100 added, 40 removed
        margin(run, positions, R.id.txt_modify_margin_add, "100");
        run.awaitRow(positions, "662.5900");
        margin(run, positions, R.id.txt_modify_margin_remove, "40");
        run.awaitRow(positions, "622.5900");

        // the reverse, opened before a tick and confirmed after the beat has brought it
        rowTap(run, positions, R.id.ivReversePosition);
        run.exchange.movePrice("BTCUSDT", "63170");
        run.pass(1500);
        run.click(R.id.btnConfirm);
        run.awaitRow(positions, "Place Order Short");
        Futures.Book book = Futures.of(run.exchange.state(), run.exchange.state().accountByEmail("futures@example.com"));
        assertEquals(0, new BigDecimal("-0.09").compareTo(Futures.positions(book, "BTCUSDT").get(0).size));
        run.click(R.id.closeAllPosTv);
        run.clickText(run.app.getString(R.string.btn_confirm));
        run.waitFor("no position", () -> run.rows(positions).isEmpty());
        run.click(R.id.img_history);
        openTab(run, "Pnl Close Pos");
        run.waitFor("the long and the short closed", () -> run.rows(page(run, 3)).split("Place Order").length == 3);
    }

    @Test
    public void positionTpSlIsSetListedEditedAndCanceled() {
        AppRun run = futures();
        RecyclerView positions = longAtMarket(run);

        rowTap(run, positions, R.id.positionTpslLayout);
        run.type(run.view(R.id.tpView).findViewById(R.id.triggerPriceInputView), "65000");
        run.type(run.view(R.id.slView).findViewById(R.id.triggerPriceInputView), "60000");
        run.click(R.id.confirmBtn);
        run.awaitRow(positions, "65000.0/60000.0");

        rowTap(run, positions, R.id.positionTpslLayout);
        RecyclerView list = run.view(R.id.recyclerView);
        run.clickInRow(list, "TP", R.id.editTv);
        run.type(run.view(R.id.tpslView).findViewById(R.id.triggerPriceInputView), "66000");
        // at the market, as it was set: the TP is amended in place
        if (!run.text(R.id.orderTypeTv).equals(run.app.getString(R.string.contractMarketOrder))) {
            run.click(R.id.orderTypeTv);
        }
        run.click(R.id.confirmBtn);
        run.awaitRow(list, "66,000.0");
        // the position's row shows the new TP with the next load, the price unchanged
        run.awaitRow(positions, "66000.0/60000.0");
        run.clickInRow(list, "SL", R.id.cancelTv);
        run.clickText(run.app.getString(R.string.btn_confirm));
        run.waitFor("the stop-loss canceled", () -> !run.rows(list).contains("60,000.0"));
    }

    @Test
    public void trailingStopFollowsThePriceAndClosesThePosition() {
        AppRun run = futures();
        RecyclerView positions = longAtMarket(run);
        rowTap(run, positions, R.id.positionTpslLayout);
        run.type(run.view(R.id.tpView).findViewById(R.id.triggerPriceInputView), "70000");
        run.type(run.view(R.id.slView).findViewById(R.id.triggerPriceInputView), "50000");
        run.click(R.id.confirmBtn);
        run.awaitRow(positions, "70000.0/50000.0");

        // with a TP/SL set, the position's TP/SL list opens on its trailing stop tab, whose Add leads to the input
        rowTap(run, positions, R.id.tvPositionTrailingStop);
        run.clickText(run.app.getString(R.string.trade_trailing_stop));
        ViewGroup pager = run.view(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof PositionTSListView) {
                run.clickText(pager.getChildAt(i), run.app.getString(R.string.tradeAdd));
            }
        }
        run.type(R.id.tsInputView, "500");
        run.type(R.id.sizeInputView, "0.1");
        run.click(run.view(R.id.tsInputView).getRootView().findViewById(R.id.confirmBtn));
        run.awaitText(run.app.getString(R.string.trade_trailing_stop) + "(1)");
        run.click(R.id.closeIv);
        // the stop trails 500 under the highest price: 64,500 after 65,000, so 64,400 closes it
        run.exchange.movePrice("BTCUSDT", "65000");
        run.exchange.movePrice("BTCUSDT", "64600");
        run.pass(1500);
        assertTrue(run.rows(positions).contains("62,510.0"));
        run.exchange.movePrice("BTCUSDT", "64400");
        run.waitFor("the position closed", () -> run.rows(positions).isEmpty());
    }

    @Test
    public void hedgeModeAndLeverageAreKeptAndUsedByTheNextOrder() {
        AppRun run = futures();
        leverage(run, "20");
        settings(run);
        run.click(R.id.pref_position_mode);
        run.click(R.id.hedgeModeLayout);
        run.back();
        run.await(MainTabActivity.class);
        run.waitFor("the hedge mode's open and close tabs", () -> run.find(R.id.two_way_action_select_layout).isShown());

        // a long in hedge mode opens the long side at the 20x kept by the stand-in: 0.1 x 62,510 / 20
        marketLong(run, "0.1");
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "312.5500");
        assertTrue(run.rows(positions).contains("20x"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void openOrdersAreEditedAndCanceledThenShownInHistory() {
        AppRun run = futures();
        run.click(R.id.tradeTypeLayout);
        run.click(R.id.layoutLimit);
        limitLong(run, "60000", "0.2");
        openTab(run, "Trade open orders");
        RecyclerView orders = page(run, 1);
        run.awaitRow(orders, "60,000.0");
        // a limit order's price emptied is refused, and the order keeps its price
        run.clickInRow(orders, "60,000.0", R.id.btn_contract_order_edit);
        run.type(R.id.priceInputView, "");
        run.click(R.id.confirmBtn);
        run.awaitToast(run.app.getString(R.string.Errcode_10002));
        run.awaitRow(orders, "60,000.0");
        run.clickInRow(orders, "60,000.0", R.id.btn_contract_order_edit);
        run.type(R.id.priceInputView, "61000");
        run.click(R.id.confirmBtn);
        run.awaitRow(orders, "61,000.0");
        run.awaitToast(run.app.getString(R.string.trade_order_modify_suc));
        run.clickInRow(orders, "61,000.0", R.id.btn_contract_order_cancel);
        run.clickText(run.app.getString(R.string.btn_confirm));
        run.waitFor("the order canceled", () -> run.rows(orders).isEmpty());
        run.awaitToast(run.app.getString(R.string.orderCancelled));
        // once, though a test ran before this one in the same process (JUnit's order runs closeAtLimit... first)
        run.pass(1000);
        assertEquals(1, run.toasts(run.app.getString(R.string.orderCancelled)));

        limitLong(run, "59000", "0.1");
        run.awaitRow(orders, "59,000.0");
        run.click(R.id.btn_cancel_all);
        run.clickText(run.app.getString(R.string.btn_confirm));
        run.waitFor("no open order", () -> run.rows(orders).isEmpty());

        run.click(R.id.img_history);
        openTab(run, "Trade order history");
        RecyclerView history = run.view(R.id.history_list);
        run.awaitRow(history, "59,000.0");
        run.awaitRow(history, "61,000.0");
        // a COIN-M pair (ETHUSD, found by the pair cell's search) asks the one-way history, which holds none of
        // these orders: the empty view shows and the USDT-M rows go
        OrderHistoryTab tab = historyPair(run, "ETHUSD", "cETHUSD");
        run.waitFor("the empty view", () -> tab.emptyView.isShown() && !run.rows(history).contains("59,000.0"));
    }

    /**
     * Futures on a COIN-M pair: BTCUSD, settled in BTC, its quantity in contracts of 1 USD, so that 300
     * at 62,500 are worth 0.0048 BTC; its PnL in BTC is 300 x (1 / entry - 1 / price).
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void coinMarginedLongFollowsThePriceInBtcClosesAndIsListed() {
        AppRun run = AppRun.registered("futures@example.com", "Abcdefg1!");
        // 0.5 BTC moved from spot into futures on the Transfer page
        run.exchange.credit("futures@example.com", "spot", "BTC", "0.5");
        run.link("app://transfer");
        run.await(TransferActivity.class);
        run.click(R.id.layoutSelectCurrency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "BTC");
        run.waitFor("the spot BTC", () -> run.text(R.id.tvAvailableBalance).equals("0.5 BTC"));
        run.type(R.id.edtInputAmount, "0.5");
        run.click(R.id.btnBottomConfirm);
        run.await(TransferSuccessActivityNew.class);
        run.click(R.id.btn_done);
        run.tab(2);
        run.click(R.id.chooseSymbolLayout);
        run.clickText(run.dialog().findViewById(R.id.tabLayout), run.app.getString(R.string.investmentContract));
        run.clickText(run.dialog().findViewById(R.id.slideMarketTabLayout), "COIN-M");
        // the COIN-M page (its turnover in USD) once slid in; its first row, BTCUSD, reads the BTC in futures as available
        RecyclerView[] pairs = new RecyclerView[1];
        run.waitFor("the COIN-M pairs", () -> {
            for (ContractListView list : MarketJobsTest.all(run.dialog().getWindow().getDecorView(), ContractListView.class)) {
                String text = AppRun.textOf(list);
                pairs[0] = list.isShown() && text.contains("USD") && !text.matches("(?s).*USD[TC].*") ? list.findViewById(R.id.recyclerView) : pairs[0];
            }
            return pairs[0] != null;
        });
        run.click(run.list(pairs[0]).getChildAt(0));
        market(run, "0.50000000 BTC");
        marketLong(run, "300");
        // the margin of 0.0048 BTC at 10x, and the fee of 0.06 % of it
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "0.00048000");
        assertTrue(run.rows(positions).contains("-0.00000288"));
        // 300 x (1 / 62,500 - 1 / 64,000)
        run.exchange.movePrice("BTCUSD", "64000");
        run.awaitRow(positions, "+0.0001125");

        // 100 closed at a limit of the price: its 0.0000375 realised, less the fees of both fills; then 200 at market
        closeAtLimit(run, positions, "64000", "100");
        run.awaitRow(positions, "+0.00003368");
        rowTap(run, positions, R.id.btnPosClose);
        run.click(R.id.txt_contract_close_type_market);
        run.type(R.id.edit_contract_close_qty, "200");
        run.click(R.id.btn_contrat_close_confirm);
        run.waitFor("the position closed", () -> run.rows(positions).isEmpty());
        // 0.5 + 0.0001125 less the fees of 0.0048 and 0.0046875 traded
        run.awaitText("0.50010680 BTC");

        run.click(R.id.img_history);
        openTab(run, "Trade order history");
        historyPair(run, "BTCUSD", "BTCUSD");
        RecyclerView history = run.view(R.id.history_list);
        run.awaitRow(history, "64,000.0/64,000.0");
        String rows = run.rows(history);
        assertTrue(rows, rows.contains("62,500.0/Market") && rows.contains("64,000.0/Market") && rows.contains("200.0/200.0"));
    }

    /** Picks a pair on the order history's pair cell, found by its search. */
    static OrderHistoryTab historyPair(AppRun run, String search, String symbol) {
        OrderHistoryTab tab = (OrderHistoryTab) ((ContractOrderTabView) run.view(R.id.tabview)).pages.get(1);
        run.click(tab.topPopMenu.findViewById(R.id.item1));
        // the two-list pair drop-down shows no clear icon by its search: it would do nothing when tapped
        assertFalse(tab.symbolView.findViewById(R.id.btn_search_clear).isShown());
        run.type(tab.symbolView.findViewById(R.id.et_search), search);
        ListView pairs = tab.symbolView.findViewById(R.id.list_view);
        for (int i = 0; i < pairs.getCount(); i++) {
            if (symbol.equals(((SelectItem) pairs.getItemAtPosition(i)).extraStr)) {
                pairs.performItemClick(null, i, i);
                break;
            }
        }
        return tab;
    }

    @Test
    public void pairSlippageIsKeptAndPlaceOrderConfirmationAsksUntilToldNotTo() {
        AppRun run = futures();
        leverage(run, "10");
        // the pair's slippage (3 % until chosen) is kept by the exchange: the page reads 1.5 % again
        menu(run, R.string.trade_pair_settings);
        run.await(ContractPairSettingActivity.class);
        run.click(R.id.pref_slip);
        run.type(R.id.slipEt, "1.5%");
        run.click(R.id.confirmBtn);
        run.awaitToast("C2c successful");
        run.back();
        menu(run, R.string.trade_pair_settings);
        run.await(ContractPairSettingActivity.class);
        run.awaitText("1.5%");
        // confirmed again as it stands, the kept 1.5 % closes its dialog
        int saved = run.toasts("C2c successful");
        run.click(R.id.pref_slip);
        run.click(R.id.confirmBtn);
        run.waitFor("the dialog closed", () -> run.toasts("C2c successful") == saved + 1 && run.find(R.id.slipEt) == null);
        // the pair's position mode row opens its page
        run.click(R.id.pref_position_mode);
        run.await(PairPositionModelActivity.class);
        run.back();
        run.await(ContractPairSettingActivity.class);
        run.back();
        settings(run);
        run.click(R.id.pref_confirmations);
        run.click(run.await(ContractConfirmationActivity.class).placeOrderPref.getSwitch());
        run.back();
        run.back();
        run.await(MainTabActivity.class);

        // asked once, then not again: 0.2 at 10x
        marketLong(run, "0.1");
        check(run, R.id.showCheckBox);
        run.click(R.id.order_confirm_btn);
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "62,510.0");
        marketLong(run, "0.1");
        run.awaitRow(positions, "1,250.2000");
        // the futures tab read the account's settings without an error
        assertFalse(ShadowToast.showedToast("No such path: contract-biz/cfg/customize/query"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pnlAnalysisSumsTheClosedPositions() {
        AppRun run = closedLongThatWon();

        menu(run, R.string.pnlTitle);
        NewContractPNLView pnl = run.await(ContractPNLActivity.class).pnlView;
        // 0.1 closed 1,000 higher, less the fees of 6,251 bought and 6,351 sold (0.06 %): 92.4388
        run.waitFor("the total PnL", () -> "92.43".equals(pnl.totalPNLValueTv.getText().toString()));
        // its lists: the position, the fees of the 12,602 traded, and no funding
        run.awaitRow(pnl.closedPosView.recyclerView, "+92.4388");
        run.clickText(run.app.getString(R.string.position_trading_fee));
        run.awaitRow(pnl.excFeeView.recyclerView, "7.56");
        run.clickText(run.app.getString(R.string.pnlFundingFee));
        run.waitFor("no funding", () -> pnl.fundingFeeView.emptyLayout.isShown());
        // the coin-margined futures: none closed
        run.click(R.id.layoutSelectCurrency);
        run.click(R.id.coinMTv);
        run.waitFor("no coin-margined PnL", () -> "0.00".equals(pnl.totalPNLValueTv.getText().toString()));
        // the chart's Total ROI pick, below the calendar, turns the chart to the return
        run.click(R.id.totalRoiTv);
        run.waitFor("the ROI chart", () -> !pnl.pnlChartPage.pnlChartView.isShowPNL());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pnlCalendarCountsTheWinningStreakThatFollowsADayWithoutTrades() {
        AppRun run = closedLongThatWon();
        // that winning close on six days of the last week: a week ago, and after a day without
        // trades the five days up to yesterday
        Futures.Book book = Futures.of(run.exchange.state(), run.exchange.state().accountByEmail("futures@example.com"));
        Futures.Closed won = book.closed.remove(0);
        for (int daysAgo : new int[] {7, 5, 4, 3, 2, 1}) {
            Futures.Closed closed = new Gson().fromJson(new Gson().toJson(won), Futures.Closed.class);
            closed.closeTime -= daysAgo * 86_400_000L;
            book.closed.add(closed);
        }

        menu(run, R.string.pnlTitle);
        NewContractPNLView pnl = run.await(ContractPNLActivity.class).pnlView;
        run.click(pnl.pnlCalendarPage.calendarTv);
        // yesterday, the streak's fifth day, shows it
        String streak = run.app.getString(R.string.pnl_profit_days, "5");
        run.waitFor("the five-day streak", () -> pnl.pnlCalendarPage.calendarView.winStreakView != null
                && streak.equals(AppRun.textOf(pnl.pnlCalendarPage.calendarView.winStreakView).trim()));
        // and its five days, not the one before the gap, show the win mark
        assertEquals(5, pnl.pnlCalendarPage.calendarView.dayList.stream().filter(day -> day.isDisplayWin).count());
    }

    @Test
    public void pnlTimePeriodTapWhileLoggedOutKeepsTheScreen() {
        // logged out, the exchange refuses the analysis: the ROI's title, tapped, leaves the screen standing
        AppRun run = AppRun.start();
        run.await(AccountGuideActivity.class);
        run.link("app://contract");
        menu(run, R.string.pnlTitle);
        run.await(ContractPNLActivity.class);
        run.awaitAnswers("the refused analysis");
        run.click(R.id.totalRoiTitleTv);
        run.await(ContractPNLActivity.class);
    }

    @Test
    public void calculatorComputesPnlAndTargetPriceFromTheInput() {
        AppRun run = futures();
        leverage(run, "10");
        menu(run, R.string.placeOrderCalculators);
        CalculatorActivity calculator = run.await(CalculatorActivity.class);

        // a long of 0.1 from 60,000 to 63,000 at 10x: margin 600 plus the fees of both values (0.06 %)
        CalculatorPNLView pnl = (CalculatorPNLView) calculator.pages.get(0);
        run.type(pnl.quantityInput, "0.1");
        run.type(pnl.entryPriceInput, "60000");
        run.type(pnl.exitPriceInput, "63000");
        run.click(pnl.calculateButton);
        assertTrue(pnl.profitText.getText().toString().startsWith("300.00"));
        assertTrue(pnl.marginText.getText().toString().startsWith("607.38"));

        // a 50 % return at 10x is 5 % above the entry
        run.clickText(calculator.tabLayout, run.app.getString(R.string.placeOrderTargetprice));
        CalculatorTargetPriceView target = (CalculatorTargetPriceView) calculator.pages.get(3);
        run.type(target.entryPriceInput, "60000");
        run.type(target.roeInput, "50");
        run.click(target.calculateButton);
        assertTrue(target.targetPriceText.getText().toString(), target.targetPriceText.getText().toString().startsWith("63000.0"));

        // entries of 0.1 and 0.7 add up to a total of 0.8, not a whole number
        run.clickText(calculator.tabLayout, run.app.getString(R.string.placeOrderEntryprice));
        CalculatorEntryPriceView entry = (CalculatorEntryPriceView) calculator.pages.get(1);
        run.type(entry.positions.get(0).epEt, "60000");
        run.type(entry.positions.get(0).qtyEt, "0.1");
        run.type(entry.positions.get(1).epEt, "62000");
        run.type(entry.positions.get(1).qtyEt, "0.7");
        run.click(entry.calculateButton);
        assertEquals("0.80000000", entry.totalQtyView.getText().toString());
    }

    /** At a phone's size: each step's panel lies under the part it lights, within the window, and its Next takes a finger. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void guideFromTheMenuLeadsThroughTheTradeScreenStepByStep() {
        AppRun run = futures();
        menu(run, R.string.bot_spotdca_guide);
        run.waitFor("the video guide", () -> run.dialog() instanceof FuturesGuideDialog);
        run.click(R.id.layoutQuickStart);
        // the overlay draws its dim layer and cutouts though it has no background
        run.waitFor("the overlay", () -> run.find(R.id.rootHoleView) != null);
        assertFalse(run.find(R.id.rootHoleView).willNotDraw());
        for (int next : new int[] {R.id.btnFirstNext, R.id.btnSecondNext, R.id.btnThirdNext, R.id.btnForthNext}) {
            run.pass(600);
            run.click(next);
        }
        run.waitFor("the overlay gone", () -> run.find(R.id.rootHoleView) == null);
    }

    /** On a small phone the video guide sheet scrolls: its last entry, Read more, takes a finger. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void videoGuideScrollsToReadMoreOnASmallPhone() {
        AppRun run = futures();
        menu(run, R.string.bot_spotdca_guide);
        run.waitFor("the video guide", () -> run.dialog() instanceof FuturesGuideDialog);
        run.click(R.id.tvMoreAction);
        run.await(WebViewActivity.class);
    }

    /** A new account with 10,000 USDT in futures, on the futures tab. */
    /** A long of 0.1 BTC at the market, closed 1,000 higher. */
    private static AppRun closedLongThatWon() {
        AppRun run = futures();
        RecyclerView positions = longAtMarket(run);
        run.exchange.movePrice("BTCUSDT", "63510");
        run.click(R.id.closeAllPosTv);
        run.clickText(run.app.getString(R.string.btn_confirm));
        run.waitFor("no position", () -> run.rows(positions).isEmpty());
        return run;
    }

    static AppRun futures() {
        AppRun run = AppRun.registered("futures@example.com", "Abcdefg1!");
        run.exchange.credit("futures@example.com", "contract", "USDT", "10000");
        run.tab(2);
        return run;
    }

    /** Opens a long of 0.1 at the market price (62,510); its page of positions. */
    static RecyclerView longAtMarket(AppRun run) {
        marketLong(run, "0.1");
        RecyclerView positions = page(run, 0);
        run.awaitRow(positions, "62,510.0");
        return positions;
    }

    /** Market orders (the form keeps the type last used), once the form shows the balance. */
    static void market(AppRun run, String available) {
        run.click(R.id.tradeTypeLayout);
        run.click(R.id.layoutMarket);
        run.awaitText(available);
    }

    static void marketLong(AppRun run, String size) {
        run.type(R.id.quantityInputView, size);
        tap(run, R.id.longView);
    }

    static void limitLong(AppRun run, String price, String size) {
        run.type(R.id.limitPriceInputView, price);
        marketLong(run, size);
    }

    /** Opens an entry of the futures menu (the header's more button). */
    static void menu(AppRun run, int entry) {
        run.click(R.id.extendLayout);
        run.clickRow(run.view(R.id.rv_bottom_sheet), run.app.getString(entry));
    }

    static void settings(AppRun run) {
        menu(run, R.string.trade_general_setting);
        run.await(ContractSettingActivity.class);
    }

    /** Opens a page of the order tabs by its title (which adds its count when it has rows). */
    static void openTab(AppRun run, String title) {
        ContractOrderTabView tabs = run.find(R.id.order_position_view);
        tabs = tabs != null ? tabs : run.view(R.id.tabview);
        for (int i = 0; i < tabs.pages.size(); i++) {
            if (tabs.pages.get(i).getTitle().toString().startsWith(title)) {
                ViewGroup strip = (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.contract_order_tab_view)).getChildAt(0);
                run.click(strip.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** BTCUSDT moves to the price (the row's mark price, comma-grouped), a while after the last move. */
    static void tick(AppRun run, RecyclerView positions, String price) {
        run.pass(200);
        run.exchange.movePrice("BTCUSDT", price.replace(",", ""));
        run.awaitRow(positions, price);
    }

    /** Taps a view in the (first) row of a list. */
    static void rowTap(AppRun run, RecyclerView list, int id) {
        run.click(run.list(list).findViewById(id));
    }

    /** Closes part of the (first) position at a limit price, on its close sheet. */
    static void closeAtLimit(AppRun run, RecyclerView positions, String price, String qty) {
        rowTap(run, positions, R.id.btnPosClose);
        expandSheet(run);
        run.click(R.id.txt_contract_close_type_limit);
        run.type(R.id.edit_contract_close_price, price);
        run.type(R.id.edit_contract_close_qty, qty);
        run.click(R.id.btn_contrat_close_confirm);
    }

    /** Drags the bottom sheet in front up to its full height, as a finger does, so that its lower parts show. */
    static void expandSheet(AppRun run) {
        run.waitFor("the sheet", () -> run.dialog() instanceof BottomSheetDialog);
        ((BottomSheetDialog) run.dialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        run.settle();
    }

    /** Adds or removes isolated margin on the position's margin screen. */
    static void margin(AppRun run, RecyclerView positions, int addOrRemove, String amount) {
        rowTap(run, positions, R.id.item_margin_title);
        run.await(ContractModifyMarginActivity.class);
        run.click(addOrRemove);
        run.type(R.id.edit_modify_margin, amount);
        run.click(R.id.btn_modify_margin_confirm);
        run.await(MainTabActivity.class);
    }

    static void leverage(AppRun run, String leverage) {
        run.click(R.id.leverageValueLayout);
        run.type(R.id.oneWayLeverageInputView, leverage);
        run.click(R.id.confirmBtn);
        run.awaitToast("Leverage Modified");
    }

    /** Taps the long or short button of the order form (a while after the last tap: it ignores double taps). */
    static void tap(AppRun run, int side) {
        run.pass(400);
        View button = run.view(side).findViewById(R.id.actionLayout);
        // a finger swipes the page down a little where the button lies under the header that floats at its top
        View page = (View) button.getParent();
        while (!(page instanceof NestedScrollView)) {
            page = (View) page.getParent();
        }
        View floating = ((View) page.getParent().getParent()).findViewById(R.id.floatHeaderView);
        int[] at = new int[2];
        int[] over = new int[2];
        button.getLocationInWindow(at);
        if (floating != null && floating.isShown()) {
            floating.getLocationInWindow(over);
            page.scrollBy(0, Math.min(at[1] - over[1] - floating.getHeight(), 0));
        }
        run.click(button);
    }

    static void check(AppRun run, int box) {
        run.click(run.view(box).findViewById(R.id.img_check));
    }

    /**
     * The list of a page of the order tabs: under the order form positions (0) and open orders (1);
     * in the history open orders (0), order history (1), positions (2) and closed positions (3).
     */
    static RecyclerView page(AppRun run, int index) {
        ContractOrderTabView tabs = run.find(R.id.order_position_view);
        tabs = tabs != null ? tabs : run.view(R.id.tabview);
        return tabs.pages.get(index).getView().findViewById(R.id.recyclerView);
    }
}
