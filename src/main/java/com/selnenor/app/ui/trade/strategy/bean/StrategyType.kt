package com.selnenor.app.ui.trade.strategy.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import java.util.Locale

sealed class StrategyType(
    val type: String,
    @StringRes val nameRes: Int,
    @DrawableRes val icon: Int
) {

    data object SpotGrid: StrategyType("SPOT_GRID", R.string.bot_spot_grid, R.drawable.svg_icon_spot_grid)

    data object FuturesGrid : StrategyType("CONTRACT_GRID", R.string.bot_futures_grid, R.drawable.svg_icon_future_grid)

    data object FuturesDCA: StrategyType("CONTRACT_MARTIN", R.string.bots_futures_dca, R.drawable.svg_icon_future_dca)

    data object SpotDCA: StrategyType("SPOT_DCA", R.string.bot_spotdca_short, R.drawable.svg_icon_spot_dca)

    data object FundingArbitrage: StrategyType("FUNDING_FEE_ARB", R.string.bots_funding_arbitrage, R.drawable.svg_icon_arbitrage)

    fun getName(): String = StringUtil.getString(nameRes)

    /** The same name in the property form the Kotlin screens read. */
    val name: String
        @JvmName("nameText") get() = getName()

    /**
     * FundingArbitrage belongs to none of these groups, so every is-check below returns false for
     * it.
     */
    val isGridType: Boolean
        get() = this is SpotGrid || this is FuturesGrid

    val isSpotType: Boolean
        get() = this is SpotGrid || this is SpotDCA

    val isFuturesType: Boolean
        get() = this is FuturesGrid || this is FuturesDCA

    val isDCAType: Boolean
        get() = this is SpotDCA || this is FuturesDCA

    /** The checks above in the call form that other screens use. */
    @JvmName("checkGridType") fun isGridType(): Boolean = isGridType
    @JvmName("checkSpotType") fun isSpotType(): Boolean = isSpotType
    @JvmName("checkFuturesType") fun isFuturesType(): Boolean = isFuturesType
    @JvmName("checkDCAType") fun isDCAType(): Boolean = isDCAType

    companion object {

        /**
         * The names other screens use for the same types: spot grid is the reverse strategy,
         * futures DCA the contract (martingale) strategy, arbitrage the funding strategy. Read
         * when asked: a field set in this class's init would stay null for the type whose own
         * init started it.
         */
        val FuturesStrategy: StrategyType get() = FuturesGrid
        val ReverseStrategy: StrategyType get() = SpotGrid
        val SpotDcaStrategy: StrategyType get() = SpotDCA
        val ContractStrategy: StrategyType get() = FuturesDCA
        val FundingStrategy: StrategyType get() = FundingArbitrage
        val SpotDca: StrategyType get() = SpotDCA
        val FuturesDca: StrategyType get() = FuturesDCA

        /** The type a screen starts with before its arguments are read, as nonNullFromTypeString. */
        val Default: StrategyType get() = FuturesGrid

        @JvmStatic
        fun fromTypeString(typeString: String?): StrategyType? {
            // Both sides are uppercased with Locale.ROOT, so matching ignores case and the device
            // locale (a Turkish locale would otherwise map "i" differently).
            val type = typeString?.uppercase(Locale.ROOT)
            return when (type) {
                SpotGrid.type.uppercase(Locale.ROOT) -> SpotGrid
                FuturesGrid.type.uppercase(Locale.ROOT) -> FuturesGrid
                FuturesDCA.type.uppercase(Locale.ROOT) -> FuturesDCA
                SpotDCA.type.uppercase(Locale.ROOT) -> SpotDCA
                FundingArbitrage.type.uppercase(Locale.ROOT) -> FundingArbitrage

                else -> null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun nonNullFromTypeString(typeString: String?, def: StrategyType = FuturesGrid) = fromTypeString(typeString) ?: def

    }
}
