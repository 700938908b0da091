/*
 * Bottom sheet that lets the user pick the trade quantity unit for a contract, highlights the
 * current choice, and passes the pick to ContractCustomSettings before it dismisses. unitType
 * decides which config value drives the highlight and whether the contract option is offered.
 * Positions 1, 2 and 3 stand for coin, USD and contract, and the highlight logic compares the same
 * numbers.
 */
package com.selnenor.app.ui.trade.contract.setting

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogContractTradeUnitBinding
import app.config.TradeConfig
import app.util2.gone

class ContractUnitSelectDialog(context: Context, private val unitType: Int) : BaseBottomSheetDialog(context) {
    companion object {
      const val TYPE_TRADE_USDT = 0
      const val TYPE_TRADE_USD = 1
      const val TYPE_TRADE_USDC = 2
    }

    override fun getLayoutResId(): Int = R.layout.dialog_contract_trade_unit

    lateinit var binding: DialogContractTradeUnitBinding

    override fun onCreateView(rootView: View) {
        binding = DialogContractTradeUnitBinding.bind(rootView)

        // Each listener ignores clicks within 500 ms of the last handled one
        var lastCancelClick = 0L
        binding.tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCancelClick > 500) {
                lastCancelClick = now
                dismiss()
            }
        }

        val contText = binding.tvCont
        val usd = binding.tvCurrency
        val coin = binding.tvCoin

        val mainColor = mContext.resources.getColor(R.color.main)
        if (unitType == TYPE_TRADE_USDT) {
            binding.tvCont.gone()

            // For USDT, only the value 1 highlights coin; any other value highlights USD.
            if (TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT == 1) {
                coin.setTextColor(mainColor)
            } else {
                usd.setTextColor(mainColor)
            }
        } else {
            // Value 1 highlights coin and 3 highlights contract; 2 and any other value fall
            // through to USD.
            when (TradeConfig.CONTRACT_TRADE_UNIT) {
                1 -> coin.setTextColor(mainColor)
                3 -> contText.setTextColor(mainColor)
                else -> usd.setTextColor(mainColor)
            }

            // The contract listener is set only for non-USDT types, because the contract view is
            // hidden for USDT.
            var lastContClick = 0L
            contText.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastContClick > 500) {
                    lastContClick = now
                    selectUnit(3)
                }
            }
        }

        // The USDT dialog shows a different USD label from the plain one used for the other types.
        usd.text = if (unitType == TYPE_TRADE_USDT) "USD\u24c8" else "USD"

        var lastCoinClick = 0L
        coin.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCoinClick > 500) {
                lastCoinClick = now
                selectUnit(1)
            }
        }

        var lastUsdClick = 0L
        usd.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastUsdClick > 500) {
                lastUsdClick = now
                selectUnit(2)
            }
        }
    }

    fun selectUnit(position: Int) {
        // The second argument tells the settings whether the choice belongs to the USDT unit
        // setting.
        ContractCustomSettings.get().updateTradeUnit(position, unitType == TYPE_TRADE_USDT, null)
        dismiss()
    }
}
