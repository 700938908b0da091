/*
 * Lets the user pick how spot assets are sorted by valuation, ROI or PnL, marking the current
 * choice in the theme colour with a check icon. The companion show() stores the starting sort and
 * the callback before showing the dialog, and onCreateView then paints the selection and wires the
 * three rows. Tapping a row records the choice, repaints, reports it to the callback and closes
 * the dialog.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogSpotAssetSortSelectionBinding
import com.selnenor.app.ui.funds.spot.data.SpotAssetSortType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

/**
 * File: SpotAssetSortSelectionDialog.kt
 * Description: 现货资产排序选择弹窗
 */
class SpotAssetSortSelectionDialog(context: Context) :
    SingleBindingDialog<DialogSpotAssetSortSelectionBinding>(context) {

    companion object {
        fun show(
            context: Context,
            currentSort: SpotAssetSortType = SpotAssetSortType.VALUATION,
            onSortSelected: ((SpotAssetSortType) -> Unit)? = null
        ) {
            SpotAssetSortSelectionDialog(context).apply {
                this.sortType = currentSort
                this.onSortSelected = onSortSelected
                show()
            }
        }
    }

    /**
     * Defaults to VALUATION, matching the default of show(), and is replaced by currentSort before
     * the dialog is shown.
     */
    private var sortType: SpotAssetSortType = SpotAssetSortType.VALUATION

    private var onSortSelected: ((SpotAssetSortType) -> Unit)? = null

    override fun getViewBinding(): DialogSpotAssetSortSelectionBinding {
        return DialogSpotAssetSortSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(view: android.view.View?) {
        refreshSelection()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.llValuation.setOnClickListener { selectSortType(SpotAssetSortType.VALUATION) }
        binding.llRoi.setOnClickListener { selectSortType(SpotAssetSortType.ROI) }
        binding.llPnl.setOnClickListener { selectSortType(SpotAssetSortType.PNL) }
    }

    /**
     * The callback runs before dismiss(), a null callback still closes the dialog, and picking the
     * row that is already selected also reports it and closes.
     */
    private fun selectSortType(selectedType: SpotAssetSortType) {
        sortType = selectedType
        refreshSelection()
        onSortSelected?.invoke(selectedType)
        dismiss()
    }

    private fun refreshSelection() {
        binding.tvHeadTitle.text = mContext.getString(R.string.spot_pnl_sort_by, "")
        // Every option is dimmed first and exactly one is then highlighted, so only one check icon
        // stays visible; switching from ROI to PnL hides the ROI check and shows only the PnL one.
        updateAllOptions()
        when (sortType) {
            SpotAssetSortType.VALUATION -> highlightOption(binding.tvValuation, binding.ivValuationCheck)
            SpotAssetSortType.ROI -> highlightOption(binding.tvRoi, binding.ivRoiCheck)
            SpotAssetSortType.PNL -> highlightOption(binding.tvPnl, binding.ivPnlCheck)
        }
    }

    private fun updateAllOptions() {
        dimOption(binding.tvValuation, binding.ivValuationCheck)
        dimOption(binding.tvRoi, binding.ivRoiCheck)
        dimOption(binding.tvPnl, binding.ivPnlCheck)
    }

    private fun highlightOption(textView: android.widget.TextView, imageView: android.widget.ImageView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_main))
        imageView.setVisibility(android.view.View.VISIBLE)
    }

    private fun dimOption(textView: android.widget.TextView, imageView: android.widget.ImageView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1))
        imageView.setVisibility(android.view.View.GONE)
    }
}
