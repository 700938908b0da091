/*
 * Mutable chart session made of a symbol, a time type, an optional contract or spot product and a
 * display price source. isSameSession compares only symbol, time type and price source.
 * getCacheKey joins the symbol, the time config value and a price source name with underscores.
 * duplicate returns a shallow data-class copy, so fields can be changed without altering the
 * original, while both still share the product references.
 */
package app.event.price

import app.kline2.KLineTimeConfig
import app.product.ContractProduct
import app.product.ProductConfig
import com.selnenor.app.manager.kline.item.KLinePriceSource
import com.selnenor.app.manager.kline.item.KLineTimeType

data class KLineSession(
    var symbol : String = "",
    var contractProduct: ContractProduct? = null,
    var spotProduct: ProductConfig? = null,
    var timeType : KLineTimeType? = null,
    var timePeriodMs: Long = 0,
    var displayPriceSource : KLinePriceSource = KLinePriceSource.LastPrice,
    var pricePrecision : Int = 2
) {
    val isContract: Boolean
        get() {
            return contractProduct != null
        }
    val isSpot: Boolean
        get() {
            return spotProduct != null
        }
    val contractIndexSymbol: String
        get() {
            var index = contractProduct?.indexSymbol ?: ""
            // An empty index stays empty rather than becoming a bare dot; otherwise a missing
            // leading dot is added, so "BTC" becomes ".BTC".
            if (index.isEmpty()){
                return index
            }
            if (!index.startsWith(".")){
                index = ".$index"
            }
            return index
        }
    val contractMarkSymbol: String
        get() {
            return contractProduct?.markSymbol ?: ""
        }

    fun isSameSession(session: KLineSession?) : Boolean{
        if (session == null) {
            return false
        }
        return session.symbol == symbol && session.timeType == timeType && session.displayPriceSource == displayPriceSource
    }

    /**
     * A null source falls back to displayPriceSource, so one session can also build keys for its
     * other price sources.
     */
    fun getCacheKey(source: KLinePriceSource? = null) : String{
        val ds = source ?: displayPriceSource
        return symbol + "_" + KLineTimeConfig.getInstance().getValue(timeType) + "_" + ds.name
    }

    val isValid : Boolean
        get() {
            return symbol.isNotEmpty() && timeType != null
        }

    fun duplicate(): KLineSession {
        return copy()
    }
}
