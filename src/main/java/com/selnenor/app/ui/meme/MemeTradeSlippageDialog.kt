/*
 * Lets the user choose trade slippage as either automatic, stored as -1, or a manual percentage
 * picked on a seek bar, and hands the choice to the callback when Done is tapped. populateValues
 * seeds the bar from MemeManager.memeConfig before bindListeners attaches listeners and applies
 * any incoming manual value. updateSelectionState restyles the two options whenever slippage
 * switches mode.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import app.util2.clicks
import app.util2.gone
import app.util2.visible
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMemeTradeSlippageBinding
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

class MemeTradeSlippageDialog(context: Context, var slippage: Int = -1, private val mCallback: (Int) -> Unit) : SingleBindingDialog<DialogMemeTradeSlippageBinding>(context) {

    private fun populateValues() {
        // Negative config values are clamped, the default to 0 and the max to at least 1, so the
        // bar always has a usable range.
        val default = MemeManager.memeConfig.defaultManualSlippage.coerceAtLeast(0)
        binding.manualTv.text = StringUtil.getString(R.string.meme_manual) + " " + default + "%"
        binding.seekbar.max = MemeManager.memeConfig.maxManualSlippage.coerceAtLeast(1)
        binding.seekbar.progress = default
        updateSelectionState()
    }

    private fun bindListeners() {
        binding.doneBtn.clicks {
            mCallback.invoke(slippage)
            dismiss()
        }
        binding.autoTv.clicks() {
            slippage = -1
            updateSelectionState()
        }
        binding.manualTv.clicks() {
            slippage = binding.seekbar.progress
            updateSelectionState()
        }
        // Also fires for programmatic changes, since fromUser is ignored, so any progress change
        // both stores the value and refreshes the manual label.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                slippage = progress
                binding.manualTv.text = StringUtil.getString(R.string.meme_manual) + " " + slippage + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Runs after the listener is attached so an incoming value updates the label; SeekBar
        // clamps to its max, so with max 50 and slippage 80 the listener stores 50.
        if (slippage != -1) {
            binding.seekbar.progress = slippage
        }
    }

    private fun updateSelectionState() {
        // Auto hides the seek bar and manual shows it; the selected option gets white text on the
        // purple shape while the other turns grey on a transparent background.
        if (slippage == -1) {
            binding.seekbar.gone()
            binding.autoTv.setTextColor(context.getColor(R.color.white))
            binding.autoTv.setBackgroundResource(R.drawable.shape_solid_purple_4dp)
            binding.manualTv.setTextColor(context.getColor(R.color.text_h4))
            binding.manualTv.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.seekbar.visible()
            binding.manualTv.setTextColor(context.getColor(R.color.white))
            binding.manualTv.setBackgroundResource(R.drawable.shape_solid_purple_4dp)
            binding.autoTv.setTextColor(context.getColor(R.color.text_h4))
            binding.autoTv.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreateView(rootView: View?) {
        populateValues()
        bindListeners()
    }

    override fun getViewBinding(): DialogMemeTradeSlippageBinding {
        return DialogMemeTradeSlippageBinding.inflate(LayoutInflater.from(context))
    }
}
