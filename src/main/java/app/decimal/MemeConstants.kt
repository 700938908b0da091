/*
 * Holds shared meme paging, trade-side, status and chain constants, plus helpers that turn server
 * status strings and error codes into display text. Status text comes from literals, string
 * resources, or a red span when an order fails. MemeSearchHistory uses CHAIN_ID_DEF to fill in a
 * missing chain id.
 */
package app.decimal

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.context.AppGlobals
import app.errorcode.ErrorCodeMapping
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil

object MemeConstants {
    const val PAGE_SIZE = 20

    const val TRANSACTION_BUY = 1 //买
    const val TRANSACTION_SELL = 2 //卖

    const val ORDER_BY_GAINERS = "Gainers1h"

    // exchange status
    const val EX_STATUS_CREATING = "Creating"
    const val EX_STATUS_PROCESSING = "Processing"
    const val EX_STATUS_CONFIRMING = "Confirming"

    // trade status
    const val MEME_TRADE_STATUS_PENDING = "Pending"
    const val MEME_TRADE_STATUS_SUCCESSFUL = "Successful"
    const val MEME_TRADE_STATUS_FAILED = "Failed"

    // view type
    const val VIEW_TYPE_COIN = 1
    const val VIEW_TYPE_TRADE = 2

    //side 2->sell, 1->buy
    const val MEME_TRADE_BUY = 1
    const val MEME_TRADE_SELL = 2

    const val CHAIN_ID_DEF = 41
    /**
     * Negative sentinel outside the real chain id range, used to mean no chain filter.
     */
    const val CHAIN_ID_ALL = -1

    /**
     * Creating, Processing, Confirming and Successful get fixed English text. Pending, null and
     * unknown values fall through to the processing resource. Only Failed returns a styled span
     * instead of a plain String.
     */
    fun getExStatusText(status: String?): CharSequence {
        var string: String
        when (status) {
            EX_STATUS_CREATING -> string = "Creating order..."
            EX_STATUS_PROCESSING -> string = "Processing your trade on-chain..."
            EX_STATUS_CONFIRMING -> string = "Confirming your trade..."
            MEME_TRADE_STATUS_SUCCESSFUL -> string = "Order placed successfully"
            MEME_TRADE_STATUS_FAILED -> {
                val failedString = "Order failed"
                val returnString = SpannableStringBuilder(failedString)
                // The span covers the whole text, and INCLUSIVE_EXCLUSIVE means any text later
                // inserted at the start is also colored red.
                returnString.setSpan(getFailForegroundSpan(), 0, returnString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                return returnString
            }
            else -> string = StringUtil.getString(R.string.meme_processing)
        }
        return string
    }

    /**
     * Unlike getExStatusText, every state except Successful and Failed, including the in-flight
     * ones and null, collapses to the processing text.
     */
    fun getStatusText(status: String?): String {
        return when (status) {
            MEME_TRADE_STATUS_SUCCESSFUL -> {
                StringUtil.getString(R.string.meme_successful)
            }
            MEME_TRADE_STATUS_FAILED -> {
                StringUtil.getString(R.string.meme_failed)
            }
            else -> {
                StringUtil.getString(R.string.meme_processing)
            }
        }
    }

    /**
     * 获取错误码message
     */
    fun getErrorMessageByCode(errorCode: String?): String? {
        // Code "0" is treated as no error, so it returns null like a missing code.
        if (errorCode == "0" || null == errorCode) {
            return null
        }
        // An unmapped code gives an empty message, which becomes null so callers can fall back to
        // their own text.
        return ErrorCodeMapping.getErrorMsg(errorCode).ifEmpty { null }

    }

    private fun getFailForegroundSpan(): ForegroundColorSpan {
        // The color is resolved from the application context on each call.
        return ForegroundColorSpan(AppGlobals.getAppContext().getColor(R.color.red_main))
    }
}
