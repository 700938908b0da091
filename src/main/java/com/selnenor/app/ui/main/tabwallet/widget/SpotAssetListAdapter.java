/*
 * Lists spot wallet coins, one row per currency showing amount, USD value, an earn entry, a badge,
 * today's PnL and cost. The constructor sets the row layout, the footer and the empty view, and
 * adds a click that logs an analytics event and opens the coin's asset screen. filterData reduces
 * the list by the zero-balance option and a search key, and turns the footer on or off.
 * onBindDefViewHolder renders each row, reading the hide-PnL flag from the filter menu view and
 * the cost mode from SpotAssetRepository on every bind.
 */
package com.selnenor.app.ui.main.tabwallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.android.runtime.widget.recycler.OnItemClickListener;
import com.selnenor.app.R;
import com.selnenor.app.common.AssetFormat;
import com.selnenor.app.common.WalletFormatter;
import com.selnenor.app.ui.asset.SpotCoinAssetActivity;
import com.selnenor.app.ui.funds.spot.data.CostFormula;
import com.selnenor.app.ui.funds.spot.SpotEarnManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.asset.AssetCoinEntity;

import app.util.CollectionUtils;

import app.util.currency.CurrencyUtils;

import spot.asset.SpotAssetRepository;

import app.analytics.Analytics2;

import app.glide.ext.SvgImageLoader;

import app.config.TradeConfig;

import format.ValueFormatter;

import app.fenlenia.FenleNiaCache;

public class SpotAssetListAdapter extends WalletListAdapter<AssetCoinEntity> {

    public SpotAssetListAdapter(Context context) {
        super(context, R.layout.item_spot_pnl_asset);
        setFooterView(R.layout.common_layout_list_footer_80dp);
        setEmptyView(R.layout.layout_wallet_list_empty_data, true);
        setEmptyViewEnable(true);
        setOnItemClickListener(new OnItemClickListener<AssetCoinEntity>() {
            @Override
            public void onItemClick(BaseViewHolder2 holder, AssetCoinEntity item) {
                Analytics2.click("spot_account", "coin_detail");
                SpotCoinAssetActivity.start(context, item.getCurrency());
            }
        });
    }

