/*
 * Lets the user change a contract symbol's leverage, either from the symbol's settings or from one
 * open position. When the view is created, updateLeverageInputs reads whether the symbol supports
 * two-way positions, whether it is in two-way mode and whether it uses cross leverage, then shows
 * either the single merged input or the long and short inputs. Without a position in two-way mode,
 * the long and short inputs are linked through syncEnabled. A throttled confirm click runs
 * submitLeverage, which builds the request from the shared flags and dismisses the dialog on
 * success.
 */
package app.leverage.dialog

import android.content.Context
import android.view.View
import app.net.callback.ResultCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogModifyLeverageValueBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModel
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.third.sensors.AnalyticsEvent
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import kotlin.math.pow
import app.leverage.LeverageUtils
import app.log.LoadingDialog
import app.log.Toast2
import app.util.DecimalUtils
import app.util2.gone
import app.util2.visible

/**
 * Modify leverage dialog.
 * Shows either the one-way leverage input or the long/short leverage inputs with a sync toggle.
 * @param symbol Contract symbol.
 * @param position Optional position; when set, only the input for its side is shown.
 */
class ModifyLeverageDialog @JvmOverloads constructor(context: Context, private val symbol: String, private val position: TPositionModel?) : SingleBindingDialog<DialogModifyLeverageValueBinding>(context){

    /**
     * Both flags start true but are overwritten in updateLeverageInputs, which onCreateView runs
     * before the confirm button is wired.
     */
    private var isTwoWaySupported = true
    private var isTwoWayMode = true

    /**
     * Whether the long and short leverage inputs are kept in sync.
     */
    private var syncEnabled = false

    private val loadingDialog: LoadingDialog = LoadingDialog(context)
    /**
     * One flag covers both sides: it is read from the "Long" side in two-way mode and from
     * "Merged" otherwise.
     */
    private var isCrossLeverage = true

    private fun updateLeverageInputs() {
        isTwoWaySupported = SymbolUtils.isSupportTwoWayContract(symbol)
        isTwoWayMode = ConfigManager.getInstance().isTwoWayPositionMode(symbol)
        isCrossLeverage = if (isTwoWayMode) {
            LeverageUtils.isCrossLeverage(symbol, "Long")
        } else {
            LeverageUtils.isCrossLeverage(symbol, "Merged")
        }

        // With a position, only that side's input is shown, with no sync control and no listeners,
        // so syncEnabled stays false. A posSide other than the three listed matches no branch and
        // still returns, leaving the views as the layout set them.
        if (position != null) {
            when (position.posSide) {
                "Long" -> {
                    binding.oneWayLeverageInputView.gone()
                    binding.longLeverageInputView.visible()
                    binding.shortLeverageInputView.gone()
                    binding.longLeverageInputView
                        .setSymbol(symbol).setPosSide("Long").setShowSync(false).build()
                }
                "Short" -> {
                    binding.oneWayLeverageInputView.gone()
                    binding.longLeverageInputView.gone()
                    binding.shortLeverageInputView.visible()
                    binding.shortLeverageInputView
                        .setSymbol(symbol).setPosSide("Short").setShowSync(false).build()
                }
                "Merged" -> {
                    binding.oneWayLeverageInputView.visible()
                    binding.longLeverageInputView.gone()
                    binding.shortLeverageInputView.gone()
                    binding.oneWayLeverageInputView
                        .setSymbol(symbol).setPosSide("Merged").setShowSync(false).build()
                }
            }
            return
        }

        if (isTwoWayMode) {
            binding.oneWayLeverageInputView.gone()
            binding.longLeverageInputView.visible()
            binding.shortLeverageInputView.visible()
            // Sync starts on only when the stored long and short leverages are equal: 10 and 10
            // gives true, 10 and 20 gives false.
            syncEnabled = LeverageUtils.getOriginalLeverage(symbol, "Long") == LeverageUtils.getOriginalLeverage(symbol, "Short")
            binding.longLeverageInputView
                .setSymbol(symbol).setPosSide("Long").setShowSync(true).setIsShowSyncSelect(syncEnabled).build()
            binding.shortLeverageInputView
                .setSymbol(symbol).setPosSide("Short").setShowSync(false).build()
            // Listeners are attached only in this branch, the only one that shows both long and
            // short inputs.
            bindInputListeners()
        } else {
            binding.oneWayLeverageInputView.visible()
            binding.longLeverageInputView.gone()
            binding.shortLeverageInputView.gone()
            binding.oneWayLeverageInputView
                .setSymbol(symbol).setPosSide("Merged").setShowSync(false).build()
        }
    }

    override fun getViewBinding(): DialogModifyLeverageValueBinding {
        return DialogModifyLeverageValueBinding.inflate(layoutInflater)
    }

    /**
     * Bind touch-safe click handler for the confirm button.
     */
    private fun bindConfirmButton() {
        val confirmBtn = binding.confirmBtn
        // Clicks within 500 ms of the last accepted one are dropped, so one quick double tap sends
        // one request.
        confirmBtn.setOnClickListener(ThrottledClickListener(500, confirmBtn, this))
    }

    /**
     * Confirm click entry for touch safety wrapper.
     */
    fun onConfirmClicked() {
        submitLeverage()
    }

