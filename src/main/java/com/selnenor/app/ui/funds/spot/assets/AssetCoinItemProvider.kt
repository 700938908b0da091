/*
 * Renders one non-stable-coin row of the spot asset list. The adapter inflates the row through
 * createViewBinding, then calls onBindViewBinding on each bind, which fills name, icon, holdings,
 * PnL, ROI and cost from an AssetCoinEntity and sets every click listener again. Gains are colored
 * by setPnlTextColor, and tapping an amount or PnL label opens an explanation dialog through
 * showPnlExplanation. Which cost figure appears depends on the cost display mode, read from
 * SpotAssetRepository on each bind.
 */
package com.selnenor.app.ui.funds.spot.assets

import app.analytics.Analytics2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.asset.AssetCoinEntity
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.databinding.ItemSpotpnlAssetCoinBinding
import com.selnenor.app.ui.funds.spot.SpotAssetPage
import com.selnenor.app.ui.funds.spot.SpotEarnManager
import com.selnenor.app.ui.funds.spot.data.CostFormula
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationItem
import com.selnenor.app.ui.trade.convert.ConvertActivity
import app.util.currency.CurrencyUtils
import app.resource.setVisibleOrGone
import format.ValueFormatter
import app.navigation.ActivityLauncher
import app.text.NumberFormatter
import spot.asset.SpotAssetRepository

/**
 * 非稳定币资产项
 */
class AssetCoinItemProvider(val mAssetPage: SpotAssetPage) : BaseItemCommonVBProvider<AssetCoinEntity, ItemSpotpnlAssetCoinBinding>() {

