/*
 * Shows one row per FiatAsset in the wallet list and narrows the list through the filter contract
 * shared with the other wallet adapters. filterData runs the zero-balance check first, then the
 * text search, and turns the footer on or off to match the result. onBindDefViewHolder reads the
 * accountType chosen at construction to pick fiat or coin icons and formatting. It also decides
 * whether to show the yield hint. The click listener uses the same field to choose which detail
 * screen to open.
 */
package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;

import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.account.AccountType;
import com.selnenor.app.ui.asset.SpotCoinAssetActivity;
import com.selnenor.app.ui.asset.UsrmodelContractActivity;
import android.text.TextUtils;
import app.util.CollectionUtils;
import app.util.currency.CurrencyUtils;
import app.util.currency.FiatCurrencyUtils;
import app.glide.ext.SvgImageLoader;
import app.config.TradeConfig;
import app.product.CurrencyInfo;
import currency.CurrencyManager;
import network.YieldRewardManager;
import decoration.DebouncedClickListener;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import app.wallet2.FiatAsset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WalletCommonListAdapter extends WalletListAdapter<FiatAsset> {
    /**
     * Read on every click and every bind, so changing it later affects rows bound after the
     * change.
     */
    public AccountType accountType;

    /**
     * Sets up the item layout, an 80dp footer and an empty-data view, then installs the click
     * routing below.
     */
    public WalletCommonListAdapter(Context context, AccountType accountType) {
        super(context, R.layout.adapter_wallet_common_list_item);
        this.accountType = accountType;
        setFooterView(R.layout.common_layout_list_footer_80dp);
        setEmptyView(R.layout.layout_wallet_list_empty_data, true);
        setEmptyViewEnable(true);
        setOnItemClickListener(new OnItemClickListener<FiatAsset>() {

            @Override
            public void onItemClick(BaseViewHolder2 baseViewHolder, FiatAsset fiatAsset) {
                AccountType accountType = WalletCommonListAdapter.this.accountType;
                // Contract and Pilot open the contract asset screen, Spot opens the spot coin
                // screen, and any other account type, Fiat included, ignores the click.
                if (accountType == AccountType.Contract || accountType == AccountType.Pilot) {
                    UsrmodelContractActivity.start(context, fiatAsset.currency);
                } else if (accountType == AccountType.Spot) {
                    SpotCoinAssetActivity.start(context, fiatAsset.currency);
                }
            }
        });
    }

    @Override
    public List<FiatAsset> filterData(List<FiatAsset> data, String searFilterText, boolean hideZero, boolean showDebtOnly) {
        // Null or empty input gives back the shared immutable empty list with the footer hidden,
        // so callers must not add to the result.
        if (CollectionUtils.isEmpty(data)) {
            setFooterViewEnable(false);
            return Collections.EMPTY_LIST;
        }
        // Starts as the caller's own list; each active stage swaps in a new list, so the input is
        // never changed.
        List<FiatAsset> filterData = data;
        if (hideZero) {
            List<FiatAsset> zeroData = new ArrayList<>();
            for (FiatAsset fiatAsset : filterData) {
                // Only an exact zero is dropped, so negative balances stay visible under
                // hide-zero.
                if (fiatAsset.assets != 0) {
                    zeroData.add(fiatAsset);
                }
            }
            filterData = zeroData;
        }
        if (!TextUtils.isEmpty(searFilterText)) {
            // Both sides are upper-cased to make matching case-insensitive, so "btc" becomes "BTC"
            // and matches currency "btc" or a name containing "Btc".
            searFilterText = searFilterText.toUpperCase();
            List<FiatAsset> searchData = new ArrayList<>();
            for (FiatAsset fiatAsset : filterData) {
                if (fiatAsset.currency.toUpperCase().contains(searFilterText)) {
                    searchData.add(fiatAsset);
                    continue;
                }
                // Checked only after the raw code fails to match; a currency with no CurrencyInfo
                // can still match on its code but never on its display code or name.
                CurrencyInfo currencyInfo = CurrencyUtils.getCurrencies(fiatAsset.currency);
                if (currencyInfo == null) {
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
        // The footer shows only when at least one row remains, so an empty result shows just the
        // empty view.
        if (CollectionUtils.isEmpty(filterData)) {
            setFooterViewEnable(false);
            return filterData;
        } else {
            setFooterViewEnable(true);
            return filterData;
        }
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 viewHolder, FiatAsset fiatAsset) {
        TextView tvCoinName = (TextView) viewHolder.findViewById(R.id.tv_coin_name);
        TextView tvCoinDesc = (TextView) viewHolder.findViewById(R.id.tv_coin_desc);
        TextView tvCoinCount = (TextView) viewHolder.findViewById(R.id.tv_coin_count);
        TextView tvAssetValue = (TextView) viewHolder.findViewById(R.id.tv_asset_value);

        ImageView imgCoin = (ImageView) viewHolder.findViewById(R.id.img_coin);

        // When the asset's currency is already the currency the total assets are shown in, the
        // converted value would repeat the amount, so that line is hidden.
        if (StringUtil.equals(CurrencyManager.getInstance().getTotalAssetShowCurrency(), fiatAsset.currency)) {
            tvAssetValue.setVisibility(View.GONE);
        } else {
            tvAssetValue.setVisibility(View.VISIBLE);
        }
        String name = "";
        String iconUrl = "";
        String fullName = "";
        name = CurrencyUtils.getDisplayName(fiatAsset.currency);
        // Fiat rows take their icon from the fiat helper and get no full name, which hides the
        // description line below.
        if (accountType == AccountType.Fiat) {
            iconUrl = FiatCurrencyUtils.getIconSvgUrl(fiatAsset.currency);
        } else {
            iconUrl = CurrencyUtils.getIconSvgUrl(fiatAsset.currency);
            fullName = CurrencyUtils.getFullName(fiatAsset.currency);
        }

        tvCoinName.setText(name);
        SvgImageLoader.INSTANCE.loadCircleSvgImage(imgCoin, iconUrl);
        if (!TextUtils.isEmpty(fullName)) {
            tvCoinDesc.setText(fullName);
            tvCoinDesc.setVisibility(View.VISIBLE);
        } else {
            tvCoinDesc.setVisibility(View.GONE);
        }

        // The masked placeholders stay unless number display is switched on.
        String amount = "******";
        String assetsUsdStr = "******";
        if (TradeConfig.isShowNumbers()) {
            if (accountType == AccountType.Fiat) {
                // Fiat amounts are formatted for the currency first and then grouped with commas.
                amount = StringUtil.formatNumberComma3(FiatCurrencyUtils.formatAmount(fiatAsset.currency, fiatAsset.assets));
            } else {
                amount = WalletFormatter.INSTANCE.formatWalletAmount(fiatAsset.currency, fiatAsset.assets);
            }
            assetsUsdStr = WalletFormatter.INSTANCE.formatWalletValueInUsd(fiatAsset.assetsUsdValues);
        }
        tvCoinCount.setText(amount);
        tvAssetValue.setText(assetsUsdStr);
        TextView tvYieldTips = (TextView) viewHolder.findViewById(R.id.tvYieldTips);
        // The hint shows only for Contract or Spot accounts, while the yield service is online and
        // the currency qualifies. The else branch is needed because recycled rows may still show
        // it from an earlier bind.
        if ((accountType == AccountType.Contract || accountType == AccountType.Spot) && YieldRewardManager.INSTANCE.isOnline() && YieldRewardManager.INSTANCE.isYieldCurrency(fiatAsset.currency)) {
            tvYieldTips.setVisibility(View.VISIBLE);
            // A new debounced listener is set on each bind, so a recycled row always points at the
            // current context.
            tvYieldTips.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    YieldRewardManager.INSTANCE.jumpYieldPage(mContext);
                }
            });
        } else {
            tvYieldTips.setVisibility(View.GONE);
        }
    }
}
