/*
 * An empty-state panel showing an icon, a message and an optional bottom button, inflated and
 * attached to this frame on creation. setFullScreenMode switches between a full layout, with
 * dividers and the icon at its layout size, and a compact one, with a top gap and a 64 dp icon.
 * The message and button setters take either text or a string resource.
 */
package com.selnenor.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util.DensityUtils
import com.selnenor.app.R
import com.selnenor.app.databinding.CommonWidgetEmptyViewBinding

class CommonEmptyStateView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) :
    FrameLayout(context, attr, defStyle) {
    private val binding: CommonWidgetEmptyViewBinding =
        CommonWidgetEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once at construction so that full-screen mode can restore the icon size after
     * compact mode shrinks it. This must come after binding, because property initializers run in
     * order.
     */
    private val fullIconWidth = binding.ivNoData.layoutParams.width
    private val fullIconHeight = binding.ivNoData.layoutParams.height

    fun setBottomButton(resid: Int, listener: OnClickListener) {
        setBottomButton(context.resources.getText(resid), listener)
    }

    /**
     * true: 全屏启用大的图标
     */
    fun setFullScreenMode(fullScreen: Boolean) {
        if (fullScreen) {
            binding.topDivider.visibility = VISIBLE
            binding.bottomDivider.visibility = VISIBLE
            binding.topGap.visibility = GONE
        } else {
            binding.topDivider.visibility = GONE
            binding.bottomDivider.visibility = GONE
            binding.topGap.visibility = VISIBLE
        }

        // Compact mode uses a 64dp icon; full screen restores the size from the layout.
        if (!fullScreen) {
            val params =
                binding.ivNoData.layoutParams as LinearLayout.LayoutParams
            params.width = DensityUtils.dp2Px(64F)
            params.height = DensityUtils.dp2Px(64F)
            binding.ivNoData.layoutParams = params
        } else {
            val params =
                binding.ivNoData.layoutParams as LinearLayout.LayoutParams
            params.width = fullIconWidth
            params.height = fullIconHeight
            binding.ivNoData.layoutParams = params
        }
    }

    fun setMessage(resid: Int) {
        setMessage(context.resources.getText(resid))
    }

    fun setRecordIconStyle() {
        binding.ivNoData.setImageResource(R.drawable.svg_empty_record)
        // Sets both the icon and the message, so a later setMessage call replaces only the text.
        binding.tvNoData.text = context.getString(R.string.orderNoRecord)
    }

    fun setBottomButton(text: CharSequence, listener: OnClickListener) {
        // Nothing here hides the button again once it is shown.
        binding.btnBottom.visibility = VISIBLE
        binding.btnBottom.text = text
        binding.btnBottom.setOnClickListener(listener)
    }

    fun setMessage(message: CharSequence) {
        binding.tvNoData.text = message
    }

}
