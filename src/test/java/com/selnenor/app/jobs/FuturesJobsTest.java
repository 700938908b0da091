package com.selnenor.app.jobs;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        run.type(R.id.limitPriceInputView, "60000");
        run.type(R.id.quantityInputView, "0.2");
        check(run, R.id.postOnlyBox);
        check(run, R.id.tpslBox);
        run.type(R.id.createTpInputView, "65000");
        run.type(R.id.createSlInputView, "58000");
        tap(run, R.id.longView);
        run.clickText("Trade open orders");
        RecyclerView orders = page(run, 1);
        run.awaitRow(orders, "60,000.0");
        String order = run.rows(orders);
        assertTrue(order, order.contains("0/0.2") && order.contains("65,000.0") && order.contains("58,000.0"));
    }

    /** A new account with 10,000 USDT in futures, on the futures tab. */
    static AppRun futures() {
        AppRun run = AppRun.registered("futures@example.com", "Abcdefg1!");
        run.exchange.credit("futures@example.com", "contract", "USDT", "10000");
        run.tab(2);
        return run;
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
        run.click(run.view(side).findViewById(R.id.actionLayout));
    }

    static void check(AppRun run, int box) {
        run.click(run.view(box).findViewById(R.id.img_check));
    }

    /** The list of the positions (0) or open orders (1) page under the order form. */
    static RecyclerView page(AppRun run, int index) {
        ViewGroup pager = run.view(R.id.order_position_view).findViewById(R.id.viewpager);
        return pager.getChildAt(index).findViewById(R.id.recyclerView);
    }
}
