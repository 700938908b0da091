/*
 * Shows margin account balances in a wallet list, one row per currency with total, available and
 * debt amounts. The constructor sets the row layout, the footer, the empty view and a click
 * handler. filterData narrows the incoming list by the zero-balance, zero-debt and search options,
 * and turns the footer on or off to match the result. onBindDefViewHolder then fills each row,
 * masking the amounts when number display is off.
 */
package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;
import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.asset.SpotMarginCurrencyDetailActivity;
import android.text.TextUtils;

import app.product.CurrencyInfo;

import app.wallet2.MarginAsset;

import app.util.CollectionUtils;

import app.util.currency.CurrencyUtils;

import app.config.TradeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 杠杆资产列表
 */
public class MarginAssetListAdapter extends WalletListAdapter<MarginAsset> {
    /**
     * Decides what a click does: only SpotMargin rows open a detail screen, and rows of any other
     * account type ignore clicks.
     */
    public AccountType accountType;


    public MarginAssetListAdapter(Context context, AccountType accountType) {
        super(context, R.layout.adapter_wallet_margin_list_item);
        this.accountType = accountType;
        setFooterView(R.layout.common_layout_list_footer_80dp);
        setEmptyView(R.layout.layout_wallet_list_empty_data, true);
        setEmptyViewEnable(true);
        setOnItemClickListener(new OnItemClickListener<MarginAsset>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, MarginAsset item) {
                if (MarginAssetListAdapter.this.accountType == AccountType.SpotMargin) {
                    SpotMarginCurrencyDetailActivity.start(mContext, item.currency);
                }
            }
        });
    }

    /**
     * Each amount is formatted for its own currency; when TradeConfig turns numbers off, all three
     * fields show the same fixed mask instead of a value.
     */
    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, MarginAsset entity) {
        TextView tvCoinName = holder.findViewById(R.id.tv_coin_name);
        ImageView imgCoin = holder.findViewById(R.id.img_coin);
        TextView tvTotalAsset = holder.findViewById(R.id.tv_total_asset);
        TextView tvAvailable = holder.findViewById(R.id.tv_available);
        TextView tvDebt = holder.findViewById(R.id.tv_debt);

        Glide.with(mContext).load(CurrencyUtils.getIconUrl(entity.currency)).into(imgCoin);
        tvCoinName.setText(CurrencyUtils.getDisplayName(entity.currency));

        if (TradeConfig.isShowNumbers()) {
            ConfigManager.getInstance().currencyValuePrecision(entity.currency);
            tvTotalAsset.setText(WalletFormatter.INSTANCE.formatWalletAmount(entity.currency, entity.assets));
            tvAvailable.setText(WalletFormatter.INSTANCE.formatWalletAmount(entity.currency, entity.available));
            tvDebt.setText(WalletFormatter.INSTANCE.formatWalletAmount(entity.currency, entity.debt));
        } else {
            tvTotalAsset.setText("******");
            tvAvailable.setText("******");
            tvDebt.setText("******");
        }
    }

    @Override
    public List<MarginAsset> filterData(List<MarginAsset> listData, String searchKey, boolean hideZeroBalance, boolean hideZeroDebt) {
        // Null or empty input returns an immutable empty list and hides the footer, so callers
        // must not add to the returned list.
        if (CollectionUtils.isEmpty(listData)) {
            setFooterViewEnable(false);
            return Collections.emptyList();
        }
        // Keeps only strictly positive totals, so negative balances are dropped along with zero
        // ones. When both flags are set the two passes run in turn, leaving only rows whose assets
        // and debt are both above zero.
        if (hideZeroBalance) {
            List<MarginAsset> list_tmp = new ArrayList<>();
            for (MarginAsset ass : listData) {
                if (ass.assets > 0)
                    list_tmp.add(ass);
            }
            listData = list_tmp;
        }

        if (hideZeroDebt) {
            List<MarginAsset> list_tmp = new ArrayList<>();
            for (MarginAsset ass : listData) {
                if (ass.debt > 0)
                    list_tmp.add(ass);
            }
            listData = list_tmp;
        }

        //search filter
        if (!TextUtils.isEmpty(searchKey)) {
            searchKey = searchKey.toUpperCase();
            final String upperSearchKey = searchKey;
            List<MarginAsset> list_tmp = new ArrayList<>();
            for (MarginAsset ass : listData) {
                CurrencyInfo info = CurrencyUtils.getCurrencies(ass.currency);
                if (info == null)
                    continue;
                if (ass.currency.toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                } else if (info.displayCurrency.toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                } else if (info.name.toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                }
            }
            listData = list_tmp;
        }


        // The footer shows only when at least one row survives the filters.
        boolean hasData = !CollectionUtils.isEmpty(listData);
        setFooterViewEnable(hasData);

        return listData;
    }

}
