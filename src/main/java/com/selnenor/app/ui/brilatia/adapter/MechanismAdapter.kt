/*
 * Shows mechanism rows in a RecyclerView using three layouts, one per MechanismItemType.
 * getItemViewType maps each item's type to a private constant, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder dispatches on the holder class to copy the
 * text in. The adapter reads mechanismList directly, so editing that public list without a notify
 * call leaves the view out of step.
 */
package com.selnenor.app.ui.brilatia.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import com.selnenor.app.databinding.ItemMechanismDotStepBinding
import com.selnenor.app.databinding.ItemMechanismSectionTitleBinding
import com.selnenor.app.databinding.ItemMechanismTextOnlyBinding
import com.selnenor.app.ui.brilatia.bean.MechanismItem
import com.selnenor.app.ui.brilatia.bean.MechanismItemType

class MechanismAdapter(  val mechanismList: MutableList<MechanismItem>) :    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECTION_TITLE = 1
        private const val VIEW_TYPE_DOT_STEP = 2
        private const val VIEW_TYPE_TEXT_ONLY = 3
    }

    class SectionTitleViewHolder(private val binding: ItemMechanismSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MechanismItem) {
            binding.tvSectionTitle.text = item.title
        }
    }

    class DotStepViewHolder(private val binding: ItemMechanismDotStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MechanismItem) {
            binding.tvStepTitle.text = item.title

            // 设置左侧连接线显示
            binding.connectLine.visibility = if (item.showConnectLine) View.VISIBLE else View.GONE

            // 清空并重新添加二级步骤项
            binding.llSubItemsContainer.removeAllViews()
            // Sub-item views are cleared first because a recycled holder keeps the TextViews added
            // for its previous item. Without this, a rebound row would show the old lines and the
            // new lines together.
            item.subItems.forEachIndexed { index, subItem ->
                val subItemView = createSubItemView(subItem, item.subItems.size, index)
                binding.llSubItemsContainer.addView(subItemView)
            }
        }

        /**
         * Builds one grey 12sp line with an 8dp top margin, and only the last line also gets an
         * 8dp bottom margin. For two sub-items, index 0 gets top 8dp and bottom 0, while index 1
         * gets top 8dp and bottom 8dp.
         */
        private fun createSubItemView(text: String, totalCount: Int, index: Int): View {
            return TextView(binding.root.context).apply {

                this.text = text

                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    val x = DensityUtils.dp2Px(8f)
                    topMargin = x
                    bottomMargin = if (totalCount - 1 == index) x else 0
                }

                textSize = 12f
                setTextColor(context.getColor(android.R.color.darker_gray))
            }
        }
    }

    class TextOnlyViewHolder(private val binding: ItemMechanismTextOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MechanismItem) {
            binding.tvTextContent.text = item.title
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression over the enum, so it must cover every MechanismItemType. A new
        // type will not compile until it is mapped here.
        return when (mechanismList[position].type) {
            MechanismItemType.SECTION_TITLE -> VIEW_TYPE_SECTION_TITLE
            MechanismItemType.DOT_STEP -> VIEW_TYPE_DOT_STEP
            MechanismItemType.TEXT_ONLY -> VIEW_TYPE_TEXT_ONLY
        }
    }

    override fun getItemCount(): Int = mechanismList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the three constants throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_SECTION_TITLE -> {
                val binding = ItemMechanismSectionTitleBinding.inflate(inflater, parent, false)
                SectionTitleViewHolder(binding)
            }

            VIEW_TYPE_DOT_STEP -> {
                val binding = ItemMechanismDotStepBinding.inflate(inflater, parent, false)
                DotStepViewHolder(binding)
            }

            VIEW_TYPE_TEXT_ONLY -> {
                val binding = ItemMechanismTextOnlyBinding.inflate(inflater, parent, false)
                TextOnlyViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mechanismList[position]
        // A holder of any other class is left unbound, which cannot occur while onCreateViewHolder
        // creates only these three.
        when (holder) {
            is SectionTitleViewHolder -> holder.bind(item)

            is DotStepViewHolder -> holder.bind(item)

            is TextOnlyViewHolder -> holder.bind(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newMechanismList: MutableList<MechanismItem>) {
        // The copy is taken before clearing so that passing mechanismList itself still works.
        // Without it, clear would empty the source and addAll would then add nothing.
        val items = newMechanismList.toList()
        mechanismList.clear()
        mechanismList.addAll(items)
        // Signals that the whole list changed, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
