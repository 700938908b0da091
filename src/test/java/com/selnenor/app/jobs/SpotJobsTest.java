package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spot.ui.SpotTradeFragment;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.main.tabspot.margin.BorrowView;
import com.selnenor.app.ui.trade.spot.MarginHistoryActivity;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.main.tabspot.trade.SpotTradeView;
import com.selnenor.app.ui.main.tabwallet.tab.SpotMarginWalletTab;
import com.selnenor.app.ui.trade.spot.SpotHistoryActivity;
import com.selnenor.app.ui.trade.spot.SpotOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The spot trading jobs from the program's start against the exchange stand-in: place orders,
 * manage them, margin trading, borrow and repay, fees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SpotJobsTest {

    private static final String EMAIL = "spot.trader@example.com";

    /** Registers, receives 10,000 USDT and opens the spot tab (BTC/USDT); its trade view is returned. */
    private static SpotTradeView spotTab(AppRun run) {
        run.exchange.deposit(EMAIL, "USDT", "10000");
        openSpotTab(run);
        SpotTradeFragment fragment = run.fragment(SpotTradeFragment.class);
        SpotTradeView view = (SpotTradeView) ((SpotTradeFragment.BasePage) fragment.pages.get(0)).tradeView;
        awaitAvailable(run, view, "10000");
        return view;
    }

    /** Opens the spot tab and lets its first-visit guide go: it lies over the whole main screen. */
    private static void openSpotTab(AppRun run) {
        run.tab(3);
        run.click(R.id.okBtn);
    }

    /** Opens the margin tab and its margin account (the order button of an account without one opens it). */
    private static View marginTab(AppRun run) {
        openSpotTab(run);
        run.clickText("Margin text");
        SpotTradeFragment fragment = run.fragment(SpotTradeFragment.class);
        View view = (View) ((SpotTradeFragment.BasePage) fragment.pages.get(1)).tradeView;
        run.click(view.findViewById(R.id.actionButton));
        run.click(R.id.confirmBtn);
        run.waitFor("the margin account", () -> UserManager.getInstance().isSupportSpotMarginTrading());
        run.pass(400);
        return view;
    }

    /**
     * Waits for the form's available balance while BTC and ETH keep trading: the form shows at most
     * one balance change per 300 ms and takes the next one when the market or the orders move.
     */
    private static void awaitAvailable(AppRun run, View view, String amount) {
        long[] tick = {System.currentTimeMillis(), 0};
        run.waitFor("available " + amount, () -> {
            if (System.currentTimeMillis() - tick[0] > 500) {
                tick[0] = System.currentTimeMillis();
                run.exchange.movePrice("sBTCUSDT", "62480");
                run.exchange.movePrice("sETHUSDT", tick[1]++ % 2 == 0 ? "3118.6" : "3118.5");
            }
            return text(view, R.id.availableTv).startsWith(amount);
        });
    }

    /** The shown list of the screen whose rows show the text, once one does. */
    private static RecyclerView listShowing(AppRun run, String text) {
        RecyclerView[] list = {null};
        run.waitFor("a row \"" + text + "\"", () -> (list[0] = listWith(run, run.current().getWindow().getDecorView(), text)) != null);
        return list[0];
    }

    private static RecyclerView listWith(AppRun run, View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && run.rows((RecyclerView) view).contains(text)) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listWith(run, ((ViewGroup) view).getChildAt(i), text);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Picks the entry of the filters' drop-down that shows the text, as a tap on its row does. */
    private static void pick(View pop, String text) {
        ListView list = pop.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.textOf(list.getChildAt(i)).startsWith(text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, i);
            }
        }
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void type(AppRun run, View root, int id, String text) {
        TextView edit = root.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        run.settle();
    }

    /** Buys BTC by quantity with the order type shown in the type picker ("Order Limit", ...). */
    static void buy(AppRun run, View view, String type, String trigger, String price, String quantity) {
        // a moment between changes: the form shows at most one balance change per 300 ms
        run.pass(400);
        run.click(view.findViewById(R.id.tradeTypeLayout));
        run.clickText(type);
        run.click(view.findViewById(R.id.quantityTv));
        if (trigger != null) {
            type(run, view, R.id.triggerPriceEt, trigger);
        }
        if (price != null) {
            type(run, view, R.id.limitPriceEt, price);
        }
        type(run, view, R.id.quantityEt, quantity);
        run.click(view.findViewById(R.id.actionButton));
    }

    @Test
    public void placeLimitMarketAndConditionalOrders() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        SpotTradeView view = spotTab(run);
        // the pair's head leads the tab, above the order form; its floating copy starts gone
        assertTrue(top(view.findViewById(R.id.header_layout)) < top(view.findViewById(R.id.createOrderView)));
        assertFalse(view.findViewById(R.id.spotFloatHeaderView).isShown());

        // a limit buy below the last price (62,480) rests and freezes its 600 USDT
        buy(run, view, "Order Limit", null, "60000", "0.01");
        awaitAvailable(run, view, "9400");
        run.awaitText("60,000.00");
        run.awaitText("/0.010000");

        // a market buy fills at once at 62,480: 1,249.6 USDT for 0.02 BTC less the 0.1 % fee
        buy(run, view, "Order Market", null, null, "0.02");
        awaitAvailable(run, view, "8150.4");
        run.click(view.findViewById(R.id.sellView));
        awaitAvailable(run, view, "0.01998");
        run.click(view.findViewById(R.id.buyView));

        // a stop buy at 65,000 waits for its trigger, its 651 USDT frozen
        buy(run, view, "Trade limit conditional", "65000", "65100", "0.01");
        awaitAvailable(run, view, "7499.4");
        run.awaitText("65,100.00");
    }

    @Test
    public void editCancelAndLookUpOrders() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        SpotTradeView view = spotTab(run);
        buy(run, view, "Order Limit", null, "60000", "0.01");
        awaitAvailable(run, view, "9400");
        run.awaitText("60,000.00");

        // the edit lowers the price: 10 USDT less stays frozen
        run.click(view.findViewById(R.id.btn_spot_order_edit));
        run.type(R.id.priceInput, "59000");
        run.click(R.id.btnConfirm);
        awaitAvailable(run, view, "9410");
        run.awaitText("59,000.00");
        // the cancel frees the rest
        run.click(view.findViewById(R.id.btn_spot_order_cancel));
        run.clickText("Btn confirm");
        awaitAvailable(run, view, "10000");
        buy(run, view, "Order Market", null, null, "0.01");
        awaitAvailable(run, view, "9375.2");
        // each order's notice shows once, though a test ran before this one in the same process
        run.awaitToast("fully filled");
        run.pass(1000);
        assertEquals(1, run.toasts("at 60000.00 submitted"));
        assertEquals(1, run.toasts("cancelled"));
        assertEquals(1, run.toasts("fully filled"));

        // the history lists both; the filled one's detail shows its fill and fee
        run.click(view.findViewById(R.id.img_history));
        run.await(SpotHistoryActivity.class);
        run.clickText("Trade order history");
        RecyclerView orders = listShowing(run, "Order Canceled");
        // the filters' drop-down starts gone; a finger on the status cell opens it over the rows, just under
        // the cell, and the picked status leaves the filled order alone
        View pop = run.view(R.id.pop_view);
        assertFalse(pop.isShown());
        // "Limit" in the type cell leaves the canceled limit order alone; "All" brings the market one back
        run.click(R.id.item2);
        pick(pop, "Order Limit");
        run.waitFor("the limit order alone", () -> !pop.isShown() && !run.rows(orders).contains("\nMarket\n"));
        assertTrue(run.rows(orders).contains("\nLimit\n"));
        run.click(R.id.item2);
        pick(pop, "Pnl All");
        run.waitFor("both orders", () -> !pop.isShown() && run.rows(orders).contains("\nMarket\n"));
        View cell = run.view(R.id.item3);
        run.click(cell);
        assertTrue(pop.isShown());
        assertEquals(top(cell) + cell.getHeight(), top(pop));
        assertTrue(top(orders) >= top(pop));
        pick(pop, "Order Filled");
        run.waitFor("the filled order alone", () -> !pop.isShown() && !run.rows(orders).contains("Order Canceled"));
        run.clickRow(orders, "Order Filled");
        run.await(SpotOrderDetailActivity.class);
        run.awaitText("62,480.00");
        run.awaitText("624.80 USDT");
        // the detail's top bar heads it: its back, by finger, goes back to the history
        run.click(((CommonTopBar) run.view(R.id.topBar)).getLeftImageView());
        run.await(SpotHistoryActivity.class);
    }

    @Test
    public void openMarginBorrowTradeAndRepay() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        View view = marginTab(run);
        // 0.1 BTC moved in from elsewhere; without debt the risk level is 999
        run.exchange.credit(EMAIL, "margin", "BTC", "0.1");
        run.waitFor("risk 999", () -> text(view, R.id.riskNumTv).equals("999.00"));

        run.click(view.findViewById(R.id.borrowRepayTv));
        BorrowRepayActivity borrowRepay = run.await(BorrowRepayActivity.class);
        // 0.1 BTC of collateral lends (0.1 x 0.95 x (5 - 1)) less 1 %; 50 asked for borrows that
        run.awaitText("0.3762 BTC");
        type(run, borrowRepay.borrowView, R.id.amountEt, "50");
        run.click(borrowRepay.borrowView.findViewById(R.id.confirmBtn));
        run.awaitToast("Deposit Success");
        run.pass(400);
        run.clickText("Repay");
        type(run, borrowRepay.repayView, R.id.amountEt, "0.04");
        run.pass(400);
        run.click(borrowRepay.repayView.findViewById(R.id.confirmBtn));
        // 0.3362 BTC owed against 0.4362 held
        run.waitFor("the debt left", () -> text(borrowRepay.repayView, R.id.debtTv).startsWith("0.3362"));
        run.click(((CommonTopBar) borrowRepay.findViewById(R.id.topbar)).getRightImageView());
        run.await(MarginHistoryActivity.class);
        listShowing(run, "0.04000000");
        run.back();
        run.back();

        // a margin market sell of 0.04 BTC that the wallet covers (auto borrow, 0 borrowed)
        run.click(view.findViewById(R.id.sellView));
        run.click(view.findViewById(R.id.tradeTypeLayout));
        run.clickText("Order Market");
        type(run, view, R.id.quantityEt, "0.04");
        run.click(view.findViewById(R.id.actionButton));
        run.waitFor("0.3962 BTC left", () -> text(view, R.id.availableTv).equals("0.3962"));
        // then a limit sell of 0.02 at 71,000 waits in the open orders
        run.pass(400);
        run.click(view.findViewById(R.id.tradeTypeLayout));
        run.clickText("Order Limit");
        type(run, view, R.id.limitPriceEt, "71000");
        type(run, view, R.id.quantityEt, "0.02");
        run.click(view.findViewById(R.id.actionButton));
        run.awaitText("Trade open orders (1)");
        run.awaitToast("Sell order of 0.02 BTC at 71000 submitted");

        // an hour's interest on the 0.3362 BTC owed (0.00025 %), and the filled sell in the history
        run.exchange.hourPasses();
        run.click(view.findViewById(R.id.img_history));
        run.await(MarginHistoryActivity.class);
        run.clickText("Trade order history");
        listShowing(run, "0.040000/0.040000");
        // the pair cell's drop-down lists the margin pairs; "eth" leaves ETH/USDT
        run.click(R.id.item1);
        View pop = run.view(R.id.pop_view);
        String pairs = AppRun.textOf(pop.findViewById(R.id.list_view));
        assertTrue(pairs, pairs.contains("BTC/USDT") && pairs.contains("ETH/USDT"));
        type(run, pop, R.id.et_search, "eth");
        pairs = AppRun.textOf(pop.findViewById(R.id.list_view));
        assertTrue(pairs, pairs.contains("ETH/USDT") && !pairs.contains("BTC/USDT"));
        pick(pop, "ETH/USDT");
        run.clickText("Interest");
        listShowing(run, "0.00000085");
        // the Margin page's funding records: the borrow, then the payback
        FundsJobsTest.accountRecords(run, SpotMarginWalletTab.class, run.app.getString(R.string.margin_repay),
                "-0.04000000\nAccount Balance 0.43620000\nBTC", "+0.37620000\nAccount Balance 0.47620000\nBTC");
    }

    @Test
    public void borrowALentCoinNotHeld() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        View view = marginTab(run);
        run.exchange.credit(EMAIL, "margin", "USDT", "1135");
        run.waitFor("risk 999", () -> text(view, R.id.riskNumTv).equals("999.00"));
        run.click(view.findViewById(R.id.borrowRepayTv));
        BorrowView borrow = run.await(BorrowRepayActivity.class).borrowView;
        run.click(borrow.findViewById(R.id.selectCurrencyLayout));
        run.clickText("ETH");
        // 1,135 USDT of collateral (coefficient 1) lends 1135 x (5 - 1) / 3118.5 = 1.45582812 ETH, less 1 %
        run.waitFor("the most to borrow", () -> text(borrow, R.id.maxBorrowTv).equals("1.44126983 ETH"));
        type(run, borrow, R.id.amountEt, "1.2");
        run.click(borrow.findViewById(R.id.confirmBtn));
        run.awaitToast("Deposit Success");
        run.waitFor("1.2 ETH held", () -> text(borrow, R.id.balanceTv).equals("1.2 ETH"));
        // the wallet's Margin page totals what the account holds, 1,135 USDT and 1.2 ETH at 3,118.5; its net equity
        // and debt beside it
        run.link("app://account");
        run.await(MainTabActivity.class);
        run.clickText(run.app.getString(R.string.margin_account_text));
        run.waitFor("the total held", () -> FundsJobsTest.marginTotal(run).equals("4,877.20"));
        String head = AppRun.textOf(FundsJobsTest.marginPage(run).binding.headCardView);
        assertTrue(head, head.contains("1,135.00") && head.contains("3,742.20"));
    }

    @Test
    public void feeRatesAndThePtDiscountSwitch() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        SpotTradeView view = spotTab(run);
        run.click(view.findViewById(R.id.renraViaLayout));
        run.awaitText("0.1000%");
        run.click(R.id.psRenraVia);
        // kept by the exchange: the banner that offers it goes, and a market buy pays 20 % less
        run.waitFor("the discount on", () -> !view.findViewById(R.id.renraViaLayout).isShown());
        run.dialog().onBackPressed();
        buy(run, view, "Order Market", null, null, "0.01");
        awaitAvailable(run, view, "9375.2");
        run.click(view.findViewById(R.id.sellView));
        awaitAvailable(run, view, "0.009992");
    }

    @Test
    public void sellingMoreThanHeldOffersTheBaseCoinsDeposit() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        SpotTradeView view = spotTab(run);
        buy(run, view, "Order Market", null, null, "0.01");
        run.click(view.findViewById(R.id.sellView));
        awaitAvailable(run, view, "0.0099");
        // a market sell of 1 BTC, more than held: the notice offers a BTC deposit, not USDT
        buy(run, view, "Order Market", null, null, "1");
        run.awaitText("Spot Deposite Notice: BTC");
    }
}
