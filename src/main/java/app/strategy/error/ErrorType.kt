/*
 * Lists the error cases, each pairing a string resource id with the number of arguments errorTip
 * requires. Empty keeps the default of 1.
 */
package app.strategy.error

import com.selnenor.app.R

sealed class ErrorType(
    val strRest: Int,
    val placeHolderCount :Int = 1
){
    data object Between: ErrorType(R.string.bot_spotdca_error_input_between,3)
    data object Empty: ErrorType(R.string.bot_spotdca_error_input_not_be_empty)
    data object Invalid: ErrorType(R.string.bot_error_tips,1)
    data object MustNotExceed: ErrorType(R.string.bot_spotdca_must_not_exceed,2)
    data object NoLessThan: ErrorType(R.string.bot_spotdca_error_input_no_less_than,2)
}
