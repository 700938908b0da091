/*
 * Collects an optional top or take-profit price and an optional bottom or stop-loss price for a
 * strategy, checks them against the contract's last price and liquidation price, and passes the
 * result to block. onCreateView loads precision and tick size from ConfigManager and configures
 * both inputs. In edit mode it also shows the live mark and last prices and subscribes to
 * EventBus, so onMarket24HEvent keeps those prices current. priceType and direction drive the
 * labels built by refreshLabels, and the price-type sheet changes priceType and runs refreshLabels
 * again. On confirm the dialog validates the inputs, dismisses itself and then calls block.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.log.Toast2
import app.market2.MarketManager
import app.model.ContractTicker
import app.util.DecimalUtils
import app.util2.clicks
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogStrategyFuturesGridTpslBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog
import com.selnenor.app.ui.widget.dialog.ListSheetDialog
import android.text.TextUtils
import app.event.UiEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 策略止盈止损对话框
 *
 * 功能特点：
 * 1. 支持止盈（TP）和止损（SL）设置
 * 2. 支持 Mark Price / Last Price 切换
 * 3. 编辑模式下实时显示标记价格和最新价格
 * 4. 确认前校验输入价格
 *
 * 说明：
 * - direction: 策略方向（NEUTRAL/LONG/SHORT）
 * - priceType: 价格类型（ByMarkPrice/ByLastPrice）
 * - topValue: 止盈价格（Top Price）
 * - bottomValue: 止损价格（Bottom Price）
 */
