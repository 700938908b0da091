/*
 * Pairs each explanation topic with two string resources, a title and a description, and the
 * dialog renders each pair as one row. Several entries share a title but differ in description,
 * such as TOTAL_PNL_ASSET and TOTAL_PNL_TRADE, or CLOSING_PNL and CLOSING_PNL_COIN. Because of
 * that, the entry picked decides which explanation text appears. The companion builds fixed,
 * ordered lists for three screens, and the dialog adds rows in that list order.
 */
package com.selnenor.app.ui.funds.spot.dialog

import androidx.annotation.StringRes
import com.selnenor.app.R

/**
 * 资产信息模块说明项枚举
 * 包含资产信息页面各个模块的名称和描述
 */
enum class SpotPnlExplanationItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {
    // 资产走势
    ASSET_TREND(
        R.string.spot_pnl_asset_trend,
        R.string.spot_pnl_asset_trend_desc
    ),

    // 总盈亏(资产)
    TOTAL_PNL_ASSET(
        R.string.spot_pnl_total_pnl,
        R.string.spot_pnl_total_pnl_desc
    ),

    // 近三十日盈亏(资产)
    PNL_30D_ASSET(
        R.string.spot_pnl_30d_pnl,
        R.string.spot_pnl_30d_pnl_desc
    ),

    // 累计盈亏(%)
    CUMULATIVE_PNL(
        R.string.spot_pnl_cum_pnl_pct,
        R.string.spot_pnl_cum_pnl_pct_desc
    ),

    // 每日盈亏
    DAILY_PNL(
        R.string.spot_pnl_daily_pnl,
        R.string.spot_pnl_daily_pnl_desc
    ),

    // 资产分布
    ASSET_ALLOCATION(
        R.string.spot_pnl_asset_alloc,
        R.string.spot_pnl_asset_alloc_desc
    ),

    // 总盈亏
    TOTAL_PNL_TRADE(
        R.string.spot_pnl_total_pnl,
        R.string.spot_pnl_total_pnl_formula
    ),

    // 今日盈亏
    TODAY_PNL_TRADE(
        R.string.spot_pnl_today_pnl,
        R.string.spot_pnl_today_pnl_formula
    ),

    // 总资产
    TOTAL_AMOUNT(
        R.string.web3_total_amount,
        R.string.spot_pnl_total_assets_desc
    ),

    // 可用资产
    AVAILABLE(
        R.string.assetsAvailable,
        R.string.spot_pnl_avail_qty_desc
    ),

    // 总投资回报率 (Total ROI)
    TOTAL_ROI(
        R.string.spot_pnl_total_roi,
        R.string.spot_pnl_total_roi_formula
    ),

    // 交易 - 卖出
    TRADING_SELL(
        R.string.spot_pnl_trading_sell,
        R.string.spot_pnl_trading_sell_form
    ),


    // 平仓盈亏
    CLOSING_PNL(
        R.string.spot_pnl_closing_pnl,
        R.string.spot_pnl_close_pnl_sum_desc
    ),

    // 平仓盈亏
    CLOSING_PNL_COIN(
        R.string.spot_pnl_closing_pnl,
        R.string.spot_pnl_close_pnl_form
    ),

    // 交易 - 持仓
    TRADING_HOLDING(
        R.string.spot_pnl_trading_holding,
        R.string.spot_pnl_trading_hold_form
    ),

    // 未实现盈亏
    UNREALIZED_PNL(
        R.string.spot_pnl_unrealized_pnl,
        R.string.spot_pnl_unrealized_pnl_sum_desc
    ),

    // 未实现盈亏
    UNREALIZED_PNL_COIN(
        R.string.spot_pnl_unrealized_pnl,
        R.string.spot_pnl_unrealized_pnl_form
    ),
    // 买进（USDT）
    TOTAL_BUY_COIN(
        R.string.spot_pnl_total_buy,
        R.string.spot_pnl_total_buy_usdt_desc
    ),

