/*
 * Builds the futures page view and loads its total and per-currency list on the worker thread from
 * the shared funds data. The main thread then pushes both into the head card and the list. The
 * three-argument constructor lets the same page serve the pilot account, which changes the
 * funds-history filter.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.databinding.LayoutWalletPageContractBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.main.tabwallet.widget.WalletCommonListAdapter;
import com.selnenor.app.ui.trade.contract.borrows.ContractBorrowsActivity;

import app.funds.FundsManager;
import app.wallet.ui.WalletFragment;
import app.wallet2.FiatAsset;
import fund.filter.FundFilter;

/**
 * The futures account page of the wallet: its total and the balance of each settle currency.
 */
public class ContractWalletTab extends BaseWalletTab<WalletTabData<FiatAsset>> {
    public LayoutWalletPageContractBinding binding;

    public ContractWalletTab(Context context, WalletFragment fragment) {
        // The two-argument form fixes the page to the ordinary futures account; subclasses pass
        // their own type.
        this(context, fragment, AccountType.Contract);
    }

    public ContractWalletTab(Context context, WalletFragment fragment, AccountType accountType) {
        super(context, fragment, accountType);
    }

    @Override
    public CharSequence getTitle() {
        return AccountType.getDisplayName(mContext, mAccountType);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = LayoutWalletPageContractBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        // Withdraw is passed as null, so bindQuickActions leaves no withdraw action on this page.
        bindQuickActions(binding.itemDeposit, null, binding.itemTransfer, binding.itemConvert);
        binding.itemBorrows.setOnClickListener(v -> ContractBorrowsActivity.Companion.start(mContext));
        // Pilot pages open the funds history filtered to pilot funds; any other account type gets
        // the contract filter.
        binding.itemFunds.setOnClickListener(v -> FundsHistoryActivity.startWithFundType(mContext,
                mAccountType == AccountType.Pilot ? FundFilter.FUND_TYPE_PILOT : FundFilter.FUND_TYPE_CONTRACT));
        binding.refreshLayout.setOnRefreshListener(layout -> {
            // The spinner is told to finish after 300 ms, whatever the load does; the forced load
            // reports later from the worker thread.
            layout.finishRefresh(300);
            refreshData(true);
        });
        binding.walletListView.setAccountConfig(mAccountType);
        binding.walletListView.setAdapter(new WalletCommonListAdapter(mContext, mAccountType));
        return binding.getRoot();
    }

    @Override
    public WalletTabData<FiatAsset> loadDataBackground() {
        FundsManager funds = FundsManager.getInstance();
        // Reads the contract USD value and asset list from the shared funds snapshot, off the main
        // thread.
        return WalletTabData.of(funds.financialData.contract.usdValue, funds.getContractAssetList());
    }

    @Override
    public void onPostData(WalletTabData<FiatAsset> data) {
        // A load can finish before onCreateView has inflated the layout; the result is then
        // dropped.
        if (binding == null) return;
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        binding.walletListView.updateWalletData(data.list);
    }

    @Override
    public void toggleShowNumber() {
        // The base call flips the global setting and queues a reload; applyFilter is also called
        // at once, before that reload reaches onPostData.
        super.toggleShowNumber();
        if (binding != null) {
            binding.walletListView.applyFilter();
        }
    }
}
