package com.selnenor.app.jobs;

import android.view.View;
import android.widget.TextView;

import app.spot.ui.SpotTradeFragment;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabspot.trade.SpotTradeView;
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
        run.tab(3);
        SpotTradeFragment fragment = run.fragment(SpotTradeFragment.class);
        SpotTradeView view = (SpotTradeView) ((SpotTradeFragment.BasePage) fragment.pages.get(0)).tradeView;
        awaitAvailable(run, view, "10000");
        return view;
    }

    private static void awaitAvailable(AppRun run, View view, String amount) {
        run.waitFor("available " + amount, () -> text(view, R.id.availableTv).startsWith(amount));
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
    private static void buy(AppRun run, View view, String type, String trigger, String price, String quantity) {
        // a moment between orders: the form shows at most one balance change per 300 ms
        run.pass(500);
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

        // the history lists both; the filled one's detail shows its fill and fee
        run.click(view.findViewById(R.id.img_history));
        run.await(SpotHistoryActivity.class);
        run.clickText("Trade order history");
        run.awaitText("Order Canceled");
        run.clickText("Order Filled");
        run.await(SpotOrderDetailActivity.class);
        run.awaitText("62,480.00");
        run.awaitText("0.00001 BTC");
        System.out.println(run.screenText());
    }
}
