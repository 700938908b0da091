/*
 * Offers three ranking options and, on confirm, returns the chosen index through the callback and
 * dismisses: 0 for category, 1 for volume, 2 for year. A tap only changes selectedIndex and
 * restyles the buttons.
 */
package com.selnenor.app.ui.main.tabmarket

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.databinding.DialogDiscoverRankFilterBinding
import androidx.core.content.ContextCompat

class RankFilterDialog(context: Context, selectedIndex: Int, private val mCallback: (Int) -> Unit) :
    ViewBindingDialog<DialogDiscoverRankFilterBinding>(context) {
    /**
     * An index outside 0 to 2 outlines no button. It is passed back as is if confirm is pressed
     * without a tap.
     */
    private var selectedIndex: Int = selectedIndex

    /**
     * Restyles through dialogBinding, so it needs the binding to exist when called.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        updateButtons()
    }

    private fun updateButtons() {
        dialogBinding.apply {
            styleButton(btnCategory, 0)
            styleButton(btnVolume, 1)
            styleButton(btnYear, 2)
        }
    }

    /**
     * Both states keep a stroke width of 1. The matching button gets a text_h1 outline on a
     * transparent fill; the others get a transparent outline on background_level1.
     */
    fun styleButton(view: RoundTextView, index: Int) {
        if (index == selectedIndex) {
            view.delegate.setStrokeWidth(1.0f)
            view.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.text_h1))
            view.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        } else {
            view.delegate.setStrokeWidth(1.0f)
            view.delegate.setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
            view.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.background_level1))
        }
        view.delegate.update()
    }

    override fun onCreateViewBinding(): DialogDiscoverRankFilterBinding {
        return DialogDiscoverRankFilterBinding.inflate(layoutInflater)
    }

    override fun onCreateView(root: View) {
        dialogBinding.apply {
            btnCategory.setOnClickListener { setSelectedIndex(0) }
            btnVolume.setOnClickListener { setSelectedIndex(1) }
            btnYear.setOnClickListener { setSelectedIndex(2) }
            btnConfirm.setOnClickListener {
                mCallback.invoke(selectedIndex)
                dismiss()
            }
        }
        updateButtons()
    }
}
