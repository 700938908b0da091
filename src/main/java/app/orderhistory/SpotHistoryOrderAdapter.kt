/*
 * Turns each TSpotOrderHistoryItem into a row of an AdapterSpotHistoryOrderBinding, showing side,
 * status, filled amounts, prices, trigger and iceberg details. Labels and colours are resolved
 * once at construction and shared by every bind. buildBinding inflates the row and
 * onBindDefViewHolder fills it, calling localizeStatus for the status text. Each visual choice is
 * set in both branches, so a reused binding keeps nothing from an earlier item.
 */
package app.orderhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.text.PriceFormatter
import app.ui.list.BindingListAdapter
import app.util2.gone
import app.util2.visible
import app.resource.setVisibleOrGone
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterSpotHistoryOrderBinding
import com.selnenor.app.manager.funds.wallet.item.TSpotOrderHistoryItem
import androidx.core.content.ContextCompat

class SpotHistoryOrderAdapter(context: Context) : BindingListAdapter<AdapterSpotHistoryOrderBinding, TSpotOrderHistoryItem>(context) {

    private val mContext: Context = context

    /**
     * These are read once, when the adapter is created; later binds reuse the stored values
     * instead of looking them up per row.
     */
    private val buyString = StringUtil.getString(R.string.orderBuy)
    private val sellString = StringUtil.getString(R.string.orderSell)
    private val filledString = StringUtil.getString(R.string.orderFilled)
    private val amountString = StringUtil.getString(R.string.tradeAmount)
    private val deactivatedString = StringUtil.getString(R.string.orderDeactivated)
    private val rejectedString = StringUtil.getString(R.string.orderRejected)
    private val canceledString = StringUtil.getString(R.string.orderCanceled)
    private val icebergString = StringUtil.getString(R.string.order_iceberg)

    private val upColor = ContextCompat.getColor(context, R.color.upColor)
    private val downColor = ContextCompat.getColor(context, R.color.downColor)
    private val h4Color = ContextCompat.getColor(context, R.color.text_h4)

    /**
     * Maps the four known status values to their labels; any other value, including an empty
     * string, is returned unchanged, so "New" is shown as "New".
     */
    private fun localizeStatus(status: String): String {
        when (status) {
            "Filled" -> {
                return filledString
            }
            "Canceled" -> {
                return canceledString
            }
            "Rejected" -> {
                return rejectedString
            }
            "Deactivated" -> {
                return deactivatedString
            }
            else -> {
                return status
            }
        }
    }

    override fun buildBinding(parent: ViewGroup): AdapterSpotHistoryOrderBinding {
        return AdapterSpotHistoryOrderBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun onBindDefViewHolder(binding: AdapterSpotHistoryOrderBinding, data: TSpotOrderHistoryItem) {
        binding.apply {
            symbolTv.text = data.displaySymbol
            // Only the exact value "Buy" gets the buy label and up styling; every other side,
            // including "buy" or an empty string, is drawn as a sell.
            if (data.side == "Buy") {
                actionTv.text = buyString
                actionTv.setTextColor(upColor)
                actionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
            } else {
                actionTv.text = sellString
                actionTv.setTextColor(downColor)
                actionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
            }
            statusTv.text = localizeStatus(data.ordStatus)
            // Only filled orders use upColor; every other status, localized or raw, uses the
            // neutral h4 colour.
            if ("Filled" == data.ordStatus) {
                statusTv.setTextColor(upColor)
            } else {
                statusTv.setTextColor(h4Color)
            }
            // For a BTC item the title reads "<filled>/<amount>(BTC)", and the value below reads
            // "0.5/1" when filledAmount is 0.5 and amount is 1.
            filledSizeTitleTv.text = StringUtil.format("%s/%s(%s)", filledString, amountString, data.currency)
            filledSizeValueTv.text = StringUtil.format("%s/%s", data.filledAmount, data.amount)
            filledPriceTitleTv.text = StringUtil.format("%s/%s", StringUtil.getString(R.string.orderFillP), StringUtil.getString(R.string.orderconfirmOrderPrice))
            // The fill price and the order price go through different formatters and are joined by
            // a slash.
            val priceTxt = StringBuffer().run {
                append(PriceFormatter.displayPrice(data.fillPrice))
                append("/")
                append(StringUtil.formatNumberComma3(data.orderPrice))
                toString()
            }
            filledPriceValueTv.text = priceTxt
            // Visibility depends on stopPxEp, while the text comes from triggerPrice; a stopPxEp
            // of zero or less hides the row.
            triggerLayout.setVisibleOrGone { data.stopPxEp > 0 }
            triggerPriceValueTv.text = PriceFormatter.displayPrice(data.triggerPrice)
            typeTv.text = data.ordType
            timeTv.text = data.timeStr
            // The iceberg row is shown only for iceberg orders, with its title carrying the item's
            // currency.
            if (data.isIceberg()) {
                icebergLayout.visible()
                icebergSizeTitleTv.text = StringUtil.format("%s(%s)", icebergString, data.currency)
                icebergSizeValueTv.text = data.icebergQtyStr
            } else {
                icebergLayout.gone()
            }
        }
    }

}
