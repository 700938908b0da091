package com.selnenor.app.ui.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnenor.app.databinding.LayoutEarnCountDownBinding

class EarnCountDownView: FrameLayout {

    private val binding: LayoutEarnCountDownBinding by lazy {
        LayoutEarnCountDownBinding.inflate(LayoutInflater.from(context), this, true)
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
        // One second is dropped before truncating, and a past end time clamps to 0, so every field
        // shows 00.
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
        // A tick already waiting is dropped, so setting endTime again keeps a single chain. While
        // detached the tick waits in the view's own queue until it is attached again; the chain
        // stops once the remaining seconds reach 0.
        removeCallbacks(tick)
        if (countDownTime > 0) {
            postDelayed(tick, 1000)
        }
    }
}
