package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.core.config.ProductConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.ui.asset.LendingCurrencyDetailActivity;
import com.sendbird.uikit.utils.TextUtils;
import app.product.CurrencyInfo;
import app.util.CollectionUtils;
import app.util.currency.CurrencyUtils;
import app.config.TradeConfig;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of LendingCurrencyAsset, keyed by realCurrency. This is the only adapter here that honours
 * the debt-only toggle.
 */
public class WalletMarginListAdapter extends WalletListAdapter<LendingCurrencyAsset> {
    public AccountType accountType;

    public WalletMarginListAdapter(Context context, AccountType accountType) {
        super(context, R.layout.adapter_wallet_margin_list_item);
        this.accountType = accountType;
        setFooterView(R.layout.common_layout_list_footer_80dp);
        setEmptyView(R.layout.layout_wallet_list_empty_data, true);
        setEmptyViewEnable(true);
        setOnItemClickListener(new OnItemClickListener<LendingCurrencyAsset>() {

            @Override
            public void onItemClick(BaseViewHolder2 baseViewHolder, LendingCurrencyAsset fiatAsset) {
               // Only the Lending account type opens the detail page. For any other type, a tap
               // does nothing.
               if (WalletMarginListAdapter.this.accountType == AccountType.Lending) {
                   LendingCurrencyDetailActivity.start(mContext, fiatAsset.realCurrency);
               }
            }
        });
    }

    @Override
    public List<LendingCurrencyAsset> filterData(List<LendingCurrencyAsset> data, String searFilterText, boolean hideZero, boolean showDebtOnly) {
        if (CollectionUtils.isEmpty(data)) {
            setFooterViewEnable(false);
            return Collections.EMPTY_LIST;
        }
        List<LendingCurrencyAsset> filterData = data;
        // Unlike the common list, hide zero here keeps only strictly positive lendingAssetValue,
        // so negative values are dropped too.
        if (hideZero) {
            List<LendingCurrencyAsset> zeroData = new ArrayList<>();
            for (LendingCurrencyAsset fiatAsset : filterData) {
                if (fiatAsset.lendingAssetValue > 0) {
                    zeroData.add(fiatAsset);
                }
            }
            filterData = zeroData;
        }
        // Debt-only runs after hide zero, so a row must pass both. It tests debtUsd, while the row
        // displays debtValue.
        if (showDebtOnly) {
            List<LendingCurrencyAsset> debtData = new ArrayList<>();
            for (LendingCurrencyAsset fiatAsset : filterData) {
                if (fiatAsset.debtUsd > 0) {
                    debtData.add(fiatAsset);
                }
            }
            filterData = debtData;
        }
        // A row with no CurrencyInfo is dropped before any text test, even if its own code
        // matches. The order of tests is realCurrency, then display currency, then name.
        if (!TextUtils.isEmpty(searFilterText)) {
            searFilterText = searFilterText.toUpperCase();
            List<LendingCurrencyAsset> searchData = new ArrayList<>();
            for (LendingCurrencyAsset fiatAsset : filterData) {
                CurrencyInfo currencyInfo = CurrencyUtils.getCurrencies(fiatAsset.realCurrency);
                if (currencyInfo == null) {
                    continue;
                }
                if (fiatAsset.realCurrency.toUpperCase().contains(searFilterText)) {
                    searchData.add(fiatAsset);
                    continue;
                }
                if (currencyInfo.displayCurrency.toUpperCase().contains(searFilterText)) {
                    searchData.add(fiatAsset);
                    continue;
                }
                if (currencyInfo.name.toUpperCase().contains(searFilterText)) {
                    searchData.add(fiatAsset);
                    continue;
                }
            }
            filterData = searchData;
        }
        if (CollectionUtils.isEmpty(filterData)) {
            setFooterViewEnable(false);
            return filterData;
        } else {
            setFooterViewEnable(true);
            return filterData;
        }
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 viewHolder, LendingCurrencyAsset fiatAsset) {
        TextView tvCoinName = (TextView) viewHolder.findViewById(R.id.tv_coin_name);
        ImageView imgCoin = (ImageView) viewHolder.findViewById(R.id.img_coin);
        TextView tvTotalAsset = (TextView) viewHolder.findViewById(R.id.tv_total_asset);
        TextView tvAvailable = (TextView) viewHolder.findViewById(R.id.tv_available);
        TextView tvDebt = (TextView) viewHolder.findViewById(R.id.tv_debt);

        Glide.with(mContext).load(CurrencyUtils.getIconUrl(fiatAsset.realCurrency)).into(imgCoin);
        tvCoinName.setText(CurrencyUtils.getDisplayName(fiatAsset.realCurrency));
        if (TradeConfig.isShowNumbers()) {
            //总资产
            ProductConfigManager.getInstance().currencyValuePrecision(fiatAsset.realCurrency);
            String totalAssetStr = WalletFormatter.INSTANCE.formatWalletAmount(fiatAsset.realCurrency, fiatAsset.lendingAssetValue);
            tvTotalAsset.setText(totalAssetStr);

            // balanceRq is held as a string and is parsed into the double the formatter takes.
            double availableD = NumberUtils.parseDoubleSafe(fiatAsset.balanceRq);
            String availableStr = WalletFormatter.INSTANCE.formatWalletAmount(fiatAsset.realCurrency, availableD);
            tvAvailable.setText(availableStr);

            String debtStr = WalletFormatter.INSTANCE.formatWalletAmount(fiatAsset.realCurrency, fiatAsset.debtValue);
            tvDebt.setText(debtStr);
        } else {
            tvTotalAsset.setText("******");
            tvAvailable.setText("******");
            tvDebt.setText("******");
        }
    }
}
