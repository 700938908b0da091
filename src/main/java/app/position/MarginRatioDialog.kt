/*
 * Shows a position's margin ratio and maintenance margin in a dialog and keeps them current while
 * it is visible. updateMarginInfo computes and writes every displayed figure. It runs once when
 * the view is created and again from the EventBus subscriber, which is registered on show and
 * unregistered on dismiss. Two buttons leave the dialog, one for deposit and one for a
 * spot-to-contract transfer in the position's settle currency.
 */
package app.position

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.config.TradeConfig
import app.event.UiEvent
import app.funds.FundsManager
import app.leverage.MarginCalculator
import app.market2.MarketManager
import app.util.DecimalUtils
import app.util2.divide
import app.util.DecimalUtils.formatNumberComma3
import app.util2.multiply
import app.util2.removeExtraZeroAtEnd
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogMarginRatioBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.funds.ras.RasManager
import com.selnenor.app.ui.search.SearchCoinActivity
import com.selnenor.app.ui.trade.transfer.TransferActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import app.util.DecimalUtils.removeExtraZeroAtEnd

class MarginRatioDialog(context: Context, private val mPosition: TPositionModelWrapper) :
    SingleBindingDialog<DialogMarginRatioBinding>(context) {
    private val greenColor = ContextCompat.getColor(context, R.color.green_main)
    private val orangeColor = ContextCompat.getColor(context, R.color.orange_main)
    private val redColor = ContextCompat.getColor(context, R.color.red_main)
    /**
     * Time of the last event-driven refresh, used to allow at most one refresh per second; it
     * starts at 0, so the first matching event always passes.
     */
    var lastUpdateTime: Long = 0
    private fun bindClickListeners() {
        binding.depositBtn.setOnClickListener(object : View.OnClickListener {
            // Each button keeps its own clickTime, so repeat taps on the same button within 500 ms
            // are ignored without blocking the other button.
            var clickTime: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - clickTime > 500) {
                    clickTime = now
                    SearchCoinActivity.start(context, 1)
                    dismiss()
                }
            }
        })
        binding.transferBtn.setOnClickListener(object : View.OnClickListener {
            var clickTime: Long = 0
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - clickTime > 500) {
                    clickTime = now
                    TransferActivity.startTransfer(mContext,
                        mPosition.settleCurrency,
                        AccountType.Spot,
                        AccountType.Contract)
                    dismiss()
                }
            }
        })
    }

    /**
     * Maps a percentage to a colour: below 67 is green, 67 up to below 85 is orange, and 85 or
     * more is red; a ratio of 0 comes out green.
     */
    fun colorForRatio(ratio: Double): Int {
        return if (ratio < 67) {
            greenColor
        } else if (ratio < 85) {
            orangeColor
        } else {
            redColor
        }
    }

    fun updateMarginInfo() {
        val marginLevel = RasManager.getInstance().getMarginLevel(mPosition)
        // The ratio is the inverse of the margin level as a percentage, e.g. level 1.25 gives 80
        // (orange) and level 2 gives 50 (green); a non-positive level yields 0, which avoids
        // dividing by zero and is shown as "--".
        val ratio = if (marginLevel <= 0) 0.0 else multiply(
            divide(1.0,
                marginLevel), 100.0)
        binding.ratioView.setPercentage(ratio.toFloat())
        binding.marginRatioTv.text = if (ratio <= 0) "--" else DecimalUtils.safeFixed(ratio, 2) + "%"
        binding.marginRatioTv.setTextColor(colorForRatio(ratio))
        var mm: Double
        // Reverse contracts show their own maintenance margin and return early, skipping the
        // cross/isolated branches and the fee adjustment below.
        if (ConfigManager.getInstance().isReverseContract(mPosition.symbol)) {
            mm = FundsManager.getInstance().getReverseSymbolMM(mPosition.positionModel)
            binding.mmTv.text = formatNumberComma3(removeExtraZeroAtEnd(DecimalUtils.safeFixed(mm, 8))) + " " + mPosition.displaySettleCurrency
            return
        }
        if (mPosition.positionModel.isCrossLeverage) {
            // Cross positions show the summed position cost for the currency, clamped so a
            // negative sum shows as 0.
            mm =
                RasManager.getInstance().getCrossSumPosCost(mPosition.currency, null, 0.0).coerceAtLeast(0.0)
        } else {
            mm = MarginCalculator.getRasSymbolMMValue(mPosition.positionModel)
            val absSize = mPosition.positionModel.size
            var markPrice = MarketManager.getInstance().getSymbolMarkPrice(mPosition.symbol)
            // markPrice is reused here to hold the notional value, size times mark price.
            markPrice = DecimalUtils.multiply(absSize, markPrice)
            // Adds an estimated taker fee: for Buy it is charged on notional minus mm, otherwise
            // on notional plus mm; e.g. mm 10, notional 1000 and a fee rate of 0.001 give 10.99
            // for Buy and 11.01 otherwise.
            if ("Buy" == mPosition.side) {
                mm += (markPrice - mm) * TradeConfig.DEFAULT_TAKER_FEE
            } else {
                mm += (markPrice + mm) * TradeConfig.DEFAULT_TAKER_FEE
            }
        }
        binding.mmTv.text = formatNumberComma3(removeExtraZeroAtEnd(DecimalUtils.safeFixed(mm, 8))) + " " + mPosition.displaySettleCurrency
    }

    override fun onCreateView(root: View?) {
        updateMarginInfo()
        bindClickListeners()
        // Registering only while shown and unregistering on dismiss stops the bus from holding and
        // updating a closed dialog.
        setOnShowListener { d: DialogInterface -> EventBus.getDefault().register(this@MarginRatioDialog) }
        setOnDismissListener { d: DialogInterface -> EventBus.getDefault().unregister((this@MarginRatioDialog)) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarkPriceChangeEvent(event: UiEvent) {
        // Only this event name triggers a refresh; every other UiEvent is ignored.
        if (event.msg == "_ui_event_Contract_24h") {
            if (System.currentTimeMillis() - lastUpdateTime > 1000) {
                lastUpdateTime = System.currentTimeMillis()
                // 最多每秒刷新一次
                updateMarginInfo()
            }
        }
    }

    override fun getViewBinding(): DialogMarginRatioBinding
        {
            return DialogMarginRatioBinding.inflate(LayoutInflater.from(context))
        }
}
