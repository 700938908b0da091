/*
 * Builds the wallet's overview page and fills it in two steps. onCreateView inflates the layout,
 * wires the quick actions, buy button and pull-to-refresh, and registers six account rows in the
 * rows map, keyed by account type. loadDataBackground reads FundsManager's financial data and
 * formats the grand total and one total per account into an OverviewData. onPostData writes those
 * strings into the head card and the rows. The AccountType keys link the two steps: a row gets a
 * value only when loadDataBackground put an entry for the same type.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutWalletPageOverviewBinding;
import com.selnenor.app.databinding.LayoutWalletPageOverviewItemBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.trade.buycrypto.OneClickBuyCryptoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.config.TradeConfig;
import app.funds.FundsManager;
import app.wallet.ui.WalletFragment;
import app.funds.FinancialData;

/**
 * The overview page of the wallet: the total of all accounts and one row per account, which opens
 * that account's page.
 */
public class OverviewWalletTab extends BaseWalletTab<OverviewWalletTab.OverviewData> {
    /**
     * Kept so each row's click handler can switch the wallet to that row's account page.
     */
    public final WalletFragment fragment;
    /**
     * Null until onCreateView runs; onPostData returns early while it is null, so data that
     * arrives before the view exists is dropped.
     */
    public LayoutWalletPageOverviewBinding binding;
    /**
     * A LinkedHashMap keeps insertion order, so rows are named, wired and filled in the order
     * onCreateView puts them.
     */
    public final Map<AccountType, LayoutWalletPageOverviewItemBinding> rows = new LinkedHashMap<>();

    /**
     * The total and the total of each account row, ready to show.
     */
    public static class OverviewData {
        /**
         * Stays "--" until loadDataBackground replaces it with a formatted amount.
         */
        public String totalAssetStr = "--";
        /**
         * Must use the same AccountType keys as rows; onPostData looks each row up here by its
         * key.
         */
        public final Map<AccountType, String> accountTotals = new LinkedHashMap<>();
    }

    public OverviewWalletTab(Context context, WalletFragment fragment) {
        super(context, fragment, AccountType.Overview);
        this.fragment = fragment;
    }

    @Override
    public CharSequence getTitle() {
        return mContext.getString(R.string.koluser_overview);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false because the root is returned to the caller, which adds it to the
        // parent.
        binding = LayoutWalletPageOverviewBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        bindQuickActions(binding.itemDeposit, binding.itemWithdraw, binding.itemTransfer, binding.itemConvert);
        binding.itemBuySell.setOnClickListener(v -> OneClickBuyCryptoActivity.Companion.start(mContext));
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(300);
            refreshData(true);
        });
        // Drops the bindings of any earlier inflated layout before the six current rows are
        // registered.
        rows.clear();
        rows.put(AccountType.Spot, binding.layoutWalletSpot);
        rows.put(AccountType.Contract, binding.layoutWalletContract);
        rows.put(AccountType.SpotMargin, binding.layoutWalletSpotMargin);
        rows.put(AccountType.Lending, binding.layoutWalletLending);
        rows.put(AccountType.Fiat, binding.layoutWalletFiat);
        rows.put(AccountType.Investment, binding.layoutWalletInvestment);
        for (Map.Entry<AccountType, LayoutWalletPageOverviewItemBinding> row : rows.entrySet()) {
            AccountType type = row.getKey();
            // The Fiat row takes its own label string instead of the account type's display name.
            row.getValue().tvAccountName.setText(type == AccountType.Fiat
                    ? mContext.getString(R.string.fiatasset_fiatAccount)
                    : AccountType.getDisplayName(mContext, type));
            // type is a per-iteration local, so each listener opens its own row's account and not
            // the last one in the loop.
            row.getValue().getRoot().setOnClickListener(v -> fragment.selectAccountPage(type, -1));
        }
        return binding.getRoot();
    }

    @Override
    public OverviewData loadDataBackground() {
        // All amounts here are in USD; WalletTabData.of converts each into the display currency
        // and formats it.
        FinancialData financial = FundsManager.getInstance().financialData;
        OverviewData data = new OverviewData();
        // WalletTabData.of serves only as a formatter here: the list is null and only
        // totalAssetStr is kept.
        data.totalAssetStr = WalletTabData.of(financial.total.usdValue, null).totalAssetStr;
        data.accountTotals.put(AccountType.Spot, WalletTabData.of(financial.spot.usdValue, null).totalAssetStr);
        data.accountTotals.put(AccountType.Contract, WalletTabData.of(financial.contract.usdValue, null).totalAssetStr);
        // Spot and Contract read usdValue from a nested object, while the remaining accounts read
        // a USD field directly.
        data.accountTotals.put(AccountType.SpotMargin, WalletTabData.of(financial.spotMarginUSD, null).totalAssetStr);
        data.accountTotals.put(AccountType.Lending, WalletTabData.of(financial.lendingUSD, null).totalAssetStr);
        data.accountTotals.put(AccountType.Fiat, WalletTabData.of(financial.fiatUSD, null).totalAssetStr);
        data.accountTotals.put(AccountType.Investment, WalletTabData.of(financial.investmentUSD, null).totalAssetStr);
        return data;
    }

    @Override
    public void onPostData(OverviewData data) {
        if (binding == null) return;
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        for (Map.Entry<AccountType, LayoutWalletPageOverviewItemBinding> row : rows.entrySet()) {
            String value = data.accountTotals.get(row.getKey());
            // Masking happens only at display time, so data keeps the real totals and every row
            // shows the same fixed mask when numbers are hidden.
            row.getValue().tvAmount.setText(TradeConfig.isShowNumbers() ? value : "******");
        }
    }
}
