/*
 * An expandable FAQ row: it stacks a clickable header (title and arrow), an HTML-rendered content
 * text and a divider. Tapping the header flips the expanded flag, animates the content's height
 * and swaps the arrow icon to match. Expanding measures the content at the row's current width,
 * grows it from 0 to that height, then returns it to wrap-content; collapsing shrinks it from its
 * on-screen height to 0 and then hides it. Both animations share heightAnimator, and any running
 * animator is cancelled before a new one starts so two never resize the same layout params at
 * once.
 */
package com.selnenor.app.ui.leaderboard.kollist

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutZalmevikFaqItemBinding
import com.selnenor.app.manager.zalmevik.dto.FaqItemData

@NBSInstrumented
class ZalmeVikFaqItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutZalmevikFaqItemBinding
    /**
     * Starts false, so the first header tap expands.
     */
    private var expanded = false
    private var heightAnimator: ValueAnimator? = null

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true adds the layout's views straight into this
        // LinearLayout, which the vertical orientation then stacks.
        binding = LayoutZalmevikFaqItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupHeaderClick()
    }

    fun setData(faqItem: FaqItemData) {
        binding.tvFaqTitle.text = faqItem.title
        val htmlText = Html.fromHtml(faqItem.content, Html.FROM_HTML_MODE_LEGACY)
        // drop trailing line breaks produced by the HTML conversion
        val trimmedText = htmlText?.let { it.subSequence(0, it.indexOfLast { ch -> ch != '\n' } + 1) }
        // Keeps text up to the last non-newline character: "Hi\n\n" has its last such character at
        // index 1, so subSequence(0, 2) gives "Hi"; text of only newlines gives -1 + 1 = 0 and
        // becomes empty.
        binding.tvFaqContent.text = trimmedText
        // Makes the link spans produced by the HTML conversion respond to taps.
        binding.tvFaqContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun hideDivider() {
        binding.divider.visibility = GONE
    }

    fun setupHeaderClick() {
        binding.layoutFaqHeader.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            toggle()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * The flag flips before the branch, so expand and collapse and the arrow icon all act on the
     * new state.
     */
    fun toggle() {
        expanded = !expanded
        if (expanded) {
            expand()
        } else {
            collapse()
        }
        updateArrowIcon()
    }

    fun updateArrowIcon() {
        binding.ivArrow.setImageResource(
            if (expanded) R.drawable.ic_faq_item_minus
            else R.drawable.ic_faq_item_add
        )
    }

    fun expand() {
        binding.tvFaqContent.visibility = VISIBLE
        // Measuring uses this row's current width, so the row must already be laid out for the
        // target height to fit the wrapped text.
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        binding.tvFaqContent.measure(widthSpec, heightSpec)
        val targetHeight = binding.tvFaqContent.measuredHeight

        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(0, targetHeight)
        heightAnimator = animator
        animator.duration = 250
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val lp = binding.tvFaqContent.layoutParams
            lp.height = value
            binding.tvFaqContent.layoutParams = lp
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                val lp = binding.tvFaqContent.layoutParams
                // After growing to the measured pixel height, the height goes back to WRAP_CONTENT
                // so later text or width changes still resize the content.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvFaqContent.layoutParams = lp
            }
        })
        animator.start()
    }

    fun collapse() {
        // Starts from the real on-screen height, so collapsing mid-expand shrinks from wherever
        // the content currently stands.
        val currentHeight = binding.tvFaqContent.height
        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(currentHeight, 0)
        heightAnimator = animator
        animator.duration = 250
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val lp = binding.tvFaqContent.layoutParams
            lp.height = value
            binding.tvFaqContent.layoutParams = lp
            // On the final frame the content is hidden and its height reset to WRAP_CONTENT, so
            // the next expand sees unconstrained layout params.
            if (value == 0) {
                binding.tvFaqContent.visibility = GONE
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvFaqContent.layoutParams = lp
            }
        }
        animator.start()
    }
}
