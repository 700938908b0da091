/*
 * Shows a confirmation dialog before a strategy is created. onCreateView fills a header from
 * summaryInfo and strategyType, with a tip text, the symbol icon and name, and a direction and
 * leverage chip for futures types. It then lists itemList rows through an inline adapter. A
 * checkbox row toggles its own selected state. On confirm, a selected checkbox turns off the
 * create-confirmation setting before block runs and the dialog closes, so confirming always calls
 * block whether or not the box is ticked.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.report.ZalmeVikUrls
import app.util2.showOrGone
import app.util2.doubleToString
import app.resource.getColor
import app.strategy3.StrategyManager
import app.url.ApiUrls
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterConfirmStrategyCreateBinding
import com.selnenor.app.databinding.DialogContentStrategyCreateConfirmBinding
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.create.StrategyConfirmSummaryInfo
import com.selnenor.app.ui.trade.strategy.create.StrategyCreateRowText
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog

class StrategyConfirmDialog(
    context: Context,
    private val summaryInfo: StrategyConfirmSummaryInfo,
    private val strategyType: StrategyType,
    private val itemList: List<StrategyCreateRowText>,
    val block: () -> Unit
) : ContentBindingDialog<DialogContentStrategyCreateConfirmBinding>(context) {

    override val title: String get() {
        return StringUtil.getString(R.string.bot_order_confirmation)
    }

    override fun onCreateView(view: View?) {
        // SpotGrid gets an empty tip, which is then hidden by the next showOrGone call; FuturesDCA
        // and SpotDCA use string resources, and every other type falls back to a fixed English
        // message.
        binding.tvTipMessage.text = when (strategyType) {
            StrategyType.SpotGrid -> ""
            StrategyType.FuturesDCA -> {
                StringUtil.getString(R.string.bot_confirmation_martingale_tips)
            }

            StrategyType.SpotDCA -> {
                StringUtil.getString(R.string.bot_invested_tips)
            }

            else -> {
                "Grid trading assets will be segregated from Manual trading account. Beware the risks of manual trading positions."
            }
        }
        binding.tvTipMessage.showOrGone(strategyType != StrategyType.SpotGrid)
        binding.tvStrategyType.text = strategyType.getName()
        ImageUtil.loadCircleImg(
            binding.ivSymbolIcon,
            ApiUrls.getCoinImageUrl(ConfigManager.instance.baseCurrency(summaryInfo.symbol))
        )
        // Only FuturesGrid and FuturesDCA get the " Perp" suffix after the display name.
        binding.tvSymbolName.text = ConfigManager.instance.getDisplayName(
            summaryInfo.symbol
        ) + when (strategyType) {
            StrategyType.FuturesGrid, StrategyType.FuturesDCA -> {
                " Perp"
            }

            else -> ""
        }
        binding.tvLeverage.showOrGone(strategyType.isFuturesType)
        // This branch follows the visibility set on the line above, so the label, colours and
        // background are filled in only for futures types.
        if (binding.tvLeverage.isVisible) {
            // Direction is matched as the strings "NEUTRAL" and "LONG", and any other value is
            // shown as short. The same three-way split is repeated for the text colour and the
            // background colour below.
            val priceText = when (summaryInfo.direction) {
                "NEUTRAL" -> {
                    StringUtil.getString(R.string.bot_neutral)
                }

                "LONG" -> {
                    StringUtil.getString(R.string.placeOrderLong)
                }

                else -> StringUtil.getString(R.string.placeOrderShort)
            }
            // A null leverage is shown as 10.0 passed through doubleToString, followed by "X".
            binding.tvLeverage.text =
                "$priceText ${
                    (summaryInfo.leverage ?: 10.0).doubleToString()
                }X"
            binding.tvLeverage.setTextColor(
                when (summaryInfo.direction) {
                    "NEUTRAL" -> getColor(R.color.text_h1)
                    "LONG" -> getColor(R.color.upColor)
                    else -> getColor(R.color.downColor)
                }
            )
            // The background is set through the view's delegate, and update() is called after
            // setting the colour.
            binding.tvLeverage.delegate.setBackgroundColor(
                when (summaryInfo.direction) {
                    "NEUTRAL" -> {
                        getColor(R.color.dialog_card_level2)
                    }

                    "LONG" -> {
                        getColor(R.color.upColor_8percent)
                    }

                    else -> getColor(R.color.downColor_8percent)
                }
            ).update()
        }
        // clicks within 500 ms of the last handled one are ignored
        val llCheckbox = binding.llCheckbox
        var checkboxClickTime = 0L
        // The checkbox has no separate model; its checked state is the row's isSelected flag, read
        // again in the confirm handler.
        llCheckbox.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - checkboxClickTime > 500) {
                checkboxClickTime = now
                llCheckbox.isSelected = llCheckbox.isSelected.not()
            }
        }
        var confirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - confirmClickTime > 500) {
                confirmClickTime = now
                // The setting is saved locally first, and then a settings update is requested from
                // StrategyManager.
                if (binding.llCheckbox.isSelected) {
                    ContractTradeSettings.get().createStrategyConfirm = false
                    ContractTradeSettings.get().saveLocal()
                    StrategyManager.requestUpdateSettings()
                }
                // block and dismiss run on every accepted click, regardless of the checkbox.
                block()
                dismiss()
            }
        }
        // Nested scrolling is turned off on the list.
        binding.recyclerView.isNestedScrollingEnabled = false
        val adapter = object :
            BaseRecyclerAdapter<StrategyCreateRowText>(
                context,
                AdapterConfirmStrategyCreateBinding::class.java
            ) {
            // isBold decides which of the two value views is visible, and both receive the same
            // text. Only the non-bold view gets valueTextColor.
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: StrategyCreateRowText) {
                holder?.getHolderBinding<AdapterConfirmStrategyCreateBinding>()?.let {
                    it.tvLabel.text = data.label
                    it.tvValue.text = data.value
                    it.tvValueBold.text = data.value
                    it.tvValue.showOrGone(!data.isBold)
                    it.tvValueBold.showOrGone(data.isBold)
                    it.tvValue.setTextColor(
                        getColor(data.valueTextColor)
                    )
                    it.ivAvatar.showOrGone(data.avatar != null)
                    // A null avatar hides the image view and skips loading; otherwise the image
                    // loads with svg_ic_avatart passed as the fallback drawable.
                    if (data.avatar != null) {
                        ImageUtil.loadCircleImg(
                            context,
                            it.ivAvatar,
                            ZalmeVikUrls.imageUrl(data.avatar), R.drawable.svg_ic_avatart
                        )
                    }
                }
            }
        }
        // The rows are set on the adapter before it is attached to the list.
        adapter.setData(itemList)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The binding is inflated attached to the given container.
     */
    override fun createContentViewBinding(container: ViewGroup): DialogContentStrategyCreateConfirmBinding {
        return DialogContentStrategyCreateConfirmBinding.inflate(
            layoutInflater, container, true
        )
    }

}