    /**
     * Handle sync switch change.
     * When sync is turned on, the short leverage input takes the long leverage value.
     */
    private fun onSyncToggled(sync: Boolean) {
        // The flag is stored before the copy below, so later value changes on either side follow
        // it at once.
        syncEnabled = sync
        AnalyticsEvent.click()
            .putScreenName("futures")
            .putElementContent("leverage_sync_toggle")
            .put("sync_enabled", syncEnabled)
            .track()
        // Turning sync off leaves both values as they are; turning it on makes short equal long,
        // for example 25 and 25.
        if (syncEnabled) {
            val longLeverage = binding.longLeverageInputView.getLeverageData()
            binding.shortLeverageInputView.setLeverage(longLeverage)
        }
    }

    /**
     * Long leverage value changed.
     * When sync is on, the short leverage input follows the long leverage value.
     */
    private fun onLongValueChanged(value: Double) {
        if (syncEnabled) {
            binding.shortLeverageInputView.setLeverage(value)
        }
    }

    /**
     * Short leverage value changed.
     * When sync is on, the long leverage input follows the short leverage value.
     */
    private fun onShortValueChanged(value: Double) {
        if (syncEnabled) {
            binding.longLeverageInputView.setLeverage(value)
        }
    }

    fun bindInputListeners() {
        binding.longLeverageInputView.setSyncStateChangeListener { sync -> onSyncToggled(sync) }
        binding.longLeverageInputView.setOnValueChangeListener { value -> onLongValueChanged(value) }
        binding.shortLeverageInputView.setOnValueChangeListener { value -> onShortValueChanged(value) }
    }

    private fun submitLeverage() {
        loadingDialog.show()
        val param = HashMap<String, String>()
        param["symbol"] = symbol

        // All three inputs are read whatever is visible; the key selection below decides which
        // values are sent.
        var leverage = binding.oneWayLeverageInputView.getLeverageData()
        var longLeverage = binding.longLeverageInputView.getLeverageData()
        var shortLeverage = binding.shortLeverageInputView.getLeverageData()
        // In two-way mode a position shows only its own side, so the hidden side is filled from
        // its stored leverage and the request carries both values.
        if (position != null) {
            if (isTwoWayMode) {
                //两向持仓
                if (position.posSide == "Long") {
                    shortLeverage = LeverageUtils.getPositiveLeverage(symbol, "Short")
                } else {
                    longLeverage = LeverageUtils.getPositiveLeverage(symbol, "Long")
                }
            }
        }

        // cross leverage is sent as a negative value
        if (isCrossLeverage) {
            // A cross value of 20 is sent as -20.
            leverage = -leverage
            longLeverage = -longLeverage
            shortLeverage = -shortLeverage
        }

        // Symbols without two-way support take a scaled integer. The value is multiplied by 10 to
        // the symbol's ratio scale and rounded half-up to 0 decimals: -20 with scale 2 gives
        // -2000, and 20.005 with scale 2 gives 2001.
        if (!isTwoWaySupported) {
            val leverageEr = DecimalUtils.multiply(leverage,  10.0.pow(
                ConfigManager.getInstance().contractRatioScaleBySymbol(symbol)
            ))
            param["leverageEr"] = DecimalUtils.safeFixedHalfUp(leverageEr, 0)
        } else if (isTwoWayMode) {
            param["longLeverageRr"] = DecimalUtils.doubleToString(longLeverage)
            param["shortLeverageRr"] = DecimalUtils.doubleToString(shortLeverage)
        } else {
            param["leverageRr"] = DecimalUtils.doubleToString(leverage)
        }
        // The content id tells whether the dialog was opened from a position or from the symbol.
        val contentId = if (position != null) "leverage_dialog_confirm" else "leverage_confirm"
        AnalyticsEvent.click()
            .putScreenName("futures")
            .putElementContent(contentId)
            .put("symbol", symbol)
            .put("leverage_long", binding.longLeverageInputView.getLeverageData().toString())
            .put("leverage_short", binding.shortLeverageInputView.getLeverageData().toString())
            .put("sync_enabled", syncEnabled)
            .track()
        // Both callbacks close the loading dialog. On error, the dialog stays open with the same
        // inputs so the user can confirm again.
        TradeManager.getInstance().updateContractLeverage(param, isTwoWaySupported, object : ResultCallback<Boolean> {
            override fun onError(e: SelnenorException) {
                loadingDialog.dismiss()
                Toast2.with(this@ModifyLeverageDialog).error(e.errorMsg)
            }
            override fun onSuccess(data: Boolean) {
                loadingDialog.dismiss()
                Toast2.with(this@ModifyLeverageDialog).success(R.string.leverageModified)
                dismiss()
            }
        })
    }

    override fun onCreateView(view: View?) {
        setMaxHeightFactor(0.85f)
        // The inputs and mode flags must be set up before the confirm button can fire
        // submitLeverage.
        updateLeverageInputs()
        bindConfirmButton()
    }

    /**
     * Wraps the confirm click with a minimum gap between accepted clicks.
     */
    private class ThrottledClickListener(
        private val intervalMillis: Int,
        private val view: View,
        private val dialog: ModifyLeverageDialog
    ) : View.OnClickListener {
        /**
         * Starting at 0 means the first click always passes.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val now = System.currentTimeMillis()
            // The gap must be strictly greater than the interval. With 500, clicks at t and t+300
            // run once, a click at t+500 is ignored, and one at t+600 runs again.
            if (now - lastClickTime > intervalMillis) {
                lastClickTime = now
                dialog.onConfirmClicked()
            }
            // The instrumentation enter and exit calls pair up on every click, including ignored
            // ones.
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
