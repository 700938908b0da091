/*
 * A dialog previews a position-sharing banner. The user can flip the banner between ROI and PnL,
 * show or hide the username, and share or save the banner image, and each of these actions sends
 * an analytics event. onCreateView does all the wiring: it fills the banner from the position
 * model, builds a QR code for the registration link off the main thread and sets throttled click
 * listeners. The mutable showRoi flag is the shared state. The title text, the banner mode and the
 * roi_type field of every share or save event all read it. The companion's show builds and
 * displays the dialog, and each display logs a popup exposure.
 */
package com.selnenor.app.ui.trade.contract.dialog

import app.analytics.Analytics2
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.StyledQrCodeGenerator
import com.selnenor.app.databinding.DialogContractShareBinding
import com.selnenor.app.ui.settings.share.ReferralLinks
import com.selnenor.app.ui.settings.share.SharePositionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.strategy.share.ShareHelper
import app.util.DensityUtils

/**
 * Sets a click listener that ignores clicks arriving within [interval] milliseconds
 * of the last accepted one. The clicked view itself is handed to [onClick].
 */
private inline fun <T : View> T.setOnThrottledClickListener(
    interval: Int,
    crossinline onClick: (T) -> Unit,
) {
    // Captured so the callback receives the view as its own type T rather than the plain View
    // argument the click listener passes.
    val target = this
    // Each listener keeps its own timestamp in the closure. Starting at 0 lets the first click
    // through. With interval 500, clicks at 1000, 1400 and 1600 ms run, skip and run, because 400
    // is not over 500. Skipped clicks do not move the timestamp.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            onClick(target)
        }
    }
}

class ContractShareDialog(
    context: Context,
    private val sharePosition: SharePositionModel?,
) : ViewBindingDialog<DialogContractShareBinding>(context) {

    /**
     * Starts true. The llSwitch click toggles it.
     */
    private var showRoi = true

    override fun onCreateView(view: View) {
        super.onCreateView(view)
        // Runs on every display of the dialog, so reopening it logs another exposure.
        setOnShowListener { showDialog ->
            trackPopupExposure(this, showDialog)
        }
        dialogBinding.bannerView.fillData(sharePosition)
        // The QR bitmap, sized at 48dp converted to pixels, is built on the IO dispatcher. Only
        // the view update switches back to Main, where views must be touched.
        lifecycleScope.launch(Dispatchers.IO) {
            val qrBitmap = StyledQrCodeGenerator.createStyledQRCode(
                ReferralLinks.getRegistrationLink(),
                DensityUtils.dp2Px(48F)
            )
            withContext(Dispatchers.Main) {
                dialogBinding.bannerView.setQrCode(qrBitmap)
            }
        }
        // Sets the initial title. The switch listener below rebuilds the same text after each
        // flip.
        val roiTitle = StringUtil.getString(if (showRoi) R.string.pnlTitle else R.string.roi_text)
        dialogBinding.tvRoeTitle.text = StringUtil.format(
            "%s %s",
            StringUtil.getString(R.string.subAccountSwitch),
            roiTitle
        )
        dialogBinding.llSwitch.setOnThrottledClickListener(500) {
            showRoi = !showRoi
            val roiTitle =
                StringUtil.getString(if (showRoi) R.string.pnlTitle else R.string.roi_text)
            dialogBinding.tvRoeTitle.text = StringUtil.format(
                "%s %s",
                StringUtil.getString(R.string.subAccountSwitch),
                roiTitle
            )
            // The banner is told the new mode only after the flag has been flipped.
            dialogBinding.bannerView.switchRoiOrPnl(showRoi)
        }
        // The username starts selected. Each click inverts the selection and passes the new state
        // to the banner.
        dialogBinding.llUsername.setSelected(true)
        dialogBinding.llUsername.setOnThrottledClickListener(500) { usernameView ->
            usernameView.setSelected(!usernameView.isSelected())
            dialogBinding.bannerView.hideOrShowName(usernameView.isSelected())
        }
        dialogBinding.btnBottomShare.setOnThrottledClickListener(500) {
            ShareHelper.shareNow(dialogBinding.bannerView.shareContentLayout, mContext)
            // Page index 0 is reported as "default" and any other index as "pepe".
            val position = dialogBinding.bannerView.shareContentLayout.currentItem
            val map = mutableMapOf<String, String>()
            map["\$screen_name"] = "futures"
            map["\$element_content"] = "position_share"
            map["\$action_type"] = "share"
            map["\$picture_type"] = if (position == 0) "default" else "pepe"
            // A null sharePosition is reported as "open".
            map["\$position_type"] = if (sharePosition?.isClosed == true) "close" else "open"
            map["\$roi_type"] = if (showRoi) "roi" else "pnl"
            Analytics2.eventByMap("app_click", map)
        }
        // Sends the same payload as the share button, except that action_type is "download".
        dialogBinding.btnBottomSave.setOnThrottledClickListener(500) {
            ShareHelper.shareSave(dialogBinding.bannerView.shareContentLayout, mContext)
            val position = dialogBinding.bannerView.shareContentLayout.currentItem
            val map = mutableMapOf<String, String>()
            map["\$screen_name"] = "futures"
            map["\$element_content"] = "position_share"
            map["\$action_type"] = "download"
            map["\$picture_type"] = if (position == 0) "default" else "pepe"
            map["\$position_type"] = if (sharePosition?.isClosed == true) "close" else "open"
            map["\$roi_type"] = if (showRoi) "roi" else "pnl"
            Analytics2.eventByMap("app_click", map)
        }
    }

    override fun onCreateViewBinding(): DialogContractShareBinding {
        return DialogContractShareBinding.inflate(layoutInflater)
    }

    companion object {
        fun show(context: Context, model: SharePositionModel?) {
            ContractShareDialog(context, model).show()
        }

        /**
         * The exposure payload holds only screen, element and position type, with no picture or
         * ROI field, because no page has been chosen yet.
         */
        private fun trackPopupExposure(
            dialog: ContractShareDialog,
            di: DialogInterface?,
        ) {
            val map = mutableMapOf<String, String>()
            map["\$screen_name"] = "futures"
            map["\$element_content"] = "position_share"
            map["\$position_type"] = if (dialog.sharePosition?.isClosed == true) "close" else "open"
            Analytics2.eventByMap("popup_exposure", map)
        }
    }
}
