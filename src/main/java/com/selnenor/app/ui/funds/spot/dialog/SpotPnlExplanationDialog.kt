/*
 * Shows a dialog listing one titled explanation row per SpotPnlExplanationItem, in the order the
 * list gives them. The companion show builds the dialog and shows it in one call. When the base
 * class calls onCreateView, each item is inflated into llContentContainer, with its title and
 * description read from the enum's string resource ids.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.databinding.DialogSpotPnlExplanationBinding
import com.selnenor.app.databinding.ItemSpotPnlExplanationBinding

/**
 * 资产信息模块说明 Dialog
 * 展示资产信息页面各个模块的名称和描述
 *
 * 使用示例：
 * SpotPnlExplanationDialog.show(
 *     context,
 *     listOf(
 *         SpotPnlExplanationItem.ASSET_TREND,
 *         SpotPnlExplanationItem.TOTAL_PNL_ASSET,
 *         SpotPnlExplanationItem.PNL_30D_ASSET,
 *         SpotPnlExplanationItem.CUMULATIVE_PNL,
 *         SpotPnlExplanationItem.DAILY_PNL,
 *         SpotPnlExplanationItem.ASSET_ALLOCATION
 *     )
 * )
 */
class SpotPnlExplanationDialog(context: Context,
                               val explanationItems: List<SpotPnlExplanationItem> = emptyList()
) : ViewBindingDialog<DialogSpotPnlExplanationBinding>(context) {

    companion object {
        /**
         * 快捷显示方法
         *
         * @param context Context
         * @param items 说明项列表
         */
        fun show(context: Context, items: List<SpotPnlExplanationItem>) {
            // An empty list gives a dialog with no rows. Nothing filters the list, so a duplicated
            // item is shown twice.
            SpotPnlExplanationDialog(context, items).show()
        }
    }

    override fun onCreateViewBinding(): DialogSpotPnlExplanationBinding {
        return DialogSpotPnlExplanationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        addAllItems()
    }

    /**
     * 动态添加说明项
     */
    private fun addExplanationItem(item: SpotPnlExplanationItem) {
        // The row is inflated against the container with attachToRoot false, so its layout params
        // come from that parent; it is then added to the container explicitly below.
        val binding = ItemSpotPnlExplanationBinding.inflate(
            LayoutInflater.from(context),
            dialogBinding.llContentContainer,
            false
        )

        binding.tvTitle.text = mContext.getString(item.titleRes)
        binding.tvDescription.text = mContext.getString(item.descriptionRes)

        dialogBinding.llContentContainer.addView(binding.root)
    }

    private fun addAllItems() {
        explanationItems.forEach { addExplanationItem(it) }
    }
}
