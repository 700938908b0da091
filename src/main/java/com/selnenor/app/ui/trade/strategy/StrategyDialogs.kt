/*
 * Holds shared helpers for strategy bots: asking for confirmation before creation, building
 * display text for leverage, take profit/stop loss and trigger price, working out available
 * balance and unrealised PnL, and opening copy and stop dialogs. The two confirm methods read
 * ContractTradeSettings on every call, so changing the setting affects the next call. When
 * confirmation is on, the caller's block is handed to StrategyConfirmDialog; when it is off, the
 * block runs at once. showCopyDialog loads a shared strategy inside the activity's lifecycleScope
 * and opens StrategyCreateDialog only when the response yields a bean.
 */
package com.selnenor.app.ui.trade.strategy

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.bot.dialog.SpotDcaStopBotDialog
import app.display.priceFormat
import app.funds.FundsManager
import app.market2.MarketManager
import app.paging.FreshLiveData
import app.risk.PnlCalculator
import app.strategy.api.StrategyApi
import app.strategy.error.DcaStrategyCalculator
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util2.safeFixedDouble
import app.resource.asActivity
import app.lifecycle.isRunning
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.StrategyConfirmListBuilder
import com.selnenor.app.ui.trade.strategy.create.StrategyConfirmSummaryInfo
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyConfirmDialog
import com.selnenor.app.ui.trade.strategy.create.dialog.StrategyCreateDialog
import kotlin.math.pow
import kotlinx.coroutines.launch

/**
 * 策略相关 Dialog/操作工具方法（确认交易 / 开始/结束 / 跟单等），并提供少量 LiveData 事件。
 */
object StrategyDialogs {

    /**
     * Event streams of String pairs for stop, start and create; nothing in this object posts to
     * them.
     */
    val stopStrategyItem = FreshLiveData<Pair<String, String>>()
    val startStrategyItem = FreshLiveData<Pair<String, String>>()
    val createStrategyItem = FreshLiveData<Pair<String, String>>()

    fun confirmAndCopyCreateStrategy(
        context: Context,
        bean: StrategyMarketBean.StrategyMarketItemBean,
        strategyType: StrategyType,
        leverage: Double,
        maxOrderSize: Double,
        block: () -> Unit
    ) {
        // When confirmation is off, the dialog is skipped and creation goes ahead at once.
        if (ContractTradeSettings.get().createStrategyConfirm) {
            StrategyConfirmDialog(
                context, StrategyConfirmSummaryInfo(bean.symbol, leverage, bean.direction),
                strategyType,
                StrategyConfirmListBuilder.createCopyConfirmList(bean, maxOrderSize),
                block
            ).show()
        } else {
            block()
        }
    }

    fun confirmAndCreateStrategy(
        context: Context, request: StrategyCreateRequest,
        strategyType: StrategyType, block: () -> Unit
    ) {
        if (ContractTradeSettings.get().createStrategyConfirm) {
            StrategyConfirmDialog(
                context,
                StrategyConfirmSummaryInfo.fromStrategyCreateRequest(request),
                strategyType,
                StrategyConfirmListBuilder.createConfirmList(request),
                block
            ).show()
        } else {
            block()
        }
    }

    /**
     * Returns the label, the background colour resource id and the text colour resource id.
     * Direction is matched without regard to case. Any value other than NEUTRAL or LONG, including
     * null-like or unknown strings, gets short styling. For example, ("long", 10.0) gives the long
     * label plus the leverage text from DecimalUtils.doubleToString and "X", coloured with
     * upColor.
     */
    fun createLeverageText(direction: String, leverage: Double): Triple<String, Int, Int> {
        var title: String
        var bgColor: Int
        var textColor: Int
        when (direction.uppercase()) {
            "NEUTRAL".uppercase() -> {
                title = StringUtil.getString(R.string.bot_neutral) + " " + DecimalUtils.doubleToString(leverage) + "X"
                bgColor = R.color.background_level1
                textColor = R.color.text_h3
            }

            "LONG".uppercase() -> {
                title = StringUtil.getString(R.string.placeOrderLong) + " " + DecimalUtils.doubleToString(leverage) + "X"
                bgColor = R.color.upColor_12percent
                textColor = R.color.upColor
            }

            else -> {
                title = StringUtil.getString(
                    R.string.placeOrderShort
                ) + " " + DecimalUtils.doubleToString(leverage) + "X"
                bgColor = R.color.downColor_12percent
                textColor = R.color.downColor
            }
        }
        return Triple(title, bgColor, textColor)
    }

