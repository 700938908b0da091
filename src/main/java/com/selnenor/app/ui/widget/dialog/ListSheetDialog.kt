package com.selnenor.app.ui.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogListItemBinding
import com.selnenor.app.databinding.ItemSheetDialogBinding
import app.util2.showOrGone

class ListSheetDialog(
    context: Context,
    val list: List<String>,
    val dialogInitData: DialogInitData = DialogInitData(),
    val block: ((data: String, position: Int) -> Unit),
    private val cancelCallback: (() -> Unit)? = null
) : SingleBindingDialog(context) {

    private val adapter by lazy {
        object : BaseRecyclerAdapter<String>(context, ItemSheetDialogBinding::class.java) {

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
                return ItemSheetDialogBinding.inflate(LayoutInflater.from(context), parent, false).run {
                    // Gravity, text size and mark icon are the same for every row, so they are set
                    // once per holder, not on each bind.
                    tvText.gravity = dialogInitData.textGravity
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dialogInitData.itemTextSizeSp.toFloat())
                    dialogInitData.selectMarkDrawableRes?.let {
                        ivCheck.setImageResource(it)
                    }
                    BaseViewHolder2(root)
                }
            }

            override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: String) {
                holder ?: return
                // Compared by adapter position, so the default selectIndex 0 highlights the first
                // row; a value outside the list highlights none.
                val selected = holder.adapterPosition == dialogInitData.selectIndex
                ItemSheetDialogBinding.bind(holder.itemView).run {
                    tvText.text = data
                    tvText.setTextColor(
                        context.getColor(
                            if (selected) dialogInitData.textHighlightColor else dialogInitData.textNormalColor
                        )
                    )
                    // The mark shows only when a drawable was given and the row is selected.
                    ivCheck.showOrGone(dialogInitData.selectMarkDrawableRes != null && selected)
                    // ignore repeated clicks within 500 ms
                    var lastClickTime = 0L
                    root.setOnClickListener {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime > 500) {
                            lastClickTime = now
                            // The position is read at click time, not captured at bind time.
                            block.invoke(data, holder.adapterPosition)
                            dismiss()
                        }
                    }
                }
            }

        }
    }

    override fun getViewBinding(): DialogListItemBinding {
        return DialogListItemBinding.inflate(layoutInflater)
    }

    override fun onCreateView(view: View?) {
        (binding as DialogListItemBinding).tvTitle.showOrGone(!dialogInitData.title.isNullOrEmpty())
        (binding as DialogListItemBinding).tvTitle.text = dialogInitData.title
        (binding as DialogListItemBinding).recyclerView.adapter = adapter
        adapter.setData(list)
        (binding as DialogListItemBinding).tvCancel.showOrGone(dialogInitData.showCancel)
        // ignore repeated clicks within 500 ms
        var lastClickTime = 0L
        (binding as DialogListItemBinding).tvCancel.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // The dialog is dismissed before cancelCallback runs.
                dismiss()
                cancelCallback?.invoke()
            }
        }
    }

    data class DialogInitData(
        val title: String? = null,
        val selectIndex: Int = 0,
        val textGravity: Int = Gravity.CENTER or Gravity.CENTER_HORIZONTAL,
        val textNormalColor: Int = R.color.text_h1,
        val textHighlightColor: Int = R.color.upColor,
        val showCancel: Boolean = false,
        val selectMarkDrawableRes: Int? = null,
        val itemTextSizeSp: Int = 16,
    )

}
