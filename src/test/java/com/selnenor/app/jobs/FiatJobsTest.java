/*
 * Robolectric tests drive the app's buy-crypto and fiat screens end to end through an AppRun
 * harness: each test gets an account from a helper, opens screens by deep link or click, and waits
 * on text, rows or conditions before it asserts. The harness's exchange object seeds server-side
 * state before or during a flow, such as credits and arriving transfers, and is read back at the
 * end to check the balances the flow left behind. The private helpers at the bottom are shared
 * steps: opening the cards manager, binding a card, closing the bind notice and adding a bank
 * account when a withdraw or sell is confirmed. A call to addCard must be followed by a wait for
 * either the success notice (cardBound) or the failure notice before the next step.
 */
package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import app.wallet.popup.SelectItem;
import app.wallet.ui.WalletFragment;

import com.selnenor.android.net.http.HttpClientProvider;
import com.selnenor.app.R;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.ui.main.tabwallet.tab.FiatWalletTab;
import com.selnenor.app.ui.main.tabwallet.tab.OverviewWalletTab;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHistoryActivity;
import com.selnenor.app.ui.trade.buycrypto.CreditCardListActivity;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;
import com.selnenor.app.ui.trade.buycrypto.history.BuyCryptoHistoryBasePage;
import com.selnenor.app.ui.trade.fiat.EvneLorAccountActivity;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The buy crypto and fiat jobs: Google Pay, the partners' orders, fiat money with the bank partner. */
@RunWith(RobolectricTestRunner.class)
public class FiatJobsTest {

    /**
     * A SEPA deposit: the amount limits on the deposit page, the partner account page that carries
     * the user's reference, and the notice once the transfer arrives.
     */
    @Test
    public void fiatDepositByBankTransferIsNotifiedWhenItArrives() {
        AppRun run = P2PJobsTest.verified("fiat@example.com");
        run.link("app://fiat_home");
        run.await(FiatMainActivity.class);
        // The deposit page fills its currency once an answer arrives, so the assertions below wait
        // for it rather than reading a half-built page.
        run.waitFor("the deposit currency", () -> run.text(R.id.tv_currency).equals("EUR"));
        // no fiat wallet yet: the balances and their expand arrow don't show
        assertFalse(run.view(R.id.btnExpandFiatWallet).isShown());
        assertTrue(run.screenText().contains("SEPA bank transfer"));
        // Five is under the lower limit, so the warning shows both limits formatted as "10" and
        // "50,000" and the bottom button stays disabled.
        run.type(R.id.input_amount, "5");
        assertEquals(run.app.getString(R.string.c2c_enterLimit, "10", "50,000"), run.text(R.id.tv_amount_warn));
        assertFalse(run.view(R.id.bottomBtn).isEnabled());
        // 250 lies within 10 to 50,000, so the button is enabled and the click goes through.
        run.type(R.id.input_amount, "250");
        run.click(R.id.bottomBtn);
        run.await(EvneLorAccountActivity.class);
        // The uid is assigned at registration, so it is read from the exchange state; the account
        // page's reference is the currency and uid joined by a dash.
        long uid = run.exchange.state().accountByEmail("fiat@example.com").uid;
        run.awaitText("EUR-" + uid);
        assertTrue(run.screenText().contains("LT12 3250 0000 0000 0001"));
        // the transfer reaches the partner's account: the socket tells of the deposit
        run.exchange.fiatTransferArrives("fiat@example.com", "EUR", "250");
        // The notice is formatted with the arrived amount and currency, "250 EUR".
        run.awaitText(run.app.getString(R.string.evneLor_sucess_notice, "250 EUR"));
    }

