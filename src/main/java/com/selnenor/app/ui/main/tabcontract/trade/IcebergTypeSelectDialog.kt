/*
 * A dialog for choosing between an orders row and a coin row titled with the given currency.
 * onCreateView first marks the current type, then wires the clicks. Picking a row reports its type
 * through the callback only when it differs from the one passed in, and the dialog closes either
 * way.
 */
package com.selnenor.app.ui.main.tabcontract.trade

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogIcebergTypeSelectBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.util2.visible
import androidx.core.content.ContextCompat

class IcebergTypeSelectDialog(
    context: Context,
    private val selectedType: Int,
    private val mCurrency: String,
    private val mCallback: (typeIceberg: Int) -> Unit
) : SingleBindingDialog<DialogIcebergTypeSelectBinding>(context) {

    /**
     * These are the values compared against selectedType and passed to mCallback.
     */
    companion object {
        const val ICEBERG_TYPE_ORDERS = 0
        const val ICEBERG_TYPE_COIN = 1
    }

    override fun onCreateView(view: View?) {
        bindTitles()
        bindClickListeners()
    }

    override fun getViewBinding(): DialogIcebergTypeSelectBinding {
        return DialogIcebergTypeSelectBinding.inflate(LayoutInflater.from(context))
    }

    private fun bindTitles() {
        binding.ordersLayout.tvTitle.text = StringUtil.getString(R.string.walletOrders)
        // The currency string is shown as given, without lookup.
        binding.coinLayout.tvTitle.text = mCurrency
        // Any value other than ICEBERG_TYPE_COIN, including unknown ones, marks the orders row.
        if (selectedType == ICEBERG_TYPE_COIN) {
            binding.coinLayout.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_main))
            binding.coinLayout.ivSelected.visible()
        } else {
            binding.ordersLayout.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_main))
            binding.ordersLayout.ivSelected.visible()
        }
    }

    private fun bindClickListeners() {
        binding.ordersLayout.root.setThrottledClickListener(500) {
            // Picking the type already selected skips the callback. With an unknown selectedType
            // such as 5, either row fires it.
            if (selectedType != ICEBERG_TYPE_ORDERS) {
                this.mCallback(ICEBERG_TYPE_ORDERS)
            }
            this.dismiss()
        }
        binding.coinLayout.root.setThrottledClickListener(500) {
            if (selectedType != ICEBERG_TYPE_COIN) {
                this.mCallback(ICEBERG_TYPE_COIN)
            }
            this.dismiss()
        }
    }

}

// Ignores clicks that arrive within intervalMillis of the last handled one.
private inline fun View.setThrottledClickListener(intervalMillis: Int, crossinline action: () -> Unit) {
    // Being private at top level, this helper is visible only in this file, which is why the same
    // copy appears here.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A click exactly intervalMillis after the last handled one is still ignored, because the
        // test is strictly greater.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            action()
        }
    }
}
