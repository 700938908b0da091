package com.selnenor.app.ui.main.tabcontract.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.PreferencesHelper
import com.selnenor.app.R
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.LayoutDelistingNoticeBinding

/**
 * Notice bar of the trade pages for a symbol that is being delisted: it counts down to the
 * delisting time of the symbol's product and hides when that time is reached. Closing it hides it
 * for that symbol from then on (the pages read the same "key_delisting_notice_close_" key).
 */
class DelistingNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = LayoutDelistingNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    private var symbol = ""
    private var delistingTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            val remaining = delistingTime - System.currentTimeMillis()
            if (remaining <= 0) {
                visibility = GONE
                return
            }
            binding.delistingNoticeTv.text = context.getString(R.string.delist_countdown, formatRemaining(remaining))
            postDelayed(this, 1000)
        }
    }

    init {
        binding.delistingNoticeCloseIv.setOnClickListener {
            removeCallbacks(tick)
            visibility = GONE
            PreferencesHelper.putBoolean("key_delisting_notice_close_$symbol", true)
        }
    }

    /** Shows the countdown of [symbol]'s spot ([isSpot]) or contract product. */
    fun updateData(symbol: String, isSpot: Boolean) {
        this.symbol = symbol
        val product = if (isSpot) {
            ConfigManager.getInstance().getSpotProductsBySymbol(symbol)
        } else {
            ConfigManager.getInstance().getContractProductBySymbol(symbol)
        }
        delistingTime = product?.delistingTime ?: 0L
        removeCallbacks(tick)
        tick.run()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (delistingTime > 0 && visibility == VISIBLE) {
            tick.run()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }

    /** Time left as "1D 2H 3M 4S", the larger units only once they are non-zero. */
    private fun formatRemaining(millis: Long): String {
        val seconds = millis / 1000 % 60
        val minutes = millis / 60_000 % 60
        val hours = millis / 3_600_000 % 24
        val days = millis / 86_400_000
        val builder = StringBuilder()
        if (days > 0) builder.append("${days}D ")
        if (hours > 0 || days > 0) builder.append("${hours}H ")
        if (minutes > 0 || hours > 0 || days > 0) builder.append("${minutes}M ")
        builder.append("${seconds}S")
        return builder.toString()
    }
}
