/*
 * Shows a day, hour, minute and second countdown to endTime and refreshes itself once a second.
 * Setting endTime or attaching the view calls updateCountDown, which fills the four fields and
 * posts the tick Runnable again, so one self-rescheduling chain drives the display until it
 * reaches zero. A negative endTime shows dashes instead.
 */
package com.selnenor.app.ui.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnenor.app.databinding.LayoutEarnCountDownPromotionBinding

class EarnCountDownPromotionView: FrameLayout {

    private val binding: LayoutEarnCountDownPromotionBinding by lazy {
        LayoutEarnCountDownPromotionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    private val tick = Runnable { updateCountDown() }

    var endTime: Long = 0L
        set(value) {
            field = value
            updateCountDown()
        }


    fun updateCountDown() {
        // While detached, nothing is drawn or scheduled; onAttachedToWindow calls this again to
        // catch up.
        if (isAttachedToWindow.not()) {
            return
        }
        // This path schedules no tick, so the dashes stay until endTime is set again.
        if (endTime < 0) {
            binding.tvDay.text = "--"
            binding.tvHour.text = "--"
            binding.tvMin.text = "--"
            binding.tvSec.text = "--"
            return
        }
        // Whole seconds left, one second short and floored at 0. For example, with endTime 90,500
        // ms ahead, (90500 - 1000) / 1000 = 89, shown as 00 00 01 29.
        val countDownTime = (endTime - System.currentTimeMillis() - 1000).coerceAtLeast(0) / 1000
        val day = countDownTime / (3600 * 24)
        val hour = countDownTime % (3600 * 24) / 3600
        val minute = (countDownTime % 3600) / 60
        val second = countDownTime % 60
        binding.tvDay.text = String.format("%02d", day)
        binding.tvHour.text = String.format("%02d", hour)
        binding.tvMin.text = String.format("%02d", minute)
        binding.tvSec.text = String.format("%02d", second)
        //本次结束条件
        // A tick already waiting is dropped, so setting endTime again or attaching again keeps a
        // single chain, which reschedules only while seconds remain.
        removeCallbacks(tick)
        if (countDownTime > 0) {
            postDelayed(tick, 1000)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateCountDown()
    }
}
