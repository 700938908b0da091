/*
 * Opens the contract futures overview help page, built from the reference H5 domain, in the in-app
 * web view, with taps debounced by the delay in milliseconds.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import android.view.View
import com.selnenor.app.ui.web.WebViewActivity
import kotlin.jvm.internal.Ref
import app.url.ApiUrls

class HelpClickListener(private val ref: Ref.LongRef, private val delay: Int,private val view: View): View.OnClickListener {
    override fun onClick(v: View) {
        val timer = System.currentTimeMillis()
        if (timer - ref.element > delay) {
            ref.element = timer
            val url = ApiUrls.getReferenceH5DomainUrl("help-center/contract-futures-overview")
            WebViewActivity.start(view.context, "", url)
        }
    }
}
