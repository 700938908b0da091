/*
 * Fills spot-margin order-history rows from TSpotMarginOrderHistoryItem into an
 * AdapterSpotMarginHistoryOrderBinding. Labels and colours are resolved once in the constructor.
 * buildBinding inflates each row and onBindDefViewHolder writes the item into it, using
 * localizeStatus for the status label. Beside the fields it shares with the spot layout, this row
 * has a filled icon and a trigger row keyed on stopPxRp, and it has no iceberg section.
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
import com.selnenor.app.databinding.AdapterSpotMarginHistoryOrderBinding
import com.selnenor.app.manager.funds.wallet.item.TSpotMarginOrderHistoryItem
import androidx.core.content.ContextCompat

class SpotMarginHistoryOrderAdapter(context: Context) : BindingListAdapter<AdapterSpotMarginHistoryOrderBinding, TSpotMarginOrderHistoryItem>(context) {

    private val mContext: Context = context

    /**
     * Read once at construction, so every bind reuses the same text instead of resolving resources
     * per row.
     */
    private val buyString = StringUtil.getString(R.string.orderBuy)
    private val sellString = StringUtil.getString(R.string.orderSell)
    private val filledString = StringUtil.getString(R.string.orderFilled)
    private val amountString = StringUtil.getString(R.string.tradeAmount)
    private val deactivatedString = StringUtil.getString(R.string.orderDeactivated)
    private val rejectedString = StringUtil.getString(R.string.orderRejected)
    private val canceledString = StringUtil.getString(R.string.orderCanceled)

    private val upCorlor = ContextCompat.getColor(context, R.color.upColor)
    private val downColor = ContextCompat.getColor(context, R.color.downColor)
    private val h4Corlor = ContextCompat.getColor(context, R.color.text_h4)

    /**
     * Public, unlike a private helper. It returns the stored label for "Filled", "Canceled",
     * "Rejected" and "Deactivated", and passes any other status through as-is.
     */
    fun localizeStatus(status: String): String {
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

    override fun buildBinding(parent: ViewGroup): AdapterSpotMarginHistoryOrderBinding {
        return AdapterSpotMarginHistoryOrderBinding.inflate(LayoutInflater.from(mContext), parent, false)
    }

    override fun onBindDefViewHolder(binding: AdapterSpotMarginHistoryOrderBinding, data: TSpotMarginOrderHistoryItem) {
        binding.apply {
            symbolTv.text = data.displaySymbol
            // Any side other than exactly "Buy" is rendered as a sell, with downColor and the down
            // background.
            if (data.side == "Buy") {
                actionTv.text = buyString
                actionTv.setTextColor(upCorlor)
                actionTv.setBackgroundResource(R.drawable.shape_solid_up_20percent_corner_4dp)
            } else {
                actionTv.text = sellString
                actionTv.setTextColor(downColor)
                actionTv.setBackgroundResource(R.drawable.shape_solid_down_20percent_corner_4dp)
            }
            statusTv.text = localizeStatus(data.ordStatus)
            // A filled order shows filledIv and uses upCorlor; every other status hides the icon
            // and uses h4Corlor. Both branches are needed so a reused row does not keep the icon.
            if ("Filled" == data.ordStatus) {
                filledIv.visible()
                statusTv.setTextColor(upCorlor)
            } else {
                filledIv.gone()
                statusTv.setTextColor(h4Corlor)
            }
            // With currency "USDT", filledAmount 2 and amount 5, these read
            // "<filled>/<amount>(USDT)" and "2/5".
            filledSizeTitleTv.text = StringUtil.format("%s/%s(%s)", filledString, amountString, data.currency)
            filledSizeValueTv.text = StringUtil.format("%s/%s", data.filledAmount, data.amount)
            filledPriceTitleTv.text = StringUtil.format("%s/%s", StringUtil.getString(R.string.orderFillP), StringUtil.getString(R.string.orderconfirmOrderPrice))
            // Joins the fill price from PriceFormatter with the order price from
            // formatNumberComma3, e.g. "<fill>/<order>".
            val priceTxt = StringBuffer().run {
                append(PriceFormatter.displayPrice(data.fillPrice))
                append("/")
                append(StringUtil.formatNumberComma3(data.orderPrice))
                toString()
            }
            filledPriceValueTv.text = priceTxt
            // The trigger row is shown only when stopPxRp is above zero; its text comes from
            // triggerPrice, not from stopPxRp.
            triggerLayout.setVisibleOrGone { data.stopPxRp > 0 }
            triggerPriceValueTv.text = PriceFormatter.displayPrice(data.triggerPrice)
            typeTv.text = data.ordType
            timeTv.text = data.timeStr
        }
    }

}
