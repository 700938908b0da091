/*
 * Renders the strategy detail overview list as three row kinds: a PnL/APR header, label-value rows
 * and a chart section. getItemViewType maps each OverviewItem subtype to a number,
 * onCreateDefViewHolder inflates the matching binding for that number, and the full
 * onBindDefViewHolder casts the holder back by the item's subtype. These numbers must stay in step
 * across all three methods. The payload overload rebinds only the header, and only when the
 * UPDATE_PNL_APR token is present.
 */
package com.selnenor.app.ui.trade.strategy.detail.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterStrategyDetailPnlAprBinding
import com.selnenor.app.databinding.ItemChartSectionBinding
import com.selnenor.app.databinding.ItemLabelValueBinding
import app.util2.showOrGone
import app.display.setUpDownColor

/**
 * Overview tab 列表适配器（Android Views）
 */
class StrategyDetailOverviewAdapter(context: Context) :
    BaseRecyclerAdapter<OverviewItem>(context) {

    companion object {
        /**
         * Payload token that the partial bind looks for; every other payload value is ignored
         * there.
         */
        const val UPDATE_PNL_APR = "UPDATE_PNL_APR"
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so adding an OverviewItem subtype needs a new number here plus
        // matching branches for creation and full binding.
        return when (data[position]) {
            is OverviewItem.PnlAprHeader -> 0
            is OverviewItem.LabelValueListUIItem -> 1
            is OverviewItem.ChartSection -> 2
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // Numbers 0, 1 and 2 must match the ones returned by getItemViewType, or the casts in the
        // full bind fail.
        return when (viewType) {
            0 -> {
                val binding =
                    AdapterStrategyDetailPnlAprBinding.inflate(inflater, parent, false)
                PnlAprHeaderViewHolder(binding)
            }

            1 -> {
                val binding = ItemLabelValueBinding.inflate(inflater, parent, false)
                LabelValueViewHolder(binding)
            }

            2 -> {
                val binding = ItemChartSectionBinding.inflate(inflater, parent, false)
                ChartSectionViewHolder(binding)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindDefViewHolder(
        holder: BaseViewHolder2?,
        item: OverviewItem,
        payloads: MutableList<Any>,
    ) {
        // toSet drops repeated payloads, so three queued UPDATE_PNL_APR tokens still bind the
        // header once.
        payloads.toSet().forEach {
            when (it) {
                UPDATE_PNL_APR -> {
                    // For a row that is not the header, return leaves the whole method, so no
                    // later payload in the set is handled.
                    val headerItem = item as? OverviewItem.PnlAprHeader ?: return
                    (holder as? PnlAprHeaderViewHolder)?.bind(headerItem)
                }
            }
        }
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, item: OverviewItem) {
        // The casts rely on the view type mapping, so a header item always lands in a
        // PnlAprHeaderViewHolder.
        when (item) {
            is OverviewItem.PnlAprHeader -> (holder as PnlAprHeaderViewHolder).bind(item)
            is OverviewItem.LabelValueListUIItem -> (holder as LabelValueViewHolder).bind(item)
            is OverviewItem.ChartSection -> (holder as ChartSectionViewHolder).bind(item)
        }
    }

    /**
     * PnL/APR 头部区域 ViewHolder
     */
    class PnlAprHeaderViewHolder(
        binding: AdapterStrategyDetailPnlAprBinding,
    ) : BaseViewHolder2(binding.root) {

        val binding = binding

        fun bind(item: OverviewItem.PnlAprHeader) {
            binding.tvTotalPnlLabel.text = item.totalPnlLabel
            binding.tvTotalAprLabel.text = item.totalAprLabel

            binding.tvTotalPnl.text = item.totalPnlText
            binding.tvTotalRoi.text = item.totalRoiText
            binding.tvTotalApr.text = item.totalAprText

            binding.tvTotalAprLabel.setDashHint(item.totalAprTip)
            binding.tvTotalPnlLabel.setDashHint(item.totalPnlTip)

            // Colors come from the separate raw values, not from the formatted text set above.
            binding.tvTotalPnl.setUpDownColor(item.totalPnlValue)
            binding.tvTotalRoi.setUpDownColor(item.totalRoiValue)
            binding.tvTotalApr.setUpDownColor(item.totalAprValue)
        }
    }

    /**
     * label-value ViewHolder
     */
    class LabelValueViewHolder(
        binding: ItemLabelValueBinding,
    ) : BaseViewHolder2(binding.root) {

        val binding = binding

        fun bind(item: OverviewItem.LabelValueListUIItem) {
            binding.tvLeftTop.text = StringUtil.getString(item.title.labelRes)
            binding.tvRightTop.text = item.value
            binding.tvLeftTop.setDashHint(item.desc)

            // A tooltip title is set only when there is a description; without titleTooltip it
            // falls back to the shareTips string.
            if (!item.desc.isNullOrEmpty()) {
                binding.tvLeftTop.setTipTitle(item.titleTooltip ?: StringUtil.getString(R.string.shareTips))
            }
        }
    }

    /**
     * 曲线图区域 ViewHolder
     */
    class ChartSectionViewHolder(
        binding: ItemChartSectionBinding,
    ) : BaseViewHolder2(binding.root) {

        val binding = binding

        fun bind(item: OverviewItem.ChartSection) {
            binding.tvChartTitle.setText(item.title)
            // Chart and empty view are toggled opposite each other, so exactly one is shown.
            binding.chartView.showOrGone(!item.isEmpty)
            binding.emptyView.showOrGone(item.isEmpty)
            // When empty, the hidden chart is given no new data, so it keeps whatever this
            // recycled holder bound before.
            if (!item.isEmpty) {
                binding.chartView.setNewUpDownColor()
                binding.chartView.setData(item.strategyDetail)
            }
        }
    }
}
