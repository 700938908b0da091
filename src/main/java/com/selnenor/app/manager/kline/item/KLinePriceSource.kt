/*
 * Lists the three price sources a K-line chart can use, maps a stored ordinal back to one, and
 * picks the string resource title for each.
 */
package com.selnenor.app.manager.kline.item

import android.content.Context
import androidx.annotation.Keep
import com.selnenor.app.R

@Keep
enum class KLinePriceSource {
  LastPrice,      //最新价
  IndexPrice,     //指数价
  MarkPrice;      //标记价

  companion object {
    fun getByOrdinal(ordinal: Int): KLinePriceSource {
      // Out-of-range ordinals, such as -1 or 3, fall back to LastPrice instead of throwing.
      return if (ordinal < 0 || ordinal >= entries.size) {
        LastPrice
      } else {
        entries[ordinal]
      }
    }

    fun getPriceSourceTitle(context: Context, source: KLinePriceSource): String {
      return if (IndexPrice == source) {
        context.getString(R.string.kline_index_price)
      } else if (MarkPrice == source) {
        context.getString(R.string.kline_mark_price)
      } else {
        context.getString(R.string.kline_last_price)
      }
    }
  }
}
