/*
 * A horizontal tip bar that opens ZalmeVikUpgradeDialog when tapped, or after a delay set up with
 * scheduleAutoShow. In both cases it stores true under key_copy_trade_show_copier_upgrade in the
 * selnenor_copy_trader preferences. At most one delayed show waits at a time. Scheduling again and
 * tapping both cancel the waiting one, and detaching from the window cancels it too.
 */
package com.selnenor.app.ui.leaderboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.databinding.LayoutZalmeVikTopTipBinding

/**
 * 跟单顶部提示
 */
class ZalmeVikTopTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: LayoutZalmeVikTopTipBinding
    var pendingAutoShow: Runnable? = null

    init {
        orientation = HORIZONTAL
        binding = LayoutZalmeVikTopTipBinding.inflate(LayoutInflater.from(context), this, true)
        // ignore repeated clicks within 500 ms
        var lastClickTime = 0L
        setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // Cancelling first stops a pending auto-show from opening a second dialog after
                // the tap.
                cancelAutoShow()
                ZalmeVikUpgradeDialog(context).show()
                PreferenceCache.get("selnenor_copy_trader").saveBoolean("key_copy_trade_show_copier_upgrade", true)
            }
        }
    }

    fun scheduleAutoShow(delayMillis: Long = 2000L) {
        // A new schedule replaces the waiting one. For example, calling this twice with the
        // default 2000 ms leaves only the second call's show, due 2000 ms after that call.
        cancelAutoShow()
        pendingAutoShow = Runnable { autoShowTipDialog() }
        postDelayed(pendingAutoShow, delayMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAutoShow()
    }

    fun autoShowTipDialog() {
        ZalmeVikUpgradeDialog(context).show()
        PreferenceCache.get("selnenor_copy_trader").saveBoolean("key_copy_trade_show_copier_upgrade", true)
    }

    fun cancelAutoShow() {
        pendingAutoShow?.let { removeCallbacks(it) }
        pendingAutoShow = null
    }
}
