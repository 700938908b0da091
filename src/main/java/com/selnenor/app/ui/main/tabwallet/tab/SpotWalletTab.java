/*
 * Builds the spot account page and keeps its today's-PnL figures fresh. onCreateView inflates the
 * layout, wires the quick actions, small-balance conversion and pull-to-refresh, and sets a
 * SpotAssetListAdapter. Each time the page becomes visible, two requests fetch account and coin
 * asset data into SpotAssetRepository, and each success calls refreshData(false).
 * loadDataBackground reads the coin list from that repository and the spot USD total from
 * FundsManager. onPostData sums the coins' today's PnL into the head card and hands the list to
 * the list view.
 */
package com.selnenor.app.ui.main.tabwallet.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.databinding.LayoutWalletPageSpotBinding;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.spot.SpotPnlHttpApi;
import com.selnenor.app.manager.spot.dto.AccountAssetsData;
import com.selnenor.app.manager.spot.dto.SpotAssetsListData;
import com.selnenor.app.manager.trade.ConvertManager;
import com.selnenor.app.ui.trade.convert.TinyConvertActivity;
import com.selnenor.app.ui.main.tabwallet.widget.SpotAssetListAdapter;

import java.util.List;

import app.asset.AssetCoinEntity;
import app.funds.FundsManager;
import app.net.callback.ResultCallback;
import app.wallet.ui.WalletFragment;
import format.ValueFormatter;
import spot.asset.SpotAssetRepository;

/**
 * The spot account page of the wallet: its total and its coin list.
 */
public class SpotWalletTab extends BaseWalletTab<WalletTabData<AssetCoinEntity>> {
    /**
     * Null until onCreateView; onPostData and toggleShowNumber check it first.
     */
    public LayoutWalletPageSpotBinding binding;

    public SpotWalletTab(Context context, WalletFragment fragment) {
        super(context, fragment, AccountType.Spot);
    }

    @Override
    public CharSequence getTitle() {
        return AccountType.getDisplayName(mContext, mAccountType);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = LayoutWalletPageSpotBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.headCardView.setAccountPage(this, mAccountType);
        bindQuickActions(binding.itemDeposit, binding.itemWithdraw, binding.itemTransfer, binding.itemConvert);
        // Small balances convert into PT where the account may.
        binding.layoutSmallConvert.setVisibility(ConvertManager.INSTANCE.getEnableTinyConvert() ? View.VISIBLE : View.GONE);
        binding.layoutSmallConvert.setOnClickListener(v -> TinyConvertActivity.Companion.start(mContext));
        binding.refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh(300);
            refreshData(true);
        });
        binding.walletListView.setAccountConfig(mAccountType);
        binding.walletListView.setAdapter(new SpotAssetListAdapter(mContext));
        return binding.getRoot();
    }

    @Override
    public void onPageUserVisibleChange(boolean userVisible) {
        super.onPageUserVisibleChange(userVisible);
        // A hidden page sends no requests; only becoming visible fetches fresh PnL data.
        if (!userVisible) return;
        // the coins' PnL of today and their costs, which the list and the head's today's PnL show, asked each time the
        // page shows: the page loads again when each comes
        ResultCallback<Object> loaded = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // One callback serves both requests, so the result's type picks the repository
                // setter, and anything that is not AccountAssetsData is cast to
                // SpotAssetsListData.
                if (data instanceof AccountAssetsData) {
                    SpotAssetRepository.INSTANCE.setAccountAssets((AccountAssetsData) data);
                } else {
                    SpotAssetRepository.INSTANCE.setSpotAssets((SpotAssetsListData) data);
                }
                // Runs after each response, so one show can reload the page twice, once per
                // request.
                refreshData(false);
            }

            // A failed request is ignored: the repository keeps its earlier data and the page is
            // not reloaded.
            @Override
            public void onError(SelnenorException e) {
            }
        };
        // Both requests go out together and may answer in either order; each response is stored on
        // its own.
        SpotPnlHttpApi.INSTANCE.getAccountAssetsList(loaded);
        SpotPnlHttpApi.INSTANCE.getSpotAssetsList(loaded);
    }

    @Override
    public WalletTabData<AssetCoinEntity> loadDataBackground() {
        List<AssetCoinEntity> list = SpotAssetRepository.INSTANCE.getAssetData(false, false);
        // The total comes from FundsManager while the rows come from SpotAssetRepository.
        return WalletTabData.of(FundsManager.getInstance().financialData.spot.usdValue, list);
    }

    @Override
    public void onPostData(WalletTabData<AssetCoinEntity> data) {
        if (binding == null) return;
        binding.headCardView.fillTotalAsset(data.totalAssetStr);
        // Today's PnL is summed over the rows, e.g. coins at 1.5 and -2.0 give -0.5; an empty list
        // gives 0.
        double todayPnl = 0;
        for (AssetCoinEntity entity : data.list) {
            todayPnl += entity.getTodayPnlValue();
        }
        // The sign flag is null at exactly 0, true for a gain and false for a loss, so -0.5 is
        // shown as a loss.
        binding.headCardView.fillAssetSub(ValueFormatter.INSTANCE.convertPnlUsdtToFiat(todayPnl), todayPnl == 0 ? null : todayPnl > 0, null, null);
        binding.walletListView.updateWalletData(data.list);
    }

    @Override
    public void toggleShowNumber() {
        super.toggleShowNumber();
        // The list filter is re-run after the base toggle so the rows follow the new show or hide
        // state.
        if (binding != null) {
            binding.walletListView.applyFilter();
        }
    }
}