    /**
     * The hideZeroDebt flag is never read here; only zero-balance and search filtering apply to
     * spot coins.
     */
    @Override
    public List<AssetCoinEntity> filterData(List<AssetCoinEntity> list, String searchKey, boolean hideZeroBalance, boolean hideZeroDebt) {
        if (CollectionUtils.isEmpty(list)) {
            setFooterViewEnable(false);
            return Collections.emptyList();
        }
        // Uses != 0, so coins with a negative total stay in the list. Empty input returns an
        // immutable empty list with the footer off.
        if (hideZeroBalance) {
            List<AssetCoinEntity> list_tmp = new ArrayList<>();
            for (AssetCoinEntity ass : list) {
                if (ass.getTotalAmount() != 0)
                    list_tmp.add(ass);
            }
            list = list_tmp;
        }

        //search filter
        if (!TextUtils.isEmpty(searchKey)) {
            // Matches ignore case and check the code, then the full name, then the display name.
            // The empty checks stop a missing name from being upper-cased. For example, the key
            // "eth" keeps any coin with "ETH" in any of the three.
            final String upperSearchKey = searchKey.toUpperCase();
            List<AssetCoinEntity> list_tmp = new ArrayList<>();
            for (AssetCoinEntity ass : list) {
                if (ass.getCurrency().toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                } else if (!TextUtils.isEmpty(CurrencyUtils.getFullName(ass.getCurrency()))
                        && CurrencyUtils.getFullName(ass.getCurrency()).toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                } else if (!TextUtils.isEmpty(CurrencyUtils.getDisplayName(ass.getCurrency()))
                        && CurrencyUtils.getDisplayName(ass.getCurrency()).toUpperCase().contains(upperSearchKey)) {
                    list_tmp.add(ass);
                }
            }
            list = list_tmp;
        }


        // The footer shows only when at least one coin remains.
        boolean hasData = !CollectionUtils.isEmpty(list);
        setFooterViewEnable(hasData);

        return list;
    }


    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, AssetCoinEntity entity) {
        Context context = holder.getContext();
        ImageView imgCoin = holder.findViewById(R.id.img_coin);
        TextView tvCoinName = holder.findViewById(R.id.tv_coin_name);
        TextView tvCoinDesc = holder.findViewById(R.id.tv_coin_desc);
        TextView tvTotalAmount = holder.findViewById(R.id.tv_total_amount);
        TextView tvTotalValue = holder.findViewById(R.id.tv_total_value);
        TextView tvSimpleEarn = holder.findViewById(R.id.tv_simple_earn);

        LinearLayout llExtraInfo = holder.findViewById(R.id.ll_extra_info);
        TextView tvTodaysPnl = holder.findViewById(R.id.tv_todays_pnl);
        TextView tvCostLabel = holder.findViewById(R.id.tv_cost_label);
        TextView tvCostValue = holder.findViewById(R.id.tv_cost_value);

        ImageView innovationIv = holder.findViewById(R.id.innovationIv);
        TextView tvFenleNia = holder.findViewById(R.id.tvFenleNia);

        // When no filter menu view is attached, PnL details are shown.
        boolean hidePnl = false;
        AssetListFilterMenuView menuView = getFilterMenuView();
        if (menuView != null && menuView.isHidePnl()) {
            hidePnl = true;
        }

        // Read on every bind, so rebound rows use whatever cost mode is current.
        CostFormula costFormula = SpotAssetRepository.INSTANCE.getCostDisplayMode();

        String coinName = CurrencyUtils.getDisplayName(entity.getCurrency());
        String coinDesc = CurrencyUtils.getFullName(entity.getCurrency());
        String iconSvgUrl = CurrencyUtils.getIconSvgUrl(entity.getCurrency());

        tvCoinName.setText(coinName);
        // Each optional view gets its visibility set in both branches because holders are reused
        // and would otherwise keep the previous row's state.
        if (!TextUtils.isEmpty(coinDesc)) {
            tvCoinDesc.setText(coinDesc);
            tvCoinDesc.setVisibility(View.VISIBLE);
        } else {
            tvCoinDesc.setVisibility(View.GONE);
        }
        SvgImageLoader.INSTANCE.loadCircleSvgImage(imgCoin, iconSvgUrl);

        String totalAmount, totalValue;
        if (TradeConfig.isShowNumbers()) {
            totalAmount = WalletFormatter.INSTANCE.formatWalletAmount(entity.getCurrency(), entity.getTotalAmount());
            totalValue = WalletFormatter.INSTANCE.formatWalletValueInUsd(entity.getTotalUsdValue());
        } else {
            totalAmount = "******";
            totalValue = "******";
        }

        // simple earn
        String simpleEarnText = SpotEarnManager.INSTANCE.getSpotEarnEntranceText(context, entity.getCurrency());
        if (!TextUtils.isEmpty(simpleEarnText)) {
            tvSimpleEarn.setText(simpleEarnText + " >");
            tvSimpleEarn.setVisibility(View.VISIBLE);
            // The listener captures this row's currency and is replaced on each rebind. When there
            // is no earn text, the view is hidden rather than cleared.
            tvSimpleEarn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics2.click("spot_account", "earn");
                    SpotEarnManager.INSTANCE.onClickSpotEarnEntrance(context, entity.getCurrency());
                }
            });
        } else {
            tvSimpleEarn.setVisibility(View.GONE);
        }

        // The FenleNia label takes the badge slot only when there is no earn entry. Otherwise the
        // innovation icon decides the badge on its own.
        if (FenleNiaCache.isFenleNiaBaseCoin(entity.getCurrency()) && TextUtils.isEmpty(simpleEarnText)) {
            innovationIv.setVisibility(View.GONE);
            tvFenleNia.setVisibility(View.VISIBLE);
        } else {
            tvFenleNia.setVisibility(View.GONE);
            if (CurrencyUtils.isInnovationCurrency(entity.getCurrency())) {
                innovationIv.setVisibility(View.VISIBLE);
            } else {
                innovationIv.setVisibility(View.GONE);
            }
        }

        tvTotalAmount.setText(totalAmount);
        tvTotalValue.setText(totalValue);
        // The coin equal to the stable display unit hides its value with INVISIBLE, which keeps
        // its space so the row layout does not shift.
        if (WalletFormatter.INSTANCE.getStableModeUnit().equals(entity.getCurrency())) {
            tvTotalValue.setVisibility(View.INVISIBLE);
        } else {
            tvTotalValue.setVisibility(View.VISIBLE);
        }

        // Stable coins and the hide-PnL choice each remove the whole PnL and cost block.
        if (entity.isStableCoin() || hidePnl) {
            llExtraInfo.setVisibility(View.GONE);
        } else {
            llExtraInfo.setVisibility(View.VISIBLE);
            tvCostLabel.setText(costFormula.getName(context));
            if (TradeConfig.isShowNumbers()) {
                //pnl value
                double todaysPnl = entity.getTodayPnlValue();
                // A zero PnL prints "--" in the neutral colour. Otherwise the sign picks the
                // colour: -1.5 shows the converted fiat amount in red, and a gain shows in green.
                if (todaysPnl == 0) {
                    tvTodaysPnl.setText("--");
                } else {
                    tvTodaysPnl.setText(ValueFormatter.INSTANCE.convertPnlUsdtToFiat(todaysPnl));
                }
                if (todaysPnl > 0) {
                    tvTodaysPnl.setTextColor(context.getResources().getColor(R.color.green_main));
                } else if (todaysPnl < 0) {
                    tvTodaysPnl.setTextColor(context.getResources().getColor(R.color.red_main));
                } else {
                    tvTodaysPnl.setTextColor(context.getResources().getColor(R.color.text_h1));
                }
                //cost value
                double costAvg = costFormula == CostFormula.AVG_COST ?
                        entity.getAvgCost() : entity.getDilutedCost();
                // Cost is the average or the diluted value, depending on the mode. Zero shows
                // "--", and any negative value shows "< 0" instead of a number, so -3.2 gives "<
                // 0". Positive values are formatted as USDT with comma grouping, the coin's price
                // precision and a currency sign.
                if (costAvg == 0) {
                    tvCostValue.setText("--");
                } else if (costAvg < 0) {
                    tvCostValue.setText("< 0");
                } else {
                    tvCostValue.setText(AssetFormat.Companion.digital("USDT").amount(costAvg).comma3Style().convertGlobalStableMode()
                            .precision(entity.getPricePrecision())
                            .addCurrencySign()
                            .buildString());
                }
            } else {
                // Masked mode hides both values and resets the colour, so a green or red left from
                // an earlier row does not stay.
                tvTodaysPnl.setText("******");
                tvTodaysPnl.setTextColor(context.getResources().getColor(R.color.text_h1));
                tvCostValue.setText("******");
            }
        }
    }
}
