package app.trade.order

/**
 * The fields of a spot order amendment; each scaled value is an integer string, null when unchanged.
 */
class OrderFormData {
    @JvmField var orderID: String? = null
    @JvmField var symbol: String? = null
    @JvmField var triggerPriceEp: String? = null
    @JvmField var priceEp: String? = null
    @JvmField var quoteQtyEv: String? = null
    @JvmField var baseQtyEv: String? = null
}