    /** The fiat wallet (at the bank partner's 0.9 EUR a USDT, 320.5 EUR is $356.11) and the fiat order history. */
    @Test
    public void fiatDepositsThatArrivedAreValuedInTheWalletAndListedInTheOrderHistory() {
        AppRun run = AppRun.registered("fiat-history@example.com", "Abcdefg1!");
        // The transfer lands before the wallet tab opens, so the first load of the wallet already
        // holds 320.5 EUR.
        run.exchange.fiatTransferArrives("fiat-history@example.com", "EUR", "320.5");
        // Tab index 4 hosts the WalletFragment whose page list is read next; page 0 of that list
        // is the overview.
        run.tab(4);
        List<?> pages = run.fragment(WalletFragment.class).tabs;
        // 320.5 / 0.9 = 356.111…, shown to two places as 356.11.
        run.waitFor("the overview's total", () -> ((OverviewWalletTab) pages.get(0)).binding.headCardView.tvAssetValue.getText().toString().equals("356.11"));
        run.clickText(run.app.getString(R.string.fiatasset_fiatAccount));
        run.awaitText("≈ $356.11");
        // The fiat page is found by its type, not by its position in the page list.
        FiatWalletTab fiat = (FiatWalletTab) pages.stream().filter(FiatWalletTab.class::isInstance).findFirst().get();
        assertEquals("356.11", fiat.binding.headCardView.tvAssetValue.getText().toString());
        // the Fiat page's funding records: the deposit, under its type too
        FundsJobsTest.accountRecords(run, FiatWalletTab.class, "Fiat Wire Deposit", "+320.50\nAccount Balance 320.50\nEUR", null);
        run.link("app://fiat_home");
        run.await(FiatMainActivity.class);
        run.click(R.id.btn_menu_more);
        // The menu opened by btn_menu_more is the latest popup Robolectric recorded; the click is
        // scoped to its content view so only text inside the menu matches.
        PopupWindow menu = Shadows.shadowOf(run.app).getLatestPopupWindow();
        run.clickText(menu.getContentView(), run.app.getString(R.string.walletOrders));
        BuyCryptoHistoryActivity history = run.await(BuyCryptoHistoryActivity.class);
        run.awaitRow(history.currentPage.recyclerView, "320.5 EUR");
        String rows = run.rows(history.currentPage.recyclerView);
        assertTrue(rows, rows.contains("SEPA bank transfer") && rows.contains(run.app.getString(R.string.FundsCompleted)));
    }

    /**
     * An unpaid external checkout leads to the failed-payment screen, and the two history filters
     * narrow the list to that one failed order.
     */
    @Test
    public void googlePayLeftUnpaidAtTheCheckoutShowsTheFailedPayment() {
        AppRun run = FundsJobsTest.buyPage();
        // Picks the partner channel and then a quote row by its price, confirms the channel sheet,
        // then the order and its confirmation.
        run.clickRow(run.view(R.id.select_pay_recycler_view), "Transak");
        run.clickRow(run.view(R.id.recycler_view), "$ 64042.00");
        run.click(R.id.btn_bottom_confirm);
        run.click(R.id.bottom_btn);
        run.click(R.id.btn_confirm);
        // the checkout opens in a browser tab: its stand-in leaves the order unpaid
        run.waitFor("the checkout", () -> !run.outside.isEmpty());
        String checkout = run.outside.get(0).getDataString();
        assertTrue(checkout, checkout.startsWith("https://checkout.googlepay.example/"));
        run.awaitText(run.app.getString(R.string.buycrypto_b2c_payment_failed));
        run.click(R.id.btn_close);
        run.await(OneClickBuyCryptoActivity.class);
        run.click(R.id.btn_order_history);
        BuyCryptoHistoryBasePage page = run.await(BuyCryptoHistoryActivity.class).currentPage;
        // The filters are only clicked once the first list has loaded, so a late first answer
        // cannot overwrite the filtered list.
        run.waitFor("the first list", () -> page.recyclerView != null && !page.loading);
        // the type GooglePay/ApplePay, then the status Failed: the unpaid payment
        run.click(page.headMenuView.getChildAt(1));
        ((ListView) page.popView.findViewById(R.id.list_view)).performItemClick(null, 4, 4);
        // Each filter waits for its list to finish loading with exactly one row before the next
        // filter is opened, so the status filter applies on top of the type filter.
        run.waitFor("the payments", () -> !page.loading && page.recyclerView.getAdapter().getItemCount() == 1);
        // Header child 3 opens the status filter; list position 3 is the failed status.
        run.click(page.headMenuView.getChildAt(3));
        ((ListView) page.popView.findViewById(R.id.list_view)).performItemClick(null, 3, 3);
        run.waitFor("the failed payment", () -> !page.loading && page.recyclerView.getAdapter().getItemCount() == 1);
        String rows = run.rows(page.recyclerView);
        assertTrue(rows, rows.contains(run.app.getString(R.string.buycrypto_OrderHistoryFai)));
    }