class StrategyStopPriceDialog(
    context: Context,
    private val symbol: String = "",
    private val initialTopPrice: Double? = null,
    private val initialBottomPrice: Double? = null,
    private var priceType: String? = "ByLastPrice",
    private var direction: String = "NEUTRAL",
    private val isEditMode: Boolean = false,
    private var liquidationPrice: Double = 0.0,
    val block: (priceType: String, topValue: Double?, bottomValue: Double?) -> Unit
) : ContentBindingDialog<DialogStrategyFuturesGridTpslBinding>(context) {

    /**
     * Wall-clock time of the last ticker update that was applied. Because it starts at 0, the
     * first event always passes the 300 ms throttle.
     */
    private var lastUpdateTime = 0L//最后刷新时间
    /**
     * onCreateView replaces this with the symbol's configured precision, which is then used by
     * both inputs and for formatting the mark price.
     */
    private var pricePrecision: Int = 4 // 默认精度
    /**
     * Stays at 0.01 when ConfigManager has no contract for the symbol.
     */
    private var tickSize: Double = 0.01 // 默认最小变动档位

    override val title: String get() {
        return if (isEditMode) {
            StringUtil.getString(R.string.bots_edit_stop_price)
        } else {
            StringUtil.getString(R.string.bot_stop_price)
        }
    }

    /**
     * The steps run in a fixed order: precision and tick size load before the inputs are
     * configured, and the inputs are configured before the initial values are written into them.
     */
    override fun onCreateView(view: View?) {
        // 编辑模式下显示市场价格和最新价格
        binding.labelValueLastPrice.showOrGone(isEditMode)
        binding.labelValueMarketPrice.showOrGone(isEditMode)

        // 初始化精度
        pricePrecision = ConfigManager.instance.pricePrecision(symbol)
        val contractItemModel = ConfigManager.instance.getContractProductBySymbol(symbol)
        contractItemModel?.let {
            tickSize = it.tickSize
        }

        // 编辑模式初始化市场价格和最新价格
        if (isEditMode) {
            // Fills the two price labels once from the cached contract model, so they show a value
            // before the first ticker event arrives; if there is no model, the labels are left
            // unset.
            MarketManager.getInstance().getContractItemModel(symbol)?.let { item ->
                var price = DecimalUtils.safeFixed(item.markPrice, pricePrecision)
                binding.labelValueMarketPrice.setValueText(price)
                binding.labelValueLastPrice.setValueText(item.closeStr)
            }
            // 注册 EventBus 监听市场数据更新
            EventBus.getDefault().register(this)
        }

        // 刷新标签
        refreshLabels()

        // 绑定监听器
        bindListeners()

        // 设置输入框精度
        binding.hintsInputTop.binding.editText.setInitValue(999999.0, tickSize, pricePrecision, tickSize)
        // Both inputs get the same bounds and step, built from tickSize and pricePrecision.
        binding.hintsInputBottom.binding.editText.setInitValue(999999.0, tickSize, pricePrecision, tickSize)

        // 设置初始值
        initialTopPrice?.takeIf { it > 0 }?.let { binding.hintsInputTop.binding.editText.setTextValue(it) }
        // Only positive initial prices are written, so a null or 0 leaves the field empty and the
        // confirm handler skips validating it.
        initialBottomPrice?.takeIf { it > 0 }?.let { binding.hintsInputBottom.binding.editText.setTextValue(it) }
    }

    override fun createContentViewBinding(container: ViewGroup): DialogStrategyFuturesGridTpslBinding {
        return DialogStrategyFuturesGridTpslBinding.inflate(layoutInflater, container, true)
    }

    /**
     * 绑定事件监听器
     */
    private fun bindListeners() {
        // 价格类型切换
        binding.tvPriceTypeTop.clicks {
            val context = binding.tvPriceTypeTop.context
            val descList = listOf(
                StringUtil.getString(R.string.contractMarkPrice),
                StringUtil.getString(R.string.tradeLastPrice)
            )
            // Index 1 (last price) is preselected unless priceType is exactly "ByMarkPrice", so a
            // null priceType shows last price. Picking an item writes its text to both labels,
            // sets priceType to "ByMarkPrice" for index 0 and "ByLastPrice" otherwise, and
            // rebuilds the hints.
            ListSheetDialog(
                context,
                descList,
                ListSheetDialog.DialogInitData(null, if (priceType != "ByMarkPrice") 1 else 0, 16),
                { content: String, index: Int ->
                    binding.tvPriceTypeBottom.setText(content)
                    binding.tvPriceTypeTop.setText(content)
                    priceType = if (index == 0) "ByMarkPrice" else "ByLastPrice"
                    refreshLabels()
                }
            ).show()
        }

        binding.tvPriceTypeBottom.clicks {
            // Sends the bottom label's click to the top label, so both use one selector and one
            // priceType.
            binding.tvPriceTypeTop.performClick()
        }

        // 确认按钮
        binding.btnConfirm.clicks {
            var topPrice = binding.hintsInputTop.binding.editText.editTextValue
            var bottomPrice = binding.hintsInputBottom.binding.editText.editTextValue
            // All checks compare against this one snapshot taken at confirm time, even when
            // priceType is "ByMarkPrice".
            val lastPrice = MarketManager.getInstance().getContractSymbolLastPrice(symbol)

            // 验证止盈价格
            if (!binding.hintsInputTop.binding.editText.isEmpty()) {
                // An empty top input is not checked at all, and a direction other than NEUTRAL,
                // LONG or SHORT matches no branch and goes through unchecked. NEUTRAL and LONG
                // require the top price to be strictly above the last price, and SHORT strictly
                // below; an equal price fails in every case.
                when (direction) {
                    "NEUTRAL" -> {
                        if (topPrice <= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_topstop_uplast))
                            return@clicks
                        }
                    }
                    "LONG" -> {
                        if (topPrice <= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_tp_uplast))
                            return@clicks
                        }
                    }
                    "SHORT" -> {
                        if (topPrice >= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_tp_downlast))
                            return@clicks
                        }
                    }
                }
            }

            // 验证止损价格
            if (!binding.hintsInputBottom.binding.editText.isEmpty()) {
                when (direction) {
                    "NEUTRAL" -> {
                        if (bottomPrice >= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_bottomstop_downlast))
                            return@clicks
                        }
                    }
                    "LONG" -> {
                        // && binds before ||, so this reads as (liquidation set and bottom <=
                        // liquidation) or bottom >= last. Example with last 100 and liquidation
                        // 80: 85 passes, while 80 and 100 fail. With liquidation 0, only the
                        // last-price bound applies.
                        if (liquidationPrice != 0.0 && bottomPrice <= liquidationPrice || bottomPrice >= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_sl_upliq_downlast))
                            return@clicks
                        }
                    }
                    "SHORT" -> {
                        // Mirror of the LONG rule. With last 100 and liquidation 120, 110 passes,
                        // while 100 and 120 fail.
                        if (liquidationPrice != 0.0 && bottomPrice >= liquidationPrice || bottomPrice <= lastPrice) {
                            Toast2.error(StringUtil.getString(R.string.bot_sl_downliq_uplast))
                            return@clicks
                        }
                    }
                }
            }

            // dismiss runs before block, so the callback executes after the dialog has closed and
            // dismiss has unregistered from EventBus. Prices that are not positive reach block as
            // null.
            dismiss()

            // 调用回调
            block(
                priceType ?: "ByLastPrice",
                topPrice.takeIf { it > 0 },
                bottomPrice.takeIf { it > 0 }
            )
        }

        // 监听输入框值变化，更新提示显示
        binding.hintsInputTop.binding.editText.setValueChangeCallback { value, length ->
            updateTopHintVisibility(value, length)
        }
        binding.hintsInputBottom.binding.editText.setValueChangeCallback { value, length ->
            updateBottomHintVisibility(value, length)
        }
    }

    /**
     * 更新顶部提示显示
     */
    private fun updateTopHintVisibility(value: Double, length: Int) {
        // value and length are ignored here. The price-type label is shown only while the field
        // itself reports empty.
        binding.tvPriceTypeTop.showOrGone(binding.hintsInputTop.binding.editText.isEmpty())
    }

    /**
     * 更新底部提示显示
     */
    private fun updateBottomHintVisibility(value: Double, length: Int) {
        binding.tvPriceTypeBottom.showOrGone(binding.hintsInputBottom.binding.editText.isEmpty())
    }

    /**
     * 刷新标签显示
     */
    private fun refreshLabels() {
        // A null priceType, or any value other than "ByMarkPrice", is displayed as last price,
        // which matches the confirm fallback to "ByLastPrice".
        val priceTypeText = StringUtil.getString(
            if (priceType == "ByMarkPrice") {
                R.string.contractMarkPrice
            } else {
                R.string.tradeLastPrice
            }
        )
        binding.tvPriceTypeTop.text = priceTypeText
        binding.tvPriceTypeBottom.text = priceTypeText

        // 根据方向显示不同的标签
        var topLabel = if (direction == "NEUTRAL") {
            StringUtil.getString(R.string.bot_top_stop_price)
        } else {
            StringUtil.getString(R.string.kline_tp)
        }

        // NEUTRAL uses the top and bottom stop wording; every other direction uses the take-profit
        // and stop-loss labels.
        var bottomLabel = if (direction == "NEUTRAL") {
            StringUtil.getString(R.string.bot_bottom_stop_price)
        } else {
            StringUtil.getString(R.string.kline_sl)
        }

        binding.hintsInputTop.binding.tvEmptyHint.text = topLabel
        binding.hintsInputBottom.binding.tvEmptyHint.text = bottomLabel
        // Each input hint combines its label and the price type as "label(price type)". This is
        // rebuilt on every priceType change, so both fields stay consistent.
        binding.hintsInputTop.binding.tvInputHint.text = String.format("%s(%s)", topLabel, priceTypeText)
        binding.hintsInputBottom.binding.tvInputHint.text = String.format("%s(%s)", bottomLabel, priceTypeText)
    }

    /**
     * 市场数据更新 - 实时更新市场价格和最新价格
     * 节流 300ms
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarket24HEvent(event: UiEvent) {
        // Returns early only when symbol is empty and the message differs. Otherwise events are
        // filtered by the symbol comparison below, and the safe cast drops any payload that is not
        // a ContractTicker.
        if (TextUtils.isEmpty(symbol) && "_ui_event_Contract_24h" != event.msg) {
            return
        }
        val item = event.data as? ContractTicker
        if (item != null && item.symbol == symbol) {
            // 节流 300ms
            val now = System.currentTimeMillis()
            // Drops updates that arrive less than 300 ms after the last applied one. For example,
            // with events at t = 0, 200 and 350 ms, the first and third are shown.
            if (now - lastUpdateTime < 300L) {
                return
            }
            lastUpdateTime = now

            // 更新市场价格显示
            var price = DecimalUtils.safeFixed(item.markPrice, pricePrecision)
            // The mark price is rounded to pricePrecision, while the last price is shown as the
            // ticker's own string without reformatting.
            binding.labelValueMarketPrice.setValueText(price)
            binding.labelValueLastPrice.setValueText(item.closeStr)
        }
    }

    /**
     * 对话框关闭时清理资源
     */
    override fun dismiss() {
        super.dismiss()
        // 注销 EventBus
        EventBus.getDefault().unregister(this)
    }
}