    /**
     * Null values count as 0, meaning not set. Both values are first fixed to i decimals, so very
     * small values drop to zero. For example, takeProfit null and stopLoss 0.001 with i = 2 both
     * become 0, which gives the manual label. A missing side is shown as "--".
     */
    fun createTpSlText(takeProfit: Double?, stopLoss: Double?, i: Int = 2): String {
        val tp = (takeProfit ?: 0.0).safeFixedDouble(i)
        val sl = (stopLoss ?: 0.0).safeFixedDouble(i)
        return when {
            tp <= 0 && sl <= 0 -> StringUtil.getString(R.string.bot_manual)
            tp <= 0 -> {
                "-- / " + DecimalUtils.formatNumberComma3(DecimalUtils.doubleToString(sl))
            }

            sl <= 0 -> {
                DecimalUtils.formatNumberComma3(DecimalUtils.doubleToString(tp)) + " / --"
            }

            else -> {
                DecimalUtils.formatNumberComma3(DecimalUtils.doubleToString(tp)) + " / " +
                    DecimalUtils.formatNumberComma3(DecimalUtils.doubleToString(sl))
            }
        }
    }

    /**
     * As in createTpSlText, the value is fixed to i decimals before the check. Anything at or
     * below zero after that means the order fills at once; otherwise the price is formatted to i
     * decimals inside the trigger-price string.
     */
    fun createTriggerPriceText(triggerPrice: Double?, i: Int = 2): String {
        val triggerPriceV2 = (triggerPrice ?: 0.0).safeFixedDouble(i)
        return if (triggerPriceV2 <= 0.0) {
            StringUtil.getString(R.string.bot_instant)
        } else {
            StringUtil.getString(
                R.string.bot_trigger_price, triggerPriceV2.priceFormat(
                    i)
            )
        }
    }

    /**
     * Returns 0.0 when symbol is null or empty, and for any strategy type not handled below.
     * SpotDCA reads a symbol-independent spot balance. SpotGrid in REVERSE mode reads the
     * base-currency wallet; every other mode reads the quote-currency wallet. The wallet result is
     * fixed to 8 decimals.
     */
    fun getAvailableBalance(strategyType: StrategyType, symbol: String?, mode: String? = null): Double {
        if (symbol.isNullOrEmpty()) return 0.0
        return when (strategyType) {
            StrategyType.FuturesGrid, StrategyType.FuturesDCA -> {
                val currency = ConfigManager.getInstance().contractCurrency(symbol)
                val availableFund = FundsManager.getInstance().getAvailableBalanceByTransfer(currency)
                // The balance is fixed to 4 decimals, turned back into a Double with 0.0 as the
                // fallback, and floored at zero.
                DecimalUtils.safeDouble(DecimalUtils.safeFixed(availableFund, 4), 0.0).coerceAtLeast(0.0)
            }

            StrategyType.SpotDCA -> {
                DcaStrategyCalculator.getSpotAvailableBalance().coerceAtLeast(0.0)
            }

            StrategyType.SpotGrid -> {
                if (mode == "REVERSE") {
                    val baseCurrency = ConfigManager.getInstance().baseCurrency(symbol)
                    val walletItem = FundsManager.getInstance().getWalletItem(baseCurrency)
                    walletItem?.availableCalc?.coerceAtLeast(0.0) ?: 0.0
                } else {
                    FundsManager.getInstance().getWalletItem(ConfigManager.getInstance().getQuoteCurrencyBySymbol(symbol))?.availableCalc ?: 0.0
                }.safeFixedDouble(8)
            }

            else -> 0.0
        }
    }

