/*
 * Shows a dialog for choosing cross or isolated margin mode for one contract symbol and sends the
 * choice to the trade backend. onCreateView builds the two row backgrounds, then initState reads
 * the symbol's position mode, current margin mode and leverages, refreshModeViews highlights the
 * chosen row, and bindClickListeners wires the rows and the switch button. Tapping a row only
 * changes the local marginMode; the switch button calls updateMarginMode, which carries the mode
 * as the sign of the stored leverage. The backgrounds must be created before refreshModeViews
 * runs, so the order of calls in onCreateView matters.
 */
package com.selnenor.app.ui.trade.contract.leverage

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogModifyLeverageModeBinding
import com.selnenor.app.manager.funds.ras.RasManager
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.ui.trade.contract.setting.ContractMarginModeDialog
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.analytics.Analytics2
import app.net.callback.ResultCallback
import app.util.ColorUtils
import app.util2.gone
import app.util2.visible
import app.leverage.LeverageUtils
import app.text.SpanBuilder
import app.log.LoadingDialog
import app.log.Toast2
import app.util.DecimalUtils
import app.util.DrawableUtils2

class ModifyLeverageModeDialog: SingleBindingDialog<DialogModifyLeverageModeBinding> {
    /**
     * Both drawables are assigned only in onCreateView, so calling setNormalBackground or
     * setSelectedBackground before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelectBg: Drawable
    private lateinit var mNormalBg: Drawable
    private var marginMode = MarginMode.CROSS
    private var twoWayPosition = true
    private var twoWayContract = true
    private var currency = ""
    /**
     * In two-way position mode, initState fills only longLeverage and shortLeverage; otherwise it
     * fills only mergedLeverage, and the unused fields stay 0.0.
     */
    private var longLeverage = 0.0
    private var shortLeverage = 0.0
    private var mergedLeverage = 0.0
    private val loadingDialog: LoadingDialog
    private val mSymbol: String

    constructor(context: Context, mSymbol: String): super(context) {
        this.mSymbol = mSymbol
        loadingDialog = LoadingDialog(context)
    }

    private fun initState() {
        twoWayContract = SymbolUtils.isSupportTwoWayContract(mSymbol)
        twoWayPosition = ConfigManager.getInstance().isTwoWayPositionMode(mSymbol)
        currency = ConfigManager.getInstance().contractCurrency(mSymbol)
        // The current mode is read from the Long side in two-way position mode and from the Merged
        // side otherwise, so the Short side is never consulted.
        marginMode = if (twoWayPosition) {
            if (LeverageUtils.isCrossLeverage(mSymbol, "Long")) {
                MarginMode.CROSS
            } else {
                MarginMode.ISOLATED
            }
        } else {
            if (LeverageUtils.isCrossLeverage(mSymbol, "Merged")) {
                MarginMode.CROSS
            } else {
                MarginMode.ISOLATED
            }
        }

        // Pilot symbols are forced to isolated and take precedence over the multi-assets check
        // below; the cross row is disabled and dimmed, and the switch button is hidden, so no
        // request can be sent from this dialog.
        if (SymbolUtils.isPilot(mSymbol)) {
            marginMode = MarginMode.ISOLATED
            binding.crossModeLayout.isEnabled = false
            binding.crossModeLayout.alpha = 0.5f
            binding.switchBtn.gone()
            binding.multiAssetsWarningTv.visible()
            binding.multiAssetsWarningTv.text = StringUtil.getString(R.string.leverage_only_iso_mode_supported)
        } else if (RasManager.getInstance().isMultiAssetsMode && StringUtil.equals(currency, "USDT")) {
            marginMode = MarginMode.CROSS
            binding.isolatedModeLayout.isEnabled = false
            binding.isolatedModeLayout.alpha = 0.5f
            binding.switchBtn.gone()
            binding.multiAssetsWarningTv.visible()
            val supportedText = StringUtil.getString(R.string.multi_assets_ma_supported_in_cross)
            val switchText = StringUtil.getString(R.string.multi_assets_switch_mode)
            val spanStr: SpannableString = SpanBuilder.create("$supportedText $switchText")
                .addClickPart(switchText, ColorUtils.getColor(context, R.color.green_main), false) {
                    val dialog = ContractMarginModeDialog(context)
                    dialog.show()
                    dismiss()
                }
                .build()
            // Without LinkMovementMethod the TextView does not pass touches to the click span, and
            // the link would not respond.
            binding.multiAssetsWarningTv.movementMethod = LinkMovementMethod.getInstance()
            binding.multiAssetsWarningTv.text = spanStr
        }
        if (twoWayPosition) {
            longLeverage = LeverageUtils.getOriginalLeverage(mSymbol, "Long")
            shortLeverage = LeverageUtils.getOriginalLeverage(mSymbol, "Short")
        } else {
            mergedLeverage = LeverageUtils.getOriginalLeverage(mSymbol, "Merged")
        }
    }

