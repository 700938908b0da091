/*
 * Renders a mixed list of trading-pair rows, group titles and an empty placeholder, and lets the
 * user pick pairs. The view type comes from which field of each wrapper is set. Pair rows use the
 * pair-choose layout, and every other row shares the title layout with one of its two text views
 * shown. A tap on a pair asks selectBlock whether the selection changed, and if so only that row
 * is redrawn.
 */
package com.selnenor.app.ui.leaderboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ItemGroupTitleBinding
import com.selnenor.app.databinding.LayoutPairsChooseBinding
import com.selnenor.app.ui.leaderboard.item.SymbolsModel
import app.util2.showOrGone

internal class PairsAdapter(context: Context, val selectBlock: (SymbolsModel) -> Boolean) : BaseRecyclerAdapter<PairsAdapter.PairsWrapperModel>(context) {
    companion object {
        const val VIEW_TYPE_PAIR = 1
        const val VIEW_TYPE_TITLE = 2
        const val VIEW_TYPE_EMPTY = 3
    }




    override fun getDefItemViewType(position: Int): Int {
        return when {
            // Symbol is checked before label, so a wrapper carrying both is drawn as a pair; a
            // wrapper with neither, such as PairsWrapperModel(), gets VIEW_TYPE_EMPTY.
            data.getOrNull(position)?.symbol != null -> VIEW_TYPE_PAIR
            data.getOrNull(position)?.label != null -> VIEW_TYPE_TITLE
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {

        if (viewType == VIEW_TYPE_PAIR) {

            return LayoutPairsChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                BaseViewHolder2(it)
            }

        } else {
            return ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                // Visibility is set once at creation, which holds because a holder is only reused
                // for rows of its own view type.
                it.tvNoRecords.showOrGone(viewType == VIEW_TYPE_EMPTY)
                it.tvTitle.showOrGone(viewType == VIEW_TYPE_TITLE)
                BaseViewHolder2(it)
            }

        }

    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, item: PairsWrapperModel) {
        holder?.run {
            item.symbol?.let { model ->
                bindPair(model, holderBinding as LayoutPairsChooseBinding)
                // Ignore repeated clicks within 500 ms
                var lastClickTime = 0L
                // lastClickTime is local to this bind, so the 500 ms window starts again whenever
                // the row is rebound.
                itemView.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime > 500) {
                        lastClickTime = currentTimeMillis
                        if (selectBlock(model)) {
                            // Passing the item as a payload asks for a partial rebind, so only the
                            // selection state needs redrawing.
                            notifyItemChanged(adapterPosition, item)
                        }
                    }
                }
            }

            item.label?.let {
                this.setText(R.id.tvTitle, it)
            }
        }

    }

    /**
     * Payload rebinds only redraw pair rows; title and empty rows are left untouched.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, item: PairsWrapperModel, payloads: MutableList<Any?>) {
        val model = item.symbol
        if (holder != null && model != null) {
            bindPair(model, holder.holderBinding as LayoutPairsChooseBinding)
        }
    }

    private fun bindPair(item: SymbolsModel, binding: LayoutPairsChooseBinding) {
        binding.run {
            tvPairs.text=ConfigManager.instance.getDisplayName(item.symbol)
            rlAll.isSelected = item.selected
            // isInvisible keeps the icon's space, so the text does not shift when the selection
            // toggles.
            imgSelect.isInvisible = !item.selected
        }
    }

    data class PairsWrapperModel(val symbol: SymbolsModel? = null, val label: String? = null, val empty: Boolean = false)

}
