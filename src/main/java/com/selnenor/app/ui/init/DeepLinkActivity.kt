package com.selnenor.app.ui.init

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import app.analytics.Analytics2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.message.router.RouterHelper
import com.selnenor.app.ui.base.BaseActivity

/**
 * desc   : deep link
 */
@NBSInstrumented
class DeepLinkActivity : BaseActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger3.tLog("DeepLinkActivity", "onConfigurationChanged");
    }

    /**
     * Logs the link and routes it, then finishes in every case, including when the intent carries
     * no data, so this screen never stays in the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent?.data
        Logger3.tLog("DeepLinkActivity", "uri: $uri")
        uri?.let {
            Analytics2.eventByMap("deeplink", mapOf("url" to (it.toString())))
            handleDeepLink(it)
        }
        finish()
    }

    fun handleDeepLink(uri: Uri) {
        // Only https links are routed. A null scheme compares unequal and is dropped.
        if (!uri.scheme.equals("https")) {
            return
        }
        val host = uri.host ?: return
        // matches() needs the whole host to fit, so only selnenor.com, cmexpro.com and their
        // fat/dev, fat2/dev2 and fat3/dev3 subdomains pass, and any other host is ignored.
        if (host.matches(Regex("(fat[23]?\\.)?selnenor\\.com")) ||
            host.matches(Regex("(dev[23]?\\.)?cmexpro\\.com"))) {
            RouterHelper.jumpDeepLink(uri, this)
        }
    }
}
