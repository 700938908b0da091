/*
 * Builds the lending page: a head card, plus supplied and borrowed coins on two list pages held in
 * a view pager under a tab strip. The worker-thread load reads the lending manager's total and
 * both lists into one LendingData. The main thread then fills the head card's total, its three
 * detail lines and both lists. Transfer is the only shared quick action used here; borrow, supply
 * and funds history are wired on this page.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutWalletPageLendingBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.lending.LendingManager;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.manager.lending.item.LendingSupplyAssets;
import com.selnenor.app.manager.lending.item.LendingTotalAsset;
import com.selnenor.app.ui.asset.FundsHistoryActivity;
import com.selnenor.app.ui.lending.borrow.LendingBorrowActivity;
import com.selnenor.app.ui.lending.supply.LendingSupplyActivity;
import com.selnenor.app.ui.main.tabwallet.widget.WalletLendingSupplyListAdapter;
import com.selnenor.app.ui.main.tabwallet.widget.WalletListView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletMarginListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.pager.TabPagerAdapter;
import app.wallet.ui.WalletFragment;
import fund.filter.FundFilter;

/**
 * The lending account page of the wallet: net equity, interest and debt, with the supplied and
 * the borrowed coins on two tabs.
 */
public class LendingWalletTab extends BaseWalletTab<LendingWalletTab.LendingData> {
    public LayoutWalletPageLendingBinding binding;
    /**
     * Both list views are created in onCreateView and stay null until then, which toggleShowNumber
     * checks.
     */
    public WalletListView<LendingSupplyAssets> supplyListView;
    public WalletListView<LendingCurrencyAsset> borrowListView;

    /**
     * Both lists and the three lines of the head card.
     */
    public static class LendingData {
        /**
         * Every text starts as "--" and keeps that value when the manager has no total; the lists
         * start empty for the same case.
         */
        public String totalAssetStr = "--";
        public String netEquityStr = "--";
        public String totalInterestStr = "--";
        public String totalDebtStr = "--";
        public List<LendingSupplyAssets> supplyList = new ArrayList<>();
        public List<LendingCurrencyAsset> borrowList = new ArrayList<>();
    }

    public LendingWalletTab(Context context, WalletFragment fragment) {
        super(context, fragment, AccountType.Lending);
    }

    @Override
    public CharSequence getTitle() {
        return AccountType.getDisplayName(mContext, mAccountType);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = LayoutWalletPageLendingBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        bindQuickActions(null, null, binding.itemTransfer, null);
        binding.itemBorrow.setOnClickListener(v -> LendingBorrowActivity.Companion.start(mContext));
        binding.itemSupply.setOnClickListener(v -> LendingSupplyActivity.Companion.start(mContext, 0, 0));
        binding.itemFunds.setOnClickListener(v -> FundsHistoryActivity.startWithFundType(mContext, FundFilter.FUND_TYPE_LENDING));
        // Pull to refresh forces a new load that replaces any queued one; the spinner is ended
        // after 300 ms whatever the load does.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(300);
            refreshData(true);
        });

        supplyListView = new WalletListView<>(mContext);
        supplyListView.setAccountConfig(mAccountType);
        supplyListView.setAdapter(new WalletLendingSupplyListAdapter(mContext, mAccountType));
        borrowListView = new WalletListView<>(mContext);
        borrowListView.setAccountConfig(mAccountType);
        // The borrow list uses the margin list adapter for its borrowed coin assets.
        borrowListView.setAdapter(new WalletMarginListAdapter(mContext, mAccountType));

        // Pages and titles are matched by index: supply first, borrow second.
        List<View> pages = new ArrayList<>();
        pages.add(supplyListView);
        pages.add(borrowListView);
        List<String> titles = new ArrayList<>();
        titles.add(mContext.getString(R.string.lending_supply));
        titles.add(mContext.getString(R.string.lending_borrow));
        binding.viewpager.setAdapter(new TabPagerAdapter(pages, titles));
        binding.tabLayout.setViewPager(binding.viewpager);
        return binding.getRoot();
    }

    @Override
    public LendingData loadDataBackground() {
        LendingManager manager = LendingManager.getInstance();
        LendingTotalAsset total = manager.getTotalAsset();
        LendingData data = new LendingData();
        if (total != null) {
            // Each USD figure goes through WalletTabData.of with no list, only to reuse its
            // formatting of the total text.
            data.totalAssetStr = WalletTabData.of(total.assetUsd, null).totalAssetStr;
            data.netEquityStr = WalletTabData.of(total.netEquityUsd, null).totalAssetStr;
            data.totalInterestStr = WalletTabData.of(total.supplyTotalInterestUsd, null).totalAssetStr;
            data.totalDebtStr = WalletTabData.of(total.debtUsd, null).totalAssetStr;
        }
        // A null list from the manager keeps the empty default, so the list views never receive
        // null.
        if (manager.getSupplyAssetList() != null) {
            data.supplyList = manager.getSupplyAssetList();
        }
        if (manager.getLendingAssetList() != null) {
            data.borrowList = manager.getLendingAssetList();
        }
        return data;
    }

    @Override
    public void onPostData(LendingData data) {
        if (binding == null) return;
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        binding.headCardView.fillAssetDetail(data.netEquityStr, data.totalInterestStr, data.totalDebtStr);
        // This runs on every load, so the head card's enable-account control is checked again
        // whenever new data arrives.
        binding.headCardView.updateEnableAccountVisibility();
        // Once binding is set, both list views exist, because onCreateView creates them in the
        // same main-thread call.
        supplyListView.updateWalletData(data.supplyList);
        borrowListView.updateWalletData(data.borrowList);
    }

    @Override
    public void toggleShowNumber() {
        super.toggleShowNumber();
        // Checking one list view covers both, since they are created together.
        if (supplyListView != null) {
            supplyListView.applyFilter();
            borrowListView.applyFilter();
        }
    }
}
