/*
 * Opens a notice item's app link in the in-app web view on tap, dropping repeat taps inside the
 * delay window.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.ui.web.WebViewActivity
import kotlin.jvm.internal.Ref

class ArticleClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View,private val item:THomeNoticeResp.TNoticeItem?): View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        if (timer - ref.element > delay) {
            ref.element = timer
            // A null item, detail or link falls back to an empty URL string.
            WebViewActivity.start(view.context, "", item?.detail?.appLink?:"")
        }
    }
}
