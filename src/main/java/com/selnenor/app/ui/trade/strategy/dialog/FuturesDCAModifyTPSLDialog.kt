/*
 * Lets the user edit the take-profit and stop-loss percentages of a futures DCA strategy, previews
 * the resulting price and amount, and passes a checked request to the caller. onCreateView
 * registers with EventBus, fills both inputs from strategyDetail and wires their value callbacks
 * to updateTpDetail and updateStopLossDetail. Both of those write into the shared adjustRequest
 * and redraw the detail text. onPriceChange refreshes the price label from ticker events until
 * dismiss unregisters it. On confirm, isInputValid checks the ranges and the stop loss against the
 * liquidation price before block receives the request.
 */
package com.selnenor.app.ui.trade.strategy.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.event.UiEvent
import app.log.Toast2
import app.market2.MarketManager
import app.model.ContractTicker
import app.strategy.error.errorToastEmpty
import app.strategy4.BotStrategyUtils
import app.text2.ifEmpty2
import app.util.ColorUtils
import app.util.DecimalUtils
import app.util2.divide
import app.util2.formatDouble
import app.util2.gone
import app.util2.percent
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogStrategyFuturesDcaModifyTpslBinding
import com.selnenor.app.ui.trade.strategy.bean.AdjustFuturesDcaTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * block gets the filled request and this dialog, and it runs only after validation passes; the
 * dialog never dismisses itself in this code.
 */