    /**
     * Both prices are scaled by 10^priceScale before they reach PnlCalculator, together with the
     * currency scale. The scaled result is then divided by the currency scale to get back to
     * currency units. For example, with price scale 4, a mark price of 100.5 becomes 1005000. With
     * a currency scale of 10^8, a pnlEv of 250000000 becomes 2.5.
     */
    fun getUnRealizedPnl(symbol: String?, positionSide: String, positionQty:
        Double, positionEntryPrice: Double): Double {
        val sideMap = ConfigManager.getInstance().contractSideMap(symbol)
        val pxScale = 10.0.pow(ConfigManager.getInstance().contractPriceScale(symbol))
        val currencyScale = 10.0.pow(
            ConfigManager.getInstance().currencyValueScale(ConfigManager.getInstance().contractCurrency(symbol)).toDouble()
        )
        val pnlEv = PnlCalculator.calcUnrealisedPnlEv(
            positionSide, sideMap,
            ConfigManager.getInstance().getContractMultiplier(symbol),
            positionQty, MarketManager.getInstance().getSymbolMarkPrice(symbol) * pxScale, positionEntryPrice * pxScale, currencyScale, pxScale
        )
        return DecimalUtils.divide(pnlEv, currencyScale)
    }

    /**
     * Exact, case-sensitive comparison; a null name gives false.
     */
    fun isAirdrop(typeName: String?): Boolean {
        return typeName == "AIRDROP_STRATEGY"
    }

    /**
     * Returns silently if the id is empty, the context does not resolve to a BaseActivity, the
     * type string is unknown, or the activity is not running. Inside the coroutine, runCatching
     * swallows any request or conversion failure, so no error is shown. Because the coroutine uses
     * lifecycleScope, it is cancelled with the activity.
     */
    fun showCopyDialog(context: Context, typeName: String?, strategyId: String?) {
        if (strategyId.isNullOrEmpty()) return
        val activity = context.asActivity() as? com.selnenor.app.ui.base.BaseActivity ?: return
        val strategyType = StrategyType.fromTypeString(typeName ?: "") ?: return

        if (!activity.isRunning()) return
        activity.lifecycleScope.launch {
            runCatching {
                val strategyApi by lazy { SelnenorRetrofit.def.createService(StrategyApi::class.java) }
                // Futures types use the shared-futures endpoint; all other types use the
                // shared-spot endpoint.
                val response = if (strategyType.isFuturesType()) {
                    strategyApi.getSharedFuturesStrategy(strategyId)
                } else {
                    strategyApi.getSharedSpotStrategy(strategyId)
                }
                val bean = response.data?.convertToStrategyMarketItemBean()
                if (bean != null) {
                    StrategyCreateDialog(activity, bean).show()
                }
            }
        }
    }

    /**
     * Only a normal SpotDCA stop (neither offline nor close-only) gets SpotDcaStopBotDialog, which
     * receives the base symbol and the block. Every other case shows a generic confirmation.
     */
    fun showStopDialog(
        context: Context,
        strategyType: StrategyType,
        symbol: String?,
        isOfflineStop: Boolean = false,
        isCloseOnly: Boolean = false,
        block: (isUserSelect: Boolean?) -> Unit,
    ) {
        if (!isOfflineStop && !isCloseOnly && strategyType == StrategyType.SpotDCA) {
            SpotDcaStopBotDialog(context, SymbolUtils.toBase(symbol), block).show()
        } else {
            CommonAlertDialog.Builder(context)
                .setMessage(StringUtil.getString(R.string.bot_confirm_stop_msg))
                .setMessageColor(ColorUtils.getColor(R.color.text_h1))
                .setRightButtonTextColor(ColorUtils.getColor(R.color.main))
                .setLeftButtonTextColor(ColorUtils.getColor(R.color.text_h3))
                .setRightButtonCallback {
                    // null tells the caller that the user made no extra selection in this dialog.
                    block(null)
                }
                .build().show()
        }
    }
}
