/*
 * Maps a convert response into a success model, passing the to-side fields, then the from-side
 * fields, then the transaction time.
 */
package convert

import com.selnenor.app.manager.trade.convert.ConvertResponse
import com.selnenor.app.ui.trade.convert.model.ConvertSuccessModel

fun ConvertResponse.toModel(): ConvertSuccessModel {
    return ConvertSuccessModel(
        this.toCurrency,
        this.toAmountRv,
        this.fromCurrency,
        this.fromAmountRv,
        this.transactionTime
    )
}
