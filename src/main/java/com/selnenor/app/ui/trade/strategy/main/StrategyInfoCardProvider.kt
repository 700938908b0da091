/*
 * Binds the info-card variant of a smart pick item: title, description, profit amount formatted
 * with a dollar sign, risk text and a row of segment views coloured by risk. In dark theme the
 * title gets a diagonal green gradient shader after a short delay, and in light theme it gets a
 * plain colour. Items that are not StrategyInfoCardItem are left unbound.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import app.context.ThemeManager
import app.display.toAmountText
import app.util.ColorUtils
import com.selnenor.android.runtime.widget.recycler.BaseItemCommonVBProvider
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterStrategyInfoCardBinding

class StrategyInfoCardProvider : BaseItemCommonVBProvider<StrategySmartPickItem, AdapterStrategyInfoCardBinding>() {

    override fun getItemViewType(): Int {
        // Pairs with StrategySmartPickAdapter.getItemType, which returns the item's itemType
        // ordinal.
        return StrategySmartPickItemType.TYPE_INFO_CARD.ordinal
    }

    override fun createViewBinding(parent: ViewGroup): AdapterStrategyInfoCardBinding {
        return AdapterStrategyInfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewBinding(holder: BaseViewHolder2, binding: AdapterStrategyInfoCardBinding, data: StrategySmartPickItem) {
        if (data !is StrategyInfoCardItem) {
            return
        }

        // 深色模式下设置 title 渐变色
        if (ThemeManager.getInstance().isDark) {
            // The shader spans the title's current width and height, which are zero until the view
            // is laid out, so the gradient is built in a delayed post rather than during binding.
            binding.titleTv.postDelayed({ applyTitleGradient(binding) }, 50)
        } else {
            binding.titleTv.setTextColor(context.getColor(R.color.text_h1))
        }
        binding.titleTv.text = data.title
        binding.descriptionTv.text = data.description

        // 设置收益值
        binding.profitValueTv.text = data.profitValue.toAmountText("$")

        // 设置风险等级
        binding.typeTv.text = data.riskText

        // 设置进度指示器：合约类型点亮前 3 格，其他类型点亮前 1 格
        val blueColor = ColorUtils.getColor(context, R.color.upColor)
        val grayColor = ColorUtils.getColor(context, R.color.text_h4)

        // Each child of progressIndicator is one segment. For a futures type, indexes 0 to 2 use
        // upColor and the rest use text_h4; otherwise only index 0 is lit. With five segments the
        // split is three lit and two gray, or one lit and four gray.
        binding.progressIndicator.children.forEachIndexed { index, view ->
            if (data.strategyType.isFuturesType()) {
                // 风险较高
                val colorRes = if (index < 3) blueColor else grayColor
                view.setBackgroundColor(colorRes)
            } else {
                // 风险较低
                val colorRes = if (index < 1) blueColor else grayColor
                view.setBackgroundColor(colorRes)
            }
        }
    }

    private fun applyTitleGradient(item: AdapterStrategyInfoCardBinding) {
        // The delayed post may run after the title has left the window, and in that case no
        // gradient is applied.
        if (!item.titleTv.isAttachedToWindow) {
            return
        }

        val lightGreen = Color.parseColor("#7DE95B")
        val cyanGreen = Color.parseColor("#6EDEDD")
        // The gradient runs from bottom-left to top-right and is clamped at the ends.
        val shader = LinearGradient(
            0f, item.titleTv.height.toFloat(),
            item.titleTv.width.toFloat(), 0f,
            intArrayOf(lightGreen, cyanGreen),
            null,
            Shader.TileMode.CLAMP
        )
        item.titleTv.paint.shader = shader
        item.titleTv.invalidate()
    }
}
