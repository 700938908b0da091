package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.app.R;
import com.selnenor.app.ui.asset.LendingCurrencyDetailActivity;
import com.selnenor.app.ui.asset.SupplyCurrencyDetailActivity;
import com.selnenor.app.ui.lending.AdjustLTVActivity;
import com.selnenor.app.ui.lending.LendingHomeActivity;
import com.selnenor.app.ui.lending.borrow.LendingBorrowActivity;
import com.selnenor.app.ui.lending.borrow.LendingBorrowSuccessActivity;
import com.selnenor.app.ui.lending.borrow.LendingMarketActivity;
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity;
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity;
import com.selnenor.app.ui.lending.dashboard.LendingDebtActivity;
import com.selnenor.app.ui.lending.dashboard.LendingLoanOrderDetailsActivity;
import com.selnenor.app.ui.lending.history.LendingHistoryActivity;
import com.selnenor.app.ui.lending.history.borrow.LendingLiqHistoryDetailActivity;
import com.selnenor.app.ui.lending.history.borrow.LendingRepayHistoryDetailActivity;
import com.selnenor.app.ui.lending.redeem.LendingRedeemActivity;
import com.selnenor.app.ui.lending.redeem.LendingRedeemFailActivity;
import com.selnenor.app.ui.lending.repay.LendingRepayActivity;
import com.selnenor.app.ui.lending.supply.LendingHomeSupplyView;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplySuccessActivity;
import com.selnenor.app.ui.lending.supply.SupplyCurrencyActivity;
import com.selnenor.app.ui.main.tabwallet.tab.LendingWalletTab;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.trade.transfer.TransferActivity;
import com.selnenor.app.ui.trade.transfer.TransferSuccessActivityNew;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The lending jobs from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LendingJobsTest {

    private static final String PASSWORD = "Abcdefg1!";

    @Test
    public void homeMarketAndOpeningTheLendingAccount() {
        AppRun run = lender("home@example.com");
        run.link("app://lend.borrow");
        run.await(LendingBorrowActivity.class);
        run.link("app://lend.main");
        run.await(LendingHomeActivity.class);
        // the USDT pool lends 500K of 2M: 3% + 12% x 25% usage a year, 1/8760 of it an hour
        run.awaitText("6% >");
        String home = run.screenText();
        assertTrue(home, home.contains("0.000685%") && home.contains("65%") && home.contains("2 ETH"));
        run.click(R.id.viewMoreLayout);
        run.await(LendingMarketActivity.class);
        run.awaitText("1.50M USDT");
        assertTrue(run.screenText().contains("500.00K USDT"));
        run.back();

        typeBorrow(run, "1000");
        run.await(OpenLendingAccountActivity.class);
        assertFalse(run.view(R.id.enableBtn).isEnabled());
        run.click(R.id.checkbox);
        run.click(R.id.enableBtn);
        run.await(LendingHomeActivity.class);
        // the borrow page below, reused, takes the pool tapped in the market list (it kept USDT)
        run.clickText(run.find(R.id.recyclerView), "ETH");
        run.await(LendingBorrowActivity.class);
        run.waitFor("the ETH pool", () -> run.text(R.id.borrowCoinTv).equals("ETH"));
        // so does the supply page, from the supply list
        run.link("app://lend.supply");
        run.await(LendingSupplyActivity.class);
        run.link("app://lend.main");
        run.await(LendingHomeActivity.class);
        run.clickText(run.app.getString(R.string.lending_supply));
        View supplies = MarketJobsTest.all(run.current().getWindow().getDecorView(), LendingHomeSupplyView.class).get(0);
        run.waitFor("the ETH row", () -> AppRun.textOf(supplies).contains("ETH"));
        run.clickText(supplies, "ETH");
        run.await(LendingSupplyActivity.class);
        run.waitFor("the ETH pool", () -> run.text(R.id.coinTv).equals("ETH"));
    }

    @Test
    public void borrowAgainstCollateral() {
        AppRun run = lender("borrower@example.com");
        borrow(run, "1000");
        // 1000 USDT at 65% initial LTV while ETH trades at 3000: 1000 / 0.65 / 3000 (and the app's 0.1% margin)
        assertTrue(run.screenText().contains("1000 USDT"));
        assertTrue(run.screenText().contains("0.51333385 ETH"));
        // the wallet's Lending page reads the loan (it read 0.00): total, net equity, interest and debt; 1000 USDT
        // owed, 0.51333385 ETH at 3000 held
        run.back();
        run.back();
        View page = lendingPage(run);
        run.waitFor("the loan's figures", () -> AppRun.textOf(page.findViewById(R.id.head_card_view)).contains("2,540.00\n1,540.00\n0.00\n1,000.00"));
        run.clickText(page, run.app.getString(R.string.lending_borrow));
        String rows = AppRun.textOf(MarketJobsTest.all(page, WalletListView.class).get(1));
        assertTrue(rows, rows.contains("USDT\n1,000.00000000\n") && rows.contains("ETH\n0.00\n0.51333385"));
    }

    @Test
    public void repayAndAddCollateralChangeTheLtv() {
        AppRun run = lender("repayer@example.com");
        borrow(run, "1000");
        run.link("app://lend.ongoing");
        run.await(LendingDashBoardActivity.class);
        run.awaitText("64.94%");
        run.click(R.id.tv_repay);
        run.await(LendingRepayActivity.class);
        run.type(R.id.repayEt, "400");
        assertEquals("600 USDT", run.text(R.id.remainDebtTv));
        assertEquals("38.97%", run.text(R.id.ltvTv));
        run.click(R.id.borrowBtn);
        run.await(LendingDashBoardActivity.class);
        run.awaitToast("Lending repay success");
        // The dashboard's asset overview shows the debt left (it kept showing the 1000 borrowed)
        run.clickText("Lending asset overview");
        run.awaitText("≈ $600.00");
        // the USDT debt's orders, and back by the page's top bar
        run.clickText("$600.00");
        EarnJobsTest.assertAtTop(run.await(LendingDebtActivity.class).findViewById(R.id.topbar));
        run.click(R.id.img_back);
        run.await(LendingDashBoardActivity.class);
        run.clickText("Lending ongoing orders: 1");

        run.click(R.id.tv_adjust_ltv);
        run.await(AdjustLTVActivity.class);
        run.type(R.id.edt_amount, "0.1");
        run.click(R.id.btn_confirm);
        run.awaitText("0.61333385 ETH");
        assertTrue(run.screenText().contains("1.38666615 ETH"));
        run.link("app://lend.history");
        run.await(LendingHistoryActivity.class);
        run.clickText("Lending repay history");
        run.awaitText("400 USDT");
        run.clickText("400 USDT");
        run.await(LendingRepayHistoryDetailActivity.class);
        assertEquals("600", run.text(R.id.tv_remaining_debts));
        run.back();
        run.clickText("Lending collateral history");
        // 600 USDT against 0.61333385 ETH at 3000
        run.awaitText("32.61%");
        assertTrue(run.screenText().contains("0.1 ETH"));
        // the Lending page's funding records: the loan paid in, 400 of it paid back
        FundsJobsTest.accountRecords(run, LendingWalletTab.class, "Loan Payback", "-400.00000000\nAccount Balance 600.00000000\nUSDT",
                "+1000.00000000\nAccount Balance 1000.00000000\nUSDT");
    }

    /** ETH moved into the lending account, on the top-up page's Transfer or elsewhere, counts when the user comes back. */
    @Test
    public void addCollateralTakesWhatATransferBroughtIn() {
        AppRun run = lender("topup@example.com");
        borrow(run, "1000");
        run.link("app://lend.ongoing");
        run.await(LendingDashBoardActivity.class);
        run.awaitText("64.94%");
        run.click(R.id.tv_adjust_ltv);
        run.await(AdjustLTVActivity.class);
        run.waitFor("the spot ETH", () -> run.text(R.id.tv_available_balance_value).equals("1.48666615 ETH"));
        // spot and lending both count: half of it moved to lending is still there
        run.click(R.id.layout_transfer);
        run.await(TransferActivity.class);
        run.waitFor("the spot ETH", () -> run.text(R.id.tvAvailableBalance).equals("1.48666615 ETH"));
        run.type(R.id.edtInputAmount, "0.5");
        run.click(R.id.btnBottomConfirm);
        run.await(TransferSuccessActivityNew.class);
        run.click(R.id.btn_done);
        run.await(AdjustLTVActivity.class);
        run.pass(1000);
        assertEquals("1.48666615 ETH", run.text(R.id.tv_available_balance_value));
        // 1 ETH moved into lending from futures meanwhile (it kept the 1.48666615 of before and refused more)
        run.away(1000, () -> run.exchange.credit("topup@example.com", "lending", "ETH", "1"));
        run.waitFor("the ETH moved in", () -> run.text(R.id.tv_available_balance_value).equals("2.48666615 ETH"));
        run.type(R.id.edt_amount, "2");
        assertTrue(run.view(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void supplyAndRedeem() {
        AppRun run = lender("supplier@example.com");
        run.exchange.deposit("supplier@example.com", "USDT", "1000");
        run.link("app://lend.supply");
        run.await(LendingSupplyActivity.class);
        run.awaitText("1000 USDT");
        run.type(R.id.supplyAmountEt, "500");
        run.click(R.id.checkbox);
        run.click(R.id.supplyBtn);
        run.await(OpenLendingAccountActivity.class);
        run.click(R.id.checkbox);
        run.click(R.id.enableBtn);
        run.await(LendingSupplyActivity.class);
        run.pass(1000);
        run.click(R.id.supplyBtn);
        run.await(LendingSupplySuccessActivity.class);
        run.awaitText("500 USDT");
        run.click(R.id.viewOrderTv);
        run.await(LendingDashBoardActivity.class);
        run.awaitText("Lending ongoing supply (1)");
        assertTrue(run.screenText().contains("500 USDT"));
        // the wallet's Lending page lists the supply (its list stayed empty: nothing loaded the supplies)
        run.back();
        run.await(LendingSupplyActivity.class);
        run.pass(1000);
        run.back();
        View list = lendingPage(run).findViewById(R.id.recycler_view);
        run.waitFor("the supply in the wallet", () -> AppRun.textOf(list).contains("USDT\n500.00000000\n1.34%"));
        // back on the dashboard, its supply page counts the supply once it has loaded
        run.link("app://lend.ongoing");
        run.await(LendingDashBoardActivity.class);
        run.clickText("Lending ongoing supply (0)");
        run.awaitText("Lending ongoing supply (1)");
        // the supplied USDT's orders, and back by the page's top bar
        run.clickText("Lending asset overview");
        run.click(R.id.tv_cat_supply);
        run.clickText("$500.00");
        EarnJobsTest.assertAtTop(run.await(SupplyCurrencyActivity.class).findViewById(R.id.topbar));
        run.click(R.id.img_back);
        run.await(LendingDashBoardActivity.class);
        run.clickText("Lending ongoing supply (1)");
        run.click(R.id.tv_redeem);
        run.await(LendingRedeemActivity.class);
        // the redeem page's asset overview turns the dashboard below it to that page (it stayed on the supplies)
        run.click(R.id.assetsOverviewIv);
        run.await(LendingDashBoardActivity.class);
        assertEquals(0, ((ViewPager) run.view(R.id.viewpager)).getCurrentItem());
        run.clickText("Lending ongoing supply (1)");
        run.pass(1000);
        run.click(R.id.tv_redeem);
        run.await(LendingRedeemActivity.class);
        run.type(R.id.supplyAmountEt, "200");
        run.click(R.id.redeemBtn);
        run.awaitText("Lending redem success");
        assertTrue(run.screenText().contains("200 USDT"));
        run.click(R.id.viewResultTv);
        run.await(LendingHistoryActivity.class);
        run.awaitText("200 USDT");
        // the wallet's Lending page: 300 supplied and the 200 redeemed into the account (it kept the 500 supplied),
        // which its Transfer offers and moves to spot
        run.link("app://account");
        View page = lendingPage(run);
        run.waitFor("the rest supplied", () -> AppRun.textOf(page.findViewById(R.id.recycler_view)).contains("USDT\n300.00000000\n"));
        assertTrue(AppRun.textOf(page.findViewById(R.id.head_card_view)).contains("500.00\n500.00\n"));
        run.clickText(page, run.app.getString(R.string.transfer));
        run.await(TransferActivity.class);
        run.waitFor("the redeemed USDT", () -> run.text(R.id.tvAvailableBalance).equals("200 USDT"));
        run.type(R.id.edtInputAmount, "200");
        run.click(R.id.btnBottomConfirm);
        run.await(TransferSuccessActivityNew.class);
        // the spot wallet's funding records: 500 of its 1000 supplied, the 200 back to it
        P2PJobsTest.records(run, R.string.lending_acc_transfer, "-500.00000000\nAccount Balance 500.00000000");
        run.click(R.id.item3);
        FundsJobsTest.pick(run, run.app.getString(R.string.accountTransfer));
        run.awaitText("+200.00000000\nAccount Balance 700.00000000");
        // the USDT pool lent out, a redeem from the coin's page fails; the failure's back arrow closes it
        run.link("app://account");
        run.clickText(lendingPage(run).findViewById(R.id.recycler_view), "USDT");
        run.await(SupplyCurrencyDetailActivity.class);
        run.exchange.lendingPoolLentOut("USDT", true);
        run.click(R.id.btnRedeem);
        run.await(LendingRedeemActivity.class);
        run.waitFor("the 300 supplied", () -> run.text(R.id.availTv).equals("300 USDT"));
        run.type(R.id.supplyAmountEt, "300");
        run.click(R.id.redeemBtn);
        run.await(LendingRedeemFailActivity.class);
        run.click(R.id.backIv);
        run.await(SupplyCurrencyDetailActivity.class);
        // paid back: from the coin's redeem page, its asset overview and the order's Redeem open the order's page
        run.exchange.lendingPoolLentOut("USDT", false);
        run.click(R.id.btnRedeem);
        run.await(LendingRedeemActivity.class);
        run.click(R.id.assetsOverviewIv);
        run.await(LendingDashBoardActivity.class);
        run.clickText("Lending ongoing supply (0)");
        run.awaitText("Lending ongoing supply (1)");
        run.pass(1000);
        run.click(R.id.tv_redeem);
        run.await(LendingRedeemActivity.class);
        assertFalse("the order's page picks no coin", run.view(R.id.arrowIv).isShown());
        // all 300 redeemed, the coin's page still offers Redeem, which opens on none left
        run.type(R.id.supplyAmountEt, "300");
        run.click(R.id.redeemBtn);
        run.awaitText("Lending redem success");
        run.back();
        run.await(SupplyCurrencyDetailActivity.class);
        run.click(R.id.btnRedeem);
        run.await(LendingRedeemActivity.class);
        run.waitFor("none left", () -> run.text(R.id.availTv).equals("0 USDT"));
    }

    /**
     * On a small phone a swipe up at the middle of the wallet's Lending page's supply list, and of its borrow list,
     * scrolls the head away to the list's last row (ETH), which opens on its coin; a swipe down brings the head back.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void lendingPageScrollsItsHeadAwayOnASmallPhone() {
        AppRun run = lender("small@example.com");
        View page = lendingPage(run);
        View bar = page.findViewById(R.id.appBarLayout);
        for (int tab = 0; tab < 2; tab++) {
            // the head fills the page: a first swipe moves it, then the list's middle takes the swipe
            EarnJobsTest.swipeUp(run, page);
            EarnJobsTest.fingerTap(run, page, run.withText(run.app.getString(tab == 0 ? R.string.lending_supply : R.string.lending_borrow)));
            RecyclerView rows = MarketJobsTest.all(page, WalletListView.class).get(tab).findViewById(R.id.recycler_view);
            run.waitFor("the ETH row", () -> AppRun.textOf(rows).contains("ETH"));
            // the tab's list slides in
            run.pass(1000);
            EarnJobsTest.swipeUp(run, page);
            // the last row, above the list's foot
            EarnJobsTest.fingerTap(run, page, rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 2));
            run.await(List.of(SupplyCurrencyDetailActivity.class, LendingCurrencyDetailActivity.class).get(tab));
            run.back();
            // a swipe down at the list's middle brings the head back, a second one all of it
            EarnJobsTest.swipe(run, page, 0.4f, 0.9f);
            EarnJobsTest.swipe(run, page, 0.4f, 0.9f);
            assertEquals(0, bar.getTop());
        }
    }

    @Test
    public void dashboardAndHistory() {
        AppRun run = lender("history@example.com");
        borrow(run, "1000");
        run.exchange.hourPasses();
        run.link("app://lend.ongoing");
        run.await(LendingDashBoardActivity.class);
        // an hour of 1000 USDT at 6% a year: 1000 x 0.000685617% (the hourly rate)
        run.awaitText(EarnJobsTest.usdt("1000.00685617") + " USDT");
        assertTrue(run.screenText().contains("Lending ongoing orders: 1"));
        // the coin filter lists the loans of the coin picked (of ETH none), and all again
        View orders = pageOf(run.view(R.id.tv_current_ltv));
        pickCoin(run, orders, "ETH");
        run.awaitText("Lending ongoing orders: 0");
        pickCoin(run, orders, run.app.getString(R.string.trade_all));
        run.awaitText("Lending ongoing orders: 1");
        View order = run.view(R.id.tv_current_ltv);
        while (!order.isClickable()) {
            order = (View) order.getParent();
        }
        run.click(order);
        run.await(LendingLoanOrderDetailsActivity.class);
        assertEquals("0.51333385 ETH", run.text(R.id.tv_collateral_amount));
        run.link("app://lend.history");
        run.await(LendingHistoryActivity.class);
        run.awaitText("ACTIVE");
        assertTrue(run.screenText().contains("1000 USDT"));
        // and so does the loan history's
        View loans = pageOf(run.withText("ACTIVE"));
        pickCoin(run, loans, "ETH");
        run.waitFor("no ETH loan", () -> !run.screenText().contains("ACTIVE"));
        pickCoin(run, loans, "USDT");
        run.awaitText("ACTIVE");
        run.clickText("Lending interest history");
        run.awaitText("0.00685617");

        // ETH falls to 2000: the loan's LTV passes 90 % and its collateral pays the debt and a 2 % fee
        run.exchange.movePrice("sETHUSDT", "2000");
        run.clickText("Lending liq history");
        run.awaitText("97.41%");
        run.clickText("97.41%");
        run.await(LendingLiqHistoryDetailActivity.class);
        assertEquals("0.5100035 ETH", run.text(R.id.tv_liq_collateral_amount));
        assertEquals("0.00333035 ETH", run.text(R.id.tv_remaining_collateral_amount));
    }

    /** The wallet's Lending page (its refresh layout), from the wallet tab. */
    private static View lendingPage(AppRun run) {
        run.tab(4);
        run.clickText(run.app.getString(R.string.lending_account));
        // the wallet's pages slide to it
        run.pass(1000);
        View page = run.withText(run.app.getString(R.string.wallet_action_supply));
        while (page.getId() != R.id.refreshLayout) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** The page around a view of a list that a coin filter heads. */
    private static View pageOf(View view) {
        while (view.findViewById(R.id.selectCurrencyView) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks a coin in the drop-down of the page's coin filter: a finger's tap on its row of the list. */
    private static void pickCoin(AppRun run, View page, String coin) {
        // as a user reads the list first: a pick while the list still closes its refresh is not taken
        run.pass(1000);
        run.click(((SelectPopMenuSingleView) page.findViewById(R.id.selectCurrencyView)).titleView);
        ListView list = Shadows.shadowOf(run.app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            row = Arrays.asList(AppRun.textOf(list.getChildAt(i)).split("\n")).contains(coin) ? list.getChildAt(i) : row;
        }
        assertTrue("no row " + coin + " in the drop-down", row != null && row.getHeight() > 0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, 0));
        }
        run.pass(300);
    }

    /** A registered user with 2 ETH in the spot wallet, verified, while ETH trades at 3000 USDT. */
    private static AppRun lender(String email) {
        AppRun run = AppRun.registered(email, PASSWORD);
        run.exchange.deposit(email, "ETH", "2");
        run.exchange.identityVerified(email);
        run.exchange.movePrice("sETHUSDT", "3000");
        run.link("app://kyc_page");
        run.pass(500);
        run.back();
        return run;
    }

    /**
     * Types the amount on the lending home's borrow page, agrees there (the supply page has a checkbox of the same
     * id) and taps borrow once the page has checked the amount against the balance and prices that reach it.
     */
    private static void typeBorrow(AppRun run, String amount) {
        // the collateral is worked out from the prices when the amount is typed: typed before they came, it reads 0
        run.waitFor("the collateral", () -> {
            run.type(R.id.borrowEt, amount);
            return Double.parseDouble(run.text(R.id.collateralEt).replace(",", "")) > 0;
        });
        run.click(run.view(R.id.borrowView).findViewById(R.id.checkbox));
        run.waitFor("the borrow button", () -> run.view(R.id.borrowBtn).isEnabled());
        run.click(R.id.borrowBtn);
    }

    /** Borrows USDT against ETH on the lending home, opening the lending account on the way. */
    private static void borrow(AppRun run, String amount) {
        run.link("app://lend.main");
        run.await(LendingHomeActivity.class);
        run.awaitText("6% >");
        typeBorrow(run, amount);
        run.await(OpenLendingAccountActivity.class);
        run.click(R.id.checkbox);
        run.click(R.id.enableBtn);
        run.await(LendingHomeActivity.class);
        run.pass(1000);
        // the collateral it needs, once the page has the wallet's balance again
        run.waitFor("the borrow button", () -> run.view(R.id.borrowBtn).isEnabled());
        run.click(R.id.borrowBtn);
        // the confirmation shows until the user ticks "don't show again" (ticked by default)
        run.waitFor("the loan", () -> run.current() instanceof LendingBorrowSuccessActivity || run.find(R.id.btn_confirm) != null);
        if (run.find(R.id.btn_confirm) != null) {
            run.click(R.id.btn_confirm);
        }
        run.await(LendingBorrowSuccessActivity.class);
    }

    /** The debt grew past the USDT held; after a deposit while away, Max repays the whole debt. */
    @Test
    public void repayAfterADepositCoversTheWholeDebt() {
        AppRun run = lender("fullrepay@example.com");
        borrow(run, "1000");
        run.exchange.hourPasses();
        run.link("app://lend.ongoing");
        run.await(LendingDashBoardActivity.class);
        run.click(R.id.tv_repay);
        run.await(LendingRepayActivity.class);
        run.away(1000, () -> run.exchange.deposit("fullrepay@example.com", "USDT", "100"));
        run.click(R.id.maxTv);
        assertFalse(run.text(R.id.remainNoticeTv), run.view(R.id.remainNoticeTv).isShown());
        assertTrue(run.view(R.id.borrowBtn).isEnabled());
    }
}
