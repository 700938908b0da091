/*
 * Lets the user pick a profit-sharing percent of 0, 10, 20 or 30, stored as the fractions 0.0 to
 * 0.3, and hands it to block only on confirm. selectedPercent holds the pending choice.
 * selectPercent updates it and the highlight together, so tapping an option only changes local
 * state. Confirm reports selectedPercent and closes the dialog.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogContentStrategyLeadbotsShareProfitPercentBinding
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog

class ProfitSharePercentDialog(
    context: Context,
    private val initialPercent: Double = 0.0,
    val block: (Double) -> Unit
) : ContentBindingDialog<DialogContentStrategyLeadbotsShareProfitPercentBinding>(context) {
    /**
     * This starts as initialPercent even if that value matches no option. Confirming without any
     * tap then returns that raw value, for example 0.15, while tvPercent0 is the option shown
     * highlighted.
     */
    private var selectedPercent: Double = initialPercent

    override val title: String
        get() = StringUtil.getString(R.string.bots_lead_bot_profit_sharing)

    private fun selectPercent(percent: Double) {
        selectedPercent = percent
        // Matching uses exact Double equality, so only the literals 0.3, 0.2 and 0.1 highlight
        // their own options. A computed value such as 0.1 + 0.2, which is 0.30000000000000004,
        // falls through to tvPercent0.
        val selected = when (percent) {
            0.3 -> binding.tvPercent30
            0.2 -> binding.tvPercent20
            0.1 -> binding.tvPercent10
            else -> binding.tvPercent0
        }
        // Setting every item from one comparison leaves exactly one of the four options
        // highlighted at a time.
        listOf(
            binding.tvPercent0,
            binding.tvPercent10,
            binding.tvPercent20,
            binding.tvPercent30
        ).forEach { item ->
            item.isSelected = item == selected
        }
    }

    override fun onCreateView(contentView: View?) {
        // This runs before the listeners are wired, so the dialog opens with the initial choice
        // shown; 0.2 highlights tvPercent20.
        selectPercent(initialPercent)

        // Clicks within 500 ms of the last handled one are ignored
        var lastPercent0ClickTime = 0L
        binding.tvPercent0.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPercent0ClickTime > 500) {
                lastPercent0ClickTime = now
                // Option taps only move the highlight. Closing without confirm never calls block,
                // so the choice is dropped.
                selectPercent(0.0)
            }
        }
        var lastPercent10ClickTime = 0L
        binding.tvPercent10.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPercent10ClickTime > 500) {
                lastPercent10ClickTime = now
                selectPercent(0.1)
            }
        }
        var lastPercent20ClickTime = 0L
        binding.tvPercent20.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPercent20ClickTime > 500) {
                lastPercent20ClickTime = now
                selectPercent(0.2)
            }
        }
        var lastPercent30ClickTime = 0L
        binding.tvPercent30.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastPercent30ClickTime > 500) {
                lastPercent30ClickTime = now
                selectPercent(0.3)
            }
        }
        var lastConfirmClickTime = 0L
        binding.btnConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastConfirmClickTime > 500) {
                lastConfirmClickTime = now
                block(selectedPercent)
                dismiss()
            }
        }
    }

    override fun createContentViewBinding(
        container: ViewGroup
    ): DialogContentStrategyLeadbotsShareProfitPercentBinding {
        // Passing true attaches the inflated content to the container supplied by the base dialog.
        return DialogContentStrategyLeadbotsShareProfitPercentBinding.inflate(
            layoutInflater,
            container,
            true
        )
    }
}