    // 买进（币）
    TOTAL_BUY(
        R.string.spot_pnl_total_buy,
        R.string.spot_pnl_total_buy_coin_desc
    ),

    // 买进均价
    AVG_BUY_PRICE(
        R.string.spot_pnl_avg_buy_price,
        R.string.spot_pnl_avg_buy_price_form
    ),

    // 卖出（USDT）
    TOTAL_SELL_COIN(
        R.string.spot_pnl_total_sell,
        R.string.spot_pnl_total_sell_usdt_desc
    ),

    // 卖出（币）
    TOTAL_SELL(
        R.string.spot_pnl_total_sell,
        R.string.spot_pnl_total_sell_coin_desc
    ),

    // 卖出均价
    AVG_SELL_PRICE(
        R.string.spot_pnl_avg_sell_price,
        R.string.spot_pnl_avg_sell_price_form
    ),

    // 摊薄成本
    DILUTED_COST(
        R.string.spot_pnl_diluted_cost,
        R.string.spot_pnl_diluted_cost_formula
    );
    /**
     * Each builder returns a new list on every call. getAssetPageItems returns a MutableList
     * exposed as List, while the other two use listOf. The page lists pick different variants of
     * entries that share a title. The overview list uses CLOSING_PNL, UNREALIZED_PNL, TOTAL_BUY
     * and TOTAL_SELL. The symbol list uses CLOSING_PNL_COIN, UNREALIZED_PNL_COIN, TOTAL_BUY_COIN
     * and TOTAL_SELL_COIN, so swapping one for the other changes the description shown. Both lists
     * start with TOTAL_PNL_TRADE and TOTAL_ROI.
     */
    companion object {
        /**
         * 获取资产页面的模块说明项列表
         * @param includeAllocation 是否包含资产分布说明项
         */
        fun getAssetPageItems(includeAllocation: Boolean = false): List<SpotPnlExplanationItem> =
            mutableListOf(
                TODAY_PNL_TRADE,                    // 今日盈亏
                PNL_30D_ASSET,                      // 近三十日盈亏
                ASSET_TREND,                        // 资产走势
                TOTAL_PNL_ASSET,                    // 总盈亏
                CUMULATIVE_PNL,                     // 累计盈亏
                DAILY_PNL                           // 每日盈亏
            ).apply {
                // With the default false, the asset page list has six rows and starts with
                // TODAY_PNL_TRADE. Passing true appends ASSET_ALLOCATION as the seventh and last
                // row, because apply adds it after the six fixed entries.
                if (includeAllocation) {
                    add(ASSET_ALLOCATION)
                }
            }

        /**
         * 获取总盈亏页面的模块说明项列表
         */
        fun getPnlOverviewItems(): List<SpotPnlExplanationItem> = listOf(
            TOTAL_PNL_TRADE,            // 总盈亏
            TOTAL_ROI,                  // 总投资回报率
            CLOSING_PNL,                // 平仓盈亏
            UNREALIZED_PNL,             // 未实现盈亏
            TOTAL_BUY,                  // 买进（币）
            TOTAL_SELL                  // 卖出（币）
        )

        /**
         * 获取交易币种页面的模块说明项列表
         */
        fun getPnlSymbolItems(): List<SpotPnlExplanationItem> = listOf(
            TOTAL_PNL_TRADE,            // 总盈亏
            TOTAL_ROI,                  // 总投资回报率
            TRADING_SELL,               // 交易卖出
            CLOSING_PNL_COIN,           // 平仓盈亏（币）
            TRADING_HOLDING,             // 持仓
            UNREALIZED_PNL_COIN,            // 未实现盈亏（币）
            TOTAL_BUY_COIN,             // 买进（USDT）
            AVG_BUY_PRICE,              // 买进均价
            TOTAL_SELL_COIN,            // 卖出总价（USDT）
            AVG_SELL_PRICE,             // 卖出均价
            DILUTED_COST                // 摊薄成本
        )
    }
}