    override fun createViewBinding(parent: ViewGroup): ItemSpotpnlAssetCoinBinding {
        return ItemSpotpnlAssetCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewBinding(holder: BaseViewHolder2, binding: ItemSpotpnlAssetCoinBinding, data: AssetCoinEntity) {
        val context = holder.itemView.context

        // Hiding the divider only at position 0 keeps a line between rows but none above the first
        // row.
        binding.topDivider.visibility = if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE

        // Bind UI
        binding.tvTotalPnlLabel.text = context.getString(R.string.spot_pnl_total_pnl) + "(USDT)"
        binding.tvCoinName.text = CurrencyUtils.getDisplayName(data.currency)
        CurrencyUtils.loadCircleImg(data.currency, binding.ivCoinIcon)
        binding.innovationIv.setVisibleOrGone { CurrencyUtils.isInnovationCurrency(data.currency) }

        // === Per-item Earn entrance ===
        val earnText = SpotEarnManager.getSpotEarnEntranceText(context, data.currency)
        // Visibility is set in both branches because a recycled view would otherwise keep the
        // previous row's entrance state.
        if (earnText.isNotEmpty()) {
            binding.tvEarnEntrance.text = "$earnText >"
            binding.tvEarnEntrance.visibility = View.VISIBLE
            binding.tvEarnEntrance.setOnClickListener {
                Analytics2.click("spot_asset", "earn")
                SpotEarnManager.onClickSpotEarnEntrance(context, data.currency)
            }
        } else {
            binding.tvEarnEntrance.visibility = View.GONE
        }

        // === Holdings ===
        binding.tvTotalAmount.text = AssetFormat.digital(data.currency).amount(data.totalAmount).comma3Style().buildString()
        binding.tvTotalAmountUsd.text = AssetFormat.usdValue(data.totalUsdValue)
            .convertGlobalStableMode().addCurrencySign().addPrefix().comma3Style().buildString()
        binding.tvAvailable.text = AssetFormat.digital(data.currency).amount(data.availableAmount).comma3Style().buildString()

        // === PnL section ===
        setPnlTextColor(binding.tvTotalPnl, data.totalPnlValue)

        // The two amount labels open the dialog with the amount entries, and the PnL and ROI
        // labels open it with the PnL entries.
        binding.tvTotalAmountLabel.setOnClickListener { showPnlExplanation(context, showAmountPart = true) }
        binding.tvAvailableLabel.setOnClickListener { showPnlExplanation(context, showAmountPart = true) }
        binding.tvTotalPnlLabel.setOnClickListener { showPnlExplanation(context, showAmountPart = false) }
        binding.tvTotalRoiLabel.setOnClickListener { showPnlExplanation(context, showAmountPart = false) }

        // Shows the PnL at two decimal places with a sign forced on and thousands grouping.
        binding.tvTotalPnl.text = NumberFormatter.of(data.totalPnlValue)
            .precision(2).addNumberSign(true).comma3Style().toPlainString()
        binding.tvTotalPnlUsd.text = AssetFormat.digital("USDT")
            .amount(data.totalPnlValue)
            .convertGlobalStableMode()
            .comma3Style()
            .addCurrencySign()
            .addPrefix().buildString()
        binding.tvTotalRoi.text = ValueFormatter.formatPnlPercentValue(data.totalRoi)
        setPnlTextColor(binding.tvTotalRoi, data.totalRoi)

        binding.itemDilutedCostTitle.setOnClickListener {
            Analytics2.click("spot_asset", "cost")
            mAssetPage.showCostFormulaDialog(data.updateTime)
        }

        // === Diluted Cost ===
        binding.tvDilutedCostLabel.text = SpotAssetRepository.getCostDisplayMode().getName(context)
        // The mode is read on every bind, so a changed mode only shows once rows are bound again.
        // AVG_COST uses avgCost, and any other mode uses dilutedCost.
        val displayCost = if (SpotAssetRepository.getCostDisplayMode() == CostFormula.AVG_COST) data.avgCost else data.dilutedCost
        // A zero cost shows "--" and a negative cost shows "< 0". Only a positive cost is
        // formatted, at the item's pricePrecision with trailing zeros removed.
        when {
            displayCost == 0.0 -> binding.tvDilutedCost.text = "--"
            displayCost < 0 -> binding.tvDilutedCost.text = "< 0"
            else -> binding.tvDilutedCost.text =
                AssetFormat.digital("USDT").amount(displayCost).comma3Style().precision(data.pricePrecision).removeEndZeros().buildString()
        }

        // === Bottom Buttons ===
        binding.btnTrade.setOnClickListener {
            // Returns without navigating when the currency has no spot product.
            val product = CurrencyUtils.getSpotProductByBaseCurrency(data.currency) ?: return@setOnClickListener
            ActivityLauncher.startTrade(context, product.symbol, isThirdTab = true)
        }
        binding.btnConvert.setOnClickListener {
            ConvertActivity.start(context, data.currency)
        }

        // === Item Click ===
        binding.root.setOnClickListener {
        }
    }

    /**
     * Matches the type that SpotAssetPageAdapter.getItemType returns for non-stable coins.
     */
    override fun getItemViewType(): Int = SpotAssetPageAdapter.TYPE_ASSET_COIN

    /**
     * defaultColor applies to exactly zero, and also to NaN, because both comparisons are false
     * for NaN.
     */
    fun setPnlTextColor(textView: TextView, value: Double, defaultColor: Int = R.color.text_h1) {
        val colorRes = when {
            value > 0 -> R.color.upColor
            value < 0 -> R.color.downColor
            else -> defaultColor
        }
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    private fun showPnlExplanation(context: Context, showAmountPart: Boolean) {
        // true gives the total amount and available entries, and false gives the total PnL and ROI
        // entries.
        val items = if (showAmountPart) {
            listOf(SpotPnlExplanationItem.TOTAL_AMOUNT, SpotPnlExplanationItem.AVAILABLE)
        } else {
            listOf(SpotPnlExplanationItem.TOTAL_PNL_TRADE, SpotPnlExplanationItem.TOTAL_ROI)
        }
        SpotPnlExplanationDialog.show(context, items)
    }
}
