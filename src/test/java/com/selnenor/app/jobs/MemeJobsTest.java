package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.ui.tradehistory.BottomTipDialog;

import com.selnenor.app.R;
import com.selnenor.app.ui.meme.MemeAgreementDialog;
import com.selnenor.app.ui.meme.MemeCenterActivity;
import com.selnenor.app.ui.meme.MemeCoinDetailActivity;
import com.selnenor.app.ui.meme.history.MemeTradeHistoryDetailActivity;
import com.selnenor.app.ui.meme.history.MemeTradeHistoryListActivity;
import com.selnenor.app.ui.meme.search.MemeSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The meme trading jobs from the program's start against the exchange stand-in: the meme centre,
 * its themes and search, a coin's detail, buying and selling it, and the trade history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemeJobsTest {

    private static final String EMAIL = "meme.trader@example.com";

    /** From the spot tab's on-chain entry into the meme centre. */
    private static void memeCentre(AppRun run) {
        run.tab(3);
        run.clickText("Onchain title");
        run.await(MemeCenterActivity.class);
        agreeIfAsked(run);
    }

    /** Answers the on-chain trading terms when they are asked: yes three times, ticked, confirmed. */
    private static void agreeIfAsked(AppRun run) {
        run.pass(300);
        if (run.dialog() instanceof MemeAgreementDialog) {
            for (int id : new int[]{R.id.checkIv, R.id.firstYesLayout, R.id.secondYesLayout, R.id.thirdYesLayout, R.id.confirmTv}) {
                run.click(id);
            }
            run.waitFor("the terms agreed", () -> !(run.dialog() instanceof MemeAgreementDialog));
        }
    }

    @Test
    public void centreListsThemesAndSearch() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        memeCentre(run);
        // the gainers, WIF first at +8.59 %
        run.awaitText("+8.59%");
        run.awaitText("PEPE");
        // the first theme, Dogs, lists its two coins
        run.pass(1000);
        run.clickText("Meme themes");
        run.waitFor("the Dogs theme", () -> run.screenText().contains("BONK") && !run.screenText().contains("PEPE"));
        // the themes head the coins they filter; the second one, Frogs, lists PEPE alone
        assertTrue("the themes above the coins", MarketJobsTest.above(run.view(R.id.themeRecyclerView), run.view(R.id.recyclerView)));
        run.pass(1000);
        run.clickText(run.view(R.id.themeRecyclerView), "Frogs");
        run.waitFor("the Frogs theme", () -> run.screenText().contains("PEPE") && !run.screenText().contains("BONK"));
        run.click(R.id.searchLayout);
        run.await(MemeSearchActivity.class);
        run.type(R.id.edtSearch, "pep");
        run.awaitText("PEPE");
        // the search spans its row with its clear icon at the end (it was 20 px wide)
        assertEquals(run.view(R.id.edtSearch).getRootView().getWidth(), run.view(R.id.edtSearch).getWidth() + run.view(R.id.btnSearchClear).getWidth());
    }

    /** Taps the amount on the trade form's keypad. */
    private static void keys(AppRun run, String amount) {
        for (char key : amount.toCharArray()) {
            run.clickText(String.valueOf(key));
        }
    }

    /**
     * Sends the trade form once its quote is in, agreeing to the terms when asked first; the status shows. The form
     * shows it while its finish animation plays (a second on a phone) and then closes; Robolectric's choreographer
     * plays an animation through at once, so the status line's texts are read as they come.
     */
    private static void trade(AppRun run) {
        run.waitFor("the quote", () -> run.find(R.id.detailTv).isShown());
        List<String> states = new ArrayList<>();
        run.<TextView>view(R.id.tvProcessState).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                states.add(s.toString());
            }
        });
        run.click(R.id.actionBtn);
        if (run.dialog() instanceof MemeAgreementDialog) {
            agreeIfAsked(run);
            run.pass(600);
            run.click(R.id.actionBtn);
        }
        run.waitFor("the status \"Order placed successfully\"", () -> states.contains("Order placed successfully"));
        View close = run.find(R.id.closeIv);
        if (close != null && close.isShown()) {
            run.click(close);
        }
    }

    /** The tip sheet that a fee's tip icon opened shows its text, and closes. */
    private static void tipShows(AppRun run, int text) {
        run.waitFor("the tip", () -> run.dialog() instanceof BottomTipDialog);
        run.awaitText(run.app.getString(text));
        run.click(R.id.btn_close);
    }

    @Test
    public void buyAndSellACoinThenItsHistory() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        run.exchange.deposit(EMAIL, "USDT", "500");
        memeCentre(run);
        run.awaitText("Investment Spot USDT: 500.00");
        // the gainers list comes after the balance (the socket's): its coin is tapped once it shows
        run.awaitText("WIF");
        run.pass(1000);
        run.clickText("WIF");
        run.await(MemeCoinDetailActivity.class);
        run.awaitText("A dog wearing a hat, on Solana.");
        run.awaitText("$2,150,000,000");
        assertTrue("the coin's title under its tabs", MarketJobsTest.above(run.view(R.id.titleCoinNameTv), run.view(R.id.tabLayout)));

        // the buy form opens with the USDT available while the market stands still
        run.click(R.id.buyBtn);
        run.awaitText("Meme available: $500.00");
        keys(run, "100");
        run.click(R.id.ivTip);
        tipShows(run, R.string.meme_fee_tip);
        trade(run);
        // 99 USDT after the 1 % fee buy 46.046511 WIF at 2.15; all of it sells back
        run.click(R.id.sellBtn);
        run.awaitText("Meme balance: $");
        run.click(R.id.oneHundredPercentTv);
        trade(run);
        // a link to another coin opens its detail in place of this one
        run.link("app://meme.coin.detail?ccy=PEPE&chainId=56");
        run.awaitText("A frog, bridged to BSC.");

        run.back();
        run.await(MemeCenterActivity.class);
        run.click(R.id.historyIv);
        run.await(MemeTradeHistoryListActivity.class);
        run.awaitText("-$ 100");
        run.awaitText("+$ 98.999998");
        run.clickText("+$ 98.999998");
        run.await(MemeTradeHistoryDetailActivity.class);
        run.awaitText(run.app.getString(R.string.meme_gas_fee));
        run.clickInRow(run.view(R.id.recyclerMeme), run.app.getString(R.string.meme_gas_fee), R.id.ivTip);
        tipShows(run, R.string.meme_gas_fee_tip);
        // no PnL today from the swaps; their USDT in the spot funding records, alone under Meme Trade: 500 - 100 + 98.009998
        run.link("app://account");
        run.clickText("Spot Account");
        run.awaitText("Spot pnl today pnl:\n$0.00");
        run.link("app://asset_funds");
        run.awaitText("-100.00000000\nAccount Balance 400.00000000\nUSDT");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, "Meme Trade");
        run.waitFor("the swaps' records", () -> !run.screenText().contains("+500")
                && run.screenText().contains("+98.00999800\nAccount Balance 498.00999800\nUSDT"));
    }
}
