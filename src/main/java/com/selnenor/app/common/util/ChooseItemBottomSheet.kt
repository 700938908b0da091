/*
 * Shows a bottom sheet dialog whose list shows each string of list and draws the entry at
 * currentIndex in the main color. On a tap it passes the row position and its string to callback,
 * then dismisses itself. onCreate builds the view binding, makes it the content, and wires an
 * anonymous adapter plus a click listener that routes to handleItemClick.
 */
package com.selnenor.app.common.util

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogCommonBottomSheetBinding
import androidx.core.content.ContextCompat

/**
 * 从底部弹窗选择账号
 */
class ChooseItemBottomSheet(
    context: Context,
    val list: List<String>,
    val currentIndex: Int = 0,
    val callback: (index: Int, item: String) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    /**
     * Set only in onCreate; because it is lateinit, reading it before the dialog is created
     * throws.
     */
    lateinit var binding: DialogCommonBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.run {
            val adapter = object : BaseRecyclerAdapter<String>(
                this@ChooseItemBottomSheet.context, R.layout.layout_transfer_choose_account_item
            ) {
                override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: String) {
                    if (holder == null) {
                        return
                    }
                    val tv = holder.findViewById<TextView>(R.id.tv_title)
                    tv.text = data
                    // The color is picked by position: with currentIndex 2, the third row gets
                    // R.color.main and every other row gets R.color.text_h1. An index outside the
                    // list highlights nothing.
                    tv.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (holder.adapterPosition == currentIndex) R.color.main else R.color.text_h1
                        )
                    )
                }
            }
            this.adapter = adapter
            adapter.setData(list)
            adapter.setOnItemClickListener { view: BaseViewHolder2?, data: String? ->
                handleItemClick(view, data)
            }
        }
    }

    private fun handleItemClick(holder: BaseViewHolder2?, data: String?) {
        callback(holder!!.adapterPosition, data!!)
        dismiss()
    }
}
