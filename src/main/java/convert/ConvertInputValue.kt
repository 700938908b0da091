/*
 * Pairs an input model, ConvertFrom by default, with the entered amount text.
 */
package convert

import com.selnenor.app.ui.trade.convert.model.ConvertInputModel

data class ConvertInputValue(
    val model: ConvertInputModel = ConvertInputModel.ConvertFrom,
    val inputAmount: String = ""
)
