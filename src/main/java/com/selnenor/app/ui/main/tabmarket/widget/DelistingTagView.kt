/*
 * Shows a delisting tag for a spot or contract product while its delisting time is in the future,
 * and hides the tag once that time passes. updateData looks the product up in ConfigManager,
 * stores its delisting time and starts a Timer that ticks every second. Each tick posts to the
 * view and hides it once the time is reached. Tapping the label opens a countdown popup through
 * DebounceClickListener, and detaching from the window cancels the timer.
 */
package com.selnenor.app.ui.main.tabmarket.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.BaseProduct
import com.selnenor.app.databinding.LayoutDelistingTagBinding
import app.util2.gone
import java.util.Timer
import java.util.TimerTask

/**
 * 行情页-下架
 */
class DelistingTagView(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis(). The click listener also
     * reads it when it builds the popup.
     */
    var delistingTime: Long = 0L
    private var countdownTimer: Timer? = null
    private val binding: LayoutDelistingTagBinding = LayoutDelistingTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        var lastClickTime = 0L
        binding.delistingTv.setOnClickListener(DebounceClickListener(lastClickTime, 500, binding.delistingTv, context, this))
    }


    fun startCountdown() {
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The Timer runs on its own background thread, so the time check and gone() are
                // posted to the view's thread.
                post {
                    if (delistingTime <= System.currentTimeMillis()) {
                        gone()
                        stopCountdown()
                    }

                }
            }
        }, 1000, 1000)
    }

    fun stopCountdown() {
                countdownTimer?.cancel()
                countdownTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.delistingTv.isEnabled = enabled
        binding.delistingTv.setDashEnable(enabled)
    }

    fun updateData(symbol: String, isSpot: Boolean) {
        val product: BaseProduct? = if (isSpot) {
            ConfigManager.getInstance().getSpotProductsBySymbol(symbol)
        } else {
            ConfigManager.getInstance().getContractProductBySymbol(symbol)
        }
        if (product == null) {
            stopCountdown()
            binding.root.visibility = GONE
            return
        }
        delistingTime = product.delistingTime
        val time = delistingTime
        // Cancels any earlier timer first, so repeated updateData calls don't leave an older timer
        // running.
        stopCountdown()
        if (time > System.currentTimeMillis()) {
            visibility = VISIBLE
            binding.root.visibility = VISIBLE
            startCountdown()
        } else {
            binding.root.visibility = GONE
        }
    }


}
