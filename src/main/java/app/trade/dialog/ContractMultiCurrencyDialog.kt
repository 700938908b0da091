/*
 * Reads three USDT figures once, when the view is built: the available trade balance from
 * FundsManager, and the equity and total position-and-order usage from RiskAccountCalculator. Each
 * is cut to four decimals with DecimalUtils.safeFixed, comma-formatted and written to its text
 * view. Nothing refreshes them while the dialog stays open. The tip icon opens a
 * MultiAssetsTipDialog on top of this one.
 */
package app.trade.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.DecimalUtils
import app.util2.formatNumberComma3
import com.selnenor.app.databinding.DialogContractMultiCurrencyAvailableBinding
import com.selnenor.app.manager.funds.ras.RiskAccountCalculator
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.funds.FundsManager
import app.util2.clicks

/**
 * 合约多币种可用资产弹窗
 */
class ContractMultiCurrencyDialog(context: Context) : SingleBindingDialog<DialogContractMultiCurrencyAvailableBinding>(context) {
    override fun onCreateView(root: View?) {
        val usdtAssets = DecimalUtils.safeFixed(
            FundsManager.getInstance().getAvailableBalanceByTrade("USDT"), 4
        )
        // Only the available balance gets the " USDT" suffix; equity and frozen margin show bare
        // numbers.
        binding.availableTv.text = usdtAssets.formatNumberComma3() + " USDT"

        val account = DecimalUtils.safeFixed(RiskAccountCalculator.getUSDTEquity(), 4)
        binding.accountEquityTv.text = account.formatNumberComma3()

        val frozenMargin = DecimalUtils.safeFixed(RiskAccountCalculator.getTotalPosAndOrderUsed("USDT"), 4)
        binding.frozenMarginTv.text = frozenMargin.formatNumberComma3()

        //点击提示图标
        binding.availableTipIv.clicks{
            MultiAssetsTipDialog(context).show()
        }

    }

    override fun getViewBinding(): DialogContractMultiCurrencyAvailableBinding
        = DialogContractMultiCurrencyAvailableBinding.inflate(LayoutInflater.from(context))
}
