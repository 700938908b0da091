/*
 * Shows a dialog listing three K-line price sources for contracts and lets the user pick one.
 * onCreateView binds the last, index and mark price rows through bindPriceSourceItem, which reads
 * the current choice from the KLineSettings singleton to highlight the matching row. A tap on a
 * row dismisses the dialog, logs an analytics event and saves that source as the new contract
 * price source.
 */
package com.selnenor.app.ui.main.tabcontract.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogKlinePriceSourceSelectBinding
import com.selnenor.app.databinding.LayoutCommonSelectItemBinding
import com.selnenor.app.manager.kline.item.KLinePriceSource
import com.selnenor.app.ui.main.kline.settings.KLineSettings
import decoration.DebouncedClickListener
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import java.util.HashMap

class PriceSourceSelectDialog(context: Context): ViewBindingDialog<DialogKlinePriceSourceSelectBinding>(context) {

    override fun onCreateViewBinding(): DialogKlinePriceSourceSelectBinding {
        return DialogKlinePriceSourceSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {


        bindPriceSourceItem(dialogBinding.lastPrice, KLinePriceSource.LastPrice, R.string.kline_last_price)
        bindPriceSourceItem(dialogBinding.indexPrice, KLinePriceSource.IndexPrice, R.string.kline_index_price)
        bindPriceSourceItem(dialogBinding.markPrice, KLinePriceSource.MarkPrice, R.string.kline_mark_price)
    }

    fun bindPriceSourceItem(priceItemBinding: LayoutCommonSelectItemBinding, priceSource: KLinePriceSource, @StringRes titleRes: Int) {
        // Compared by reference, so a row counts as selected only when its source is the very
        // instance held in settings.
        val selected = priceSource === KLineSettings.getInstance().contractPriceSource
        priceItemBinding.tvTitle.setText(titleRes)
        // GONE hides the check mark and frees its space, so unselected rows show only the title.
        priceItemBinding.ivSelected.visibility = if (selected) View.VISIBLE else View.GONE
        priceItemBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, if (selected) R.color.theme_main else R.color.text_h1))
        priceItemBinding.root.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                // The dialog closes first; the analytics event then logs the source's name, and
                // the setting is saved last.
                dismiss()

                val map: MutableMap<String, String> = HashMap()
                map["price_type"] = priceSource.name
                Analytics2.eventByMap("Futures_AppChart_PriceType_Click", map)

                KLineSettings.getInstance().saveContractPriceSource(priceSource)
            }
        })
    }

    companion object {
        /**
         * Builds and shows the dialog in one call, and returns it so the caller can keep a handle
         * on it.
         */
        fun show(context: Context):PriceSourceSelectDialog {
            val dialog = PriceSourceSelectDialog(context)
            dialog.show()
            return dialog
        }
    }
}