    /**
     * A third-party order placed through the partner's web page appears in the history under the
     * third-party type filter.
     */
    @Test
    public void buyOrderHistoryListsThePartnersOrder() {
        AppRun run = FundsJobsTest.buyPage();
        run.click(R.id.bottom_btn);
        run.click(R.id.btn_confirm);
        // Confirming with the default channel opens the partner's page in a WebViewActivity; going
        // back returns to the buy page with the order placed.
        run.await(WebViewActivity.class);
        run.back();
        run.await(OneClickBuyCryptoActivity.class);
        run.click(R.id.btn_order_history);
        BuyCryptoHistoryBasePage page = run.await(BuyCryptoHistoryActivity.class).currentPage;
        run.waitFor("the first list", () -> page.recyclerView != null && !page.loading);
        // the type filter (coin, type, side, status), each entry whole: third-party orders
        run.click(page.headMenuView.getChildAt(1));
        ListView types = page.popView.findViewById(R.id.list_view);
        // getChildAt takes an index relative to the first visible entry, so an entry that was not
        // laid out gives null and fails; each laid-out entry must also lie within the list's top
        // and bottom edges.
        for (int i = 0; i < types.getCount(); i++) {
            View entry = types.getChildAt(i - types.getFirstVisiblePosition());
            assertTrue("entry " + i + " cut", entry != null && entry.getTop() >= 0 && entry.getBottom() <= types.getHeight());
        }
        // Position 2 must be the third-party entry before it is clicked, so a reordered list fails
        // here rather than filtering on the wrong type.
        assertEquals(run.app.getString(R.string.buycrypto_thirdParty), ((SelectItem) types.getItemAtPosition(2)).titleStr);
        types.performItemClick(null, 2, 2);
        run.awaitRow(page.recyclerView, "1000 USD");
        String rows = run.rows(page.recyclerView);
        assertTrue(rows, rows.contains(run.app.getString(R.string.orderBuy) + " BTC")
                && rows.contains(run.app.getString(R.string.buycrypto_OrderHistoryPro)));
    }

    @Test
    public void fiatWithdrawToABankAccountAddedOnTheWay() {
        // 300 EUR is credited before the fiat home opens, so the withdraw page's balance starts at
        // 300.
        AppRun run = P2PJobsTest.verified("fiat-out@example.com");
        run.exchange.fiatTransferArrives("fiat-out@example.com", "EUR", "300");
        run.link("app://fiat_home");
        run.await(FiatMainActivity.class);
        // the user leaves once both pages have their currency (the withdraw page's answer too)
        run.waitFor("the deposit and withdraw currencies", () -> run.text(R.id.tv_currency).equals("EUR")
                && "EUR".equals(((TextView) ((View) run.view(R.id.tv_available).getParent()).findViewById(R.id.tv_currency)).getText().toString()));
        run.back();
        // opened again, the risk check passed: the answers come before the pager has made the withdraw page
        Dispatcher calls = HttpClientProvider.getDefault(run.app).getOkHttpClient().dispatcher();
        ActivityLifecycleCallback answered = (activity, stage) -> {
            while (stage == Stage.RESUMED && calls.runningCallsCount() > 0) {
                LockSupport.parkNanos(10_000_000);
            }
        };
        // The callback is added just before the link and removed right after, so only this opening
        // of the page is held back.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(answered);
        run.link("app://fiat_home");
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(answered);
        run.await(FiatMainActivity.class);
        run.clickText(run.app.getString(R.string.assetsWithdraw));
        View page = run.view(R.id.tv_available);
        // Climbs from the balance view to the ViewPager's direct child, the root of the withdraw
        // page; the loop relies on tv_available sitting inside a ViewPager.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        // Copied into a final local so the lambda below can read it.
        View withdraw = page;
        // The balance shows the 300 EUR credited at the start.
        run.waitFor("the balance", () -> AppRun.textOf(withdraw).contains("300 EUR"));
        run.type(withdraw.findViewById(R.id.input_amount), "120");
        run.click(withdraw.findViewById(R.id.bottom_btn));
        addBankAccount(run);
        // 120 EUR less a 1.5 EUR fee gives 118.5 EUR received.
        assertEquals("118.5 EUR", run.text(R.id.tv_receive_amount));
        run.click(R.id.btn_confirm);
        run.awaitText(run.app.getString(R.string.fiatWithdraw_witharrive, "1-2 business days"));
        run.click(R.id.btn_bottom);
        BuyCryptoHistoryBasePage history = run.await(BuyCryptoHistoryActivity.class).currentPage;
        // Finishing the withdraw opens the order history, where the 120 EUR SEPA order is still in
        // progress.
        run.awaitRow(history.recyclerView, "120 EUR");
        String rows = run.rows(history.recyclerView);
        assertTrue(rows, rows.contains("SEPA") && rows.contains(run.app.getString(R.string.buycrypto_OrderHistoryPro)));
        // 300 − 120 = 180 EUR left; stripTrailingZeros keeps the comparison independent of the
        // balance's scale.
        assertEquals("180", run.exchange.state().accountByEmail("fiat-out@example.com").balance("fiat", "EUR").stripTrailingZeros().toPlainString());
    }

