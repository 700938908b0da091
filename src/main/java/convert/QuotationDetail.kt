/*
 * Bundles an optional input value with an optional quotation; either may be null.
 */
package convert

import com.selnenor.app.manager.trade.convert.ConvertQuotation

data class QuotationDetail(
    val inputValue: ConvertInputValue?,
    val quotation: ConvertQuotation?
)