    // Each listener ignores clicks that follow the previous one within 500 ms
    private fun bindClickListeners() {
        binding.crossModeLayout.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {

                val now = System.currentTimeMillis()
                if (now - mLastClickTime > 500) {
                    mLastClickTime = now
                    setMarginMode(MarginMode.CROSS)
                }

            }
        })
        binding.isolatedModeLayout.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {

                val now = System.currentTimeMillis()
                if (now - mLastClickTime > 500) {
                    mLastClickTime = now
                    setMarginMode(MarginMode.ISOLATED)
                }

            }
        })
        binding.switchBtn.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {

                val now = System.currentTimeMillis()
                if (now - mLastClickTime > 500) {
                    mLastClickTime = now
                    requestSwitch()
                }

            }
        })
    }

    /**
     * Resets both rows to the normal look, then highlights only the row that matches marginMode,
     * so exactly one check icon is visible.
     */
    private fun refreshModeViews() {
        setNormalBackground(binding.crossModeLayout)
        setNormalBackground(binding.isolatedModeLayout)
        binding.crossCheckIcon.visibility = View.GONE
        binding.isolatedCheckIcon.visibility = View.GONE
        when(marginMode) {
            MarginMode.CROSS -> {
                setSelectedBackground(binding.crossModeLayout)
                binding.crossCheckIcon.visibility = View.VISIBLE
            }
            MarginMode.ISOLATED -> {
                setSelectedBackground(binding.isolatedModeLayout)
                binding.isolatedCheckIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Updates only the field and the views; nothing is sent until updateMarginMode runs.
     */
    fun setMarginMode(marginMode: MarginMode) {
        this.marginMode = marginMode
        refreshModeViews()
    }
    private fun requestSwitch() {
        updateMarginMode()
    }

    fun updateMarginMode() {
        loadingDialog.show()
        val params = HashMap<String, String>()
        params["symbol"] = mSymbol

        // abs removes any sign the stored leverage already carries, and the CROSS branch then
        // re-applies it. For example, a stored -20 becomes 20, is sent as -20 for cross and as 20
        // for isolated.
        var currentLeverage = Math.abs(mergedLeverage)
        var currentLongLeverage = Math.abs(longLeverage)
        var currentShortLeverage = Math.abs(shortLeverage)

        // Cross mode is sent as a negative leverage
        if (marginMode == MarginMode.CROSS) {
            currentLeverage = -currentLeverage
            currentLongLeverage = -currentLongLeverage
            currentShortLeverage = -currentShortLeverage
        }

        // The request has three shapes. Without two-way contract support, one leverageEr value is
        // built from the merged leverage, multiplied by 10 raised to the symbol's ratio scale and
        // rounded half up to zero decimals. With a scale of 4 and cross at 20x, this gives
        // -200000.
        if (!twoWayContract) {
            params["leverageEr"] = DecimalUtils.safeFixedHalfUp(DecimalUtils.multiply(currentLeverage, Math.pow(10.0, ConfigManager.getInstance().contractRatioScaleBySymbol(mSymbol).toDouble())), 0)
        } else if (twoWayPosition) {
            params["longLeverageRr"] = DecimalUtils.doubleToString(currentLongLeverage)
            params["shortLeverageRr"] = DecimalUtils.doubleToString(currentShortLeverage)
        } else {
            params["leverageRr"] = DecimalUtils.doubleToString(currentLeverage)
        }
        Analytics2.event("leverage_modify_margin_mode")
        // Both outcomes close the loading dialog. On error this dialog stays open so the user can
        // try again; on success it shows a toast and closes.
        TradeManager.getInstance().updateContractLeverage(params, twoWayContract, object : ResultCallback<Boolean> {
            override fun onError(e: SelnenorException) {
                loadingDialog.dismiss()
                Toast2.with(this@ModifyLeverageModeDialog).error(e.errorMsg)
            }

            override fun onSuccess(data: Boolean?) {
                loadingDialog.dismiss()
                // marginMode is read when the callback runs, so the toast names the mode selected
                // at that moment.
                val marginModeStr = if (marginMode == MarginMode.CROSS) StringUtil.getString(R.string.tradeCross) else StringUtil.getString(R.string.tradeIsolated)
                Toast2.with(this@ModifyLeverageModeDialog).success(StringUtil.getString(R.string.leverage_margin_mode_switched, marginModeStr))
                dismiss()
            }

        })
    }

    fun setNormalBackground(view: View){
        view.background = mNormalBg
    }

    fun setSelectedBackground(view: View){
        view.background = mSelectBg
    }

    /**
     * initState must run before bindClickListeners, because it may disable a row or hide the
     * switch button before any click can arrive.
     */
    override fun onCreateView(view: View?) {
        mSelectBg = DrawableUtils2.createSolidStrokeDrawable(context, 8, ColorUtils.getColor(context, R.color.background_level1),
            1f, ColorUtils.getColor(context, R.color.text_h1))
        mNormalBg = DrawableUtils2.createSolidDrawable(context, 8f, ColorUtils.getColor(context, R.color.background_level1))
        initState()
        refreshModeViews()
        bindClickListeners()
    }

    override fun getViewBinding(): DialogModifyLeverageModeBinding {
        return DialogModifyLeverageModeBinding.inflate(layoutInflater)
    }

    enum class MarginMode {
        CROSS, ISOLATED
    }
}
