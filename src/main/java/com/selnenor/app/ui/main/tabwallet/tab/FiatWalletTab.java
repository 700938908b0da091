/*
 * Builds the fiat page and, on the worker thread, reads the fiat wallets from their manager and
 * wraps each as a FiatAsset. The main thread then shows the total and the list. Unlike the futures
 * page, it wires deposit and withdraw but no transfer or convert.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutWalletPageFiatBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.funds.fiat.FiatWallet;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.main.tabwallet.widget.WalletCommonListAdapter;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;

import java.util.ArrayList;
import java.util.List;

import app.wallet.ui.WalletFragment;
import app.wallet2.FiatAsset;
import fund.filter.FundFilter;

/**
 * The fiat account page of the wallet: its total and the balance of each fiat currency.
 */
public class FiatWalletTab extends BaseWalletTab<WalletTabData<FiatAsset>> {
    public LayoutWalletPageFiatBinding binding;

    public FiatWalletTab(Context context, WalletFragment fragment) {
        // Fixing the account type to fiat also makes the shared withdraw button open the fiat
        // withdrawal flow.
        super(context, fragment, AccountType.Fiat);
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.fiatasset_fiatAccount);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = LayoutWalletPageFiatBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        bindQuickActions(binding.itemDeposit, binding.itemWithdraw, null, null);
        binding.itemBuySell.setOnClickListener(v -> OneClickBuyCryptoActivity.Companion.start(mContext));
        binding.itemFunds.setOnClickListener(v -> FundsHistoryActivity.startWithFundType(mContext, FundFilter.FUND_TYPE_FIAT));
        // Pull to refresh forces a new load that replaces any queued one; the spinner is ended
        // after 300 ms on its own.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(300);
            refreshData(true);
        });
        binding.walletListView.setAccountConfig(mAccountType);
        binding.walletListView.setAdapter(new WalletCommonListAdapter(mContext, mAccountType));
        return binding.getRoot();
    }

    @Override
    public WalletTabData<FiatAsset> loadDataBackground() {
        FiatWalletManager manager = FiatWalletManager.getInstance();
        List<FiatAsset> list = new ArrayList<>();
        // Each fiat wallet becomes one row, in the order the manager returns them; no wallets
        // gives an empty list.
        for (FiatWallet wallet : manager.getFiatWallets()) {
            list.add(FiatAsset.create(wallet));
        }
        // WalletTabData.of turns the manager's USD total into the head card text.
        return WalletTabData.of(manager.getTotalUsdValue(), list);
    }

    @Override
    public void onPostData(WalletTabData<FiatAsset> data) {
        // Results that arrive before the view exists are dropped.
        if (binding == null) return;
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        binding.walletListView.updateWalletData(data.list);
    }

    @Override
    public void toggleShowNumber() {
        // After the global setting flips, the list's filter is applied again at once instead of
        // waiting for the reload.
        super.toggleShowNumber();
        if (binding != null) {
            binding.walletListView.applyFilter();
        }
    }
}
