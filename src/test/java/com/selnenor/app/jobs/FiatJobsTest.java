package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.trade.fiat.EvneLorAccountActivity;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs "Buy crypto / fiat" of JOBS.md: fiat money with the exchange's bank partner. */
@RunWith(RobolectricTestRunner.class)
public class FiatJobsTest {

    @Test
    public void fiatDepositByBankTransferIsNotifiedWhenItArrives() {
        AppRun run = P2PJobsTest.verified("fiat@example.com");
        run.link("app://fiat_home");
        run.await(FiatMainActivity.class);
        run.waitFor("the deposit currency", () -> run.text(R.id.tv_currency).equals("EUR"));
        assertTrue(run.screenText().contains("SEPA bank transfer"));
        run.type(R.id.input_amount, "5");
        assertEquals(run.app.getString(R.string.c2c_enterLimit, "10", "50,000"), run.text(R.id.tv_amount_warn));
        assertFalse(run.view(R.id.bottomBtn).isEnabled());
        run.type(R.id.input_amount, "250");
        run.click(R.id.bottomBtn);
        run.await(EvneLorAccountActivity.class);
        long uid = run.exchange.state().accountByEmail("fiat@example.com").uid;
        run.awaitText("EUR-" + uid);
        assertTrue(run.screenText().contains("LT12 3250 0000 0000 0001"));
        // the transfer reaches the partner's account: the socket tells of the deposit
        run.exchange.fiatTransferArrives("fiat@example.com", "EUR", "250");
        run.awaitText(run.app.getString(R.string.evneLor_sucess_notice, "250 EUR"));
    }

    @Test
    public void fiatOrderHistoryListsTheDepositsThatArrived() {
        AppRun run = AppRun.registered("fiat-history@example.com", "Abcdefg1!");
        run.exchange.fiatTransferArrives("fiat-history@example.com", "EUR", "320.5");
        run.link("app://fiat_home");
        run.await(FiatMainActivity.class);
        run.click(R.id.btn_menu_more);
        PopupWindow menu = Shadows.shadowOf(run.app).getLatestPopupWindow();
        run.clickText(menu.getContentView(), run.app.getString(R.string.walletOrders));
        BuyCryptoHistoryActivity history = run.await(BuyCryptoHistoryActivity.class);
        run.awaitRow(history.currentPage.recyclerView, "320.5 EUR");
        String rows = run.rows(history.currentPage.recyclerView);
        assertTrue(rows, rows.contains("SEPA bank transfer") && rows.contains(run.app.getString(R.string.FundsCompleted)));
    }
}
