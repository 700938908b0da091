/*
 * Shows a dialog that lets the user pick a trading symbol for a given strategy type. After the
 * view binding is inflated, onCreateView configures the embedded strategyView with the strategy
 * type, the caller's SymbolChooseListener and the preselected symbol. The strategy type defaults
 * to FuturesGrid, and the preselected symbol defaults to an empty string.
 */
package com.selnenor.app.ui.trade.strategy

import android.content.Context
import android.view.View
import app.net.callback.SymbolChooseListener
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.databinding.StragetyDialogSymbolSelectBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategySymbolSelectDialog(
    context: Context,
    private val strategyType: StrategyType = StrategyType.FuturesGrid,
    private val mDefaultSymbol: String = "",
    private val onSymbolChooseListener: SymbolChooseListener
) : ViewBindingDialog<StragetyDialogSymbolSelectBinding>(context) {
    override fun onCreateViewBinding(): StragetyDialogSymbolSelectBinding {
        return StragetyDialogSymbolSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.strategyView.run {
            setParams(this@StrategySymbolSelectDialog.strategyType)
            setOnSymbolChooseListener(onSymbolChooseListener)
            setSelectSymbol(mDefaultSymbol)
        }
    }


}
