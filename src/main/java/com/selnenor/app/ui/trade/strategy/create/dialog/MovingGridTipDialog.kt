/*
 * Fills a tip dialog with one of two pairs of description strings and sends a learn-more tap to an
 * in-app web page. onCreateView sets the texts once, before the listener is attached. Both
 * branches write into the same two views, so tvTrailingUpDesc and tvTrailingUpLimitDesc show the
 * trailing-down wording when trailingUp is false.
 */
package com.selnenor.app.ui.trade.strategy.create.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMovingGridTipBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.ContentBindingDialog

/**
 * Tip dialog for the moving grid.
 *
 * Shows the trailing up or trailing down descriptions depending on
 * [trailingUp], and opens the help page from "learn more".
 */
class MovingGridTipDialog(
    context: Context,
    private val trailingUp: Boolean = true
) : ContentBindingDialog<DialogMovingGridTipBinding>(context) {
    override fun onCreateView(contentView: View?) {

        // The choice is made only at view creation, so trailingUp cannot switch the texts while
        // the dialog is showing.
        if (trailingUp) {
            binding.tvTrailingUpDesc.text =
                StringUtil.getString(R.string.bots_trailing_up_desc)
            binding.tvTrailingUpLimitDesc.text =
                StringUtil.getString(R.string.bots_trailing_up_limit_desc)
        } else {
            binding.tvTrailingUpDesc.text =
                StringUtil.getString(R.string.bots_trailing_down_desc)
            binding.tvTrailingUpLimitDesc.text =
                StringUtil.getString(R.string.bots_trailing_down_limit_desc)
        }

        // Clicks within 500 ms of the last handled one are ignored
        var lastLearnMoreClickTime = 0L
        binding.llLearnMore.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastLearnMoreClickTime > 500) {
                lastLearnMoreClickTime = now
                // Uses the clicked view's context to start the page, passing an empty string and a
                // fixed help-center address.
                WebViewActivity.start(
                    binding.llLearnMore.context,
                    "",
                    "https://www.exchange.example/help-center/introduction-to-futures-moving-grid"
                )
                // The dialog closes after the page is started, so it is gone when the user comes
                // back from the web page.
                dismiss()
            }
        }

    }

    override fun createContentViewBinding(container: ViewGroup): DialogMovingGridTipBinding {
        // Passing true attaches the inflated content directly to the container supplied by the
        // base dialog.
        return DialogMovingGridTipBinding.inflate(layoutInflater, container, true)
    }
}