    /** The fiat balance channel (EUR at 0.9 a USDT, 1 % on top when buying, off when selling). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fiatBalanceBuysUsdtAndItsSellByWirePaysABankAccount() {
        // A fiat balance buys USDT, then USDT is sold back by wire to a bank account added along
        // the way; the history filters, the order detail and the spot funding records are then
        // checked.
        AppRun run = P2PJobsTest.verified("fiat-balance@example.com");
        run.exchange.credit("fiat-balance@example.com", "fiat", "EUR", "500");
        // The buy page is opened only after the app's FiatWalletManager singleton has seen the 500
        // EUR credit.
        run.waitFor("the EUR balance", () -> FiatWalletManager.getInstance().getFiatWalletOfCurrency("EUR").balance == 500);
        run.link("app://deposit.buy");
        run.await(OneClickBuyCryptoActivity.class);
        run.awaitText("1 BTC ≈ 63729.60 USD");
        run.click(R.id.layout_pay_currency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "EUR");
        run.click(R.id.layout_receive_currency);
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "USDT");
        // the user types once every quote the page asked for has come: one for the default amount that came after Buy's
        // would stand in the sheet
        run.awaitAnswers("the balance's quotes");
        // 0.9 EUR plus 1% is 0.909, shown as 0.91.
        run.waitFor("the balance's quote", () -> run.text(R.id.tv_est_price).equals("1 USDT ≈ 0.91 EUR"));
        run.type(R.id.input_pay_amount, "100");
        // 100 / 0.91 = 109.890109…, shown to four places as 109.8901.
        run.waitFor("the amount bought", () -> run.text(R.id.input_receive_amount).equals("109.8901"));
        run.click(R.id.bottom_btn);
        assertEquals("100 EUR", ((TextView) run.shown(R.id.tv_pay_amount)).getText().toString());
        run.click(R.id.btn_confirm);
        run.awaitText(run.app.getString(R.string.buycrypto_b2c_transcation_completed));
        run.click(R.id.btn_close);
        // the sell: 10 USDT (the most at once) by SEPA wire (0.89 EUR each, 1.5 EUR fee) to a bank account added on the way
        run.clickText(run.app.getString(R.string.orderSell));
        // The sell page is child 1 of the buy page's pager; its fields are looked up inside it
        // because the buy page holds views with the same ids.
        View sell = ((ViewGroup) run.view(R.id.viewpager)).getChildAt(1);
        // textOf ends each piece of text with a newline, hence "BTC\n".
        run.waitFor("the sell page's coin", () -> AppRun.textOf(sell.findViewById(R.id.tv_pay_currency)).equals("BTC\n"));
        run.click(sell.findViewById(R.id.layout_pay_currency));
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "USDT");
        run.click(sell.findViewById(R.id.layout_receive_currency));
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "EUR");
        RecyclerView channel = sell.findViewById(R.id.select_pay_recycler_view);
        run.awaitRow(channel, "EUR Balance");
        run.type(sell.findViewById(R.id.input_pay_amount), "10");
        // 10 × 0.89 = 8.9 EUR before the fee.
        run.waitFor("the amount sold", () -> AppRun.textOf(sell.findViewById(R.id.input_receive_amount)).equals("8.9\n"));
        run.clickRow(channel, "EUR Balance");
        run.clickRow(run.dialog().findViewById(R.id.recycler_view), "SEPA");
        run.click(R.id.btn_bottom_confirm);
        run.click(sell.findViewById(R.id.bottom_btn));
        addBankAccount(run);
        // 8.9 − 1.5 fee = 7.40 EUR received.
        assertEquals("7.40 EUR", run.text(R.id.tv_receive_amount));
        run.click(R.id.btn_confirm);
        run.awaitText(run.app.getString(R.string.fiatWithdraw_witharrive, "1-2 business days"));
        // 100 EUR bought 109.89010989 USDT at 0.91, 10 of them sold
        assertEquals("99.89010989", run.exchange.state().accountByEmail("fiat-balance@example.com").balance("spot", "USDT").toPlainString());
        // both under Bank Transfer; the side filter: sells only, the wire still on its way
        run.clickText(run.app.getString(R.string.fiatWithdraw_viewhistory));
        BuyCryptoHistoryBasePage page = run.await(BuyCryptoHistoryActivity.class).currentPage;
        run.waitFor("the first list", () -> page.recyclerView != null && !page.loading);
        // Header child 1 is the type filter; position 1 keeps the bank-transfer orders, the buy
        // and the sell.
        run.click(page.headMenuView.getChildAt(1));
        ((ListView) page.popView.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        run.waitFor("both orders", () -> !page.loading && page.recyclerView.getAdapter().getItemCount() == 2);
        // Header child 2 is the side filter; position 2 keeps sells, so the wait lasts until the
        // 100 EUR buy row is gone.
        run.click(page.headMenuView.getChildAt(2));
        ((ListView) page.popView.findViewById(R.id.list_view)).performItemClick(null, 2, 2);
        run.waitFor("the sells", () -> !page.loading && !run.rows(page.recyclerView).contains("100 EUR"));
        String rows = run.rows(page.recyclerView);
        assertTrue(rows, rows.contains(run.app.getString(R.string.orderSell) + " USDT") && rows.contains("10 USDT")
                && rows.contains(run.app.getString(R.string.buycrypto_OrderHistoryPro)));
        // The sell's detail dialog names the wire channel and shows the 1.50 EUR fee.
        run.clickRow(page.recyclerView, "7.40 EUR");
        String detail = AppRun.textOf(run.dialog().getWindow().getDecorView());
        assertTrue(detail, detail.contains(run.app.getString(R.string.buycrypto_bankTransfer) + " (SEPA)") && detail.contains("1.50 EUR"));
        // the spot funding records list the buy and the sell; the sell alone under its type
        run.link("app://asset_funds");
        // The newest record is the sell, −10 with the balance left at 99.89010989; the buy record
        // shows the full 109.89010989.
        run.awaitText("-10.00000000\nAccount Balance 99.89010989\nUSDT");
        assertTrue(run.screenText().contains("+109.89010989\nAccount Balance 109.89010989\nUSDT"));
        // item3 opens the record type picker; picking the sell's type leaves only the −10 record.
        run.click(R.id.item3);
        FundsJobsTest.pick(run, "Creditsell credit sell");
        run.waitFor("the sell alone", () -> run.screenText().contains("-10.00000000") && !run.screenText().contains("+109"));
    }

    @Test
    public void cardBoundFromTheCardsManagerListsAndUnbinds() {
        // A failed bind, then a successful one, then the bound card listed by its last four digits
        // and unbound again.
        AppRun run = cardsManager("cards@example.com");
        // the issuer declines a number that fails its check digit
        addCard(run, "4111111111111112");
        run.awaitText(run.app.getString(R.string.buycrypto_b2c_bind_card_failed));
        run.click(R.id.btn_bottom);
        // Only the number is retyped after the failure; the rest of the form from addCard is kept.
        run.type(R.id.edt_card_number, "4111111111111111");
        run.pass(1000);
        run.click(R.id.btn_bind);
        cardBound(run);
        RecyclerView cards = run.view(R.id.recycler_view);
        run.awaitRow(cards, "**** 1111");
        assertTrue(run.rows(cards).contains("ADA LOVELACE"));
        // Deletes the card from its own row, and btn_bottom confirms the unbind.
        run.clickInRow(cards, "**** 1111", R.id.btn_delete);
        run.click(R.id.btn_bottom);
        run.waitFor("the card unbound", () -> !run.rows(cards).contains("**** 1111"));
    }

    @Test
    public void buyWithTheSavedCardAsksItsCvvAndPassesThreeDSecure() {
        // A buy with a bound card: the CVV prompt, the 3-D Secure challenge, the credited coin,
        // the frozen balance on the sell page, the history row and the funding record.
        AppRun run = cardsManager("card-buy@example.com");
        addCard(run, "4111111111111111");
        cardBound(run);
        run.back();
        run.await(OneClickBuyCryptoActivity.class);
        // with a card bound the card channel quotes it, and the page picks it
        run.type(R.id.input_pay_amount, "1000");
        // Once a card is bound, the page picks the card channel, so the quote shown is the card's.
        run.waitFor("the card's quote", () -> run.text(R.id.tv_est_price).equals("1 BTC ≈ 64666.80 USD"));
        run.click(R.id.bottom_btn);
        run.click(R.id.btn_confirm);
        // A two-digit CVV keeps the bind button disabled.
        run.type(R.id.edt_cvv, "12");
        assertFalse(run.view(R.id.btn_bind).isEnabled());
        // a wrong CVV: the issuer asks for it again, and the right one goes on to the challenge page
        run.type(R.id.edt_cvv, "321");
        run.click(R.id.btn_bind);
        run.type(R.id.edt_cvv, "123");
        run.click(R.id.btn_bind);
        // the issuer's challenge page opens; the cardholder passes it and the page sends the WebView back
        WebView page = run.shown(R.id.webview);
        String back = run.exchange.cardholderPassesChallenge(Shadows.shadowOf(page).getLastLoadedUrl());
        // The return URL goes to the page's WebViewClient as a main-frame GET redirect without a
        // user gesture, as a browser would report the redirect.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(back); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        run.awaitText(run.app.getString(R.string.buycrypto_b2c_transcation_completed));
        // 1000 USD / 64666.80 = 0.0154638…, credited as 0.01546388 BTC.
        assertEquals(run.app.getString(R.string.buycrypto_b2c_buy_suc, "0.01546388 BTC"), run.text(R.id.tv_desc));
        // the coin is in the spot account (the wallet's total: 0.01546388 BTC at 62,480), the paid order in the history
        assertEquals("0.01546388", run.exchange.state().accountByEmail("card-buy@example.com").balance("spot", "BTC").toPlainString());
        run.click(R.id.btn_left_option);
        run.await(MainTabActivity.class);
        // 0.01546388 × 62480 ≈ 966.18, the wallet's total on the main tab.
        run.awaitText("966.18");
        run.exchange.credit("card-buy@example.com", "spot", "USDT", "500");
        run.link("app://deposit.buy");
        run.await(OneClickBuyCryptoActivity.class);
        // the sell page offers what is not frozen: the card's coins are, the 500 USDT's worth (0.008 BTC) is not
        run.clickText(run.app.getString(R.string.orderSell));
        // The 0.008 BTC on offer comes from the 500 USDT credit alone; the card-bought BTC is left
        // out of the available amount.
        run.awaitText(run.app.getString(R.string.c2c_avalia) + ": 0.008 BTC");
        run.click(R.id.btn_order_history);
        BuyCryptoHistoryBasePage history = run.await(BuyCryptoHistoryActivity.class).currentPage;
        run.awaitRow(history.recyclerView, "1000 USD");
        String rows = run.rows(history.recyclerView);
        assertTrue(rows, rows.contains("0.01546388 BTC") && rows.contains(run.app.getString(R.string.FundsCompleted)));
        // the card's coin in the spot funding records, under the partner's buy
        run.link("app://asset_funds");
        run.click(R.id.item3);
        // The spot records under the partner buy type hold the card-bought coin.
        FundsJobsTest.pick(run, "Transfero Third Party Buy");
        run.awaitText("+0.01546388\nAccount Balance 0.01546388\nBTC");
    }

    /**
     * The card page opened with credit=true changes to one-click when one-click buy is chosen from
     * the deposit menu.
     */
    @Test
    public void theDepositMenusOneClickBuyTurnsTheCardPageToOneClick() {
        AppRun run = AppRun.registered("card-page@example.com", "Abcdefg1!");
        run.link("app://deposit.buy?credit=true");
        run.await(OneClickBuyCryptoActivity.class);
        assertEquals(run.app.getString(R.string.buycrypto_b2c_creadit_card), run.text(R.id.tv_head_title));
        run.link("app://deposit.have");
        run.click(R.id.item_buy);
        run.waitFor("the one-click page", () -> run.text(R.id.tv_head_title).equals(run.app.getString(R.string.oneclickbuy_oneClick)));
    }

