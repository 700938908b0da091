/*
 * Defines a closed set of item kinds, each a singleton object that carries Android resource IDs
 * for its label and, in one group, an icon. The items fall into three sealed groups under one
 * root: summary items, icon-and-label items and position items. Because every level is sealed, a
 * Kotlin `when` over the root or over any group can be exhaustive without an else branch. Several
 * object names repeat across groups, but each is a separate type.
 */
package com.selnenor.app.ui.trade.strategy.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selnenor.app.R

/**
 * Adding an object to any group makes every exhaustive `when` over that group or over this root
 * fail to compile until a branch for the new object is added.
 */
sealed class StrategyDetailItem {

    /**
     * Items here carry only a label string resource. As data objects they are singletons, so
     * equality is identity, and toString returns the object name.
     */
    sealed class BotSummaryItem(
        @StringRes val labelRes: Int
    ) : StrategyDetailItem() {
        data object Investment : BotSummaryItem(R.string.bot_investment)
        data object RealizedPnl : BotSummaryItem(R.string.bot_realized_pnl)
        data object GridProfit : BotSummaryItem(R.string.bot_grid_profit)
        data object ProfitWithdrawn : BotSummaryItem(R.string.bot_profit_withdrawn)
        /**
         * Shares its label resource with PositionInfoItem.UnrealizedPnl, but the two are different
         * objects in different groups and never compare equal.
         */
        data object UnrealizedPnl : BotSummaryItem(R.string.bot_unrealize_pnl)
        data object PositionMargin : BotSummaryItem(R.string.bot_position_margin)
        data object PendingOrderMargin : BotSummaryItem(R.string.bot_pending_order_margin)
        data object AvailableMargin : BotSummaryItem(R.string.bot_available_margin)
        data object CurrentHolding : BotSummaryItem(R.string.bot_current_holding)
        data object AmountPerGrid : BotSummaryItem(R.string.bot_amount_per_grid)
        data object GridApr : BotSummaryItem(R.string.bot_grid_apr)
        data object WithdrawAvailableBalance : BotSummaryItem(com.selnenor.app.R.string.withdrawAvailableBalance)
        data object InitialHolding : BotSummaryItem(R.string.bot_init_holding)
        data object SpotDCAFundsForPendingOrders : BotSummaryItem(
            R.string.bot_spotdca_funds_for_pending_orders
        )
    }



    /**
     * Every entry gets the default edit icon unless it passes its own drawable as the second
     * argument.
     */
    sealed class IconLabelItem(
        @StringRes val labelRes: Int,
        @DrawableRes val drawableRes: Int = R.drawable.svg_ic_edit_h3_16
    ) : StrategyDetailItem() {
        data object PendingProfitShare : IconLabelItem(R.string.bots_pending_profits)
        data object ProfitSharingRatio : IconLabelItem(R.string.bots_profit_sharing_ratio)
        /**
         * The only entry in this group that overrides the default icon. It shares its label with
         * BotSummaryItem.Investment, so code matching on it must use the qualified group name to
         * pick the right one.
         */
        data object Investment : IconLabelItem(R.string.bot_investment, R.drawable.svg_ic_circle_add_16)
        data object GridQuantity : IconLabelItem(R.string.bot_grid_quantity)
        data object TrailingUp : IconLabelItem(R.string.bots_trailing_up)
        data object TrailingDown : IconLabelItem(R.string.bots_trailing_down)
        data object TpSl : IconLabelItem(R.string.tradeTpsl)
        data object TpTarget : IconLabelItem(R.string.bot_tp_target)
        data object PriceRange : IconLabelItem(R.string.bot_price_range)
        data object PriceSteps : IconLabelItem(R.string.bot_price_steps)
        data object PriceStepsMultiplier : IconLabelItem(R.string.bot_price_steps_multiplier)
        data object SellAllStop : IconLabelItem(R.string.bot_sell_all_stop)
        data object AutoRecharge : IconLabelItem(R.string.bots_auto_margin_transfer)
        data object MaxAdditions : IconLabelItem(R.string.bot_max_additions)
        data object TransactionCount : IconLabelItem(R.string.bot_no_trans)
        data object ArbitrageCount : IconLabelItem(R.string.bot_no_arbs)
        data object AmountPerGrid : IconLabelItem(R.string.bot_amount_per_grid)
        data object StartCondition : IconLabelItem(R.string.bot_starting_condition)
        data object StopCondition : IconLabelItem(R.string.bot_stop_condition)
        data object ProfitPerGrid : IconLabelItem(R.string.bot_spot_ppg)
        data object InitialOrderAmount : IconLabelItem(R.string.bot_spotdca_initial_order_amount)
        data object SafetyOrderAmount : IconLabelItem(R.string.bot_spotdca_safety_order_amount)
        data object AmountMultiplier : IconLabelItem(R.string.bot_amount_multiplier)
        data object EntryPrice : IconLabelItem(R.string.bot_entry_price)
    }


    /**
     * Items here carry only a label resource. EntryPrice here points at a different string than
     * IconLabelItem.EntryPrice, so a shared object name does not mean a shared label.
     */
    sealed class PositionInfoItem(
        @StringRes val labelRes: Int
    ) : StrategyDetailItem() {
        data object PositionSize : PositionInfoItem(R.string.pnlPosSize)
        data object UnrealizedPnl : PositionInfoItem(R.string.bot_unrealize_pnl)
        data object EntryPrice : PositionInfoItem(R.string.tradeEntryP)
        data object ActualLeverage : PositionInfoItem(R.string.bot_actual_leverage)
        data object LiquidationPrice : PositionInfoItem(R.string.tradeLiquidP)
        data object MarkPrice : PositionInfoItem(R.string.ChartMarkPrice)
        data object AverageCost : PositionInfoItem(R.string.bot_average_cost)
        /**
         * Uses the same label resource as BotSummaryItem.PositionMargin while remaining a distinct
         * type.
         */
        data object PositionMargin : PositionInfoItem(R.string.bot_position_margin)
        data object FundingFeePaid : PositionInfoItem(R.string.pnlFundingFee)
    }
}
