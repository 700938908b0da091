/*
 * Shows an onchain trading guide dialog with two lines of text. In each line a bracketed
 * placeholder is replaced by a keyword, and tapping the keyword opens a help-center page in
 * WebViewActivity. onCreateView fills the guide line, then the fee and slippage line, then wires
 * the confirm button, all through the binding supplied by SingleBindingDialog. Both lines use the
 * same greedy placeholder pattern, so everything from a template's first opening brace to its last
 * closing brace becomes one keyword.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resource.ColorUtil
import app.text.SpanBuilder
import app.url.ApiUrls
import app.util.DensityUtils
import app.util2.clicks
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogMemeGuideBinding
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import java.util.regex.Pattern

class MemeGuideDialog(context: Context) : SingleBindingDialog<DialogMemeGuideBinding>(context) {

    private fun openUserGuide(v: View) {
        WebViewActivity.start(
            context,
            StringUtil.getString(R.string.onchain_user_guide),
            ApiUrls.getReleaseReferenceH5DomainUrl("help-center/acme-onchain-trading-guide")
        )
    }

    private fun openFeeSlippageGuide(title: String, v: View) {
        WebViewActivity.start(
            context,
            title,
            ApiUrls.getReleaseReferenceH5DomainUrl("help-center/onchain-fee-slippage-trading-limits")
        )
    }

    private fun setupConfirmButton() {
        binding.confirmTv.clicks {
            dismiss()
        }
    }

    fun setupGuideText() {
        (binding.nestedScrollView.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            // Caps the scroll area at the screen height minus 150dp so long text scrolls inside
            // the dialog. This is skipped when the parent is not a ConstraintLayout, and the
            // params are reassigned so the new cap takes effect.
            matchConstraintMaxHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2Px(150f)
            binding.nestedScrollView.layoutParams = this
        }
        val origin = StringUtil.getString(R.string.onchain_trade_tutorial_user_guide_link)
        val keyWord = StringUtil.getString(R.string.onchain_trade_tutorial_user_guide_key_word)
        // Both strings must be non-null or !! throws; e.g. template "Read {x} first" with keyword
        // "the guide" gives "Read the guide first".
        val text = origin!!.replace("\\{.+\\}".toRegex(), keyWord!!)
        binding.guideTv.text = SpanBuilder.create(text)
            .addClickPart(
                keyWord,
                ColorUtil.getColor(this, R.color.meme_purple),
                false,
                ) { v: View -> openUserGuide(v) }
            .build()
        // The clickable keyword only reacts to taps once the text view uses LinkMovementMethod.
        binding.guideTv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setupReferText() {
        val origin = StringUtil.getString(R.string.onchain_trade_tutorial_detail_link)
        val keyWord = StringUtil.getString(R.string.onchain_trade_tutorial_detail_keyword)
        // The matcher runs on the raw template, so the branch depends on whether the resource
        // contains a placeholder, not on the replaced text.
        val keywordMatcher = Pattern.compile("\\{.+\\}").matcher(origin)
        val text = origin!!.replace("\\{.+\\}".toRegex(), keyWord!!)
        if (keywordMatcher.find()) {
            binding.referTv.text = SpanBuilder.create(text)
                .addClickPart(
                    keyWord,
                    ColorUtil.getColor(this, R.color.meme_purple),
                    false,
                ) { v: View -> openFeeSlippageGuide(keyWord, v) }
                .build()
            binding.referTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // No placeholder in the template: the whole text becomes the link
            binding.referTv.text = text
            binding.referTv.setTextColor(ColorUtil.getColor(this, R.color.meme_purple))
            // Here the page opens with an empty title, whereas the span branch passes the keyword
            // as the title.
            binding.referTv.clicks() {
                WebViewActivity.start(
                    context,
                    "",
                    ApiUrls.getReleaseReferenceH5DomainUrl("help-center/onchain-fee-slippage-trading-limits")
                )
            }
        }
    }

    override fun onCreateView(rootView: View?) {
        setupGuideText()
        setupReferText()
        setupConfirmButton()
    }

    override fun getViewBinding(): DialogMemeGuideBinding {
        return DialogMemeGuideBinding.inflate(LayoutInflater.from(context))
    }
}
