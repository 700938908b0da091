package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.manager.lending.item.LendingSupplyAssets;
import com.selnenor.app.ui.asset.SupplyCurrencyDetailActivity;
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
 * Rows of LendingSupplyAssets. Every tap opens the supply detail for realCurrency, whatever the
 * account type.
 */
public class WalletLendingSupplyListAdapter extends WalletListAdapter<LendingSupplyAssets> {
    public AccountType accountType;

    public WalletLendingSupplyListAdapter(Context context, AccountType accountType) {
        super(context, R.layout.adapter_wallet_lending_supply_list_item);
        this.accountType = accountType;
        setFooterView(R.layout.common_layout_list_footer_80dp);
        setEmptyView(R.layout.layout_wallet_list_empty_data, true);
        setEmptyViewEnable(true);
        setOnItemClickListener(new OnItemClickListener<LendingSupplyAssets>() {

            @Override
            public void onItemClick(BaseViewHolder2 baseViewHolder, LendingSupplyAssets fiatAsset) {
                SupplyCurrencyDetailActivity.start(mContext, fiatAsset.realCurrency);
            }
        });
    }

    /**
     * showDebtOnly has no effect in this list.
     */
    @Override
    public List<LendingSupplyAssets> filterData(List<LendingSupplyAssets> data, String searFilterText, boolean hideZero, boolean showDebtOnly) {
        if (CollectionUtils.isEmpty(data)) {
            setFooterViewEnable(false);
            return Collections.EMPTY_LIST;
        }
        List<LendingSupplyAssets> filterData = data;
        // The supply amount is a string and is parsed before the test, so only amounts above zero
        // stay. For example, "12.5" is kept and a value parsing to 0 is dropped.
        if (hideZero) {
            List<LendingSupplyAssets> zeroData = new ArrayList<>();
            for (LendingSupplyAssets fiatAsset : filterData) {
                if (NumberUtils.parseDoubleSafe(fiatAsset.supplyAmountRq) > 0) {
                    zeroData.add(fiatAsset);
                }
            }
            filterData = zeroData;
        }
        if (!TextUtils.isEmpty(searFilterText)) {
            searFilterText = searFilterText.toUpperCase();
            List<LendingSupplyAssets> searchData = new ArrayList<>();
            // As in the margin list, rows without CurrencyInfo are dropped before any matching.
            for (LendingSupplyAssets fiatAsset : filterData) {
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
    public void onBindDefViewHolder(BaseViewHolder2 viewHolder, LendingSupplyAssets item) {
        TextView tvCoinName = (TextView) viewHolder.findViewById(R.id.tv_coin_name);
        ImageView imgCoin = (ImageView) viewHolder.findViewById(R.id.img_coin);

        TextView tvValue1 = (TextView) viewHolder.findViewById(R.id.tv_value_1);
        TextView tvValue2 = (TextView) viewHolder.findViewById(R.id.tv_value_2);
        TextView tvValue3 = (TextView) viewHolder.findViewById(R.id.tv_value_3);
        Glide.with(mContext).load(CurrencyUtils.getIconUrl(item.realCurrency)).into(imgCoin);
        tvCoinName.setText(CurrencyUtils.getDisplayName(item.realCurrency));
        // The three columns are the parsed supply amount, then the item's formatted APR and 24h
        // reward strings. All three are masked together.
        if (TradeConfig.isShowNumbers()) {
            tvValue1.setText(WalletFormatter.INSTANCE.formatWalletAmount(item.realCurrency, NumberUtils.parseDoubleSafe(item.supplyAmountRq)));
            tvValue2.setText(item.getFormatAprStr());
            tvValue3.setText(item.getFormat24HRewardStr());
        } else {
            tvValue1.setText("******");
            tvValue2.setText("******");
            tvValue3.setText("******");
        }
    }
}