    /** No bank account yet: adds one (holder, then bank), confirms it; the page then picks it. */
    private static void addBankAccount(AppRun run) {
        // The empty-bank row opens the add-account form; the same fields container is reused for
        // each step after btnNext.
        run.click(R.id.layout_empty_bank);
        ViewGroup fields = run.shown(R.id.layoutFieldsContainer);
        // Step one's first field is the holder's name.
        run.type(fields.getChildAt(0).findViewById(R.id.edtField), "Ada Lovelace");
        run.click(R.id.btnNext);
        // Step two's fields are the bank name, then the account number.
        run.type(fields.getChildAt(0).findViewById(R.id.edtField), "Sparkasse");
        run.type(fields.getChildAt(1).findViewById(R.id.edtField), "DE89 3704 0044 0532 0130 00");
        run.click(R.id.btnNext);
        // The privacy check must be ticked before the last btnNext submits the account.
        run.click(R.id.ivPrivacyCheck);
        run.click(R.id.btnNext);
        run.awaitText(run.app.getString(R.string.fiat_withdraw_succ_add));
        run.click(R.id.btn_close);
        // After the success notice closes, the confirmation page must show the new account's
        // number.
        run.waitFor("the account chosen", () -> "DE89 3704 0044 0532 0130 00".equals(run.text(R.id.tv_bank_number)));
    }

