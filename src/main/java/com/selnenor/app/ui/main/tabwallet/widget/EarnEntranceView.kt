/*
 * Builds a horizontal row of four earn entries, each opening its own screen on a debounced click:
 * two native activities and two web pages. At construction it also hands both web URLs to
 * PreloadManager and sets the BTC vault entry's visibility from YieldRewardManager.isOnline().
 * That visibility is checked once in init and again only when a caller invokes refreshBtcVault.
 */
package com.selnenor.app.ui.main.tabwallet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.app.databinding.LayoutWalletEarnEntranceBinding
import com.selnenor.app.ui.brilatia.SelnenorBrilaTiaActivity
import com.selnenor.app.ui.brilatia.SelnenorSavingActivity
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.web.cache.PreloadManager
import earn2.AppUrls
import network.YieldRewardManager
import app.resource.setVisibleOrGone
import app.url.ApiUrls

class EarnEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val binding: LayoutWalletEarnEntranceBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Passing this as the parent attaches the inflated views to this row, so the orientation
        // and gravity set above lay them out.
        binding = LayoutWalletEarnEntranceBinding.inflate(LayoutInflater.from(context), this)
        // Each entry ignores clicks that come within 500 ms of the last handled one
        var lastEarningClick = 0L
        // Each last-click time is a local captured by its own listener only, so a quick tap on one
        // entry does not block a tap on another.
        binding.layoutEarning.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastEarningClick > 500) {
                lastEarningClick = now
                SelnenorSavingActivity.startActivity(context)
            }
        }
        var lastOnChainClick = 0L
        binding.layoutOnChain.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastOnChainClick > 500) {
                lastOnChainClick = now
                SelnenorBrilaTiaActivity.startActivity(context)
            }
        }
        // Runs while the view is being built, so the vault entry starts with the visibility that
        // YieldRewardManager.isOnline() reports at that moment.
        refreshBtcVault()
        val btcVaultUrl = ApiUrls.getReferenceH5DomainUrl("earn-crypto/btc-vault")
        // The URL preloaded here is built from the same path that the click handler rebuilds and
        // opens.
        PreloadManager.preloadUrl(btcVaultUrl)
        var lastBtcVaultClick = 0L
        binding.layoutBTCVault.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastBtcVaultClick > 500) {
                lastBtcVaultClick = now
                WebViewActivity.start(context, "", ApiUrls.getReferenceH5DomainUrl("earn-crypto/btc-vault"))
            }
        }
        val launchPoolUrl = AppUrls.getLaunchpoolUrl(0L)
        PreloadManager.preloadUrl(launchPoolUrl)
        var lastLaunchPoolClick = 0L
        binding.layoutLaunchPool.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastLaunchPoolClick > 500) {
                lastLaunchPoolClick = now
                WebViewActivity.start(this@EarnEntranceView.context, "", AppUrls.getLaunchpoolUrl(0L))
            }
        }
    }

    /**
     * Re-reads YieldRewardManager.isOnline() on each call; the host must call this when that
     * status may change, since init checks it only once.
     */
    fun refreshBtcVault() {
        binding.layoutBTCVault.setVisibleOrGone { YieldRewardManager.isOnline() }
    }
}
