/*
 * Binds one strategy card in the smart-pick list. The card shows the coin icon, the pair name
 * (with " Perp" for futures types), a direction/leverage tag for futures only, a return
 * percentage, the copier count and AUM. getItemViewType ties this provider to TYPE_STRATEGY_CARD
 * items, and items of any other class are left unbound. The create button is registered for child
 * clicks, which the hosting fragment handles by view id.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.view.LayoutInflater
import android.view.ViewGroup
import app.display.setUpDownColor
import app.display.strategyPercentText
import app.display.toAmountText
import app.url.ApiUrls
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterStrategySmartPickItemBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.StrategyDialogs

/**
 * 策略卡片 Item Provider
 */
class StrategyCardItemProvider : BaseItemCommonVBProvider<StrategySmartPickItem, AdapterStrategySmartPickItemBinding>() {

    override fun getItemViewType(): Int {
        // The view type is the enum ordinal, so reordering StrategySmartPickItemType changes this
        // number.
        return StrategySmartPickItemType.TYPE_STRATEGY_CARD.ordinal
    }

    override fun createViewBinding(parent: ViewGroup): AdapterStrategySmartPickItemBinding {
        return AdapterStrategySmartPickItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewBinding(
        holder: BaseViewHolder2,
        binding: AdapterStrategySmartPickItemBinding,
        data: StrategySmartPickItem
    ) {
        if (data !is StrategyCardItem) {
            return
        }
        val item = data
        val strategy = item.data

        val strategyType = StrategyType.nonNullFromTypeString(strategy.strategyType)

        // 加载币种图标
        ImageUtil.loadCircleImg(binding.currencyIv, ApiUrls.getCoinImageUrl(strategy.currency))

        // 设置交易对
        val symbolText = if (strategyType.isFuturesType) {
            "${ConfigManager.getInstance().getDisplayName(strategy.symbol)} Perp"
        } else {
            ConfigManager.getInstance().getDisplayName(strategy.symbol)
        }
        binding.symbolTv.text = symbolText

        // 设置策略方向（仅合约策略显示）
        val showDirection = strategyType.isFuturesType
        binding.directionTv.showOrGone(showDirection)
        if (showDirection) {
            // Of the triple returned by createLeverageText, the first element is the label and the
            // third is a color resource id. The second element is not used here.
            val leverageDisplay = StrategyDialogs.createLeverageText(item.data.direction, item.data.leverage)
            binding.directionTv.text = leverageDisplay.first
            binding.directionTv.setTextColor(context.getColor(leverageDisplay.third))
        }

        // A positive totalRoi is shown. For example, 0.12 is used as it is, while 0 or -0.05 fall
        // back to pnlRatio, so a non-positive totalRoi is never displayed.
        val pnl = if (item.data.totalRoi > 0) item.data.totalRoi else item.data.pnlRatio

        // 设置 ROI
        val roiDisplay = pnl.strategyPercentText(2, showPlus = true)
        binding.roiValueTv.text = roiDisplay
        // The text color comes from the sign of the same value that was formatted above.
        binding.roiValueTv.setUpDownColor(pnl)

        // 设置跟单人数
        binding.copiersValueTv.text = "${strategy.numOfCopies}"

        // 设置AUM
        binding.aumValueTv.text = item.data.aum.toAmountText("$")

        // Create 按钮点击
        holder.bindChildClick<Any>(binding.createBtn, adapter)
    }
}
