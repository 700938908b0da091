/*
 * Registers an account, credits 1 BTC to its futures wallet and switches the margin mode to
 * multi-assets, so that the market long placed with FuturesJobsTest's helpers borrows the USDT it
 * lacks. The test then opens the USDT entry of the futures wallet on tab 4 and reads the debt. It
 * repays 50 and checks the borrow, repay and interest lists. The history helper reaches those
 * lists through the pager's pages by their index.
 */
package com.selnenor.app.jobs;

import static com.selnenor.app.jobs.FuturesJobsTest.marketLong;
import static com.selnenor.app.jobs.FuturesJobsTest.page;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.widget.pager.Page;
import com.selnenor.android.runtime.widget.pager.SimplePageAdapter;
import com.selnenor.app.R;
import com.selnenor.app.ui.asset.UsrmodelContractActivity;
import com.selnenor.app.ui.main.tabwallet.tab.ContractWalletTab;
import com.selnenor.app.ui.trade.contract.borrows.ContractBorrowsActivity;
import com.selnenor.app.ui.trade.contract.borrows.ContractRepayActivity;

import app.wallet.ui.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multi-asset margin, in a process of its own as a new install (FuturesJobsTest's helpers). */
@RunWith(RobolectricTestRunner.class)
public class FuturesBorrowJobsTest {

    /** In multi-assets mode an order borrows the USDT it lacks against BTC; part is repaid; borrows, repays and interest list. */
    @Test
    public void multiAssetsOrderBorrowsAgainstBtcAndTheDebtIsRepaidAndListed() {
        AppRun run = AppRun.registered("assets@example.com", "Abcdefg1!");
        run.exchange.credit("assets@example.com", "contract", "BTC", "1");
        run.tab(2);
        run.click(R.id.marginModeTv);
        run.click(R.id.multiAssetsModeLayout);
        run.click(R.id.switchBtn);
        // The mode has to be switched before the order is placed, or the long would find no USDT
        // to back it.
        run.awaitToast(run.app.getString(R.string.multi_assets_switch_success));
        // 0.1 x 62,510 / 10 and the 0.06 % fee borrowed: 628.8506, and its first hour at 0.0004 %
        marketLong(run, "0.1");
        run.awaitRow(page(run, 0), "62,510.0");

        run.tab(4);
        String futures = run.app.getString(R.string.InformationConccount);
        run.awaitText(futures);
        run.clickText(futures);
        // The futures wallet is the third tab of the wallet fragment; its binding is only set once
        // its view exists, hence the wait below.
        ContractWalletTab wallet = (ContractWalletTab) run.fragment(WalletFragment.class).tabs.get(2);
        run.waitFor("the futures wallet", () -> wallet.binding != null);
        RecyclerView coins = wallet.binding.walletListView.recyclerView;
        run.awaitRow(coins, "USDT");
        run.clickRow(coins, "USDT");
        run.await(UsrmodelContractActivity.class);
        // 628.8506 borrowed plus 0.00251541 of interest: 628.85311541.
        run.waitFor("the debt", () -> run.text(R.id.debtTv).equals("628.85311541"));
        // Credited before the repay, so the 50 paid can come from it.
        run.exchange.credit("assets@example.com", "contract", "USDT", "100");
        run.click(R.id.repayBtn);
        run.await(ContractRepayActivity.class);
        run.type(R.id.amountEt, "50");
        run.click(R.id.confirmBtn);
        run.awaitToast(run.app.getString(R.string.depositSuccess));
        run.back();
        run.await(UsrmodelContractActivity.class);
        // the interest first, then 49.99748459 of the debt
        run.waitFor("the debt repaid", () -> run.text(R.id.debtTv).equals("578.85311541"));

        run.click(R.id.debtLayout);
        ContractBorrowsActivity borrows = run.await(ContractBorrowsActivity.class);
        // The repay row shows 49.99748459 cut to four places.
        run.awaitRow(history(borrows, 0), "628.8506");
        run.awaitRow(history(borrows, 1), "49.9974");
        // The interest tab is selected before its page's list is awaited.
        run.clickText(borrows.binding.tabLayout, run.app.getString(R.string.margin_interest));
        run.awaitRow(history(borrows, 2), "0.00251541");
    }

    /** The list of the borrows screen's page: borrows (0), repays (1), interest (2). */
    static RecyclerView history(ContractBorrowsActivity borrows, int index) {
        // The index is the position in the adapter's pages list: 0 borrows, 1 repays, 2 interest.
        Page page = (Page) ((SimplePageAdapter) borrows.binding.viewpager.getAdapter()).pages.get(index);
        return page.getView().findViewById(R.id.recyclerView);
    }
}
