/*
 * Shows a dialog for choosing grid mode 1 or 2 and reports a changed choice through block.
 * onCreateView highlights the current mode, strips the compound drawables from the other option,
 * and wires both options to call back if needed and then close the dialog.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogStrategyGridModeBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog

class GridModeDialog(
    context: Context,
    val gridMode: Int,
    val block: (Int) -> Unit
) : ContentBindingDialog<DialogStrategyGridModeBinding>(context) {
    override val title: String
        get() = StringUtil.getString(R.string.bot_grid_mode)

    override fun onCreateView(contentView: View?) {
        binding.tvArith.isSelected = gridMode == 1
        binding.tvGeo.isSelected = gridMode == 2

        (if (gridMode == 1) binding.tvGeo else binding.tvArith).setCompoundDrawables(
            null,
            null, null, null
        )

        // Clicks within 500 ms of the last handled one are ignored
        var lastArithClickTime = 0L
        binding.tvArith.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastArithClickTime > 500) {
                lastArithClickTime = now
                // Choosing the mode already in effect skips the callback but still dismisses, so
                // block only sees changes. For example, with gridMode 2 this tap calls block(1).
                if (gridMode != 1) block(1)
                dismiss()
            }
        }

        var lastGeoClickTime = 0L
        binding.tvGeo.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastGeoClickTime > 500) {
                lastGeoClickTime = now
                if (gridMode != 2) block(2)
                dismiss()
            }
        }
    }

    override fun createContentViewBinding(container: ViewGroup): DialogStrategyGridModeBinding {
        return DialogStrategyGridModeBinding.inflate(layoutInflater, container, true)

    }
}
