/*
 * Mirrors the left handler for the right cover. It prepares the right player with the item's app
 * link, then presses its play-pause control, debounced by delay.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import com.selnenor.app.R
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import kotlin.jvm.internal.Ref

class RightVideoClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View,private val dialog: FuturesGuideDialog,private val item:THomeNoticeResp.TNoticeItem):View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        if (timer - ref.element > delay) {
            ref.element = timer
            dialog.guideBinding().playerViewRight.preparePlay(item.detail.appLink,dialog.activity)
            // If the player layout lacks exo_play_pause, findViewById yields null and this call
            // throws.
            dialog.guideBinding().playerViewRight.findViewById<View>(R.id.exo_play_pause).performClick()
        }
    }
}
