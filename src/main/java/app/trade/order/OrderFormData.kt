package app.trade.order

/**
 * The fields of a spot order amendment; each scaled value is an integer string, null when unchanged.
 */
class OrderFormData {
    var orderID: String? = null
    var symbol: String? = null
    var triggerPriceEp: String? = null
    var priceEp: String? = null
    var quoteQtyEv: String? = null
    var baseQtyEv: String? = null
}
