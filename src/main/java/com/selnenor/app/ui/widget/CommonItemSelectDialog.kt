/*
 * A dialog that lists SelectableItem rows and marks the one whose value equals selectedValue with
 * a check icon and the theme colour. Tapping a row passes that row's value to the callback and
 * then dismisses the dialog. The list is handed to the adapter once, in onCreateView. showDialog
 * is the typed entry point that builds and shows the dialog.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.BindingItemProvider2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogCommonItemSelectBinding
import com.selnenor.app.databinding.DialogCommonItemSelectItemBinding
import com.selnenor.app.ui.widget.SelectableItem

class CommonItemSelectDialog(
    context: Context,
    private val selectedValue: Any?,
    private val mDataList: List<SelectableItem> = emptyList(),
    private val callback: ((value: Any?) -> Unit)? = null,
) : ViewBindingDialog<DialogCommonItemSelectBinding>(context) {
    override fun onCreateViewBinding(): DialogCommonItemSelectBinding {
        return DialogCommonItemSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.recyclerView.layoutManager =
            LinearLayoutManager(mContext)
        val adapter = SelectItemAdapter(mContext)
        adapter.setData(mDataList)
        dialogBinding.recyclerView.adapter = adapter
    }

    inner class SelectItemAdapter(context: Context) :
        BindingItemProvider2<SelectableItem, DialogCommonItemSelectItemBinding>(context) {
        override fun onBindDefViewHolder(
            holder: BaseViewHolder2,
            binding: DialogCommonItemSelectItemBinding,
            data: SelectableItem
        ) {
            // Matching uses equals, so all rows whose values equal selectedValue are marked, and a
            // null selectedValue marks the rows whose value is null.
            val isSelected = data.value == selectedValue
            binding.tvTitle.setText(data.title)
            binding.ivSelected.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (isSelected) R.color.theme_main else R.color.text_h1
                )
            )
            binding.root.setOnClickListener {
                // The callback runs before dismiss, and with no callback the tap only closes the
                // dialog.
                callback?.invoke(data.value)
                dismiss()
            }
        }

        override fun buildBinding(parent: ViewGroup): DialogCommonItemSelectItemBinding {
            return DialogCommonItemSelectItemBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            )
        }
    }

    companion object {
        fun <T> showDialog(
            context: Context,
            defaultValue: T,
            dataList: List<SelectableItem> = emptyList(),
            callback: ((value: T) -> Unit)? = null,
        ) {
            // The cast to a function of Any? is unchecked, so the values in dataList must be of
            // type T for the callback to receive them as T.
            val dialog = CommonItemSelectDialog(context, defaultValue, dataList, callback as ((Any?) -> Unit)?)
            dialog.show()
        }
    }
}
