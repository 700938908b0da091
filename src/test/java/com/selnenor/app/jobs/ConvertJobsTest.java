package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.funds.FundsManager;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.convert.ConvertActivity;
import com.selnenor.app.ui.trade.convert.ConvertHistoryActivity;
import com.selnenor.app.ui.trade.convert.ConvertSuccessActivity;
import com.selnenor.app.ui.trade.convert.TinyConvertActivity;
import com.selnenor.app.ui.trade.convert.TinyConvertDetailActivity;
import com.selnenor.app.ui.trade.convert.TinyConvertHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The convert jobs from the program's start against the exchange stand-in: a quote for the amount
 * typed, the conversion and its history; the small-balance convert of dust coins into PT.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConvertJobsTest {

    private static final String EMAIL = "convert.user@example.com";

    @Test
    public void convertAtTheQuotedPrice() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        run.exchange.deposit(EMAIL, "USDT", "1000");
        run.tab(3);
        run.clickText("Account Convert");
        run.await(ConvertActivity.class);
        run.awaitText("1,000");
        run.type(R.id.edtFromAmount, "100");
        // 1 USDT at BTC's 62,480
        run.awaitText("1 USDT ≈ 0.000016 BTC");
        run.waitFor("the quoted amount", () -> run.text(R.id.edtToAmount).equals("0.00160051"));
        run.click(R.id.btn_convert_bottom);
        run.click(R.id.layoutConfirm);
        run.await(ConvertSuccessActivity.class);
        run.awaitText("+0.00160051");
        run.click(R.id.btnConfirm);
        run.await(ConvertActivity.class);
        run.awaitText("900");
        run.click(run.await(ConvertActivity.class).mViewBinding.topbar.getRightImageView());
        run.await(ConvertHistoryActivity.class);
        run.awaitText("0.00160051 BTC");
        run.awaitText("100 USDT");
        // the spot funding records list both sides with the deposit, and alone under Convert
        run.link("app://asset_funds");
        run.awaitText("+1000.00000000");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, "Account Convert");
        run.waitFor("the conversion's records", () -> !run.screenText().contains("+1000")
                && run.screenText().contains("+0.00160051\nAccount Balance 0.00160051\nBTC"));
        assertTrue(run.screenText().contains("-100.00000000\nAccount Balance 900.00000000\nUSDT"));
    }

    @Test
    public void convertSmallBalancesIntoPt() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        run.exchange.deposit(EMAIL, "ETH", "0.003");
        run.exchange.deposit(EMAIL, "BTC", "0.0001");
        run.tab(4);
        run.clickText("Spot Account");
        // the small balances page lists the dust that the wallet knows, valued in USD
        run.waitFor("the dust valued", () -> FundsManager.getInstance().getSpotAssetList().stream()
                .filter(asset -> asset.currency.matches("ETH|BTC") && asset.availableUsdValues > 0).count() == 2);
        run.click(R.id.layout_small_convert);
        run.await(TinyConvertActivity.class);
        // ETH's 9.36 USDT and BTC's 6.25 USDT in PT at 0.5, less the 2 % fee
        run.awaitText("≈ 18.33");
        run.awaitText("≈ 12.24");
        run.click(R.id.all_account_check);
        // select all ticks both small balances
        run.waitFor("both selected", () -> run.text(R.id.tv_select_value).equals("2"));
        run.click(R.id.btn_convert);
        run.click(R.id.btn_confirm);
        run.awaitToast("Deposit Success");
        run.click(R.id.btn_history);
        run.await(TinyConvertHistoryActivity.class);
        run.awaitText("30.58");
        run.clickText(run.text(R.id.tv_receive_value));
        run.await(TinyConvertDetailActivity.class);
        run.awaitText("ETH");
    }

    /** The quote runs out while the dust grows past a small balance: the refreshed quote has nothing to convert. */
    @Test
    public void dustThatGrewWhileTheQuoteRanOutIsNotOffered() {
        AppRun run = AppRun.registered(EMAIL, "Abcdefg1!");
        run.exchange.deposit(EMAIL, "ETH", "0.003");
        run.tab(4);
        run.clickText("Spot Account");
        run.click(R.id.layout_small_convert);
        run.await(TinyConvertActivity.class);
        run.awaitText("≈ 18.33");
        run.click(R.id.all_account_check);
        run.waitFor("ETH selected", () -> run.text(R.id.tv_select_value).equals("1"));
        run.exchange.deposit(EMAIL, "ETH", "1");
        run.waitFor("ETH no longer dust", () -> FundsManager.getInstance().getSpotAssetList().stream()
                .anyMatch(asset -> asset.currency.equals("ETH") && asset.availableUsdValues > 50));
        // the quote's 10 s run out
        run.pass(11_000);
        run.click(R.id.btn_convert);
        run.waitFor("the confirm", () -> run.dialog() != null);
        // nothing is left to receive
        assertEquals("0.00000000 PT", run.text(R.id.tv_receive_value));
    }
}