class FuturesDCAModifyTPSLDialog(
    context: Context,
    private val strategyDetail: StrategyDetailMainBean,
    val block: (AdjustFuturesDcaTPSLReq, FuturesDCAModifyTPSLDialog) -> Unit,
) : ContentBindingDialog<DialogStrategyFuturesDcaModifyTpslBinding>(context) {

    /**
     * The unit shown in both detail texts; it also selects the precision used to format amounts.
     */
    private val settleCurrency = strategyDetail.quoteCurrency.ifEmpty2("USDT")

    /**
     * One instance, mutated by the update methods and handed to block on every accepted confirm.
     */
    private val adjustRequest = AdjustFuturesDcaTPSLReq()


    private val pricePrecision = ConfigManager.instance.pricePrecision(strategyDetail.symbol)
    private val settleCurrencyPrecision = ConfigManager.instance.currencyValuePrecision(settleCurrency)

    /**
     * Any direction other than exactly "LONG" is treated as short.
     */
    private val isLong = "LONG" == strategyDetail.direction  // 是否做多

    // 目标止盈比例上限
    private val tpUpperLimit = if (isLong) Double.MAX_VALUE else 100.0

    private val contractCurrency = ConfigManager.instance.contractCurrency(strategyDetail.symbol)
    private val contractCurrencyPrecision = ConfigManager.instance.currencyValuePrecision(contractCurrency)


    /**
     * Percent bounds for the take-profit input; a short's target price is avgEntryPrice × (1 −
     * rate), which reaches zero at 100%, so only shorts are capped.
     */
    private val tpRange = Pair(0.1, tpUpperLimit)
    /**
     * Stop loss must stay within 0.1–99.9%, which keeps a long's stop price above zero.
     */
    private val slRange = Pair(0.1, 99.9)

    override val title: String
        get() = StringUtil.getString(R.string.bots_edit_stop_price)


    /**
     * The binding is inflated straight into the dialog's container.
     */
    override fun createContentViewBinding(container: ViewGroup) =
        DialogStrategyFuturesDcaModifyTpslBinding.inflate(layoutInflater, container, true)

    override fun onCreateView(view: View?) {
        // The stop-loss detail stays hidden, but updateStopLossDetail still keeps its text and the
        // request current.
        binding.tvStopLossDetail.gone()

        // Paired with the unregister in dismiss; without it onPriceChange never fires.
        EventBus.getDefault().register(this)
        showLastPrice(MarketManager.getInstance().getContractSymbolLastPrice(strategyDetail.symbol))


        // 目标止盈比例
        binding.inputTpTargetPerCycle.binding.editText.setInitValue(tpRange.second, tpRange.first, 1, 0.1)
        binding.inputTpTargetPerCycle.binding.tvValueLimit.text = if (isLong) {
            "\u2265 0.1"
        } else {
            String.format("0.1~%s", DecimalUtils.safeFixed(tpUpperLimit, 1))
        }

        // 目标止损比例
        binding.inputStopLoss.binding.editText.setInitValue(slRange.second, slRange.first, 1, 0.1)
        binding.inputStopLoss.binding.tvValueLimit.text = String.format("%s - %s", slRange.first, slRange.second)

        // Set once here; the update methods fill the remaining fields.
        adjustRequest.strategyId = strategyDetail.strategyId

        // 确定（500毫秒内只响应一次点击）
        var lastClickMillis = 0L
        // Clicks within 500 ms of the last accepted click are ignored; lastClickMillis is local,
        // so it starts at zero each time the view is created.
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickMillis > 500) {
                lastClickMillis = now
                // The request already holds the latest rates because each input change calls the
                // matching update method.
                if (isInputValid()) block.invoke(adjustRequest, this)
            }
        }

        // The widget reports a percentage and the update methods expect a fraction, so typing 5
        // passes 0.05.
        binding.inputTpTargetPerCycle.binding.editText.setValueChangeCallback { value, _ ->
            updateTpDetail(value.divide(100.0))
        }
        binding.inputStopLoss.binding.editText.setValueChangeCallback { value, _ ->
            updateStopLossDetail(value.divide(100.0))
        }

        // 初始化预填
        strategyDetail.singleProfitTarget.takeIf { it > 0 }?.let {
            // The stored rate is shown as a percentage; zero or negative values leave the input
            // empty.
            binding.inputTpTargetPerCycle.binding.editText.setTextValue(it.percent())
        }
        strategyDetail.stopLoss.takeIf { it > 0 }?.let {
            // Without a positive stored stop loss the input stays empty, so updateStopLossDetail
            // sets the request's stopLoss to null.
            binding.inputStopLoss.binding.editText.setTextValue(it.percent())
        }

        // Draws both details even when nothing was prefilled; empty inputs show "--" placeholders.
        // The stored values go in unchanged because they are already fractions.
        updateTpDetail(strategyDetail.singleProfitTarget)
        updateStopLossDetail(strategyDetail.stopLoss)
    }


    /**
     * Runs on the main thread; only the contract 24h message for this strategy's symbol is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(event: UiEvent) {
        when (event.msg) {
            "_ui_event_Contract_24h" -> {
                val ticker = event.data as? ContractTicker ?: return
                if (strategyDetail.symbol != ticker.symbol) return
                // 300毫秒内最多刷新一次最新价，减少刷新频率
                if (System.currentTimeMillis() - lastPriceUpdateMillis >= 300) {
                    // At most one refresh per 300 ms; later ticks inside that window are dropped,
                    // not queued.
                    lastPriceUpdateMillis = System.currentTimeMillis()
                    // Live updates show the ticker's mark price, while the first value came from
                    // MarketManager's last price.
                    showLastPrice(ticker.markPrice)
                }
            }
        }
    }

    /**
     * Starts at zero, so the first matching ticker always refreshes the label.
     */
    private var lastPriceUpdateMillis = 0L

    private fun showLastPrice(price: Double) {
        // Rounded to the symbol's price precision, then comma-grouped.
        binding.tvLastPrice.text = DecimalUtils.formatNumberComma3(price.formatDouble(pricePrecision))
    }

    override fun dismiss() {
        super.dismiss()
        // Unregistered after super.dismiss so no further ticker events reach a closed dialog.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Take profit is required; stop loss is checked only when it was entered. The first failure
     * shows a toast and returns false.
     */
    private fun isInputValid(): Boolean {
        // 有效性检查
        if (binding.inputTpTargetPerCycle.binding.editText.text.isNullOrEmpty()) {
            errorToastEmpty(R.string.bot_spotdca_tp_target_per_cycle)
            return false
        }
        // Compares the raw percentage with tpRange, so 0.05 is rejected even though it is
        // positive.
        if (binding.inputTpTargetPerCycle.binding.editText.editTextValue < tpRange.first || binding.inputTpTargetPerCycle.binding.editText.editTextValue > tpRange.second) {
            Toast2.with(this)
                .error(
                    StringUtil.getString(
                        R.string.bot_error_tips,
                        StringUtil.getString(R.string.bot_tp_target),
                    )
                )
            return false
        }

        // 检查止损
        // 如果设置了止损，则止损也需要进行检查
        if (!binding.inputStopLoss.binding.editText.text.isNullOrEmpty()) {
            if (binding.inputStopLoss.binding.editText.editTextValue < slRange.first || binding.inputStopLoss.binding.editText.editTextValue > slRange.second) {
                Toast2.with(this).error(
                    StringUtil.getString(
                        R.string.bot_error_tips, StringUtil.getString(R.string.tradeSl)
                    )
                )
                return false
            }

            // Example: a long with entry 100 and a 10% stop gives 90; a short gives 110.
            val stopLossPrice = calcStopLossPrice()
            // A WAIT_TRIGGER strategy with no estimate gets a computed liquidation price; every
            // other case uses estLiqPrice as it is.
            val liqPrice = if (strategyDetail.estLiqPrice <= 0 && "WAIT_TRIGGER" == strategyDetail.status) {
                // 等待触发的没有强平结果，需要自己计算强平价格
                calcLiquidationPrice()
            } else {
                strategyDetail.estLiqPrice
            }

            if (isLong) {
                // A long's stop must sit strictly above liquidation: with liquidation at 85 a stop
                // of 90 passes, while liquidation at 92 fails.
                if (stopLossPrice <= liqPrice) {
                    Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast))
                    return false
                }
            } else {
                // A short's stop must sit strictly below its liquidation price.
                if (stopLossPrice >= liqPrice) {
                    Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast))
                    return false
                }
            }
        }

        return true
    }

    /**
     * Colors the last occurrence of each string; a string not found in fullText is skipped.
     */
    private fun highlightValues(fullText: String, pairs: List<Pair<String, Int>>): SpannableString {
        val spannableString = SpannableString(fullText)

        pairs.forEach {
            val color = ForegroundColorSpan(it.second)
            val startPosition = fullText.lastIndexOf(it.first)
            val endPosition = startPosition + it.first.length
            if (startPosition >= 0) {
                spannableString.setSpan(color, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    /**
     * Stores the rate even when the input is empty. Example: a long with entry 100, rate 0.05 and
     * posSize 2 gives a target of 105 and an amount of 10.
     */
    private fun updateTpDetail(targetCycleTakeProfitRate: Double) {
        adjustRequest.singleProfitTarget = targetCycleTakeProfitRate

        if (binding.inputTpTargetPerCycle.binding.editText.isEmpty()) {
            binding.tvTpTargetPerCycleDetail.text = StringUtil.format(
                StringUtil.getString(R.string.bot_tp_sl_target_new_desc),
                "--", "--", "--", settleCurrency
            )
            return
        }

        val avgEntryPrice = strategyDetail.avgEntryPrice

        // The sign picks up or down: a short at rate 0.05 targets 95, so the delta is −5 and the
        // text says down.
        val priceDelta =
            avgEntryPrice * (1 + targetCycleTakeProfitRate * if (isLong) 1 else -1) - avgEntryPrice

        val profitAmount = abs(priceDelta).times(strategyDetail.posSize)

        val isUp = priceDelta >= 0
        val tradeUpOrDown = StringUtil.getString(if (isUp) R.string.tradeUp else R.string.tradeDown)

        // Recomputes the same target price as priceDelta's first term, for display.
        val price = avgEntryPrice.times(1 + targetCycleTakeProfitRate * if (isLong) 1 else -1)
            .formatDouble(pricePrecision).run { DecimalUtils.formatNumberComma3(this) }


        val profitAmountDesc = DecimalUtils.safeFixed(abs(profitAmount), settleCurrencyPrecision)
        val desc = StringUtil.format(
            StringUtil.getString(R.string.bot_tp_sl_target_new_desc),
            tradeUpOrDown, price, profitAmountDesc, settleCurrency
        )

        binding.tvTpTargetPerCycleDetail.text = highlightValues(
            desc, listOf(
                price to ColorUtils.getColor(R.color.text_h1),
                profitAmountDesc to ColorUtils.getColor(R.color.upColor)
            )
        )
    }

    /**
     * Reads the input field directly, not the value passed to updateStopLossDetail, so validation
     * and preview use the same number.
     */
    private fun calcStopLossPrice(): Double {
        val stopLossRate =
            DecimalUtils.divide(binding.inputStopLoss.binding.editText.editTextValue, 100.0)

        val avgEntryPrice = strategyDetail.avgEntryPrice

        val newPrice = avgEntryPrice * (1 + stopLossRate * if (isLong) -1 else 1)

        return newPrice
    }

    private fun calcLiquidationPrice(): Double {

        // A positive trigger price is used as the basis; otherwise the symbol's current mark price
        // is.
        val latestPrice = strategyDetail.triggerPrice.takeIf { it > 0 }
            ?: MarketManager.getInstance().getSymbolMarkPrice(strategyDetail.symbol)

        return BotStrategyUtils.getMartingaleLiqPrice(
            strategyDetail.symbol,
            isLong,
            strategyDetail.leverage,
            latestPrice,
            strategyDetail.maxAddCount,
            strategyDetail.priceSteps,
            strategyDetail.addSpreadMultiplier,
            strategyDetail.addAmountMultiplier,
            strategyDetail.totalInvestedMargin,
            0.9
        )
    }

    /**
     * An empty input clears stopLoss to null, unlike take profit, which is always written.
     */
    private fun updateStopLossDetail(value: Double) {

        val isStopLossInputEmpty = binding.inputStopLoss.binding.editText.isEmpty()
        if (isStopLossInputEmpty) {
            adjustRequest.stopLoss = null
            binding.tvStopLossDetail.text = StringUtil.format(
                StringUtil.getString(R.string.bot_tp_sl_stop_loss_new_desc),
                "--", "--", "--", settleCurrency
            )
            return
        }

        adjustRequest.stopLoss = value

        val stopLossPrice = calcStopLossPrice()

        // With the entry-based formula a long's stop is never above entry, and a short's is never
        // below it.
        val isUp = stopLossPrice >= strategyDetail.avgEntryPrice
        val tradeUpOrDown = StringUtil.getString(if (isUp) R.string.tradeUp else R.string.tradeDown)
        val price = stopLossPrice.formatDouble(pricePrecision).run { DecimalUtils.formatNumberComma3(this) }

        // The amount is the price distance times posSize: a distance of 10 with posSize 2 gives
        // 20, shown in downColor.
        val profitAmount = abs(stopLossPrice - strategyDetail.avgEntryPrice) * strategyDetail.posSize

        val profitAmountDesc = DecimalUtils.safeFixed(abs(profitAmount), settleCurrencyPrecision)
        val desc = StringUtil.format(
            StringUtil.getString(R.string.bot_tp_sl_stop_loss_new_desc),
            tradeUpOrDown, price, profitAmountDesc, settleCurrency
        )

        binding.tvStopLossDetail.text = highlightValues(
            desc, listOf(
                price to ColorUtils.getColor(R.color.text_h1),
                profitAmountDesc to ColorUtils.getColor(R.color.downColor)
            )
        )

    }

    companion object

}
