/*
 * Single-choice list dialog: shows mTitleList in a RecyclerView, highlights the row at
 * selectedIndex and scrolls to it. A tap passes the tapped row's index to onSelected and then
 * dismisses the dialog. The class is open so it can be subclassed.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resource.setVisibleOrGone
import app.ui.list.BindingListAdapter
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogCommonSelectBinding
import com.selnenor.app.databinding.LayoutCommonSelectItemBinding
import androidx.core.content.ContextCompat

/**
 * 列表单选弹窗
 */
open class SelectDialog(
    context: Context,
    private val mTitleList: List<String>,
    private val selectedIndex: Int,
    private val onSelected: ((Int) -> Unit)? = null
) :
    ViewBindingDialog<DialogCommonSelectBinding>(context) {

    override fun onCreateView(root: View) {
        dialogBinding.recyclerView.layoutManager = SelnenorLinearLayoutManager(mContext)
        // A new adapter is built each time the view is created, and it is filled with the full
        // title list before it is attached.
        val adapter = SelectItemAdapter(context)
        adapter.setData(mTitleList)
        dialogBinding.recyclerView.adapter = adapter
        // The preselected row is brought into view at once, so long lists open on the current
        // choice rather than at the top.
        dialogBinding.recyclerView.scrollToPosition(selectedIndex)
        // The index is found by looking up the tapped string in the adapter data, not by reading
        // the holder position. The callback runs before dismiss, so it fires while the dialog is
        // still showing.
        adapter.setOnItemClickListener { viewHold, item ->
            onSelected?.invoke(adapter.getIndexOfData(item))
            dismiss()
        }
    }

    override fun onCreateViewBinding(): DialogCommonSelectBinding {
        return DialogCommonSelectBinding.inflate(layoutInflater)
    }

    /**
     * Inner class, so onBind can read the dialog's selectedIndex and mContext. The context!!
     * throws if a null context is passed.
     */
    inner class SelectItemAdapter(context: Context?) :
        BindingListAdapter<LayoutCommonSelectItemBinding, String>(context!!) {

        override fun onBindDefViewHolder(
            binding: LayoutCommonSelectItemBinding,
            data: String
        ) {
            binding.tvTitle.text = data
            // Each row works out whether it is selected by looking up its own string's index and
            // comparing it with selectedIndex; no per-row selection state is stored.
            val selected = selectedIndex == getIndexOfData(data)
            binding.ivSelected.setVisibleOrGone { selected }
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (selected) R.color.theme_main else R.color.text_h1
                )
            )
        }

        override fun buildBinding(parent: ViewGroup): LayoutCommonSelectItemBinding {
            return LayoutCommonSelectItemBinding.inflate(layoutInflater, parent, false)
        }
    }
}
