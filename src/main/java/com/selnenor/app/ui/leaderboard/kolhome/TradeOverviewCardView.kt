/*
 * A card that shows a trader's account and copy-trading summary from one response object. setData
 * stores the response and fills the fields in one pass, and nothing is drawn until it has been
 * called. Balances, profit share, followers, minimum investment and symbol count are formatted
 * here before they are set on the bound views. The trading-pairs row opens the symbol dialog only
 * after data has been stored.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.resource.getString
import app.util.DecimalUtils
import app.util.DecimalUtils.formatNumberComma3
import app.util2.percentText
import app.util.DecimalUtils.safeDouble
import com.selnenor.app.R
import com.selnenor.app.databinding.ZalmevikKolHomeTradeOverviewBinding
import com.selnenor.app.manager.zalmevik.dto.ZalmeVikData
import com.selnenor.app.manager.zalmevik.dto.KolHomeResponse

class TradeOverviewCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {
    private val binding: ZalmevikKolHomeTradeOverviewBinding = ZalmevikKolHomeTradeOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    private var data: KolHomeResponse? = null

    init {
        binding.itemTradingPairs.setOnClickListener{ onTradingPairsClick(it) }
    }

    private fun onTradingPairsClick(it: View?) {
        showCopyingSymbolsDialog()
    }

    private fun populate() {
        val kolHomeResponse = data ?: return
        val accountData = kolHomeResponse.accountData
        val tradeData = kolHomeResponse.tradeData
        val zalmeVikData = kolHomeResponse.zalmeVikData

        // The total balance is masked unless showBalance is exactly true, so a null flag also
        // hides it.
        if (kolHomeResponse.showBalance == true) {
            fillVolumeText(binding.tvTotalBalance.valueTextView, accountData.totalBalance)
        } else {
            binding.tvTotalBalance.valueTextView.text = "****"
        }
        fillVolumeText(binding.tvAum.valueTextView, accountData.aum)
        binding.tvProfitSharingRatio.setValue(
            percentText(safeDouble(zalmeVikData.profitShareRateRr), 2, true, false)
        )
        binding.tvFollower.setValue(DecimalUtils.formatNumberComma3(kolHomeResponse.followerCount.toString()))
        binding.tvMinInvestAmount.setValue(formatMinInvestAmount(zalmeVikData).orEmpty())
        binding.tvPairsCount.text =
            formatNumberComma3(zalmeVikData.copyingSymbols.size.toString()) + " " + getString(
                R.string.Interest_Contract
            )
        // The arrow is hidden when there are no symbols, but the row stays clickable and opens the
        // dialog with an empty list.
        binding.ivPairsArrow.visibility =
            if (zalmeVikData.copyingSymbols.isEmpty()) GONE else VISIBLE
    }

    /**
     * Joins the USDT and USDC minimums with a slash, USDT first, using only the first entry for
     * each currency. For example, a list holding only a USDC entry gives just that part with no
     * slash. A list with neither currency gives an empty string rather than null.
     */
    private fun formatMinInvestAmount(zalmeVikData: ZalmeVikData): String? {
        val usdtPart = zalmeVikData.minCopyInvestments.firstOrNull { it.currency=="USDT" }?.let {
            formatNumberComma3(it.amount) + " USDT"
        }
        val usdcPart = zalmeVikData.minCopyInvestments.firstOrNull { it.currency=="USDC" }?.let {
            formatNumberComma3(it.amount) + " USDC"
        }
        return listOf(usdtPart, usdcPart).filterNotNull().joinToString("/")
    }

    private fun showCopyingSymbolsDialog() {
        // A tap that arrives before setData does nothing.
        val kolHomeResponse = data ?: return
        KolPreferenceSymbolDialog.show(context, kolHomeResponse.zalmeVikData.copyingSymbols)
    }

    /**
     * Can be called again to replace the data, and each call redraws the whole card.
     */
    fun setData(data: KolHomeResponse) {
        this.data = data
        populate()
    }
}
