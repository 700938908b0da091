/*
 * Binds each contract order-history item to one row. The action label and colour come from posSide
 * and side. The status comes from ordStatus. Fill size and price are shown as filled/ordered
 * pairs, and the trigger and iceberg sections appear only when they apply. Labels and colours are
 * resolved once in fields and reused on every bind. Binding also writes back into the item: status
 * and type are stored, and fill and iceberg quantities are computed through calFillValueStr and
 * calIcebergQty with the same unit flag. Those item fields therefore hold values only after the
 * item has been bound.
 */
package app.adapter.contract

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.config.TradeConfig
import app.setting.LanguageUtils
import app.text.PriceFormatter
import app.ui.list.BindingListAdapter
import app.util.currency.CurrencyUtils
import app.util2.gone
import app.util2.visible
import app.resource.setVisibleOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.StringUtil.getString
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.AdapterContractOrderHistoryBinding
import com.selnenor.app.manager.trade.item.TContractOrderHistory

/**
 * 合约订单历史 Adapter
 *
 * 对应 adapter_contract_order_history.xml
 *
 * @param context 上下文
 */
class ContractOrderHistoryAdapter(
    private val context: Context,
) : BindingListAdapter<AdapterContractOrderHistoryBinding, TContractOrderHistory.TContractOrderHistoryItem>(context) {
    /**
     * Resolved once when the adapter is built, so each bind reuses the same text instead of
     * looking up resources per row.
     */
    private val placeOrderLongText = getString(R.string.placeOrderLong)
    private val placeOrderShortText = getString(R.string.placeOrderShort)
    private val openLabel = getString(R.string.contractOpeni)
    private val closeLabel = getString(R.string.contractClosei)
    private val filledText = getString(R.string.orderFilled)
    private val deactivatedText = getString(R.string.orderDeactivated)
    private val rejectedText = getString(R.string.orderRejected)
    private val canceledText = getString(R.string.orderCanceled)
    private val icebergText = getString(R.string.order_iceberg)

    /**
     * Up and down colours follow side or fill state here, not profit. The neutral colour is used
     * for every non-filled status.
     */
    private val upColor = ContextCompat.getColor(context, R.color.upColor)
    private val downColor = ContextCompat.getColor(context, R.color.downColor)
    private val neutralColor = ContextCompat.getColor(context, R.color.text_h4)

    /**
     * Passing parent with attachToRoot false gives the row its layout params but leaves attaching
     * it to the list.
     */
    override fun buildBinding(parent: ViewGroup): AdapterContractOrderHistoryBinding =
        AdapterContractOrderHistoryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false,
        )

    override fun onBindDefViewHolder(
        binding: AdapterContractOrderHistoryBinding,
        data: TContractOrderHistory.TContractOrderHistoryItem,
    ) {
        binding.apply {
            // Every view below is set on every bind, on both branches, so a recycled row never
            // keeps values from its previous item.
            symbolTv.text = SymbolUtils.toDisplay(data.symbol)

            // 设置动作text和背景
            when (data.posSide) {
                // posSide 3 shows only a direction. side 1 gives the long label in the up style,
                // and any other side value gives the short label in the down style.
                3 -> {
                    // posSide 为 3：只显示多/空
                    if (data.side == 1) {
                        actionTv.text = placeOrderLongText
                        actionTv.setTextColor(upColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
                    } else {
                        actionTv.text = placeOrderShortText
                        actionTv.setTextColor(downColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
                    }
                }
                // posSide 1 is the long position. In German a dedicated full phrase is used
                // instead of joining two labels. Elsewhere side 1 gives "<open label> <long
                // label>".
                1 -> {
                    // posSide 为 1：side == 1 为开多，否则为平多
                    if (data.side == 1) {
                        actionTv.setTextColor(upColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
                        if ("de" == LanguageUtils.getAppLanguage()) {
                            actionTv.text = getString(R.string.open_long_position)
                        } else {
                            actionTv.text = StringUtil.format("%s %s", openLabel, placeOrderLongText)
                        }
                    } else {
                        actionTv.setTextColor(downColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
                        if ("de" == LanguageUtils.getAppLanguage()) {
                            actionTv.text = getString(R.string.close_long_position)
                        } else {
                            actionTv.text = StringUtil.format("%s %s", closeLabel, placeOrderLongText)
                        }
                    }
                }
                else -> {
                    // 其他 posSide：side == 1 为平空，否则为开空
                    if (data.side == 1) {
                        // Any posSide other than 1 or 3 is treated as the short position. side 1
                        // closes it but still takes the up colour, because colour tracks side
                        // rather than open or close.
                        actionTv.setTextColor(upColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
                        if ("de" == LanguageUtils.getAppLanguage()) {
                            actionTv.text = getString(R.string.close_short_position)
                        } else {
                            actionTv.text = StringUtil.format("%s %s", closeLabel, placeOrderShortText)
                        }
                    } else {
                        actionTv.setTextColor(downColor)
                        actionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
                        if ("de" == LanguageUtils.getAppLanguage()) {
                            actionTv.text = getString(R.string.open_short_position)
                        } else {
                            actionTv.text = StringUtil.format("%s %s", openLabel, placeOrderShortText)
                        }
                    }
                }
            }

            // 设置状态 
            if (data.ordStatus == 7) {
                // 完全成交 - upColor + 显示filled icon
                filledIv.visible()
                // Only ordStatus 7 counts as filled and shows the filled icon.
                statusTv.text = filledText
                statusTv.setTextColor(upColor)
            } else {
                // 已停用/已拒绝/已取消 - 中性色,隐藏icon
                filledIv.gone()
                statusTv.setTextColor(neutralColor)
                // 2, 4 and 8 map to deactivated, rejected and canceled. Any other value, including
                // an unknown one, shows "--".
                when (data.ordStatus) {
                    2 -> statusTv.text = deactivatedText
                    4 -> statusTv.text = rejectedText
                    8 -> statusTv.text = canceledText
                    else -> statusTv.text = "--"
                }
            }
            // The displayed status label is copied back into the item, so data.status matches what
            // the row shows.
            data.status = statusTv.text.toString()

            // 填充大小 - 显示格式: "成交数/委托数"
            val unitFlag =
                if (data.isTwoWaySymbol) TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT else TradeConfig.CONTRACT_TRADE_UNIT

            // 格式化单位显示：基础币种、计价币种或张
            val unitDisplay =
                when (unitFlag) {
                    // The unit flag selects the size unit. 1 uses the item's base symbol, 2 uses
                    // the display name of the quote currency looked up by symbol, and any other
                    // value uses the contract unit label.
                    1 -> data.baseSymbol // Base currency
                    2 -> {
                        // Quote currency
                        val quoteSymbol =
                            ConfigManager.getInstance().getQuoteCurrencyBySymbol(data.symbol)
                        CurrencyUtils.getDisplayName(quoteSymbol)
                    }
                    else -> getString(R.string.trade_cont) // Cont.
                }

            // For example, with flag 1 and a base symbol of BTC the title reads
            // "<filled>/<size>(BTC)".
            filledSizeTitleTv.text =
                StringUtil.format(
                    "%s/%s(%s)",
                    getString(R.string.orderFilled),
                    getString(R.string.tradeSize),
                    unitDisplay,
                )

            // Calculate formatted values based on trade unit in TContractOrderHistoryItem.calFillValueStr()
            data.calFillValueStr(unitFlag)
            // calFillValueStr must run first with the same flag, because it fills execQtyValueStr
            // and orderQtyValueStr. Reversing the order would show values computed for an earlier
            // flag or none at all.
            filledSizeValueTv.text = StringUtil.format("%s/%s", data.execQtyValueStr, data.orderQtyValueStr)

            // 成交均价 - 格式: "成交均价/委托价格"
            val fillPrice = PriceFormatter.displayPrice(data.fillPrice)
            // The fill price and the order price go through different formatters, so the two
            // halves of the pair may be formatted differently.
            val orderPrice = StringUtil.formatNumberComma3(data.orderPrice)
            val priceText = "${fillPrice}/${orderPrice}"
            filledPriceTitleTv.text =
                StringUtil.format(
                    "%s/%s",
                    getString(R.string.orderFillP),
                    getString(R.string.orderconfirmOrderPrice),
                )
            filledPriceValueTv.text = priceText

            // 触发价格 - 仅 stopPxEp > 0 时显示
            triggerLayout.setVisibleOrGone { hasStopPrice(data) }
            // The trigger price text is set even when the layout is hidden, which keeps the row
            // consistent if visibility changes on a later bind.
            triggerPriceValueTv.text = PriceFormatter.displayPrice(data.triggerPrice)

            // 类型
            data.type = getOrderTypeText(data)
            // The type label has just been stored into data.type as well, mirroring what happens
            // with status.
            typeTv.text = data.type

            // 时间
            timeTv.text = data.updateTimeStr

            // The iceberg title reuses the size unit. calIcebergQty must run before
            // icebergDisplayQty is read, and with the same flag.
            if (data.isIcebergOrder()) {
                icebergLayout.visible()
                icebergSizeTitleTv.text = StringUtil.format("%s(%s)", icebergText, unitDisplay)

                data.calIcebergQty(unitFlag)
                icebergSizeValueTv.text = data.icebergDisplayQty
            } else {
                // Hidden explicitly so that a recycled row that showed an iceberg order does not
                // keep the section.
                icebergLayout.gone()
            }
        }
    }

    /**
     * Branch order matters because the specific combinations are checked before the plain ordType
     * codes. ordType 3 with pegPriceType 6 gives trailing stop, while ordType 3 with pegPriceType
     * 2 falls through to stop. ordType 0 with tradeType 6 gives liquidation, but ordType 0 with
     * any other tradeType gives "--".
     */
    private fun getOrderTypeText(item: TContractOrderHistory.TContractOrderHistoryItem): String =
        when {
            item.ordType == 3 && item.pegPriceType in 5..8 -> getString(R.string.trade_trailing_stop)
            item.ordType == 0 && item.tradeType == 6 -> getString(R.string.contractLiquida)
            item.ordType == -12 -> getString(R.string.trade_trailing_stop)
            item.ordType == -11 -> getString(R.string.contractLiquida)
            item.ordType == 1 -> getString(R.string.orderMarket)
            item.ordType == 2 -> getString(R.string.orderLimit)
            item.ordType == 3 -> getString(R.string.contractStopS)
            item.ordType == 4 -> getString(R.string.contractStopLimit)
            item.ordType == 5 -> getString(R.string.contractMarketIfTouched)
            item.ordType == 6 -> getString(R.string.contractLimitIfTouched)
            else -> "--"
        }

    /**
     * A zero or negative stopPxEp hides the trigger section.
     */
    private fun hasStopPrice(item: TContractOrderHistory.TContractOrderHistoryItem): Boolean = item.stopPxEp > 0.0
}
