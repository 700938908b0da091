/*
 * Base for profit-and-loss cards: it holds the shared SpotPnlViewModel and opens the explanation
 * dialog, choosing the dialog items by whether a currency is selected.
 */
package com.selnenor.app.ui.funds.spot.pnl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationDialog
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlExplanationItem

/**
 * 盈亏分析卡片基类
 */
open class BasePnlCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var mViewModel: SpotPnlViewModel
    fun setViewModel(model: SpotPnlViewModel) {
        this.mViewModel = model
    }
    /**
     * setViewModel must run first; a null or empty selected currency means the items for all
     * coins.
     */
    fun showExplanationDialog() {
        val allCoins = mViewModel.selectCurrencyState.value.isNullOrEmpty()
        val items = SpotPnlExplanationItem.getAssetPageItems(allCoins)
        SpotPnlExplanationDialog.show(context, items)
    }
}
