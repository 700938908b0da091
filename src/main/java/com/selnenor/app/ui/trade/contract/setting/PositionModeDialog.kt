/*
 * Lets the user choose one-way or hedged futures position mode for a symbol and sends the change
 * to the server. The current mode is read from ConfigManager into hedgeMode, which
 * refreshModeViews renders as a stroke color and check icon on the two option cards. Tapping a
 * card calls switchPositionMode, which updates the view at once, sends a PUT request, and on error
 * rereads the stored mode to roll back.
 */
package com.selnenor.app.ui.trade.contract.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.net.callback.ResultCallback
import app.util.ColorUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogContractPositionModeBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.config.TradeConfig
import app.log.Toast2

class PositionModeDialog(context: Context, private val mSymbol: String = "") : SingleBindingDialog<DialogContractPositionModeBinding>(context) {

    /**
     * Tracks the highlighted card; it is changed before the server answers, so it can differ from
     * ConfigManager until the request finishes.
     */
    private var hedgeMode = false

    override fun getViewBinding(): DialogContractPositionModeBinding {
        return DialogContractPositionModeBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(view: View?) {
        // Must be set before refreshModeViews so that the first highlight matches the stored mode.
        hedgeMode = ConfigManager.getInstance().isTwoWayPositionMode(mSymbol)
        refreshModeViews()

        binding.oneWayModeLayout.setOnClickListener { switchPositionMode(false) }
        binding.hedgeModeLayout.setOnClickListener { switchPositionMode(true) }
        if (SymbolUtils.isPilot(mSymbol) && !TradeConfig.isNewPilotMode) {
            // The replaced text is not used; the tip below is shown for all symbols
            "Position mode cannot be adjusted with open positions or open orders. Position mode adjustments are effective for all symbols. This setting only applies to USDT-M Futures.".replace("USDT-M", "Pilot")
        }
        binding.tvBottomTip.text = "Position mode cannot be adjusted while there are open positions or orders. Adjustments to position mode apply to all symbols and are only effective for USDT/USDC-M Futures."

    }

    /**
     * The selected card gets the text_h1 stroke and a visible check icon, and the other card gets
     * card_stroke with its icon GONE; for example, hedgeMode true highlights the hedge card and
     * hides oneWaySelectIv.
     */
    private fun refreshModeViews() {
        val strokeColor = ColorUtils.getColor(mContext, R.color.card_stroke)
        val solidColor = ColorUtils.getColor(mContext, R.color.text_h1)
        binding.oneWayModeLayout.delegate.setStrokeColor(if (hedgeMode) strokeColor else solidColor)
        binding.oneWayModeLayout.delegate.update()

        binding.hedgeModeLayout.delegate.setStrokeColor(if (hedgeMode) solidColor else strokeColor)
        binding.hedgeModeLayout.delegate.update()

        binding.oneWaySelectIv.setVisibility(if (hedgeMode) View.GONE else View.VISIBLE)
        binding.hedgeSelectIv.setVisibility(if (hedgeMode) View.VISIBLE else View.GONE)
    }

    fun switchPositionMode(targetHedge: Boolean) {
        // 仅在切换时发送请求
        if (hedgeMode == targetHedge) {
            dismiss()
            return
        }
        // Set before the request so the highlight moves immediately; onError restores it.
        hedgeMode = targetHedge
        refreshModeViews()

        val isPilotSymbol = SymbolUtils.isPilot(mSymbol)
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap["targetPosMode"] = if (targetHedge) "Hedged" else "OneWay"
        // pilotPerp is sent only for pilot symbols while the new pilot mode is off.
        if (isPilotSymbol && !TradeConfig.isNewPilotMode) paramsMap["pilotPerp"] = "true"

        ActivityUtils.showLoadingDialog(mContext)
        HttpClientRequest.put("g-positions/batch-switch-pos-mode-sync")
            .setQueryParams(paramsMap)
            .setCustomParser { "" }
            .setCommonCallback(object : ResultCallback<String> {
                override fun onError(e: SelnenorException) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    Toast2.error(e.errorMsg)
                    // 恢复之前的模式
                    hedgeMode = ConfigManager.getInstance().isTwoWayPositionMode(mSymbol)
                    refreshModeViews()
                }

                override fun onSuccess(data: String) {
                    ActivityUtils.cancelLoadingDialog(mContext)
                    // This code does not write the new mode to ConfigManager; it only closes the
                    // dialog.
                    dismiss()
                }
            })
            .build().request()
    }
}
