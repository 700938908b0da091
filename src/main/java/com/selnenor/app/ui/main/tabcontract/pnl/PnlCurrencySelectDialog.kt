/*
 * A bottom sheet for choosing one of four currency rows by index. The rows sit in currencyViews in
 * index order, and refreshSelection colors the row whose position equals selectedIndex. A row
 * click stores its index, recolors the rows, tells the optional listener and dismisses the sheet.
 * Cancel only dismisses.
 */
package com.selnenor.app.ui.main.tabcontract.pnl

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogPnlCurrencySelectBinding
import androidx.core.content.ContextCompat

/**
 * With an index outside 0..3, such as -1, no position matches and every row keeps the default
 * color.
 */
class PnlCurrencySelectDialog(context: Context, selectedIndex: Int) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private var selectedIndex: Int
    private val defaultColor: Int
    private val selectedColor: Int
    /**
     * The order of the adds fixes the mapping (all 0, usdt 1, usdc 2, coinM 3), and it must match
     * the indices hard-coded in the click handlers.
     */
    private val currencyViews = mutableListOf<TextView>()

    private val binding by lazy { DialogPnlCurrencySelectBinding.inflate(layoutInflater) }

    /**
     * When this is null, a click still recolors the rows and dismisses the sheet, but no one is
     * told.
     */
    var onCurrencySelectListener: OnCurrencySelectListener? = null

    init {
        this.selectedIndex = selectedIndex
        setContentView(binding.root)

        defaultColor = ContextCompat.getColor(context, R.color.text_h1)
        selectedColor = ContextCompat.getColor(context, R.color.main)

        binding.apply {
            currencyViews.add(allTv)
            currencyViews.add(usdtTv)
            currencyViews.add(usdcTv)
            currencyViews.add(coinMTv)
            cancelTv.setThrottledClickListener(500) {
                dismiss()
            }
            allTv.setThrottledClickListener(500) {
                // The qualifier is needed because the constructor parameter of the same name
                // shadows the property inside init and cannot be assigned.
                this@PnlCurrencySelectDialog.selectedIndex = 0
                refreshSelection()
                onCurrencySelectListener?.onSelect(this@PnlCurrencySelectDialog.selectedIndex)
                dismiss()
            }
            usdtTv.setThrottledClickListener(500) {
                this@PnlCurrencySelectDialog.selectedIndex = 1
                refreshSelection()
                onCurrencySelectListener?.onSelect(this@PnlCurrencySelectDialog.selectedIndex)
                dismiss()
            }
            usdcTv.setThrottledClickListener(500) {
                this@PnlCurrencySelectDialog.selectedIndex = 2
                refreshSelection()
                onCurrencySelectListener?.onSelect(this@PnlCurrencySelectDialog.selectedIndex)
                dismiss()
            }
            coinMTv.setThrottledClickListener(500) {
                this@PnlCurrencySelectDialog.selectedIndex = 3
                refreshSelection()
                onCurrencySelectListener?.onSelect(this@PnlCurrencySelectDialog.selectedIndex)
                dismiss()
            }
        }

        // Applies the starting index once the rows are registered.
        refreshSelection()
    }

    /**
     * For example, with selectedIndex 2 only usdcTv gets selectedColor and the other three get
     * defaultColor.
     */
    private fun refreshSelection() {
        currencyViews.forEachIndexed { index, view ->
            view.setTextColor(if (selectedIndex == index) selectedColor else defaultColor)
        }
    }

    interface OnCurrencySelectListener {
        fun onSelect(index: Int)
    }

}

// Ignores clicks that arrive within intervalMillis of the last handled one.
private inline fun View.setThrottledClickListener(intervalMillis: Int, crossinline action: () -> Unit) {
    // Each view captures its own timestamp, so rows throttle independently, and starting at 0 lets
    // the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // The comparison is strict: after a click handled at 1000 ms, one at 1500 ms is ignored
        // and one at 1501 ms runs.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            action()
        }
    }
}
