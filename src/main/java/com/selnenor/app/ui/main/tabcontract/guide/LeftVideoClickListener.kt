/*
 * Prepares the dialog's left player with the item's app link and presses its play-pause control,
 * so one cover tap loads and starts playback.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import com.selnenor.app.R
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import kotlin.jvm.internal.Ref

class LeftVideoClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View,private val dialog: FuturesGuideDialog,private val item:THomeNoticeResp.TNoticeItem): View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        // With delay 500, a tap 300 ms after an accepted one is dropped, and one at 600 ms passes.
        if (timer - ref.element > delay) {
            ref.element = timer
            dialog.guideBinding().playerViewLeft.preparePlay(item.detail.appLink,dialog.activity)
            dialog.guideBinding().playerViewLeft.findViewById<View>(R.id.exo_play_pause).performClick()
        }
    }
}