    /** The cards manager, from the buy page's menu, of a verified account. */
    private static AppRun cardsManager(String email) {
        // The account comes from the verified-account helper, and the buy page is opened by deep
        // link.
        AppRun run = P2PJobsTest.verified(email);
        run.link("app://deposit.buy");
        run.await(OneClickBuyCryptoActivity.class);
        run.click(R.id.btn_menu_more);
        // The cards manager entry is found in the latest popup window, the menu just opened.
        PopupWindow menu = Shadows.shadowOf(run.app).getLatestPopupWindow();
        run.clickText(menu.getContentView(), run.app.getString(R.string.buycrypto_b2_cards_manager));
        run.await(CreditCardListActivity.class);
        return run;
    }

    /** Binds a card of this number (expiry July four years on, CVV 123, Ada Lovelace's) in the cards manager. */
    private static void addCard(AppRun run, String number) {
        run.click(R.id.btn_add_card);
        run.type(R.id.edt_card_number, number);
        run.type(R.id.edt_month, "7");
        // the year from the clock: a card of a fixed year expires, and the page refuses it from then on
        run.type(R.id.edt_year, String.valueOf(LocalDate.now().getYear() % 100 + 4));
        run.type(R.id.edt_cvv, "123");
        run.type(R.id.edt_cardholder_name, "ADA LOVELACE");
        run.click(R.id.btn_bind);
    }

    /** The issuer took the card: the success notice, closed. */
    private static void cardBound(AppRun run) {
        // Waits for the bind success notice and closes it before the caller goes on.
        run.awaitText(run.app.getString(R.string.buycrypto_credit_bind_success));
        run.click(R.id.btn_close);
    }
}
