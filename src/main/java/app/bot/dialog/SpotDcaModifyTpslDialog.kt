/*
 * Shows a dialog for editing the per-cycle take-profit rate and the stop-loss rate of a spot DCA
 * strategy, and previews the target price and estimated PnL for each. onCreateView fills the range
 * labels and current values, then hooks both inputs so each edit calls updateTakeProfitUi or
 * updateStopLossUi. Those methods write the clamped rate into the shared request and redraw the
 * preview text. Confirm runs validateInputs and passes the request to block. Ticker events refresh
 * the last price between the EventBus register in onCreateView and the unregister in dismiss.
 */
package app.bot.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.kline.TickerInfo
import app.market2.MarketManager
import app.strategy.error.DcaStrategyCalculator
import app.strategy.error.errorToastBetween
import app.strategy.error.errorToastEmpty
import app.text2.ifEmpty2
import app.util.ColorUtils
import app.util2.formatNumberComma3
import app.util2.divide
import app.util2.formatDouble
import app.util2.percent
import app.util2.percentText
import app.util2.safeFixedUpDouble
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogStrategySpotdcaModifyTpslBinding
import com.selnenor.app.ui.trade.strategy.bean.AdjustTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 现货定投修改 止盈/止损
 */
class SpotDcaModifyTpslDialog(
    context: Context,
    private val strategyDetail: StrategyDetailMainBean,
    private val tpTargetPerCycle: Pair<Double, Double> = 0.005.to(3.0),
    private val stopLoss: Pair<Double, Double> = 0.0001.to(0.9999),
    val block: (request: AdjustTPSLReq, dialog: SpotDcaModifyTpslDialog) -> Unit,
) : ContentBindingDialog<DialogStrategySpotdcaModifyTpslBinding>(context) {

    /**
     * Used as the unit label in both previews and to look up the quote-currency precision for PnL
     * text.
     */
    private val quoteCurrency = strategyDetail.quoteCurrency.ifEmpty2("USDT")

    /**
     * Shared request that several methods fill in: strategyId here at setup, lastPrice in
     * refreshLastPrice, tpPrice and slPrice in the update methods; block receives it as-is.
     */
    private val request = AdjustTPSLReq()
    private val pricePrecision = ConfigManager.instance.pricePrecision(strategyDetail.symbol)
    private val currencyPrecision = ConfigManager.instance.currencyValuePrecision(quoteCurrency)

    /**
     * When the strategy has not triggered yet, average cost shows "--" and both previews stay
     * dashed, since there is no position to price from.
     */
    private val waitTrigger = strategyDetail.status == "WAIT_TRIGGER"


    override val title: String get() {
        return StringUtil.getString(R.string.bots_edit_stop_price)
    }

    override fun createContentViewBinding(container: ViewGroup): DialogStrategySpotdcaModifyTpslBinding {
        return DialogStrategySpotdcaModifyTpslBinding.inflate(layoutInflater, container, true)
    }

    override fun onCreateView(contentView: View?) {
        EventBus.getDefault().register(this)

        refreshLastPrice()

        binding.tvAverageCost.text = if (waitTrigger) {
            "--"
        } else {
            strategyDetail.averageCost.formatDouble(pricePrecision).formatNumberComma3()
        }

        // The upper bound is passed before the lower bound, both turned into percent, so the input
        // works in percent while the constructor pairs hold fractions.
        binding.inputTpTargetPerCycle.binding.editText.setInitValue(tpTargetPerCycle.second.percent(), tpTargetPerCycle.first.percent(), 2, 0.01)
        binding.inputTpTargetPerCycle.binding.tvValueLimit.text =
            String.format("%s - %s", tpTargetPerCycle.first.percent(), tpTargetPerCycle.second.percent())

        binding.inputStopLoss.binding.editText.setInitValue(stopLoss.second.percent(), stopLoss.first.percent(), 2, 0.01)
        binding.inputStopLoss.binding.tvValueLimit.text = String.format("%s - %s", stopLoss.first.percent(), stopLoss.second.percent())

        // Set once here; block gets the same request instance on every confirm.
        request.strategyId = strategyDetail.strategyId

        // ignore repeated taps within 500 ms
        var lastClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // block runs only after every check passes; the dialog does not dismiss itself, so
                // the caller receives it for that.
                if (validateInputs()) {
                    block.invoke(request, this)
                }
            }
        }

        // The input is in percent, so 5 becomes a rate of 0.05 before the preview is recomputed.
        binding.inputTpTargetPerCycle.binding.editText.setValueChangeCallback { value, length ->
            updateTakeProfitUi(value.divide(100.0))
        }

        binding.inputStopLoss.binding.editText.setValueChangeCallback { value, length ->
            updateStopLossUi(value.divide(100.0))
        }

        // Existing values are prefilled only when positive, so a zero target leaves the field
        // empty.
        strategyDetail.singleProfitTarget.toDouble().takeIf { it > 0.0 }?.let {
            binding.inputTpTargetPerCycle.binding.editText.setTextValue(it.percent())
        }

        strategyDetail.stopLoss.toDouble().takeIf { it > 0 }?.let {
            binding.inputStopLoss.binding.editText.setTextValue(it.percent())
        }

        // Called directly with the stored fractions (no division by 100) so both previews are
        // drawn once even if nothing was prefilled.
        updateTakeProfitUi(strategyDetail.singleProfitTarget)
        updateStopLossUi(strategyDetail.stopLoss)
    }


    /**
     * Checks run in a fixed order: TP empty, TP range, SL empty, SL range. The first failure shows
     * a toast and returns false. With the default TP range, entering 0.4 gives 0.004, which is
     * below 0.005 and is rejected.
     */
    private fun validateInputs(): Boolean {
        if (binding.inputTpTargetPerCycle.binding.editText.text.isNullOrEmpty()) {
            errorToastEmpty(R.string.bot_spotdca_tp_target_per_cycle)
            return false
        }
        val (min, max) = tpTargetPerCycle
        if (binding.inputTpTargetPerCycle.binding.editText.editTextValue / 100.0 !in min..max) {
            errorToastBetween(R.string.bot_spotdca_tp_target_per_cycle, tpTargetPerCycle.first.percentText(), tpTargetPerCycle.second.percentText())
            return false
        }

        if (binding.inputStopLoss.binding.editText.text.isNullOrEmpty()) {
            errorToastEmpty(R.string.tradeSl)
            return false
        }
        val slValue = binding.inputStopLoss.binding.editText.editTextValue / 100.0
        val (slMin, slMax) = stopLoss
        if (slValue !in slMin..slMax) {
            errorToastBetween(R.string.tradeSl, stopLoss.first.percentText(), stopLoss.second.percentText())
            return false
        }

        return true
    }


    /**
     * Runs at open and on every ticker event; it updates only the label and request.lastPrice, so
     * the up/down word in the previews changes on the next input edit.
     */
    private fun refreshLastPrice() {
        val lastPrice = MarketManager.getInstance().getSpotSymbolLastPrice(strategyDetail.symbol)
        request.lastPrice = lastPrice
        binding.tvLastPrice.text = lastPrice.formatDouble(pricePrecision).formatNumberComma3()
    }

    private fun updateTakeProfitUi(rate: Double) {
        // Clamping keeps the preview within range while the user types out-of-range text;
        // validateInputs still rejects such text on confirm.
        val tpRate = rate.coerceIn(tpTargetPerCycle.first, tpTargetPerCycle.second)
        request.tpPrice = tpRate

        // Dashes keep the sentence layout while hiding numbers that would be meaningless.
        if (waitTrigger || binding.inputTpTargetPerCycle.binding.editText.isEmpty()) {
            binding.tvTpTargetPerCycleDetail.text = StringUtil.format(
                StringUtil.getString(R.string.bot_tp_sl_target_new_desc),
                "--",
                "--",
                "--",
                quoteCurrency
            )
            return
        }

        // Example: average cost 100 and rate 0.05 give 105, rounded up at pricePrecision.
        val tpPrice = (strategyDetail.averageCost * (1 + tpRate)).safeFixedUpDouble(pricePrecision)
        // The direction word compares the target with the last price, so with a last price of 102
        // a target of 105 reads as up.
        val typeRes = if (tpPrice >= request.lastPrice) R.string.tradeUp else R.string.tradeDown
        val estUnPnl = DcaStrategyCalculator.getEstUnPNL(
            strategyDetail.currentBaseBalanceRv,
            strategyDetail.currentQuoteBalanceRv,
            tpPrice,
            strategyDetail.initBalance,
            strategyDetail.realizedPnl
        )

        val price = tpPrice.formatDouble(pricePrecision).formatNumberComma3()
        val pnlText = estUnPnl.formatDouble(currencyPrecision).formatNumberComma3()

        val text = StringUtil.format(
            StringUtil.getString(R.string.bot_tp_sl_target_new_desc),
            StringUtil.getString(typeRes),
            price,
            pnlText,
            quoteCurrency
        )

        // The price is colored with the heading color and the PnL with the up color.
        binding.tvTpTargetPerCycleDetail.text = buildColoredText(
            text, listOf(
                price to ColorUtils.getColor(R.color.text_h1),
                pnlText to ColorUtils.getColor(R.color.upColor)
            )
        )
    }

    private fun updateStopLossUi(rate: Double) {
        val slRate = rate.coerceIn(stopLoss.first, stopLoss.second)
        request.slPrice = slRate

        if (waitTrigger || binding.inputStopLoss.binding.editText.isEmpty()) {
            binding.tvStopLossDetail.text = StringUtil.format(
                StringUtil.getString(R.string.bot_tp_sl_stop_loss_new_desc),
                "--",
                "--",
                "--",
                quoteCurrency
            )
            return
        }

        // Example: average cost 100 and rate 0.1 give a stop price of 90, since the loss is
        // measured below cost.
        val slPrice = (strategyDetail.averageCost * (1 - slRate)).safeFixedUpDouble(pricePrecision)

        val typeRes = if (slPrice >= request.lastPrice) R.string.tradeUp else R.string.tradeDown
        val estUnPnl = DcaStrategyCalculator.getEstUnPNL(
            strategyDetail.currentBaseBalanceRv,
            strategyDetail.currentQuoteBalanceRv,
            slPrice,
            strategyDetail.initBalance,
            strategyDetail.realizedPnl
        )

        val price = slPrice.formatDouble(pricePrecision).formatNumberComma3()
        // The sign is dropped so the loss shows as a magnitude, with the down color marking it as
        // a loss.
        val pnlText = abs(estUnPnl).formatDouble(currencyPrecision).formatNumberComma3()

        val text = StringUtil.format(
            StringUtil.getString(R.string.bot_tp_sl_stop_loss_new_desc),
            StringUtil.getString(typeRes),
            price,
            pnlText,
            quoteCurrency
        )

        binding.tvStopLossDetail.text = buildColoredText(
            text, listOf(
                price to ColorUtils.getColor(R.color.text_h1),
                pnlText to ColorUtils.getColor(R.color.downColor)
            )
        )
    }

    /**
     * Colors each fragment at its last occurrence in source, so a price string also found earlier
     * in the template still colors the later inserted value. A fragment that is not found is
     * skipped. If price and PnL format to the same text, both spans land on the same range.
     */
    private fun buildColoredText(source: String, colors: List<Pair<String, Int>>): SpannableString {
        val spannable = SpannableString(source)
        colors.forEach { (fragment, color) ->
            val span = ForegroundColorSpan(color)
            val start = source.lastIndexOf(fragment)
            val end = start + fragment.length
            if (start >= 0) {
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Runs on the main thread for any TickerInfo event, whatever its symbol, and always rereads
     * this strategy's symbol.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceChange(tickerInfo: TickerInfo) {
        refreshLastPrice()
    }

    override fun dismiss() {
        super.dismiss()
        // Pairs with the register in onCreateView; without it the bus would keep delivering ticker
        // events to a closed dialog.
        EventBus.getDefault().unregister(this)
    }
}
