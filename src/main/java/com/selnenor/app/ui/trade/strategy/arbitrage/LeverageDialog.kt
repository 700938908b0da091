/*
 * Shows a dialog for choosing leverage between 1 and maxLeverage, keeping a text field and a
 * seekbar in step and showing a high-leverage notice at 20x or more. It also shows the futures
 * symbol's last price and an estimated liquidation price. The seekbar works in hundredths of
 * leverage, so 3x is position 300. While shown, the dialog is registered on the EventBus and
 * refreshes prices on contract 24h and order book events; dismiss unregisters it. Confirming
 * passes the field's value to block and closes the dialog.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.content.Context
import android.view.Gravity
import android.view.View
import app.event.UiEvent
import app.leverage.LeverageUtils
import app.leverage.MarginCalculator
import app.market2.MarketManager
import app.util.DecimalUtils
import app.util2.formatDouble
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogArbitrageSelectLeverageBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import com.selnenor.app.ui.widget.seekbar.MultiplierSeekbarAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max
import kotlin.math.min

class LeverageDialog(
    context: Context,
    var leverage: Double,
    private val maxLeverage: Double,
    private var futuresSymbol: String,
    val block: (Double) -> Unit
) : SingleBindingDialog<DialogArbitrageSelectLeverageBinding>(context) {

    private fun setupViews() {
        binding.editContractLeverage.setInitHint("", "", "")
        // The upper bound is raised to at least 1, so a maxLeverage below 1 still gives a valid
        // range starting at 1.
        binding.editContractLeverage.setInitValue(1.0, max(1.0, maxLeverage), 2, 1.0)
        binding.editContractLeverage.setTextValue(leverage)
        binding.editContractLeverage.setRightHintColor(R.color.text_h1)
        binding.editContractLeverage.setValueChangeCallback { t, b -> onLeverageChanged(t, b) }
        val list = LeverageUtils.getLeverageTextList(false, maxLeverage, 1)
        // Range ends are in hundredths: with maxLeverage 12.5 the adapter gets 100 and 1250.
        binding.seekbar.setAdapter(object : MultiplierSeekbarAdapter(list, 100, (maxLeverage * 100).toInt().toDouble()) {
            override fun onValueChanged(value: Int) {
                super.onValueChanged(value)
                // Only the maximum position keeps its fractional leverage; others are whole numbers
                leverage = if (value == (maxLeverage * 100).toInt()) {
                    DecimalUtils.divide(value.toDouble(), 100.0)
                } else {
                    // For example, position 750 gives 7.5 and is truncated to 7.0, while position
                    // 1250 at maxLeverage 12.5 stays 12.5.
                    DecimalUtils.divide(value.toDouble(), 100.0).toInt().toDouble()
                }
                binding.editContractLeverage.setTextValue(leverage)
                binding.highLeverageTv.showOrGone(leverage >= 20)
            }

            override fun isBubbleShowAlways() = false
        })
        // The starting leverage maps to a seekbar position, for example 5.0 to 500.
        binding.seekbar.setValue((leverage * 100).toInt())
        binding.highLeverageTv.showOrGone(leverage >= 20)
    }

    private fun onLeverageChanged(leverage: Double, position: Int) {
        // Typed values are clamped: with maxLeverage 50, an entry of 80 becomes 50 and 0.5 becomes
        // 1.
        this.leverage = min(max(1.0, leverage), maxLeverage)
        binding.seekbar.setValue(DecimalUtils.multiply(this.leverage, 100.0).toInt())
        refreshPrices()
    }

    private fun refreshPrices() {
        val product = ConfigManager.instance.getContractProductBySymbol(futuresSymbol)
        // Falls back to 4 decimal places when no contract product is configured for the symbol.
        val pricePre = product?.pricePrecision ?: 4
        val lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(futuresSymbol).formatDouble(pricePre)
        binding.tvLastPrice.text = DecimalUtils.formatNumberComma3(lastPrice) + " USDT"

        val maintainMarginFactor = MarginCalculator.getMaintainMarginFactor(futuresSymbol, leverage)
        // Reference price falls back from best bid to mark price to last price
        var refPrice = MarketManager.getInstance().getContractSymbolBid1(futuresSymbol)
        if (refPrice <= 0) refPrice = MarketManager.getInstance().getSymbolMarkPrice(futuresSymbol)
        if (refPrice <= 0) refPrice = MarketManager.getInstance().getContractSymbolLastPrice(futuresSymbol)
        // Worked example: refPrice 100, leverage 10 and a maintain factor of 0.005 give 100 × (1 +
        // 0.1 − 0.005) = 109.5.
        val estLiqPrice = refPrice * (1 + 1 / leverage - maintainMarginFactor)
        binding.tvEstLiqPrice.text = DecimalUtils.formatNumberComma3(estLiqPrice.formatDouble(pricePre)) + " USDT"
    }

    override fun dismiss() {
        super.dismiss()
        // Pairs with the registration in show, so a dismissed dialog stops receiving price events.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(root: View) {
        refreshPrices()
        binding.editContractLeverage.setContentGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        // lastClickTime lives in this listener's closure, so the 500 ms window applies only to
        // this confirm button.
        var lastClickTime = 0L
        binding.confirmBtn.setOnClickListener {
            // Ignore clicks within 500 ms of the previous accepted one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 500) {
                lastClickTime = currentTimeMillis
                block(binding.editContractLeverage.getEditTextValue())
                dismiss()
            }
        }
        // Runs after the price text and confirm listener are set, wiring the field and seekbar to
        // the current leverage.
        setupViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(message: UiEvent?) {
        // Only these two event names refresh prices; a null message matches neither and is
        // ignored.
        if (message?.msg == "_ui_event_Contract_24h" || message?.msg == "_ui_event_contract_orderbook") refreshPrices()
    }

    override fun show() {
        super.show()
        // Registration happens after showing, and events arrive on the main thread because of the
        // MAIN thread mode, so views can be updated directly.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(): DialogArbitrageSelectLeverageBinding {
        return DialogArbitrageSelectLeverageBinding.inflate(layoutInflater)
    }
}
