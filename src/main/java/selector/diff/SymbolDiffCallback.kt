/*
 * DiffUtil callback for ticker rows: rows match by symbol and count as unchanged only when price,
 * change rate, turnover text and price text also match; a moved price or change rate yields a
 * price payload.
 */
package selector.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.MarketTicker
import com.selnenor.app.ui.main.selector.adapter.SymbolPayload

class SymbolDiffCallback : DiffUtil.ItemCallback<MarketTicker>() {

    override fun areItemsTheSame(oldItem: MarketTicker, newItem: MarketTicker): Boolean {
        return oldItem.symbol == newItem.symbol
    }

    override fun areContentsTheSame(oldItem: MarketTicker, newItem: MarketTicker): Boolean {
        return oldItem.symbol == newItem.symbol
                && oldItem.price == newItem.price
                && oldItem.changeRateS == newItem.changeRateS
                && oldItem.turnoverStr == newItem.turnoverStr
                && oldItem.priceStr == newItem.priceStr
    }

    /**
     * 返回发生变化的部分，用于局部刷新
     */
    override fun getChangePayload(oldItem: MarketTicker, newItem: MarketTicker): Any? {
        if (oldItem.price != newItem.price || oldItem.changeRateS != newItem.changeRateS) {
            return SymbolPayload.PRICE_CHANGED
        }
        // A change only in turnoverStr or priceStr returns null, so that row gets a full rebind
        // instead.
        return null
    }


}
