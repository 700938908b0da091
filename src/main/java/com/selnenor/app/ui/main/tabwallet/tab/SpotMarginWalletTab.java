/*
 * Builds the spot margin account page. onCreateView inflates the layout, wires transfer, borrow,
 * repay, funds history and pull-to-refresh, and gives the list view a MarginAssetListAdapter.
 * loadDataBackground asks FundsManager for the margin account's total equity, coin list, net
 * equity, debt and risk level and packs them into MarginData, formatting every USD amount through
 * WalletTabData.of. onPostData writes them into the head card and the list, and toggleShowNumber
 * re-runs the list filter after the base toggle.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.databinding.LayoutWalletPageSpotMarginBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.main.tabspot.margin.BorrowRepayActivity;
import com.selnenor.app.ui.main.tabwallet.widget.MarginAssetListAdapter;

import app.funds.FundsManager;
import app.wallet.ui.WalletFragment;
import app.wallet2.MarginAsset;
import fund.filter.FundFilter;

/**
 * The spot margin account page of the wallet: the account's holdings as its total, net equity, debt, risk level
 * and the coin list.
 */
public class SpotMarginWalletTab extends BaseWalletTab<SpotMarginWalletTab.MarginData> {
    /**
     * Null until onCreateView; onPostData and toggleShowNumber both check it before touching
     * views.
     */
    public LayoutWalletPageSpotMarginBinding binding;

    /**
     * The page rows plus the equity and debt lines of the head card.
     */
    public static class MarginData extends WalletTabData<MarginAsset> {
        /**
         * Both strings stay "--" until loadDataBackground fills them.
         */
        public String netEquityStr = "--";
        public String totalDebtStr = "--";
        /**
         * Kept as a raw double and handed unformatted to fillRiskLevel; it is 0 until loaded.
         */
        public double riskLevel;
    }

    public SpotMarginWalletTab(Context context, WalletFragment fragment) {
        super(context, fragment, AccountType.SpotMargin);
    }

    @Override
    public CharSequence getTitle() {
        return AccountType.getDisplayName(mContext, mAccountType);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = LayoutWalletPageSpotMarginBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        // Only transfer is offered on this page; the nulls leave deposit, withdraw and convert
        // unbound.
        bindQuickActions(null, null, binding.itemTransfer, null);
        binding.itemBorrow.setOnClickListener(v -> BorrowRepayActivity.startBorrow(mContext, null));
        binding.itemRepay.setOnClickListener(v -> BorrowRepayActivity.startRepay(mContext, null));
        binding.itemFunds.setOnClickListener(v -> FundsHistoryActivity.startWithFundType(mContext, FundFilter.FUND_TYPE_MARGIN));
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(300);
            refreshData(true);
        });
        binding.walletListView.setAccountConfig(mAccountType);
        binding.walletListView.setAdapter(new MarginAssetListAdapter(mContext, mAccountType));
        return binding.getRoot();
    }

    @Override
    public MarginData loadDataBackground() {
        FundsManager funds = FundsManager.getInstance();
        // The page total is the margin account's total equity, and the list comes back through of,
        // so a null coin list becomes an empty one.
        WalletTabData<MarginAsset> base = WalletTabData.of(funds.getSpotMarginTotalEquityUsdValue(),
                funds.getSpotMarginCurrencyAssetList(false));
        MarginData data = new MarginData();
        // The base fields are copied into a MarginData because of only builds a plain
        // WalletTabData.
        data.totalAssetStr = base.totalAssetStr;
        data.list = base.list;
        // Net equity and debt go through the same conversion and thousands formatting as the
        // total, so all three head figures match in currency and style.
        data.netEquityStr = WalletTabData.of(funds.getSpotMarginNetEquityUsdValue(), null).totalAssetStr;
        data.totalDebtStr = WalletTabData.of(funds.getSpotMarginTotalDebtUsdValue(), null).totalAssetStr;
        data.riskLevel = funds.getSpotMarginRiskLevel();
        return data;
    }

    @Override
    public void onPostData(MarginData data) {
        if (binding == null) return;
        // The total, then equity and debt, then risk level are written to the head card before the
        // list is updated.
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        binding.headCardView.fillAssetDetail(data.netEquityStr, data.totalDebtStr);
        binding.headCardView.fillRiskLevel(data.riskLevel);
        binding.headCardView.updateEnableAccountVisibility();
        binding.walletListView.updateWalletData(data.list);
    }

    @Override
    public void toggleShowNumber() {
        // The base toggle runs first so that applyFilter redraws the list rows under the new show
        // or hide state.
        super.toggleShowNumber();
        if (binding != null) {
            binding.walletListView.applyFilter();
        }
    }
}
