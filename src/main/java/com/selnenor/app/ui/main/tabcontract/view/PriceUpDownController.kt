/*
 * Binds a RecyclerView to a PriceUpDownAdapter, spaces its items and loads the base price history
 * for each symbol that is set. Setting symbol updates the adapter's currentSymbol before the
 * request starts. The callback tags the reply, or an empty one on error, with the requested
 * symbol, and the adapter drops it if the symbol has changed since. The live price arrives
 * separately through updateCurrentPrice.
 */
package com.selnenor.app.ui.main.tabcontract.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.net.callback.CommonResponseCallback
import app.url.ApiUrls
import app.util.JsonUtil
import com.selnenor.android.net.http.HttpUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException

class PriceUpDownController(val recyclerView: RecyclerView) {

    val adapter by lazy { createAdapter(recyclerView.context) }

    var symbol = ""
        set(value) {
            field = value
            // Must run before the fetch so that the adapter accepts the reply for this symbol.
            adapter.currentSymbol = value
            fetchBasePrice(value)
        }

    init {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private var rightOffset = 0

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                parent.adapter ?: return
                outRect.left = recyclerView.resources.getDimensionPixelSize(R.dimen.sb_size_16)
                // Computed once, from the first layout that gives a positive result; e.g. width
                // 1080, sizes 120, 66 and 6, and left 48 give (1080-720-66)/5 - 6 - 48 = 4.
                if (rightOffset <= 0) {
                    rightOffset = (recyclerView.width - recyclerView.resources.getDimensionPixelSize(R.dimen.sb_size_40) * 6 - recyclerView.resources.getDimensionPixelSize(
                        R.dimen.sb_size_22
                    )) / 5 - recyclerView.resources.getDimensionPixelSize(R.dimen.sb_size_2) - outRect.left
                }
                outRect.right = rightOffset
            }
        })
    }

    protected fun createAdapter(context: Context) = PriceUpDownAdapter(context)

    private fun fetchBasePrice(symbol: String) {
        HttpUtils.get(
            ApiUrls.getRealUrl("contract-biz/public/trading-data/base-price"), mapOf(
                "symbol" to symbol
            ), PriceHistoryCallback(symbol, this)
        )
    }

    fun updateCurrentPrice(price: String) {
        // Text that isn't a number is ignored, and the previous price stays.
        price.toDoubleOrNull()?.let {
            adapter.currentPrice = it
        }
    }

    fun updateHistoryPrice(resp: PriceUpDownResp?) {
        adapter.historyPrice = resp
    }

    class PriceHistoryCallback(
        val symbol: String, private val controller: PriceUpDownController
    ) :
        CommonResponseCallback<PriceUpDownResp>() {
        override fun onError(e: SelnenorException?) {
            // The empty reply carries the requested symbol, so the adapter still applies it while
            // that symbol is current.
            val resp = PriceUpDownResp()
            resp.symbol = symbol
            controller.updateHistoryPrice(resp)
        }

        override fun onSuccess(bank: PriceUpDownResp?, code: Int) {
            (bank ?: PriceUpDownResp()).let {
                it.symbol = symbol
                controller.updateHistoryPrice(it)
            }
        }

        override fun parseResponse(jsonString: String?): PriceUpDownResp? {
            return jsonString?.let { JsonUtil.fromJson(it, PriceUpDownResp::class.java) }
        }
    }
}
