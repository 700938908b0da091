/*
 * Shows a three-page arbitrage guide with sample BTC and ETH content, paged by the Previous and OK
 * buttons. Assigning step picks which page layout is visible, shows or hides Previous and relabels
 * OK, and stepping past either end dismisses the dialog. Both buttons move the page through
 * showStep, and each button has its own 500 ms click filter.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.content.Context
import android.view.View
import app.url.ApiUrls
import app.util.PreferencesHelper
import app.util2.gone
import app.util2.invisible
import app.util2.show
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogArbitrageGuideBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class ArbitrageGuideDialog(context: Context) : SingleBindingDialog<DialogArbitrageGuideBinding>(context) {
    override fun getViewBinding(): DialogArbitrageGuideBinding {
        return DialogArbitrageGuideBinding.inflate(layoutInflater)
    }

    /**
     * The initializer does not call this setter, so the layouts keep their inflated state until
     * step is first assigned. Values 0 to 2 each show one page, and any other value dismisses the
     * dialog, such as 3 after OK is pressed on the last page.
     */
    var step: Int = 0
        set(value) {
            field = value
            when (value) {
                0 -> {
                    binding.layoutFirstStep.show()
                    binding.layoutSecondStep.invisible()
                    binding.layoutThirdStep.invisible()
                    // Previous is gone on the first page, so the buttons cannot lower step below
                    // 0.
                    binding.btnPrevious.gone()
                    binding.btnOk.setText(R.string.rebateNext)
                }

                1 -> {
                    binding.layoutFirstStep.invisible()
                    binding.layoutSecondStep.show()
                    binding.layoutThirdStep.invisible()
                    binding.btnPrevious.show()
                    binding.btnOk.setText(R.string.rebateNext)
                }

                2 -> {
                    binding.layoutFirstStep.invisible()
                    binding.layoutSecondStep.invisible()
                    binding.layoutThirdStep.show()
                    binding.btnPrevious.show()
                    binding.btnOk.setText(R.string.bots_trade_now)
                }

                else -> dismiss()
            }
            binding.tvIndex.text = "${value + 1}/3"
        }

    override fun onCreateView(view: View?) {
        // Stores false under this key every time the view is created, before any button is
        // pressed.
        PreferencesHelper.putBoolean("ARBITRAGE_GUIDE_DIALOG", false)

        ImageUtil.loadCircleImg(binding.ivBtc, ApiUrls.getCoinImageUrl("BTC"))
        ImageUtil.loadCircleImg(binding.ivBtc2, ApiUrls.getCoinImageUrl("BTC"))
        ImageUtil.loadCircleImg(binding.ivBtc3, ApiUrls.getCoinImageUrl("BTC"))
        ImageUtil.loadCircleImg(binding.ivEth, ApiUrls.getCoinImageUrl("ETH"))
        binding.tvFuturesSymbol.text = "BTCUSDT " + StringUtil.getString(R.string.marketsPerpetual)
        binding.tvSpotName.text = "BTC/USDT " + StringUtil.getString(R.string.marketSopt)
        binding.tvTotalPnl.text =
            String.format("%s (%s)", StringUtil.getString(R.string.chartTotalPNL), "USDT")

        // 500ms内的重复点击忽略
        var lastOkClickTime = 0L
        // Example: after an accepted click at 1000 ms, a click at 1300 ms is ignored (300 ≤ 500)
        // and one at 1600 ms passes (600 > 500). Each listener's closure holds its own timestamp.
        binding.btnOk.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastOkClickTime > 500) {
                lastOkClickTime = now
                showStep(true)
            }
        }
        var lastPreviousClickTime = 0L
        binding.btnPrevious.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPreviousClickTime > 500) {
                lastPreviousClickTime = now
                showStep(false)
            }
        }
    }

    private fun showStep(next: Boolean) {
        // Moves one page forward or back and leaves all view updates to the step setter, including
        // the dismiss at either end.
        val step1 = if (next) this.step + 1 else this.step - 1
        this.step = step1
    }
}
