/*
 * A collapsible question-and-answer row: it inflates its layout into itself, reads an initial
 * title and content from XML attributes, and shows or hides the content when the title area is
 * tapped. A tap within 500 ms of the last accepted tap is ignored. setValue can later replace both
 * texts and give the title's wrapped lines a hanging indent.
 */
package com.selnenor.app.ui.main.tabspot.info

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.DensityUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutTokenInfoFaqBinding

class TokenInfoFaqView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding = LayoutTokenInfoFaqBinding.inflate(LayoutInflater.from(context), this, true)
    private var expanded = false

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.TokenInfoFaqView)
            // The styleable is read by raw index, with 1 as the title and 0 as the content. Null
            // or empty values keep the layout's own text.
            val title = ta.getString(1)
            val content = ta.getString(0)
            if(!title.isNullOrEmpty()){
                binding.titleTv.text = title
            }
            if(!content.isNullOrEmpty()){
                binding.contentTv.text = content
            }
            ta.recycle()
        }
        binding.titleLayout.setOnClickListener(object : View.OnClickListener{
            private var lastClick = 0L
            private val interval = 500

            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                val currentTime = System.currentTimeMillis()
                // Example: a tap at 1000 ms after one accepted at 700 ms gives 300, which is not
                // over 500, so the tap is dropped and lastClick stays 700.
                if(currentTime - lastClick > interval){
                    lastClick = currentTime
                    expanded = !expanded
                    binding.contentTv.visibility = if(expanded) VISIBLE else GONE
                    binding.arrowIv.rotation = if(expanded) 180f else 0f
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    fun setValue(title: String, content: String) {
        binding.contentTv.text = content
        val spannableStringBuilder = SpannableStringBuilder(title)
        val leadingMarginSpan = LeadingMarginSpan.Standard(0, DensityUtils.dp2px(17f))
        // Standard(0, 17dp) leaves the first line flush and indents every wrapped line by 17 dp,
        // across the whole title.
        spannableStringBuilder.setSpan(leadingMarginSpan, 0, title.length, 0)
        binding.titleTv.text = spannableStringBuilder
    }
}
